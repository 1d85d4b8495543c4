// Stand-in for Unity's player (the engine that loads this plug-in): it prints each message sent to
// the game and keeps them, in order, for tests.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /** Each entry is {object, method, message}. */
    public static final List<String[]> messages = new ArrayList<>();

    public static synchronized void UnitySendMessage(String obj, String method, String message) {
        System.out.println("UnitySendMessage(" + obj + ", " + method + ", " + message + ")");
        messages.add(new String[] {obj, method, message});
    }
}
