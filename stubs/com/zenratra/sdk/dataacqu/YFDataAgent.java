// Stand-in for the analytics SDK (plain stand-in): each call is logged under the tag YFDataAgent.
package com.zenratra.sdk.dataacqu;

import android.util.Log;

import java.util.Map;

public class YFDataAgent {
    private static final String TAG = "YFDataAgent";

    public static void trackEvents(String key, String value) {
        Log.d(TAG, "trackEvents " + key + " " + value);
    }

    public static void trackUserSet(String value) {
        Log.d(TAG, "trackUserSet " + value);
    }

    public static void trackUserSet(Map<String, Object> user) {
        Log.d(TAG, "trackUserSet " + user);
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onDestroy() {
        Log.d(TAG, "onDestroy");
    }
}
