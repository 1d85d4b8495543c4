/*
 * Connects the game to in-app purchases and subscriptions through a billing helper and a purchase
 * verifier, and reports each result back through MultiPlatformManager. init builds both helpers
 * and registers the listeners, and initSDK then starts a chain of queries: subscriptions first,
 * then in-app items, each reported as a "sku,true/sku,false/" string. payApp and paySub record the
 * operation in progress in mPayBehaviorType and mCurSku. The listeners read those two fields to
 * decide whether to send a pay or a subscription callback, and which sku to send. Verification
 * decides whether a purchase succeeds and, for consumables, whether a consume is requested.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Registered with the billing helper as its subscription-validity listener, so
 * onQuerySubValidFinish and onQuerySubValidFail at the end of this class are called by that
 * helper.
 */
public class PayManager implements GoogleBillingUtil.OnQuerySubValidListener
{
    
    /**
     * Set to this instance in init.
     */
    public PayManager mPayManager = null;
    private Activity mMainActivity = null;
    /**
     * Built in init; every query, purchase and consume call below goes through this field, so it
     * must not be used before init.
     */
    private GoogleBillingUtil mGoogleBillingUtil = null;
    /**
     * Built in init before mGoogleBillingUtil, because the billing helper is given this verifier
     * through setAutoVerifyPurchase.
     */
    private VerifyPurchaseUtil mVerifyPurchaseUtil = null;

    /**
     * True only when the most recent purchase query returned a non-null, non-empty list. The
     * consume listeners check it before they look through mInappPurchaseList for a purchase token.
     */
    public boolean isSafeAppPurchase()
    {
        return mInappPurchaseList != null && mInappPurchaseList.size() > 0;
    }

    /**
     * Holds the list from the last onQueryPurchasesAsyncCallback, whether that query was for
     * subscriptions or for in-app items. The consume listeners match purchase tokens against it.
     */
    private List<Purchase> mInappPurchaseList;
    /**
     * Records which operation is in progress. The purchase, consume and query listeners switch on
     * it to choose between payCallBack and subCallBack, or between mCurSku and a lookup in
     * mInappPurchaseList.
     */
    private PayBehaviorType mPayBehaviorType = PayBehaviorType.Null;
    /**
     * Sku of the purchase started by payApp or paySub; it is the empty string when no purchase is
     * in progress.
     */
    private String mCurSku = "";

    /**
     * Must run before any other public method, since the helpers it builds are null until then.
     */
    public void init()
    {
        clearBehavior();
        mPayManager = this;
        // The activity is fetched first because both helpers are built with it and every Toast
        // below uses it.
        mMainActivity = MultiPlatformManager.Instance.getMainActive();

        mVerifyPurchaseUtil = VerifyPurchaseUtil.getInstance()
            .setMaxVerifyTime(15)
                .setOnVerifyPurchaseListener(mOnVerifyPurchaseListener)
            .build(mMainActivity);

        // Auto-consume is turned off here, so a consumable is consumed only when onVerifyFinish
        // calls consumeAsync after a valid verification.
        mGoogleBillingUtil = GoogleBillingUtil.getInstance() //
            .setDebugAble(MultiPlatformManager.IsDebug) //
            .setAutoConsumeAsync(false).setAutoVerifyPurchase(mVerifyPurchaseUtil)//
            .setInAppSKUS(PurchaseData.GetAppSkus()) //
            .setSubsSKUS(PurchaseData.GetSubSkus())//
            .setOnStartSetupFinishedListener(mOnStartSetupFinishedListener)//
            .setOnQueryFinishedListener(mOnQueryFinishedListener)//
            .setOnQueryUnConsumeOrderListener(mOnQueryUnConsumeOrderListener)//
            .setOnPurchaseFinishedListener(mOnPurchaseFinishedListener)//
            .setOnConsumeFinishedListener(mOnConsumeFinishedListener)//
            .setOnQueryHistoryQurchaseListener(mOnQueryHistoryQurchaseListener)//
            .setOnQuerySubValidListener(this)//
            .setOnQueryPurchasesAsyncListener(mOnQueryPurchasesAsyncListener).build(mMainActivity);
	
    }
    
    /**
     * Starts the query chain: the subscription query reports, then calls queryAllEverApp, so one
     * call here produces both the subscription and the in-app results.
     */
    public void initSDK()
    {
        queryAllSub();
    }

