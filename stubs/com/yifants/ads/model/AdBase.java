// Stand-in for the ad SDK's ad description (ad service: plain stand-in).
package com.yifants.ads.model;

import java.util.HashMap;
import java.util.Map;

public class AdBase {
    public String type;
    public String page;
    public String name;
    public String adId;
    private final Map<String, String> ext = new HashMap<>();

    public boolean existExt(String key) {
        return ext.containsKey(key);
    }

    public String getExt(String key) {
        return ext.get(key);
    }
}
