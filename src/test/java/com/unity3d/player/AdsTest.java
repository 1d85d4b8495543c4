/*
 * Checks that ad calls reach the ad SDK and that a video answers the game through videoCallBack as
 * result ordinal and slot key, such as "0/r1" for Succeed.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yifants.sdk.SDKAgent;

import org.junit.Test;

import java.util.Arrays;

public class AdsTest extends GameTest
{
    @Test
    public void rewardedVideoSendsOneSucceedAndTracksTheShow()
    {
        assertTrue(game.canShowVideo("r1"));
        assertTrue(game.showVideo("r1"));
        assertEquals(Arrays.asList("0/r1"), received("videoCallBack"));
        String event = logged("Adjust").get(0);
        // A rewarded video that is shown yields one Adjust event whose parameters keep insertion
        // order; ad_date is matched as any digits because it changes on every run.
        assertTrue(event, event.matches("trackEvent af2yzn \\{ad_pid=video-main, ad_adtype=video, ad_adnet=standin,"
                + " ad_page=main, ad_event=1, ad_date=\\d+\\}"));
    }

    @Test
    public void videoClosedBeforeItsRewardSendsCancel()
    {
        // The next video closes before its reward, so the game gets Cancel, ordinal 2.
        SDKAgent.closeNextVideoEarly = true;
        game.showVideo("r2");
        assertEquals(Arrays.asList("2/r2"), received("videoCallBack"));
    }

    @Test
    public void interstitialAndBannerReachTheAdSdk()
    {
        assertTrue(game.canShowInterstitial("menu"));
        assertTrue(game.showInterstitial("menu"));
        assertTrue("a closed interstitial is no video result", received("videoCallBack").isEmpty());
        assertTrue(game.hideInterstitial("menu"));
        assertTrue(game.canShowBanner());
        assertTrue(game.showBanner());
        assertTrue(SDKAgent.bannerShown);
        assertTrue(game.hideBanner());
        assertFalse(SDKAgent.bannerShown);
        // The bottom banner and the hide calls must all appear among the ad SDK's log lines.
        assertTrue(logged("SDKAgent").containsAll(Arrays.asList("hideInterstitial", "showBanner gravity 80", "hideBanner")));
    }
}
