// Stand-in for the billing util's verified purchase (billing service: plain stand-in).
// A subscription here runs for 30 days from its purchase.
package com.yifants.sdk.purchase;

import com.android.billingclient.api.Purchase;

public class GooglePurchase {
    private static final long SUB_PERIOD_MILLIS = 30L * 24 * 60 * 60 * 1000;
    private final Purchase purchase;
    private final int purchaseState;
    private final long serverTimeMillis = System.currentTimeMillis();

    /** purchaseState: 0 valid, -1 not verified, 2 timeout, other invalid. */
    GooglePurchase(Purchase purchase, int purchaseState) {
        this.purchase = purchase;
        this.purchaseState = purchaseState;
    }

    public String getProductId() {
        return purchase.getSkus().get(0);
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isValidSub() {
        return purchaseState == 0 && serverTimeMillis < getExpiryTimeMillis();
    }

    public boolean isAutoRenewing() {
        return isValidSub();
    }

    public long getServerTimeMillis() {
        return serverTimeMillis;
    }

    public long getExpiryTimeMillis() {
        return purchase.getPurchaseTime() + SUB_PERIOD_MILLIS;
    }

    /** 1: payment received, 0: none. */
    public int getSubPaymentState() {
        return isValidSub() ? 1 : 0;
    }
}
