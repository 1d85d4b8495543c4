/*
 * Declares what a platform back end provides to the game. Boolean request methods cover SDK setup,
 * login, scores, sharing, ads, payments, subscriptions, event booking, time and rating. Paired
 * callback methods take an SDKResult or PayResult along with a key, and the remaining hooks are
 * named after Android Activity lifecycle methods.
 */
package com.unity3d.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface MultiPlatformBase {
    boolean initSDK(String initKey);
    boolean closeSDK();
    boolean login(String loginKey);
    boolean loginOut();
    boolean submitScore(String submitKey, int score);
    boolean exit();
    boolean share(String shareKey);
    /**
     * Takes the key of the request being answered, so the result can be matched to that request.
     */
    void shareCallBack(SDKResult result, String shareKey);
    boolean moreGame();
    boolean showBanner();
    boolean hideBanner();
    boolean showInterstitial(String interstitialKey);
    boolean canShowInterstitial(String interstitialKey);

    boolean hideInterstitial(String interstitialKey);
    boolean canShowBanner();
    boolean showVideo(String videoKey);
    boolean canShowVideo(String videoKey);
    void videoCallBack(SDKResult result, String videoKey);
    boolean pay(String payKey);
    void payCallBack(PayResult result, String payKey);
    boolean queryPay(String payKey);
    boolean sub(String payKey);
    void subCallBack(PayResult result, String payKey);
    boolean querySub(String payKey);
    boolean updateGame();
    boolean bookAdJust(String sendJson);
    /**
     * sendType is a plain int, while key and sendJson carry the event name and its payload text.
     */
    boolean book(int sendType,String key, String sendJson);
    boolean getTime();
    /**
     * Unlike the other callbacks, this one passes a value string instead of a request key.
     */
    void getTimeCallBack(SDKResult result, String value);
    boolean rate(String value);
    String getVersion();
    boolean init();

    void onStart();
    void onResume();
    void onPause();
    void onDestroy();
    /**
     * Takes the same arguments as Activity.onActivityResult so they can be passed straight
     * through.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onNewIntent(Intent newIntent);
    void onRestart();
    void onStop();
    void onBackPressed();
    void onConfigurationChanged(Configuration newConfig);
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onSaveInstanceState(Bundle bundle) ;
}
