// Stand-in for the account service's profile update callback (sign-in service: plain stand-in).
package com.zenratra.auth;

public interface UpdateUserInfoCallBack {
    void onUpdateFailed(String msg);
    void onUpdateSuccess();
}
