/*
 * Checks what the game sees right after start-up and after initSDK. initSDK sends, in order, the
 * guest account, the time, the subscription list and the forever list, every SKU false since
 * nothing is owned, and a second call sends the same account again. The attribution tests wait on
 * log lines that a Timer thread writes.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.zenratra.auth.YFAuthAgent;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class StartTest extends GameTest
{
    @Test
    public void startRunsTheQxplayBackend()
    {
        assertEquals(PlatformType.QXPLAY, game.getPlatformType());
        assertTrue(game.isSamePlatformType(PlatformType.QXPLAY));
        assertFalse(game.isSamePlatformType(PlatformType.No));
        assertTrue(game.canShowVideo("r1"));
        assertTrue(game.canShowInterstitial("p"));
        // These log lines show that billing set-up and the deep-link agent ran during activity
        // start, before any game call.
        assertTrue(logged("PayManager").contains("[onSetupSuccess] sdk初始化成功"));
        assertTrue(logged("YFDeepLinkAgent").contains("initSDK link null"));
    }

    @Test
    public void initSdkSendsGuestAccountTimeAndPurchases()
    {
        assertTrue(game.initSDK("{}"));
        String account = received("loginSucessCallBack").get(0);
        String userid = YFAuthAgent.getCurrentUser().getUserid();
        assertEquals("{\"userid\": '" + userid + "', \"userName\": '', \"userIcon\": '', \"countryCode\": 'US',"
                + " \"stype\": 'null', \"saccount\": 'null'}", account);
        assertEquals("com.unity3d.player", YFAuthAgent.getCurrentUser().getBundleid());
        List<String[]> messages = UnityPlayer.messages;
        assertEquals(Arrays.asList("loginSucessCallBack", "timeCallBack", "querySubCallBack", "queryForEverAppCallBack"),
                Arrays.asList(messages.get(0)[1], messages.get(1)[1], messages.get(2)[1], messages.get(3)[1]));
        assertTrue(messages.get(1)[2].matches("0/\\d+"));
        assertEquals("g7_tgaa012111001.vip1,false/g7_tgaa012111001.vip2,false/g7_tgaa012111001.vip3,false/", messages.get(2)[2]);
        assertEquals("g7_tgaa012111001.removeads,false/", messages.get(3)[2]);

        game.initSDK("{}");
        // An identical JSON means the repeated call kept the same user instead of making a new
        // guest.
        assertEquals(account, received("loginSucessCallBack").get(1));
    }

    @Test
    public void callbacksGoToTheNamedGameObject()
    {
        game.setAddtionGameObjName("Other");
        game.getTime();
        assertEquals("Other", UnityPlayer.messages.get(0)[0]);
    }

    @Test
    public void attributionWaitsForTheTrackerToken() throws InterruptedException
    {
        // With no tracker token, which GameTest clears, attribution gives up and logs Fail, and no
        // user property reaches YFDataAgent.
        assertEquals("sumitAdjustAttribution Fail !!!", awaitLog("MultiPlatformQxplayBackKey", "sumitAdjustAttribution"));
        assertEquals(Arrays.asList("onResume"), logged("YFDataAgent"));
    }

    @Test
    public void attributionUserIsSetWithTheTrackerToken() throws InterruptedException
    {
        Adjust.getAttribution().trackerToken = "trk1";
        Adjust.getAttribution().network = "net";
        String user = awaitLog("YFDataAgent", "trackUserSet");
        assertTrue(user, user.contains("stat_user_track_token=trk1"));
        assertTrue(user, user.contains("stat_user_network=net"));
        // A campaign that was never set appears empty, followed by a comma or the closing brace.
        assertTrue(user, user.matches(".*stat_user_campaign=[,}].*"));
    }
}
