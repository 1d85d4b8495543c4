// Stand-in for the ad SDK's server time callback (ad service: plain stand-in).
package com.yifants.sdk;

public interface YFTimeCallBack {
    void onSuccess(String time);
    void onFail(int code, String msg);
}
