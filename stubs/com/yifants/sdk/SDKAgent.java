// Stand-in for the ad SDK (ads, exit prompt, geo and server time; ad service: plain stand-in).
// It "loads" one video ad ("main") and one interstitial, shows them by calling the listener at
// once, and keeps the banner's shown state. Nothing is fetched.
package com.yifants.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.yifants.nads.model.AdsData;

import java.util.Locale;

public class SDKAgent {
    private static final String TAG = "SDKAgent";
    private static AdListener adListener = new AdListener() {};
    private static AdsData video;
    private static AdsData interstitial;
    public static boolean bannerShown;
    /** Set by a test's own call: the next video closes before its reward. */
    public static boolean closeNextVideoEarly;

    public static void setDebug(boolean debug) {
        Log.d(TAG, "setDebug " + debug);
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static void setGDPRListener(GDPRListener listener) {
        Log.d(TAG, "setGDPRListener");
    }

    public static void onCreate(Activity activity, InitCallback callback) {
        callback.onStart();
        callback.onEnd();
    }

    public static void onLoadAds(Activity activity) {
        video = load("video", "main");
        interstitial = load("interstitial", "default");
    }

    private static AdsData load(String type, String page) {
        AdsData ad = new AdsData();
        ad.type = type;
        ad.page = page;
        ad.name = "standin";
        ad.adId = type + "-" + page;
        adListener.onAdLoadSucceeded(ad);
        return ad;
    }

    public static boolean hasVideo(String page) {
        return video != null;
    }

    public static boolean hasInterstitial(String page) {
        return interstitial != null;
    }

    public static void showVideo(String page) {
        if (video == null) {
            adListener.onAdNoFound(null);
            return;
        }
        adListener.onAdShow(video);
        if (!closeNextVideoEarly) {
            adListener.onRewarded(video);
        }
        closeNextVideoEarly = false;
        adListener.onAdClosed(video);
    }

    public static void showInterstitial(String page) {
        if (interstitial == null) {
            adListener.onAdNoFound(null);
            return;
        }
        adListener.onAdShow(interstitial);
        adListener.onAdClosed(interstitial);
    }

    public static void hideInterstitial(Activity activity) {
        Log.d(TAG, "hideInterstitial");
    }

    public static void showBanner(Activity activity, int gravity) {
        Log.d(TAG, "showBanner gravity " + gravity);
        bannerShown = true;
    }

    public static void hideBanner(Activity activity) {
        Log.d(TAG, "hideBanner");
        bannerShown = false;
    }

    public static void showExit(Activity activity, ExitListener listener) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Yes", (dialog, which) -> listener.onExit())
                .setNegativeButton("No", (dialog, which) -> listener.onNo())
                .show());
    }

    public static void exit(Activity activity) {
        activity.finish();
    }

    public static void getTime(YFTimeCallBack callBack) {
        callBack.onSuccess(String.valueOf(System.currentTimeMillis() / 1000));
    }

    public static String getGeo() {
        return Locale.getDefault().getCountry();
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }
}
