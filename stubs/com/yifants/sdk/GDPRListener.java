// Stand-in for the ad SDK's consent listener (ad service: plain stand-in).
package com.yifants.sdk;

public interface GDPRListener {
    void agree();
    void disagree();
}
