// Stand-in for the Facebook SDK's access token (sign-in service: plain stand-in).
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Only sets the field, while the Facebook SDK also caches and broadcasts the token.
     */
    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
