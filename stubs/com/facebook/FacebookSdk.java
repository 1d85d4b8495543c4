// Stand-in for the Facebook SDK's set-up (sign-in service: plain stand-in).
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static boolean initialized;

    /**
     * Ignored here, while the Facebook SDK stores this flag.
     */
    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void sdkInitialize(Context context) {
        initialized = true;
    }
}
