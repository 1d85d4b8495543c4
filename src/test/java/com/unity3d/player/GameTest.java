/*
 * Subclasses get the built activity, its controller for later lifecycle steps and the manager. The
 * received and logged helpers turn the recorded game messages and log lines into ordered lists
 * that tests compare.
 */
package com.unity3d.player;

import com.adjust.sdk.Adjust;
import com.yifants.sdk.SDKAgent;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.zenratra.auth.YFAuthAgent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts AppActivity as Android does, after clearing the static state that Robolectric keeps
 * between tests, and names the game object "GameManager" as the game's script does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    protected MultiPlatformManager game;

    @Before
    public void startGame()
    {
        // These resets must come before the activity is built, because its onCreate calls
        // getInstance and init.
        MultiPlatformManager.Instance = null;
        UnityPlayer.messages.clear();
        YFAuthAgent.currentUser = null;
        GoogleBillingUtil store = GoogleBillingUtil.getInstance();
        store.ownedInApp.clear();
        store.ownedSubs.clear();
        // Purchases fail unless a test sets pays, and no purchase is owned at the start.
        store.pays = false;
        Adjust.getAttribution().trackerToken = null;
        SDKAgent.closeNextVideoEarly = false;
        // setup runs create, start, post-create, resume and visible, so onCreate's init and the
        // start and resume forwards have all run.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        game = MultiPlatformManager.getInstance();
        // Callbacks go to this object name, and StartTest shows that changing it redirects later
        // messages.
        game.setAddtionGameObjName("GameManager");
    }

    /** The messages that the game object received for one method, in order. */
    protected static List<String> received(String method)
    {
        List<String> found = new ArrayList<>();
        for (String[] message : UnityPlayer.messages)
        {
            // Each message holds game object, method and text, and only the text is kept.
            if (message[1].equals(method))
                found.add(message[2]);
        }
        return found;
    }

    /** The messages logged under one tag, in order. */
    protected static List<String> logged(String tag)
    {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            found.add(item.msg);
        return found;
    }

    /** Waits up to five seconds for a log line, written by a Timer thread, that starts with start. */
    protected static String awaitLog(String tag, String start) throws InterruptedException
    {
        // Fifty tries with 100 ms sleeps make the five seconds, and null means no such line came
        // in time.
        for (int i = 0; i < 50; i++)
        {
            for (String message : logged(tag))
            {
                if (message.startsWith(start))
                    return message;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
