/*
 * Immutable description of one purchasable sku: its key, whether it is in-app or subscription, and
 * a forever flag. Each constructor sets all three fields. Only the string-and-boolean constructor
 * can set forever, and it always makes the item in-app, so no constructor builds a forever
 * subscription.
 */
package com.unity3d.player;

public class PayData
{
    private PaySkuType mPaySkuType = PaySkuType.InApp;
    private boolean mIsForEver = false;
    private String mSkuKey = "";

    public PayData(String key) {
        mPaySkuType = PaySkuType.InApp;
        mSkuKey = key;
        mIsForEver = false;
    }

    public PayData(String key, PaySkuType paySkuType) {
        mPaySkuType = paySkuType;
        mIsForEver = false;
        mSkuKey = key;
    }

    public PayData(String key, boolean forEver) {
        mIsForEver = forEver;
        mSkuKey = key;
        mPaySkuType = PaySkuType.InApp;
    }

    public PaySkuType getPaySkuType() {
        return mPaySkuType;
    }

    public boolean isInApp() {
        if (PaySkuType.InApp == mPaySkuType) {
            return true;
        }
        return false;
    }

    public boolean isSub() {
        if (PaySkuType.Sub == mPaySkuType) {
            return  true;
        }
        return false;
    }

    public boolean isForEver() {
        return mIsForEver;
    }

    public String getSkuKey() {
        return mSkuKey;
    }
}
