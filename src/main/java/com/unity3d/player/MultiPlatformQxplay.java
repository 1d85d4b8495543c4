/*
 * Bridges the game's multi-platform layer to the SDKAgent ad SDK, Adjust attribution, YFDataAgent
 * analytics and the pay and login managers. init must run first: it builds PayManager and
 * LoginManager, registers the ad and GDPR listeners, starts SDKAgent (which loads ads once its
 * startup ends), starts deep linking and schedules the attribution timer; initSDK then brings up
 * the login and pay managers and requests the time. Rewarded video state lives in mVideoKey and
 * isWatchVideo: showVideo sets them, and the ad listener reads them to report success or cancel
 * through videoCallBack to MultiPlatformManager. Activity lifecycle calls are passed to SDKAgent
 * and YFDataAgent, and onDestroy stops the timer.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.sdk.dataacqu.YFDataAgent;
import com.zenratra.sdk.deeplink.YFDeepLinkAgent;
import com.yifants.ads.model.AdBase;
import com.yifants.sdk.AdListener;
import com.yifants.sdk.ExitListener;
import com.yifants.sdk.GDPRListener;
import com.yifants.sdk.InitCallback;
import com.yifants.sdk.SDKAgent;
import com.yifants.sdk.YFTimeCallBack;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MultiPlatformQxplay implements MultiPlatformBase
{
    //Key
    public static String MultiPlatformQxplayBackKey  =  "MultiPlatformQxplayBackKey";
    /**
     * Prefixes for Log.d tags, each joined with a method name; Start mostly marks incoming calls
     * and Back marks their results.
     */
    public static String MultiPlatformQxplayStartKey =  "MultiPlatformQxplayStartKey";
    public static String MultiPlatformQxplayVideoKey =  "MultiPlatformQxplayVideoKey";

    /**
     * Created in init; pay, sub, queryPay and querySub call it without a null check, so none of
     * them may run before init.
     */
    public PayManager mPayManager = null;
    /**
     * Created in init; initSDK, login, loginOut and onActivityResult use it, the last through its
     * mCallbackManager field.
     */
    public LoginManager mLoginManager = null;

    /**
     * Key of the rewarded video in progress, set by showVideo; empty means nothing is pending, and
     * both onAdClosed and videoCallBack reset it to empty.
     */
    public String mVideoKey = "";
    /**
     * Set to this in init so the anonymous ad listener can reach videoCallBack; it stays null
     * until init runs.
     */
    public MultiPlatformQxplay mQxplay = null;

    /**
     * Fetched from MultiPlatformManager in init; the SDKAgent calls, exit and rate all pass or use
     * it.
     */
    public Activity mMainActivity = null;

    /**
     * Whether the current video earned its reward: showVideo clears it, onRewarded sets it, and
     * onAdClosed reads it to decide whether to send Cancel.
     */
    public boolean isWatchVideo = true;

    //Data Adjust Submit
    public Timer mTimer = null;

    //Game Start Init
    public boolean init() {
        Log.d(MultiPlatformQxplayStartKey + "init()", "");
        mQxplay = this;

        // The managers must exist before initSDK or any pay or login call, since those use them
        // without checks.
        mPayManager = new PayManager();
        mLoginManager = new LoginManager();

        mMainActivity = MultiPlatformManager.getInstance().getMainActive();

        // Listeners are registered before SDKAgent.onCreate, whose onEnd starts loading ads, so
        // events from that first load already have a listener.
        SDKAgent.setDebug(MultiPlatformManager.IsDebug);
        Log.d(MultiPlatformQxplayVideoKey + "mAdListener", "start");
        initAdListener();
        Log.d(MultiPlatformQxplayVideoKey + "mAdListener", "end");

        initGDPRListener();

        Log.d(MultiPlatformQxplayBackKey + "initSDK() key result", "true");
        //SDK 初始化
        SDKAgent.onCreate(mMainActivity, new InitCallback() {
            @Override
            public void onStart() {
                Log.d(MultiPlatformQxplayStartKey + " SDKAgent.onCreate()", "onStart()");
            }

            @Override
            public void onEnd() {
                // Ads are requested only from here, after SDK initialization reports its end.
                Log.d(MultiPlatformQxplayStartKey + " SDKAgent.onCreate()", "onEnd()");
                //加载广告
                SDKAgent.onLoadAds(mMainActivity);
            }
        });

        mPayManager.init();
        mLoginManager.init();

        YFDeepLinkAgent.setDebug(true);
        YFDeepLinkAgent.initSDK(mMainActivity);

        // Starts polling Adjust for attribution; the stored timer is cancelled by onDestroy or
        // once attribution has been sent.
        initSumitAdjustTimer();

        return true;
    }

    /**
     * key is only logged; relies on init having created both managers, otherwise the first call
     * throws NullPointerException.
     */
    public boolean initSDK(String key)  {
        Log.d(MultiPlatformQxplayStartKey + "initSDK()", key);
        mLoginManager.initSDK();
        mLoginManager.autoLoginFaceBook();
        MultiPlatformManager.getInstance().getTime();
        mPayManager.initSDK();
        return true;
    }


    //--- Video 回调 Listener
    private void initAdListener() {
        // One listener serves every ad type, but video results are tied to the single request
        // recorded in mVideoKey.
        SDKAgent.setAdListener(new AdListener() {
            @Override
            public void onAdLoadSucceeded(AdBase ad) {
                Log.d(MultiPlatformQxplayVideoKey + "onAdLoadSucceeded()", mVideoKey);
            }

            @Override
            public void onAdNoFound(AdBase ad) {
                Log.d(MultiPlatformQxplayVideoKey + "onAdNoFound() page", mVideoKey);
                // A missing or failed ad counts as not watched, so if onAdClosed follows while a
                // key is still set, it reports Cancel.
                isWatchVideo = false;
            }

            @Override
            public void onAdError(AdBase ad, String tag, Exception e) {
                Log.d(MultiPlatformQxplayVideoKey + "onAdError() page", mVideoKey);
                isWatchVideo = false;
            }

            @Override
            public void onRewarded(AdBase ad) {
                super.onRewarded(ad);
                Log.d(MultiPlatformQxplayVideoKey + "onRewarded() page", mVideoKey);

                // Success is reported here rather than on close; videoCallBack also clears
                // mVideoKey, so the onAdClosed that follows finds an empty key and sends no second
                // result.
                isWatchVideo = true;
                mQxplay.videoCallBack(SDKResult.Succeed, mVideoKey);
            }

            @Override
            public void onAdShow(AdBase ad) {
                super.onAdShow(ad);
                Log.d(MultiPlatformQxplayVideoKey + "onAdShow() page", mVideoKey);
                super.onAdShow(ad);

                try {

                    // Null ad fields become empty strings, so the Adjust event always carries all
                    // four ad parameters.
                    if (ad.type == null) {
                        ad.type = "";
                    }
                    if (ad.page == null) {
                        ad.page = "";
                    }
                    if (ad.name == null) {
                        ad.name = "";
                    }
                    if (ad.adId == null) {
                        ad.adId = "";
                    }
                    // The event token is passed unchanged; ad_event is fixed at 1 for every shown
                    // ad.
                    AdjustEvent event = new AdjustEvent("af2yzn");
                    event.addCallbackParameter("ad_pid",ad.adId);
                    event.addCallbackParameter("ad_adtype", ad.type);
                    event.addCallbackParameter("ad_adnet", ad.name);
                    event.addCallbackParameter("ad_page", ad.page);
                    event.addCallbackParameter("ad_event", "1");

                    // Converts to whole seconds by integer division, e.g. 5,250 ms gives 5; the
                    // int cast holds values up to 2,147,483,647.
                    int ts = (int) (System.currentTimeMillis() / 1000);
                    event.addCallbackParameter("ad_date", "" + ts);
                    // The two eCPM values are added only when the ad carries them in its extras.
                    if(ad.existExt("fb_encryption_cpm")) {
                        event.addCallbackParameter("enc_ecpm", ad.getExt("fb_encryption_cpm"));
                    }
                    if (ad.existExt("ecpm")) {
                        event.addCallbackParameter("ecpm", ad.getExt("ecpm"));
                    }

                    Adjust.trackEvent(event);
                } catch (Exception e) {
                    // Any failure while building or tracking the event is printed and dropped, so
                    // it does not escape the listener.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClosed(AdBase ad) {
                super.onAdClosed(ad);
                Log.d(MultiPlatformQxplayVideoKey + "onAdClosed() page", mVideoKey);
                // Three cases: an empty key means nothing is pending or success was already sent;
                // a key with isWatchVideo false means the ad closed without a reward, so Cancel is
                // sent; a key with isWatchVideo true sends nothing here.
                if (mVideoKey.equals("")) {
                    Log.d(MultiPlatformQxplayVideoKey + "onAdClosed() page", "key 码不正确");
                } else if (!isWatchVideo) {
                    mQxplay.videoCallBack(SDKResult.Cancel, mVideoKey);
                }

                // Reset so the next showVideo starts from a clean state whatever happened before.
                mVideoKey = "";
                isWatchVideo = false;
            }

            @Override
            public void onAdClicked(AdBase ad) {
                super.onAdClicked(ad);
                Log.d(MultiPlatformQxplayVideoKey + "onAdClicked() page", mVideoKey);
            }
        });
    }

    //--- GDPR listener
    private void initGDPRListener() {
        // Consent answers are only logged; nothing else reacts to them here.
        SDKAgent.setGDPRListener(new GDPRListener() {
            @Override
            public void disagree() {
                Log.d(MultiPlatformQxplayStartKey, "disagree()");
            }

            @Override
            public void agree() {
                Log.d(MultiPlatformQxplayStartKey, "agree()");
            }
        });
    }

    /**
     * Nothing is shut down; the method only logs and returns true.
     */
    public boolean closeSDK()  {
        Log.d(MultiPlatformQxplayStartKey, "closeSDK()");
        Log.d(MultiPlatformQxplayBackKey + "closeSDK() result", "true");
        return true;
    }

    /**
     * Reads versionName of this app's own package; any failure, such as NameNotFoundException,
     * yields an empty string.
     */
    public String getVersion() {
        Context mainActiveContext =  MultiPlatformManager.getInstance().getContext();
        try {
            PackageInfo info  = mainActiveContext.getPackageManager().getPackageInfo(mainActiveContext.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return  "";
        }
    }

    //打开登录界面
    public boolean login(String key)  {
        // Only keys containing FaceBook start a login, e.g. LoginFaceBook does while Guest returns
        // false; the match is case-sensitive.
        Log.d(MultiPlatformQxplayStartKey + "login() key = ", key);

        Log.d(MultiPlatformQxplayBackKey + "login() sendResult", "true");
        if (key.contains("FaceBook")) {//FaceBook Login
            mLoginManager.loginFaceBook();
            return true;
        }
        return false;
    }

    /**
     * Always signs out through LoginManager's Facebook path and returns true.
     */
    public boolean loginOut()  {
        Log.d(MultiPlatformQxplayStartKey, "loginOut()");
        Log.d(MultiPlatformQxplayBackKey + "loginOut() result = ", "true");

        mLoginManager.loginOutFaceBook();
        return true;
    }

    /**
     * The score is only logged; nothing is submitted anywhere.
     */
    public boolean submitScore(String key, int score)  {
        Log.d(MultiPlatformQxplayStartKey, "submitScore() key = " + key + "score" +score);
        Log.d(MultiPlatformQxplayBackKey, "submitScore() result = true");
        return true;
    }

    public boolean exit()  {
        // Shows the SDK's exit dialog and returns true at once; only onExit ends the app through
        // SDKAgent.exit, while onNo only logs.
        SDKAgent.showExit(mMainActivity, new ExitListener() {
            @Override
            public void onExit() {
                Log.d(MultiPlatformQxplayStartKey, "exit() ->onExit()");
                SDKAgent.exit(mMainActivity);
            }

            @Override
            public void onNo() {
                Log.d(MultiPlatformQxplayStartKey, "exit() ->onExit()");
            }
        });
        return true;
    }

    public boolean share(String shareKey)  {
        Log.d(MultiPlatformQxplayStartKey, "share() shareKey=" + shareKey);
        Log.d(MultiPlatformQxplayBackKey, "share() result = true");
        return true;
    }

    /**
     * Relays a share result to MultiPlatformManager; share itself only logs.
     */
    public void shareCallBack(SDKResult mySDKResult, String shareKey) {
        Log.d(MultiPlatformQxplayBackKey, "shareCallBack() SDKResult=" + mySDKResult + "shareKey" + shareKey);
        MultiPlatformManager.getInstance().shareCallBack(mySDKResult, shareKey);
    }

    public boolean moreGame() {
        Log.d(MultiPlatformQxplayBackKey, "moreGame() result=false");
        return true;
    }

    public boolean showBanner()  {
        Log.d(MultiPlatformQxplayStartKey, "showBanner()");
        // The banner is anchored to the bottom of the screen.
        SDKAgent.showBanner(mMainActivity, Gravity.BOTTOM);
        Log.d(MultiPlatformQxplayBackKey, "showBanner() result=true");
        return true;
    }

    public boolean hideBanner()  {
        Log.d(MultiPlatformQxplayStartKey, "hideBanner()");
        SDKAgent.hideBanner(mMainActivity);
        Log.d(MultiPlatformQxplayBackKey, "hideBanner() result=true");
        return true;
    }

    /**
     * The page name goes straight to the SDK; true is returned whether or not an interstitial was
     * ready, and canShowInterstitial is what reports readiness.
     */
    public boolean showInterstitial(String page)  {
        Log.d(MultiPlatformQxplayStartKey, "showInterstitial() page = " + page);
        SDKAgent.showInterstitial(page);
        Log.d(MultiPlatformQxplayBackKey, "showInterstitial() result=true");
        return true;
    }

    public boolean canShowInterstitial(String page) {
        Log.d(MultiPlatformQxplayStartKey, "canShowInterstitial() page = " + page);
        boolean result = SDKAgent.hasInterstitial(page);
        Log.d(MultiPlatformQxplayBackKey, "canShowInterstitial() result = " + result);
        return result;
    }

    //MultiPlatform call HideInterstitial
    public boolean hideInterstitial(String page)  {
        // page is only logged; the SDK hides the interstitial by activity.
        Log.d(MultiPlatformQxplayStartKey, "hideInterstitial() page = " + page);
        SDKAgent.hideInterstitial(mMainActivity);
        Log.d(MultiPlatformQxplayBackKey, "hideInterstitial() result=true");
        return true;
    }

    //canShowBanner
    public boolean canShowBanner()  {
        // Returns true without asking the SDK.
        Log.d(MultiPlatformQxplayBackKey, "canShowBanner() resulttrue");
        return true;
    }

    //MultiPlatform call show Video
    public boolean showVideo(String key)  {
        // Records the key and clears isWatchVideo before showing, so the listener can match later
        // callbacks to this request. The SDK is always asked for the placement named main,
        // whatever the key, and true comes back before any outcome, which arrives through
        // videoCallBack.
        this.mVideoKey = key;
        isWatchVideo = false;

        Log.d(MultiPlatformQxplayStartKey, "showVideo() key = " + this.mVideoKey);
        SDKAgent.showVideo("main");
        Log.d(MultiPlatformQxplayBackKey, "showVideo() resulttrue");
        return  true;
    }

    //MultiPlatform call canShow Video
    public boolean canShowVideo(String key)  {
        // Checks the same main placement that showVideo uses; key only appears in the log.
        Log.d(MultiPlatformQxplayStartKey, "canShowVideo() key = " + key);

        boolean result = SDKAgent.hasVideo("main");
        Log.d(MultiPlatformQxplayBackKey, "canShowVideo() result" + result);
        return  result;
    }

    //MultiPlatform call Video CallBack(Only Used for Call MultiPlatformManager and else)
    public void videoCallBack(SDKResult mySDKResult, String key) {
        // Clears mVideoKey after reporting, which keeps onAdClosed from sending a second result
        // for the same video.
        Log.d(MultiPlatformQxplayStartKey, "videoCallBack() SDKResult = " + mySDKResult + "key" + key);
        MultiPlatformManager.getInstance().videoCallBack(mySDKResult, key);
        Log.d(MultiPlatformQxplayBackKey, "videoCallBack()");
        mVideoKey = "";
    }

    /*IAP*/

    //pay
    public boolean pay(String sku)  {
        // Returns whatever PayManager.payApp returns for this sku.
        Log.d(MultiPlatformQxplayStartKey, "pay() key = " + sku);

        boolean payResult = mPayManager.payApp(sku);
        Log.d(MultiPlatformQxplayBackKey, "pay() result = " + payResult);

        return payResult;
    }

    //pay CallBack(Only Used for Call MultiPlatformManager and else)
    public void payCallBack(PayResult payResult, String key) {
        Log.d(MultiPlatformQxplayBackKey, "payCallBack() PayResult = " + payResult + "key" + key);
        MultiPlatformManager.getInstance().payCallBack(payResult, key);
    }

    //queryPay
    public boolean queryPay(String key)  {
        Log.d(MultiPlatformQxplayStartKey, "queryPay() key = " + key);
        // key is not used; every forever in-app purchase is queried.
        mPayManager.queryAllEverApp();
        return true;
    }

    //Sub
    public boolean sub(String sku)  {
        Log.d(MultiPlatformQxplayStartKey, "sub() key = " + sku);

        boolean payResult = mPayManager.paySub(sku);
        Log.d(MultiPlatformQxplayBackKey, "sub() result = " + payResult);

        return payResult;
    }

    //SubCallBack(Only Used for Call MultiPlatformManager and else)
    public void subCallBack(PayResult payResult, String key) {
        MultiPlatformManager.getInstance().subCallBack(payResult, key);
    }

    //querySub
    public boolean querySub(String key)  {
        Log.d(MultiPlatformQxplayStartKey, "querySub() key = " + key);
        // key is not used; every subscription is queried.
        mPayManager.queryAllSub();
        return true;
    }

    //Update
    public boolean updateGame()  {
        Log.d(MultiPlatformQxplayBackKey, "updateGame() result = false");
        return false;
    }

    //AdJustBook
    public boolean bookAdJust(String key)  {
        // key must split on slashes into at least three parts, and only the last part becomes the
        // Adjust event token. E.g. a/b/tok tracks tok, while a/tok returns false. split drops
        // trailing empty parts, so a/b/c/ sends c and a/b/ returns false.
        Log.d(MultiPlatformQxplayBackKey, "bookAdJuest() start key = " + key);
        String[] keyList = key.split("/");
        if (keyList.length < 3) {
            Log.d(MultiPlatformQxplayBackKey, "bookAdJust() end result = false");
            return false;
        }

        String sendKey = keyList[keyList.length - 1];
        Log.d(MultiPlatformQxplayBackKey, "SendKey = " + sendKey);
        AdjustEvent adJustEvent = new AdjustEvent(sendKey);
        Adjust.trackEvent(adJustEvent);

        Log.d(MultiPlatformQxplayBackKey, "bookAdJust() end result = true");
        return true;
    }

    //Data Acq
    public boolean book(int type, String sendKey, String value)  {
        // type indexes BookSendType by declaration order, so a value outside its range throws
        // ArrayIndexOutOfBoundsException. An empty value returns false before that lookup; sendKey
        // is used only for Event, and any other constant returns true without sending.
        Log.d(MultiPlatformQxplayBackKey, "type = " + type + "book key =" + sendKey + "value = " + value);
        if (value.equals("")) {
            return false;
        }

        BookSendType sendType = BookSendType.values()[type];
        switch (sendType) {
            case Event: {
                Log.d(MultiPlatformQxplayBackKey, "Event Value" + value);
                YFDataAgent.trackEvents(sendKey, value);
            } break;
            case User: {
                Log.d(MultiPlatformQxplayBackKey, "User Value" + value);
                YFDataAgent.trackUserSet(value);
            } break;
            default: {

            } break;
        }

        return  true;
    }

    //Rate
    public boolean rate(final String key)  {
        // Opens this app's store details page through a market URI on the UI thread; if no
        // activity can handle it, the exception is swallowed and true is still returned.
        Log.d(MultiPlatformQxplayBackKey, "rate() key =" + key);
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    Intent intent=new Intent();
                    intent.setAction(Intent.ACTION_VIEW);    //系统内置的动作
                    intent.setData(Uri.parse("market://details?id=" + mMainActivity.getPackageName()));
                    mMainActivity.startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

        return  true;
    }

    //获取秒
    public boolean getTime()  {
        // Asks SDKAgent for the time and returns true at once; success passes the time string and
        // failure passes the SDK's message instead, both through getTimeCallBack.
        Log.d(MultiPlatformQxplayBackKey, "getTime()=");
        SDKAgent.getTime(new YFTimeCallBack() {
            @Override
            public void onSuccess(String time) {
                MultiPlatformQxplay.this.getTimeCallBack(SDKResult.Succeed, time);
            }

            @Override
            public void onFail(int code, String msg) {
                MultiPlatformQxplay.this.getTimeCallBack(SDKResult.Fail, msg);
            }
        });
        return  true;
    }

    //获取秒CallBack
    public void getTimeCallBack(SDKResult mySDKResult, String key) {
        Log.d(MultiPlatformQxplayBackKey, "getTime() SDKResult =" + mySDKResult + "Time" + key);
        MultiPlatformManager.getInstance().getTimeCallBack(mySDKResult, key);
    }

    // 给AppAcitivity调用的接口
    public void onResume()  {
        // Hooks called by the hosting activity; onResume, onPause and onDestroy feed both SDKs,
        // and most of the others only log.
        Log.d(MultiPlatformQxplayBackKey, "onResume()");
        SDKAgent.onResume(mMainActivity);
        YFDataAgent.onResume();
    }

    public void onPause()  {
        Log.d(MultiPlatformQxplayBackKey, "onPause()");
        SDKAgent.onPause(mMainActivity);
        YFDataAgent.onPause();
    }

    public void onDestroy()  {
        Log.d(MultiPlatformQxplayBackKey, "onDestroy()");
        SDKAgent.onDestroy(mMainActivity);
        YFDataAgent.onDestroy();
        // Stops attribution polling if it is still running; cancelling a Timer that is already
        // cancelled has no effect.
        mTimer.cancel();
    }

    /**
     * Passes each result to both YFAuthAgent and the callback manager held by LoginManager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(MultiPlatformQxplayBackKey, "onActivityResult()");
        YFAuthAgent.onActivityResult(requestCode, resultCode, data);
        mLoginManager.mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onStart()  {
    }

    public void onNewIntent(Intent intent) {
        Log.d(MultiPlatformQxplayBackKey, "onNewIntent()");
    }

    public void onRestart()  {
        Log.d(MultiPlatformQxplayBackKey, "onRestart()");
    }

    public void onStop()  {
        Log.d(MultiPlatformQxplayBackKey, "onStop()");
    }

    public void onBackPressed() {
        Log.d(MultiPlatformQxplayBackKey, "onBackPressed()");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(MultiPlatformQxplayBackKey, "onConfigurationChanged()");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(MultiPlatformQxplayBackKey, "onRestoreInstanceState()");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.d(MultiPlatformQxplayBackKey, "onSaveInstanceState()");
    }

    /**
     * Each call makes a new Timer and replaces mTimer. Exceptions from a run are caught and
     * printed so the task keeps firing, since an uncaught one would end the Timer thread.
     */
    public void initSumitAdjustTimer() {
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    sumitAdjustAttribution();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // First attempt after 1 s, then every 10 s, until sumitAdjustAttribution or onDestroy
        // cancels the timer. It runs on the Timer thread, not the UI thread.
        mTimer.schedule(timerTask, 1000, 10000);

    }

    public void sumitAdjustAttribution() {
        // Reads Adjust's current attribution and turns null fields into empty strings before the
        // readiness check.
        AdjustAttribution attribution = Adjust.getAttribution();
        String trackerToken = attribution.trackerToken;
        String network = attribution.network;
        String campaign = attribution.campaign;
        String adgroup = attribution.adgroup;
        String creative = attribution.creative;

        if (trackerToken == null) {
            trackerToken = "";
        }
        if (network == null) {
            network = "";
        }
        if (campaign == null) {
            campaign = "";
        }
        if (adgroup == null) {
            adgroup = "";
        }
        if (creative == null) {
            creative = "";
        }

        //Sumbit DATA
        if (trackerToken.length() > 1) {
            // Reached only for tokens of two or more characters, e.g. ab; all five fields are then
            // sent as user properties.
            HashMap<String, Object> user = new HashMap<String, Object>();
            user.put("stat_user_track_token", trackerToken);
            user.put("stat_user_network", network);
            user.put("stat_user_campaign", campaign);
            user.put("stat_user_ad_group", adgroup);
            user.put("stat_user_creative", creative);
            YFDataAgent.trackUserSet(user);

            Log.d(MultiPlatformQxplayBackKey, "sumitAdjustAttribution Sucesss !!!" + user.toString());

            // Cancelling from inside the task stops all later runs, so the data is sent once per
            // timer.
            mTimer.cancel();
        } else {
            // Token empty or one character long; the timer tries again on its next tick.
            Log.d(MultiPlatformQxplayBackKey, "sumitAdjustAttribution Fail !!!");
        }
    }
}
