// Stand-in for the billing library's product details (billing service: plain stand-in).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String title;
    private final String price;

    /**
     * Takes its fields directly, while the billing library parses them from JSON.
     */
    public SkuDetails(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
