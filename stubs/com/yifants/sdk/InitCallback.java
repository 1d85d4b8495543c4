// Stand-in for the ad SDK's start-up callback (ad service: plain stand-in).
package com.yifants.sdk;

public interface InitCallback {
    void onStart();
    void onEnd();
}
