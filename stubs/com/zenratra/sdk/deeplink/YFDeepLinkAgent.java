// Stand-in for the deep link SDK (plain stand-in): it logs the link the activity was started with.
package com.zenratra.sdk.deeplink;

import android.app.Activity;
import android.util.Log;

public class YFDeepLinkAgent {
    private static final String TAG = "YFDeepLinkAgent";

    public static void setDebug(boolean debug) {
        Log.d(TAG, "setDebug " + debug);
    }

    public static void initSDK(Activity activity) {
        Log.d(TAG, "initSDK link " + activity.getIntent().getData());
    }
}
