/*
 * Covers the smaller game calls, each checked by its return value and by what reached the game,
 * the logs or the Android shadows. Results reach the game as ordinal and value, so the "0" in
 * timeCallBack is Succeed.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class CallsTest extends GameTest
{
    @Test
    public void getTimeSendsSecondsSinceTheEpoch()
    {
        long before = System.currentTimeMillis() / 1000;
        assertTrue(game.getTime());
        String[] time = received("timeCallBack").get(0).split("/");
        assertEquals("0", time[0]);
        // One second of slack keeps a clock tick between reading before and the call from failing
        // the test.
        assertTrue(Long.parseLong(time[1]) - before <= 1);
    }

    @Test
    public void bookSendsEventsAndUserPropertiesByType()
    {
        // Type 1 tracks an event with name and value, type 2 sets a user property from the value
        // alone, type 0 sends nothing, and an empty value returns false; the onResume entry comes
        // from the activity's start-up.
        assertTrue(game.book(1, "level", "3"));
        assertTrue(game.book(2, "vip", "gold"));
        assertTrue(game.book(0, "none", "x"));
        assertFalse(game.book(1, "level", ""));
        assertEquals(Arrays.asList("onResume", "trackEvents level 3", "trackUserSet gold"), logged("YFDataAgent"));
    }

    @Test
    public void bookAdJustTracksTheLastPartOfThreeOrMore()
    {
        // The path needs at least three "/"-separated parts and only the last becomes the event
        // token, so "a/tok", with two, is refused.
        assertTrue(game.bookAdJust("a/b/tok"));
        assertFalse(game.bookAdJust("a/tok"));
        assertEquals(Arrays.asList("trackEvent tok {}"), logged("Adjust"));
    }

    @Test
    public void rateOpensTheStorePage()
    {
        assertTrue(game.rate("k"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.unity3d.player", intent.getDataString());
    }

    @Test
    public void exitFinishesOnlyOnYes()
    {
        assertTrue(game.exit());
        // Only the positive button finishes the activity, and the looper is idled so that the
        // click's work runs before isFinishing is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        game.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionComesFromTheManifest()
    {
        assertEquals("1.0", game.getVersion());
    }

    @Test
    public void otherCallsAnswerAsCoded()
    {
        assertTrue(game.share("s"));
        assertTrue(game.submitScore("board", 10));
        assertTrue(game.moreGame());
        assertFalse(game.updateGame());
        assertTrue(game.closeSDK());
        assertTrue(UnityPlayer.messages.isEmpty());
        // shareCallBack answers through videoCallBack, so a cancelled share reaches the game as
        // "2/s".
        game.shareCallBack(SDKResult.Cancel, "s");
        assertEquals(Arrays.asList("2/s"), received("videoCallBack"));
    }

    @Test
    public void lifecycleReachesTheSdks()
    {
        controller.pause().stop().destroy();
        // The first two SDKAgent entries come from start-up, so entries two to four are the
        // forwarded resume, pause and destroy; stop shows up in the backend's own log instead.
        assertEquals(Arrays.asList("onResume", "onPause", "onDestroy"), logged("SDKAgent").subList(2, 5));
        assertEquals(Arrays.asList("onResume", "onPause", "onDestroy"), logged("YFDataAgent"));
        assertTrue(logged("MultiPlatformQxplayBackKey").contains("onStop()"));
    }
}
