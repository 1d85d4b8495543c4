// Stand-in for the Facebook SDK's activity result router (sign-in service: plain stand-in).
// It hands each result to the login stand-in, which answers the callback registered with it.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Hands every result to LoginManager, unlike Facebook's, which routes by
                    // registered request code.
                    return LoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
                }
            };
        }
    }
}