    /**
     * Resets the in-progress state. After this, purchase errors fall to the default payCallBack
     * branch with an empty sku, and consume results are ignored.
     */
    public void clearBehavior()
    {
        mPayBehaviorType = PayBehaviorType.Null;
        mCurSku = "";
    }

    /**
     * The behavior is set before the query starts, because onQueryPurchasesAsyncCallback reads it
     * to choose the QueryForEverApp branch.
     */
    public void queryAllEverApp()
    {
        mPayBehaviorType = PayBehaviorType.QueryForEverApp;
        mGoogleBillingUtil.queryPurchasesInApp();
    }

    /**
     * Same ordering as queryAllEverApp; the result is handled by the QueryAllSub branch of the
     * async query listener.
     */
    public void queryAllSub()
    {
        mPayBehaviorType = PayBehaviorType.QueryAllSub;
        mGoogleBillingUtil.queryPurchasesSubs();
    }

    //购买商品
    public boolean payApp(String sku)
    {
        // A sku missing from PurchaseData's in-app list is rejected with false, and no state
        // changes. An accepted sku overwrites any behavior already set, including a
        // QueryForEverApp left set for redelivery.
        if (PurchaseData.IsContainApp(sku))
        {
            mCurSku = sku;
            mPayBehaviorType = PayBehaviorType.App;
            mGoogleBillingUtil.purchaseInApp(mMainActivity, sku);
            return true;
        }
        else
        {
            log("不包含所要购买的商品 ID = " + sku);
            return false;
        }

    }

    //购买订阅
    public boolean paySub(String sub)
    {
        // Mirrors payApp for subscriptions: false with only a log line when the sku is unknown,
        // otherwise the state is recorded and the purchase flow is started.
        if (PurchaseData.IsContainSub(sub))
        {
            mCurSku = sub;
            mPayBehaviorType = PayBehaviorType.Sub;
            mGoogleBillingUtil.purchaseSubs(mMainActivity, sub);
            return true;
        }
        else
        {
            log("不包含所要购买的订阅 ID = " + sub);
        }

        return false;
    }

    //如果商品列表中在购买商品列表中找到,则返回该商品,否则返回null
    //如果商品列表为空,则返回null
    private Purchase hasBuyInApp(String skuShouldHave, List<Purchase> purchaseList)
    {
        // Returns the first purchase whose sku list contains the given sku, checking purchases in
        // list order. skuShouldHave must be non-null, since equals is called on it. Example: for
        // the list [{a,b},{c}] and sku "c", the second purchase is returned.
        if (purchaseList != null && purchaseList.size() > 0)
        {
            for (Purchase inappPurchase : purchaseList)
            {
                List<String> skuList = inappPurchase.getSkus();
                for (String skuThis : skuList)
                {
                    if (skuShouldHave.equals(skuThis))
                        return inappPurchase;
                }
            }
        }
        return null;
    }

    /**
     * Only logs setup success, failure or error; nothing is reported to the game and no state
     * changes.
     */
    private GoogleBillingUtil.OnStartSetupFinishedListener mOnStartSetupFinishedListener = new GoogleBillingUtil.OnStartSetupFinishedListener()
    {

        @Override
        public void onSetupSuccess()
        {
            log("[onSetupSuccess] sdk初始化成功");
        }

        @Override
        public void onSetupFail(int responseCode)
        {
            log("[onSetupFail] sdk 初始化失败 responseCode："+responseCode);
        }

        @Override
        public void onSetupError()
        {
            log("[onSetupError] sdk初始化error");
        }
    };

    /**
     * Logs each sku's title, id and price when details arrive. Failures and errors are only
     * logged.
     */
    private GoogleBillingUtil.OnQueryFinishedListener mOnQueryFinishedListener = new GoogleBillingUtil.OnQueryFinishedListener()
    {
        @Override
        public void onQuerySuccess(String itemType, List<SkuDetails> skuDetailsList)
        {
            log("[onQuerySuccess] 查询商品详情成功 skuType: " + itemType);
            if (skuDetailsList != null)
            {
                for (SkuDetails skuDetails : skuDetailsList)
                {
                    // log info about a sku
                    log("[onQuerySuccess] sku: " + skuDetails.getTitle() + " - " + skuDetails.getSku() + " - " + skuDetails.getPrice());
                }
            }
        }

        @Override
        public void onQueryFail(int responseCode, String itemType, List<SkuDetails> skuDetailsList)
        {
            log("[onQueryFail] 查询商品详情失败 skuType: " + itemType + "; responseCode: " + responseCode);
        }

        @Override
        public void onQueryError()
        {
            log("[onQueryError] 查询商品详情error");
        }
    };

