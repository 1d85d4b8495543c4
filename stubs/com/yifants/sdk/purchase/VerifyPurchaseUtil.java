// Stand-in for the billing util's order verification server (billing service: plain stand-in).
// A purchase is valid when the store stand-in, GoogleBillingUtil, owns it.
package com.yifants.sdk.purchase;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

public class VerifyPurchaseUtil {
    private static final VerifyPurchaseUtil instance = new VerifyPurchaseUtil();
    private OnVerifyPurchaseListener listener;

    public interface OnVerifyPurchaseListener {
        void onVerifyFinish(GooglePurchase purchase);
        void onVerifyError(int errorCode, GooglePurchase purchase);
    }

    public static VerifyPurchaseUtil getInstance() {
        return instance;
    }

    public VerifyPurchaseUtil setMaxVerifyTime(int seconds) {
        return this;
    }

    public VerifyPurchaseUtil setOnVerifyPurchaseListener(OnVerifyPurchaseListener listener) {
        this.listener = listener;
        return this;
    }

    public VerifyPurchaseUtil build(Activity activity) {
        return this;
    }

    void verify(Purchase purchase) {
        listener.onVerifyFinish(new GooglePurchase(purchase, GoogleBillingUtil.getInstance().owns(purchase) ? 0 : 1));
    }
}
