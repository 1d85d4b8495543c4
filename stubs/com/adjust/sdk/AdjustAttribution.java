// Stand-in for the attribution SDK's install attribution (plain stand-in).
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
}