    /**
     * Logs the outcome of the unconsumed-order query without acting on the returned list.
     */
    private GoogleBillingUtil.OnQueryUnConsumeOrderListener mOnQueryUnConsumeOrderListener = new GoogleBillingUtil.OnQueryUnConsumeOrderListener()
    {

        @Override
        public void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> unConsumeOrderList)
        {
            log("[onQueryUnConsumeSuccess] 从our server中查询未消耗的商品，成功 responseCode："+responseCode);
        }

        @Override
        public void onQueryUnConsumeFail(int responseCode, String errorMsg)
        {
            log("[onQueryUnConsumeFail] 从our server中查询未消耗的商品，失败 responseCode："+responseCode + "; msg："+errorMsg);
        }
    };

    /**
     * Receives verification results for purchases. It turns each result into a game callback or a
     * consume request by looking up the product id in PurchaseData's in-app and subscription
     * arrays.
     */
    private VerifyPurchaseUtil.OnVerifyPurchaseListener mOnVerifyPurchaseListener = new VerifyPurchaseUtil.OnVerifyPurchaseListener()
    {
        @Override
        public void onVerifyFinish(GooglePurchase purchase)
        {
            log("[onVerifyFinish] 订单验证完成 sku: " + purchase.getProductId());
            // Only state 0 counts as valid. The unverified state (-1), the timeout state (2) and
            // every other value all lead to the failure paths below. For example, a forever item
            // verified with state 2 gets PayResult.Fail.
            boolean verifySucc = false;
            switch (purchase.getPurchaseState())
            {
                case -1://还未验证
                    log("[onVerifyFinish] 还未验证");
                    break;
                case 0://订单有效
                    log("[onVerifyFinish] 订单有效");
                    verifySucc = true;
                    break;
                case 2://超时时伪验证
                    log("[onVerifyFinish] 超时时伪验证");
                    break;
                default://订单无效
                    log("[onVerifyFinish] 订单无效");
                    break;
            }

            // Both arrays are searched with no early return, so a product id listed in both would
            // get a pay callback and a subscription callback. In each array, the break stops at
            // the first match.
            for (PayData payData :  PurchaseData.AppPayDataArray)
            {
                if (payData.getSkuKey().equals(purchase.getProductId()))
                {
                    if (payData.isForEver())
                    {//永久商品，不需要消耗，直接表现效果
                        log("[onVerifyFinish] 订单验证完成 sku: 永久商品 不要消耗直接成功" + payData.getSkuKey());
                        if (verifySucc)
                         MultiPlatformManager.getInstance().payCallBack(PayResult.Succeed, payData.getSkuKey());
                        else
                         MultiPlatformManager.getInstance().payCallBack(PayResult.Fail, payData.getSkuKey());
                    }
                    else
                    {//如果不是永久商品则调用消耗
                        log("[onVerifyFinish] 订单验证完成 sku: 不是永久商品 调用消耗" + payData.getSkuKey());
                        // For a valid consumable no callback is sent here; the success is reported
                        // by onConsumeSuccess once the consume finishes.
                        if (verifySucc)
                        {
                            mGoogleBillingUtil.consumeAsync(purchase.getPurchaseToken());
                        }
                        else
                        {
                            MultiPlatformManager.getInstance().payCallBack(PayResult.Fail, payData.getSkuKey());
                        }
                    }
                    break;
                }
            }

            // Subscriptions are never consumed; the verification result goes straight to
            // subCallBack.
            for (PayData payData :  PurchaseData.SubPayDataArray)
            {
                if (payData.getSkuKey().equals(purchase.getProductId()))
                {
                    log("[onVerifyFinish] 订单验证完成 sku: 订阅成功" + payData.getSkuKey());
                    if (verifySucc)
                        MultiPlatformManager.getInstance().subCallBack(PayResult.Succeed, payData.getSkuKey());
                    else
                        MultiPlatformManager.getInstance().subCallBack(PayResult.Fail, payData.getSkuKey());
                    break;
                }
            }
        }

        // A verification error is reported as Fail for whichever array holds the product id.
        // Unlike onVerifyFinish, no consume is requested.
        @Override
        public void onVerifyError(int errorCode, GooglePurchase purchase)
        {
            log("[onVerifyError] 订单验证出错 sku: " + purchase.getProductId() + "; responseCode: " + errorCode);

            for (PayData payData :  PurchaseData.AppPayDataArray)
            {
                if (payData.getSkuKey().equals(purchase.getProductId()))
                {
                    MultiPlatformManager.getInstance().payCallBack(PayResult.Fail, payData.getSkuKey());
                    break;
                }
            }

            for (PayData payData :  PurchaseData.SubPayDataArray)
            {
                if (payData.getSkuKey().equals(purchase.getProductId()))
                {
                    MultiPlatformManager.getInstance().subCallBack(PayResult.Fail, payData.getSkuKey());
                    break;
                }
            }
        }
    };

    /**
     * Routes purchase outcomes to the game using the behavior recorded by payApp or paySub.
     * Cancel, failure and error each clear that behavior once reported.
     */
    private GoogleBillingUtil.OnPurchaseFinishedListener mOnPurchaseFinishedListener = new GoogleBillingUtil.OnPurchaseFinishedListener()
    {
        @Override
        public void onPurchaseCompleted(int responseCode, Purchase purchase)
        {
            log("[onPurchaseSuccess] 购买成功 responseCode: " + responseCode);

            // Sends no game callback; within this class, success for a purchase is reported only
            // from onVerifyFinish or from a consume result.
            mGoogleBillingUtil.updateStatus(purchase.getOrderId(),purchase.getPurchaseState());
        }

        @Override
        public void onPurchasePending(int responseCode, Purchase nullPurchase)
        {
            log("[onPurchaseCanceled] Purchase on Pending，等待用户完成购买");
            // The Toast is posted through runOnUiThread so it is shown on the activity's main
            // thread, whichever thread delivers this callback. The behavior and sku are left set,
            // so a later outcome still routes to the same purchase.
            mMainActivity.runOnUiThread(
                                 new Runnable() {
                                     public void run() {
           Toast.makeText(mMainActivity, "Purchase on Pending，等待用户完成购买", Toast.LENGTH_LONG).show();
                                     }
                                 });
        }

        @Override
        public void onPurchaseCanceled()
        {
            log("[onPurchaseCanceled] 取消购买");
            // App goes to payCallBack and Sub goes to subCallBack. Every other behavior, including
            // the query states, falls to payCallBack with whatever mCurSku holds, possibly the
            // empty string.
            switch (mPayBehaviorType)
            {
                case App:
                    MultiPlatformManager.getInstance().payCallBack(PayResult.Cancel,mCurSku); 
                    break;
                case Sub:
                    MultiPlatformManager.getInstance().subCallBack(PayResult.Cancel,mCurSku); 
                    break;
                default:
                    MultiPlatformManager.getInstance().payCallBack(PayResult.Cancel,mCurSku); 
                    break;
            }
            // Cleared after reporting, so a later consume or purchase event is not attributed to
            // this cancelled purchase.
            clearBehavior();
        }

        @Override
        public void onPurchaseFailed(int responseCode)
        {
            log("[onPurchaseFailed] 购买失败 responseCode: " + responseCode);
            // Same routing as onPurchaseCanceled, with PayResult.Fail.
            switch (mPayBehaviorType)
            {
                case App:
                    MultiPlatformManager.getInstance().payCallBack(PayResult.Fail,mCurSku); 
                    break;
                case Sub:
                    MultiPlatformManager.getInstance().subCallBack(PayResult.Fail,mCurSku); 
                    break;
                default:
                    MultiPlatformManager.getInstance().payCallBack(PayResult.Fail,mCurSku); 
                    break;
            }
            clearBehavior();
        }

        @Override
        public void onPurchaseError(String msg)
        {
            log("[onPurchaseError] 购买出现异常");
            log("[onPurchaseError] msg = " + msg);
            // Same routing again, with PayResult.Error; msg appears only in the log.
            switch (mPayBehaviorType)
            {
                case App:
                    MultiPlatformManager.getInstance().payCallBack(PayResult.Error,mCurSku); 
                    break;
                case Sub:
                    MultiPlatformManager.getInstance().subCallBack(PayResult.Error,mCurSku); 
                    break;
                default:
                    MultiPlatformManager.getInstance().payCallBack(PayResult.Error,mCurSku); 
                    break;
            }
            clearBehavior();
        }
    };

    /**
     * Handles consume outcomes in two modes. In App mode the result refers to mCurSku. In
     * QueryForEverApp mode the purchase token is matched against mInappPurchaseList to find which
     * consumable was redelivered.
     */
    private GoogleBillingUtil.OnConsumeFinishedListener mOnConsumeFinishedListener = new GoogleBillingUtil.OnConsumeFinishedListener()
    {

        @Override
        public void onConsumeSuccess(String purchaseToken)
        {
            log("[onConsumeSuccess] inapp消耗成功 purchaseToken："+purchaseToken);
            log("[onConsumeSuccess] inapp消耗成功 PayBehaviorType = " + mPayBehaviorType.toString());
            // This switch has no default, so consume results that arrive under any other behavior
            // are logged and dropped. The behavior is not cleared here.
            switch (mPayBehaviorType)
            {
                case App:
                    // An empty mCurSku means no purchase was recorded by payApp, so Error is
                    // reported instead of Succeed.
                    if (!mCurSku.equals(""))
                        MultiPlatformManager.getInstance().payCallBack(PayResult.Succeed, mCurSku);
                    else
                        MultiPlatformManager.getInstance().payCallBack(PayResult.Error, mCurSku);
                    break;
                case QueryForEverApp://查询所有商品 消耗一次
                    
                    // Looks for the consumable whose owned purchase carries this token. Forever
                    // items are skipped because they are never consumed, and the break ends the
                    // search after the first token match.
                    if (isSafeAppPurchase())
                    {
                        for (PayData payData : PurchaseData.AppPayDataArray)
                        {
                                Purchase purchase = hasBuyInApp(payData.getSkuKey(), mInappPurchaseList);
                                if (purchase != null)
                                {//购买过
                                    if (!payData.isForEver())
                                    {
                                        // Token comparison picks the one sku that was consumed.
                                        // Example: if "coin" and "gem" are both owned and only the
                                        // gem token matches, only "gem" gets Succeed.
                                        if (purchase.getPurchaseToken().equals(purchaseToken))
                                        {
                                            //消耗成功
                                            MultiPlatformManager.getInstance().payCallBack(PayResult.Succeed, payData.getSkuKey()); 
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    break;
        }
        }

        @Override
        public void onConsumeFail(int responseCode, String purchaseToken)
        {
            log("[onConsumeFail] inapp消耗失败 responseCode："+responseCode + "; purchaseToken："+purchaseToken);
            // Mirrors onConsumeSuccess, but reports Fail. App mode uses mCurSku; QueryForEverApp
            // mode finds the sku by purchase token.
            switch (mPayBehaviorType)
            {
                case App:
                    MultiPlatformManager.getInstance().payCallBack(PayResult.Fail, mCurSku);
                    break;
                case QueryForEverApp://查询所有商品 消耗一次
                    
                    if (isSafeAppPurchase())
                    {
                        for (PayData payData : PurchaseData.AppPayDataArray)
                        {
                                Purchase purchase = hasBuyInApp(payData.getSkuKey(), mInappPurchaseList);
                                if (purchase != null)
                                {//购买过
                                    if (!payData.isForEver())
                                    {
                                        if (purchase.getPurchaseToken().equals(purchaseToken))
                                        {
                                            //消耗失败
                                            MultiPlatformManager.getInstance().payCallBack(PayResult.Fail, payData.getSkuKey());   
                                            
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    break;
                
                default:
                    break;
            }
        }

        @Override
        public void onRepeatConsume(String purchaseToken)
        {
            log("[onPurchaseNotOwned] 该purchase已被消耗或未购买过; purchaseToken："+purchaseToken);
            // Reached when the token was already consumed or never bought. It reports Fail with
            // the same two routes as onConsumeFail.
            switch (mPayBehaviorType)
            {
                case App:
                    MultiPlatformManager.getInstance().payCallBack(PayResult.Fail, mCurSku);
                    break;
                case QueryForEverApp://查询所有商品 消耗一次
                    
                    if (isSafeAppPurchase())
                    {
                        for (PayData payData : PurchaseData.AppPayDataArray)
                        {
                                Purchase purchase = hasBuyInApp(payData.getSkuKey(), mInappPurchaseList);
                                if (purchase != null)
                                {//购买过
                                    if (!payData.isForEver())
                                    {
                                        if (purchase.getPurchaseToken().equals(purchaseToken))
                                        {
                                            //已消耗或未购买
                                            MultiPlatformManager.getInstance().payCallBack(PayResult.Fail, payData.getSkuKey());   
                                            
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    break;
                
                default:
                    break;
            }
        }
    };

    /**
     * Logs the purchase history response without storing or forwarding the purchases.
     */
    private GoogleBillingUtil.OnQueryHistoryQurchaseListener mOnQueryHistoryQurchaseListener = new GoogleBillingUtil.OnQueryHistoryQurchaseListener()
    {

        @Override
        public void onPurchaseHistoryResponse(String itemType, int responseCode, List<Purchase> purchases)
        {
            log("[onPurchaseHistoryResponse] 从google play server查询历史购买记录 responseCode："+responseCode + "; skuType: " + itemType);
        }
    };

    /**
     * Handles the owned-purchase lists requested by queryAllSub and queryAllEverApp. It builds the
     * result strings sent to the game and moves from the subscription step to the in-app step.
     */
    private GoogleBillingUtil.OnQueryPurchasesAsyncListener mOnQueryPurchasesAsyncListener = new GoogleBillingUtil.OnQueryPurchasesAsyncListener()
    {

        @Override
        public void onQueryPurchasesAsyncCallback(String itemType, List<Purchase> purchases)
        {
            log("[onQueryPurchasesAsyncFinish] 异步查询完成 ");
            // Stored before the switch, so the consume listeners can later match tokens against
            // the list from the latest query.
            mInappPurchaseList = purchases;
            log("[onQueryPurchasesAsyncFinish] 异步查询完成 " + mInappPurchaseList.toString());
            log("[onQueryPurchasesAsyncFinish] 异步查询完成 " + mPayBehaviorType.toString());
            // Only the two query behaviors are handled; a callback that arrives under any other
            // behavior only updates mInappPurchaseList and logs.
            switch (mPayBehaviorType)
            {
                case QueryForEverApp://查询所有永久内购商品
                    //返回用户是否已经购买
                    String PayBackResult = "";
                    // Set when any configured consumable is still owned. It keeps the
                    // QueryForEverApp behavior in place so that later consume results are matched
                    // by token.
                    boolean redelivering = false;
                    for (PayData payData : PurchaseData.AppPayDataArray)
                    {
                        // Only entries flagged as in-app count. Forever items each add one
                        // "sku,true/" or "sku,false/" pair, while consumables add nothing to the
                        // result string.
                        if (payData.isInApp())
                        {
                            if (payData.isForEver())
                            {
                                Purchase purchase = hasBuyInApp(payData.getSkuKey(), purchases);
                                if (purchase != null)
                                {//购买过
                                    PayBackResult += payData.getSkuKey() + ",true/";
                                }
                                else
                                {
                                    PayBackResult += payData.getSkuKey() + ",false/";
                                }
                            }
                            else
                            { //如果非永久商品，则需要自动补发内容并且进行消耗
                                // A consumable still owned was paid for but not consumed. The
                                // auto verification consumes it once it is valid, and the result
                                // comes through the QueryForEverApp branch of the consume listener.
                                Purchase purchase = hasBuyInApp(payData.getSkuKey(), purchases);
                                log("[onQueryPurchasesAsyncFinish] 异步查询完成 触发补发内容"+payData.getSkuKey());
                                if (purchase != null)
                                {//购买过
                                    redelivering = true;
                                }
                            }
                        }
                    }
                    log("[onQueryPurchasesAsyncFinish] 异步查询完成 Pay Back"+ PayBackResult);
                    
                    // The string is empty only when no in-app forever item is configured, so the
                    // game message is skipped in that case rather than sent empty.
                    if (PayBackResult.equals(""))
                    {
                        log("没有购买过永久商品的记录");
                    }
                    else
                    {
                        MultiPlatformManager.getInstance().sendMessage("queryForEverAppCallBack", PayBackResult);
                    }
                    
                    // Kept while a consume is due, so its result is still routed here.
                    if (!redelivering)
                        clearBehavior();
                    break;
                // Example: with subscription skus "m" and "y" and only "m" owned, SubBackResult is
                // "m,true/y,false/". It is empty only when SubPayDataArray is empty.
                case QueryAllSub: //查询所有订阅返回结果
                    log("[onQueryPurchasesAsyncFinish] 异步查询完成 QueryAllSub Size = " + mInappPurchaseList.size());
                    String SubBackResult = "";
                    // hasBuyInApp is used here on the subscription list; it only compares skus, so
                    // it works for either product type.
                    for (PayData payData : PurchaseData.SubPayDataArray)
                    {
                        Purchase purchase = hasBuyInApp(payData.getSkuKey(), purchases);
                        if (purchase != null)
                        { //购买过
                            SubBackResult += payData.getSkuKey() + ",true/";
                        }
                        else
                        {
                            SubBackResult += payData.getSkuKey() + ",false/";
                        }
                    }
                    
                    log("[onQueryPurchasesAsyncFinish] 异步查询完成  SubBackResult =" + SubBackResult);
                    if (SubBackResult.equals(""))
                    {
                        log("没有订阅信息");
                    }
                    else
                    {
                        MultiPlatformManager.getInstance().sendMessage("querySubCallBack",SubBackResult );
                    }
                    // Cleared before queryAllEverApp sets the next behavior. The in-app query then
                    // starts from a reset state, with mCurSku empty.
                    clearBehavior();
                    queryAllEverApp();
                    break;
            }
        }
    };

    /**
     * Logs the subscription's validity, renewal, payment state, server time and expiry time, and
     * shows a Toast; nothing is forwarded to the game.
     */
    @Override
    public void onQuerySubValidFinish(GooglePurchase subPurchase)
    {
        log("[onQuerySubValidFinish] 查询订阅有效期成功 sbuSKU: " + subPurchase.getProductId()
            + "; isValidSub" + subPurchase.isValidSub() + "; isAutoRenewing: " + subPurchase.isAutoRenewing()
            + "; ServerTimeMillis: " + format.format(new Date (subPurchase.getServerTimeMillis()))
            + "; ExpiryTimeMillis: " + format.format(new Date (subPurchase.getExpiryTimeMillis())) // 到期时间
            + "; subPaymentState: " + subPurchase.getSubPaymentState() // 支付状态
            + "; isValidSub: " + subPurchase.isValidSub() // 是否是处于有效期的订阅
        );
        // Posted to the UI thread for the Toast. subPurchase can be used in the Runnable because
        // the parameter is never reassigned.
        mMainActivity.runOnUiThread(
                                 new Runnable() {
                                     public void run() {
           Toast.makeText(mMainActivity, "查询订阅有效期成功 sbuSKU: " + subPurchase.getProductId()
            + "; isValidSub" + subPurchase.isValidSub() + "; isAutoRenewing: " + subPurchase.isAutoRenewing()
           , Toast.LENGTH_LONG).show();
                                     }
                                 });
    }

    /**
     * Failure counterpart of onQuerySubValidFinish: it logs and shows a Toast with the sku, code
     * and message, and changes no state.
     */
    @Override
    public void onQuerySubValidFail(String item, int responseCode, String msg)
    {
        log("[onQuerySubValidFail]查询订阅有效期失败 subSKU："+item + "; responseCode: " + responseCode + "; msg: " + msg);
        mMainActivity.runOnUiThread(
                                 new Runnable() {
                                     public void run() {
           Toast.makeText(mMainActivity, "查询订阅有效期失败 subSKU：" + item + "; responseCode: " + responseCode +
      "; msg: " + msg, Toast.LENGTH_LONG).show();
                                     }
                                 });
    }

    /**
     * Every message in this class is written at info level under the tag "PayManager".
     */
    void log(String content)
    {
        Log.i("PayManager", content);
    }


    /**
     * Formats the server and expiry millisecond times in onQuerySubValidFinish, using the default
     * locale and time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
