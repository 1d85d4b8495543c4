// Stand-in for the Facebook SDK's profile of the signed-in user (sign-in service: plain stand-in).
package com.facebook;

import android.net.Uri;

public class Profile {
    private static Profile current;
    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getName() {
        return name;
    }

    /**
     * A made-up URI, unlike the SDK's Graph API picture address.
     */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("standin://profile/" + id + "/picture?width=" + width + "&height=" + height);
    }
}
