// Stand-in for the account service's sign-in callback (sign-in service: plain stand-in).
package com.zenratra.auth;

import com.zenratra.auth.m.YFUser;

public interface AuthCallBack {
    void onSuccess(YFUser user);
    void onFailed(int code, String msg);
}
