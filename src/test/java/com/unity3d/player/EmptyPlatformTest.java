/*
 * Re-runs init with No over the QXPLAY game that start-up made and checks that the empty backend
 * answers at once: video and pay report Succeed, sub and login return true but sub sends nothing,
 * getTime returns false with no message, and getVersion gives an empty string.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class EmptyPlatformTest extends GameTest
{
    @Test
    public void emptyBackendAnswersAtOnce()
    {
        game.init(activity, activity, PlatformType.No);
        assertTrue(game.isSamePlatformType(PlatformType.No));
        assertTrue(game.showVideo("k"));
        assertTrue(game.pay("p"));
        assertTrue(game.sub("s"));
        assertTrue(game.login("Google"));
        assertFalse(game.getTime());
        assertEquals("", game.getVersion());
        assertEquals(Arrays.asList("0/k"), received("videoCallBack"));
        assertEquals(Arrays.asList("0/p"), received("payCallBack"));
        assertTrue(received("subCallBack").isEmpty());
        assertTrue(received("timeCallBack").isEmpty());
    }
}
