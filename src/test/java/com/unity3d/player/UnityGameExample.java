/*
 * Has no assertions, so it fails only if a call throws, and its output shows one session from
 * initSDK through a video and a purchase. Unlike GameTest it clears no static state, so what it
 * prints can depend on tests run before it in the same process.
 */
package com.unity3d.player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's side, as Unity's script does it: starts AppActivity as Android would, then calls the
 * plug-in. Each line "UnitySendMessage(...)" printed is what the game received.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample
{
    @Test
    public void play()
    {
        Robolectric.buildActivity(AppActivity.class).setup();
        MultiPlatformManager game = MultiPlatformManager.getInstance();
        game.setAddtionGameObjName("GameManager");
        game.initSDK("{}");
        System.out.println("canShowVideo(r1) = " + game.canShowVideo("r1"));
        game.showVideo("r1");
        game.pay("g7_tgaa012111001.energy");
        System.out.println("getVersion() = " + game.getVersion());
    }
}
