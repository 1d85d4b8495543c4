// Stand-in for the ad SDK's loaded ad (ad service: plain stand-in).
package com.yifants.nads.model;

import com.yifants.ads.model.AdBase;

public class AdsData extends AdBase {
}
