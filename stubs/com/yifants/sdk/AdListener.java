// Stand-in for the ad SDK's ad event listener (ad service: plain stand-in).
package com.yifants.sdk;

import com.yifants.ads.model.AdBase;

public abstract class AdListener {
    public void onAdLoadSucceeded(AdBase ad) {}
    public void onAdNoFound(AdBase ad) {}
    public void onAdError(AdBase ad, String tag, Exception e) {}
    public void onRewarded(AdBase ad) {}
    public void onAdShow(AdBase ad) {}
    public void onAdClosed(AdBase ad) {}
    public void onAdClicked(AdBase ad) {}
}
