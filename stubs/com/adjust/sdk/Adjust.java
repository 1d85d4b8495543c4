// Stand-in for the attribution SDK (plain stand-in): events are logged under the tag Adjust. The
// attribution it holds has no tracker token until one arrives (a test or a run may give it one).
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final AdjustAttribution attribution = new AdjustAttribution();

    /**
     * Only logs the event, unlike Adjust, which sends it to its servers.
     */
    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "trackEvent " + event.eventToken + " " + event.callbackParameters);
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }
}
