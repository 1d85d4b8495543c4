// Stand-in for the ad SDK's exit prompt listener (ad service: plain stand-in).
package com.yifants.sdk;

public interface ExitListener {
    void onExit();
    void onNo();
}
