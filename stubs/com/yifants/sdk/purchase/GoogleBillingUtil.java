// Stand-in for the billing util over the app store (billing service: plain stand-in). The store
// answers unpaid: a purchase is paid only after a test's own call sets pays. Owned purchases live
// in memory, none at first; a test's own call may add one. Results are delivered at once, except a
// consume's, which is posted to the main thread. With auto verification set, each purchase is
// verified once: a new one when it is bought, an owned one when a query first finds it.
package com.yifants.sdk.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoogleBillingUtil {
    /** The billing library's BILLING_UNAVAILABLE: no way to pay here. */
    public static final int BILLING_UNAVAILABLE = 3;
    private static final GoogleBillingUtil instance = new GoogleBillingUtil();

    public final List<Purchase> ownedInApp = new ArrayList<>();
    public final List<Purchase> ownedSubs = new ArrayList<>();
    /** Only a test's own call sets this: the store then takes the payment. */
    public boolean pays;

    private VerifyPurchaseUtil verifyPurchaseUtil;
    private final Set<String> verified = new HashSet<>();
    private OnStartSetupFinishedListener onStartSetupFinishedListener;
    private OnPurchaseFinishedListener onPurchaseFinishedListener;
    private OnConsumeFinishedListener onConsumeFinishedListener;
    private OnQueryPurchasesAsyncListener onQueryPurchasesAsyncListener;
    private OnQuerySubValidListener onQuerySubValidListener;

    public interface OnStartSetupFinishedListener {
        void onSetupSuccess();
        void onSetupFail(int responseCode);
        void onSetupError();
    }

    public interface OnQueryFinishedListener {
        void onQuerySuccess(String itemType, List<SkuDetails> skuDetailsList);
        void onQueryFail(int responseCode, String itemType, List<SkuDetails> skuDetailsList);
        void onQueryError();
    }

    public interface OnQueryUnConsumeOrderListener {
        void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> unConsumeOrderList);
        void onQueryUnConsumeFail(int responseCode, String errorMsg);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseCompleted(int responseCode, Purchase purchase);
        void onPurchasePending(int responseCode, Purchase purchase);
        void onPurchaseCanceled();
        void onPurchaseFailed(int responseCode);
        void onPurchaseError(String msg);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeSuccess(String purchaseToken);
        void onConsumeFail(int responseCode, String purchaseToken);
        void onRepeatConsume(String purchaseToken);
    }

    public interface OnQueryHistoryQurchaseListener {
        void onPurchaseHistoryResponse(String itemType, int responseCode, List<Purchase> purchases);
    }

    public interface OnQueryPurchasesAsyncListener {
        void onQueryPurchasesAsyncCallback(String itemType, List<Purchase> purchases);
    }

    public interface OnQuerySubValidListener {
        void onQuerySubValidFinish(GooglePurchase subPurchase);
        void onQuerySubValidFail(String item, int responseCode, String msg);
    }

    public static GoogleBillingUtil getInstance() {
        return instance;
    }

    public GoogleBillingUtil setDebugAble(boolean debug) {
        return this;
    }

    public GoogleBillingUtil setAutoConsumeAsync(boolean autoConsume) {
        return this;
    }

    public GoogleBillingUtil setAutoVerifyPurchase(VerifyPurchaseUtil verifyPurchaseUtil) {
        this.verifyPurchaseUtil = verifyPurchaseUtil;
        return this;
    }

    public GoogleBillingUtil setInAppSKUS(String[] skus) {
        return this;
    }

    public GoogleBillingUtil setSubsSKUS(String[] skus) {
        return this;
    }

    public GoogleBillingUtil setOnStartSetupFinishedListener(OnStartSetupFinishedListener listener) {
        onStartSetupFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnQueryFinishedListener(OnQueryFinishedListener listener) {
        return this;
    }

    public GoogleBillingUtil setOnQueryUnConsumeOrderListener(OnQueryUnConsumeOrderListener listener) {
        return this;
    }

    public GoogleBillingUtil setOnPurchaseFinishedListener(OnPurchaseFinishedListener listener) {
        onPurchaseFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnConsumeFinishedListener(OnConsumeFinishedListener listener) {
        onConsumeFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnQueryHistoryQurchaseListener(OnQueryHistoryQurchaseListener listener) {
        return this;
    }

    public GoogleBillingUtil setOnQueryPurchasesAsyncListener(OnQueryPurchasesAsyncListener listener) {
        onQueryPurchasesAsyncListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnQuerySubValidListener(OnQuerySubValidListener listener) {
        onQuerySubValidListener = listener;
        return this;
    }

    public GoogleBillingUtil build(Activity activity) {
        onStartSetupFinishedListener.onSetupSuccess();
        return this;
    }

    public void queryPurchasesInApp() {
        List<Purchase> found = new ArrayList<>(ownedInApp);
        onQueryPurchasesAsyncListener.onQueryPurchasesAsyncCallback("inapp", found);
        verify(found);
    }

    public void queryPurchasesSubs() {
        List<Purchase> found = new ArrayList<>(ownedSubs);
        onQueryPurchasesAsyncListener.onQueryPurchasesAsyncCallback("subs", found);
        verify(found);
        if (onQuerySubValidListener != null) {
            for (Purchase purchase : found) {
                onQuerySubValidListener.onQuerySubValidFinish(new GooglePurchase(purchase, 0));
            }
        }
    }

    public void purchaseInApp(Activity activity, String sku) {
        purchase(sku, ownedInApp);
    }

    public void purchaseSubs(Activity activity, String sku) {
        purchase(sku, ownedSubs);
    }

    private void purchase(String sku, List<Purchase> owned) {
        if (!pays) {
            onPurchaseFinishedListener.onPurchaseFailed(BILLING_UNAVAILABLE);
            return;
        }
        Purchase purchase = new Purchase(sku);
        owned.add(purchase);
        onPurchaseFinishedListener.onPurchaseCompleted(0, purchase);
        verify(Collections.singletonList(purchase));
    }

    private void verify(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (verifyPurchaseUtil != null && verified.add(purchase.getPurchaseToken())) {
                verifyPurchaseUtil.verify(purchase);
            }
        }
    }

    public void consumeAsync(String purchaseToken) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Purchase purchase : ownedInApp) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    ownedInApp.remove(purchase);
                    onConsumeFinishedListener.onConsumeSuccess(purchaseToken);
                    return;
                }
            }
            onConsumeFinishedListener.onRepeatConsume(purchaseToken);
        });
    }

    public void updateStatus(String orderId, int purchaseState) {
        Log.d("GoogleBillingUtil", "updateStatus " + orderId + " " + purchaseState);
    }

    boolean owns(Purchase purchase) {
        return ownedInApp.contains(purchase) || ownedSubs.contains(purchase);
    }
}
