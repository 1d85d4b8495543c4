// Stand-in for the account service (sign-in service: plain stand-in). Accounts live in memory;
// the current one is kept until a test's own call clears it.
package com.zenratra.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFUser;

import java.util.UUID;

public class YFAuthAgent {
    private static final String TAG = "YFAuthAgent";
    private static String bundleid;
    public static YFUser currentUser;

    public static void onApploctionCreated(Application application) {
        bundleid = application.getPackageName();
    }

    public static YFUser getCurrentUser() {
        return currentUser;
    }

    public static void createUserid(String geo, AuthCallBack callBack) {
        currentUser = newUser(geo);
        callBack.onSuccess(currentUser);
    }

    private static YFUser newUser(String geo) {
        YFUser user = new YFUser();
        user.userid = UUID.randomUUID().toString();
        user.bundleid = bundleid;
        user.countryCode = geo;
        user.userName = "";
        user.userIcon = "";
        return user;
    }

    public static void loginWithSocial(SType type, String openid, String geo, AuthCallBack callBack) {
        if (currentUser == null) {
            currentUser = newUser(geo);
        }
        currentUser.stype = type;
        currentUser.saccount = openid;
        callBack.onSuccess(currentUser);
    }

    public static void updateUserName(String name, UpdateUserInfoCallBack callBack) {
        if (currentUser == null) {
            callBack.onUpdateFailed("no account");
            return;
        }
        currentUser.userName = name;
        callBack.onUpdateSuccess();
    }

    public static void updateUserIcon(String icon, UpdateUserInfoCallBack callBack) {
        if (currentUser == null) {
            callBack.onUpdateFailed("no account");
            return;
        }
        currentUser.userIcon = icon;
        callBack.onUpdateSuccess();
    }

    public static void doFBLogin(Activity activity, String region, AuthCallBack callBack) {
        if (currentUser == null) {
            callBack.onFailed(-1, "no account");
            return;
        }
        callBack.onSuccess(currentUser);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
