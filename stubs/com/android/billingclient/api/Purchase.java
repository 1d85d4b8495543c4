// Stand-in for the billing library's purchase (billing service: plain stand-in). The store
// stand-in, GoogleBillingUtil, makes one for each purchase it owns.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class Purchase {
    /** The billing library's PURCHASED state: the store holds only paid purchases. */
    public static final int PURCHASED = 1;
    private final String sku;
    private final String purchaseToken = UUID.randomUUID().toString();
    private final long purchaseTime = System.currentTimeMillis();

    public Purchase(String sku) {
        this.sku = sku;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return "order-" + purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /**
     * Always PURCHASED here, while the billing library can also report a pending purchase.
     */
    public int getPurchaseState() {
        return PURCHASED;
    }

    @Override
    public String toString() {
        return "Purchase(" + sku + ", " + purchaseToken + ")";
    }
}
