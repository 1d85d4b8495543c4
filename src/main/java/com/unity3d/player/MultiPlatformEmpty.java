/*
 * Implements MultiPlatformBase without any platform SDK. Each request logs its arguments under
 * MultiPlatformEmptyKey and its result under MultiPlatformEmptyBackKey. Every boolean request
 * except getTime returns true. Only showVideo and pay also fire a Succeed callback, synchronously,
 * through MultiPlatformManager. The lifecycle hooks only log their own names.
 */
package com.unity3d.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class MultiPlatformEmpty implements MultiPlatformBase {
    /**
     * Log tag for incoming calls and their arguments.
     */
    public static String MultiPlatformEmptyKey = "MultiPlatformEmptyKey";
    /**
     * Log tag for the result each call reports, kept separate so the two streams can be filtered
     * apart.
     */
    public static String MultiPlatformEmptyBackKey = "MultiPlatformEmptyBackKey";

    @Override
    public boolean initSDK(String initKey) {
        Log.d(MultiPlatformEmptyKey, "initSDK() key =" + initKey);
        Log.d(MultiPlatformEmptyBackKey, "initSDK() resulttrue");
        return true;
    }

    @Override
    public boolean closeSDK() {
        Log.d(MultiPlatformEmptyKey, "closeSDK()");
        Log.d(MultiPlatformEmptyBackKey, "closeSDK() resulttrue");
        return true;
    }

    @Override
    public boolean login(String loginKey) {
        Log.d(MultiPlatformEmptyKey, "login() key = " + loginKey);
        Log.d(MultiPlatformEmptyBackKey, "login() resulttrue");
        return true;
    }

    @Override
    public boolean loginOut() {
        Log.d(MultiPlatformEmptyKey, "loginOut()");
        Log.d(MultiPlatformEmptyBackKey, "login() resulttrue");
        return true;
    }

    @Override
    public boolean submitScore(String submitKey, int score) {
        Log.d(MultiPlatformEmptyKey, "submitScore() key =" + submitKey+"score"+score);
        Log.d(MultiPlatformEmptyBackKey, "submitScore() resulttrue");
        return true;
    }

    @Override
    public boolean exit() {
        Log.d(MultiPlatformEmptyKey, "exit()");
        return true;
    }

    @Override
    public boolean share(String shareKey) {
        // Returns true without calling shareCallBack, so no share result ever reaches
        // MultiPlatformManager from here.
        Log.d(MultiPlatformEmptyKey, "share() shareKey = "+shareKey);
        Log.d(MultiPlatformEmptyBackKey, "share() resulttrue");
        return true;
    }

    @Override
    public void shareCallBack(SDKResult result, String shareKey) {
        // Forwards unchanged to MultiPlatformManager, and this class never calls it itself.
        MultiPlatformManager.getInstance().shareCallBack(result, shareKey);
    }

    @Override
    public boolean moreGame() {
        Log.d(MultiPlatformEmptyKey, "moreGame()");
        Log.d(MultiPlatformEmptyBackKey, "moreGame() resulttrue");
        return true;
    }

    @Override
    public boolean showBanner() {
        Log.d(MultiPlatformEmptyKey, "showBanner()");
        Log.d(MultiPlatformEmptyBackKey, "showBanner() resulttrue");
        return true;
    }

    @Override
    public boolean hideBanner() {
        Log.d(MultiPlatformEmptyKey, "hideBanner()");
        Log.d(MultiPlatformEmptyBackKey, "hideBanner() resulttrue");
        return true;
    }

    @Override
    public boolean showInterstitial(String interstitialKey) {
        Log.d(MultiPlatformEmptyKey, "showInterstitial()");
        Log.d(MultiPlatformEmptyBackKey, "showInterstitial() resulttrue");
        return true;
    }

    @Override
    public boolean canShowInterstitial(String interstitialKey) {
        Log.d(MultiPlatformEmptyKey, "canShowInterstitial()");
        Log.d(MultiPlatformEmptyBackKey, "canShowInterstitial() resulttrue");
        return true;
    }

    @Override
    public boolean hideInterstitial(String interstitialKey) {
        Log.d(MultiPlatformEmptyKey, "hideInterstitial()");
        Log.d(MultiPlatformEmptyBackKey, "hideInterstitial() resulttrue");
        return true;
    }

    @Override
    public boolean canShowBanner() {
        Log.d(MultiPlatformEmptyKey, "canShowBanner()");
        Log.d(MultiPlatformEmptyBackKey, "canShowBanner() resulttrue");
        return true;
    }

    @Override
    public boolean showVideo(String videoKey) {
        Log.d(MultiPlatformEmptyKey, "showVideo() key =" + videoKey);
        Log.d(MultiPlatformEmptyBackKey, "showVideo() resulttrue");
        // Fires the Succeed callback before showVideo returns, so the caller gets the result while
        // still inside its own call.
        videoCallBack(SDKResult.Succeed, videoKey);
        return true;
    }

    @Override
    public boolean canShowVideo(String videoKey) {
        Log.d(MultiPlatformEmptyKey, "canShowVideo() key =" + videoKey);
        Log.d(MultiPlatformEmptyBackKey, "canShowVideo() resulttrue");
        return true;
    }

    @Override
    public void videoCallBack(SDKResult result, String videoKey) {
        // Passes the same key given to showVideo, for example showVideo("x") leads to
        // videoCallBack(Succeed, "x").
        MultiPlatformManager.getInstance().videoCallBack(result,videoKey);
    }

    @Override
    public boolean pay(String payKey) {
        Log.d(MultiPlatformEmptyKey, "pay() key =" + payKey);
        Log.d(MultiPlatformEmptyBackKey, "pay() resulttrue");
        // Reports Succeed before returning, as showVideo does.
        payCallBack(PayResult.Succeed,payKey);
        return true;
    }

    @Override
    public void payCallBack(PayResult result, String payKey) {
        // Forwards to MultiPlatformManager, and is reached from pay with PayResult.Succeed.
        MultiPlatformManager.getInstance().payCallBack(result, payKey);
    }

    @Override
    public boolean queryPay(String payKey) {
        Log.d(MultiPlatformEmptyKey, "queryPay() key =" + payKey);
        Log.d(MultiPlatformEmptyBackKey, "queryPay() resulttrue");
        return true;
    }

    /**
     * Returns true without any callback, and subCallBack below does nothing, so no subscription
     * result is ever reported.
     */
    @Override
    public boolean sub(String payKey) {
        Log.d(MultiPlatformEmptyKey, "sub() Key = " + payKey);
        return true;
    }

    @Override
    public void subCallBack(PayResult result, String payKey) {

    }

    @Override
    public boolean querySub(String payKey) {
        Log.d(MultiPlatformEmptyKey, "querySub() key =" + payKey);
        Log.d(MultiPlatformEmptyBackKey, "querySub() resulttrue");
        return true;
    }

    @Override
    public boolean updateGame() {
        Log.d(MultiPlatformEmptyKey, "updateGame()");
        Log.d(MultiPlatformEmptyBackKey, "updateGame()true");
        return true;
    }

    @Override
    public boolean bookAdJust(String sendJson) {
        Log.d(MultiPlatformEmptyKey, "bookAdJust() key =" + sendJson);
        Log.d(MultiPlatformEmptyBackKey, "bookAdJust()true");
        return true;
    }

    @Override
    public boolean book(int sendType,String key, String sendJson) {
        Log.d(MultiPlatformEmptyKey, "book() key =" + key+"value ="+sendJson);
        Log.d(MultiPlatformEmptyBackKey, "book()true");
        return true;
    }

    @Override
    public boolean getTime() {
        // The only request here that returns false. getTimeCallBack is empty, so no time value is
        // ever delivered.
        return false;
    }

    @Override
    public void getTimeCallBack(SDKResult result, String value) {

    }

    @Override
    public boolean rate(String value) {
        Log.d(MultiPlatformEmptyKey, "book() key =" + value);
        Log.d(MultiPlatformEmptyBackKey, "book()true");
        return true;
    }

    @Override
    public String getVersion() {
        // Returns an empty version string rather than null.
        return "";
    }

    @Override
    public boolean init() {
        // Returns true without logging, unlike initSDK.
        return true;
    }

    @Override
    public void onStart() {
        // Lifecycle hooks from here on only log, since there is no SDK to forward them to.
        Log.d(MultiPlatformEmptyKey, "onStart()");
    }

    @Override
    public void onResume() {
        Log.d(MultiPlatformEmptyKey, "onResume()");
    }

    @Override
    public void onPause() {
        Log.d(MultiPlatformEmptyKey, "onPause()");
    }

    @Override
    public void onDestroy() {
        Log.d(MultiPlatformEmptyKey, "onDestroy()");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity result is logged and not passed anywhere, so requestCode, resultCode and
        // data are ignored.
        Log.d(MultiPlatformEmptyKey, "onActivityResult()");
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        Log.d(MultiPlatformEmptyKey, "onNewIntent()");
    }

    @Override
    public void onRestart() {
        Log.d(MultiPlatformEmptyKey, "onRestart()");
    }

    @Override
    public void onStop() {
        Log.d(MultiPlatformEmptyKey, "onStop()");
    }

    @Override
    public void onBackPressed() {
        Log.d(MultiPlatformEmptyKey, "onBackPressed()");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(MultiPlatformEmptyKey, "onConfigurationChanged()");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(MultiPlatformEmptyKey, "onRestoreInstanceState()");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Log.d(MultiPlatformEmptyKey, "onSaveInstanceState()");
    }
}
