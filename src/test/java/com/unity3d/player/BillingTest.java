/*
 * Drives purchases through the store singleton, whose pays flag and owned lists GameTest resets
 * before each test, and checks what payCallBack, subCallBack and the query callbacks send as
 * result ordinal then SKU. Tests on consumables idle the main looper so that work posted there,
 * such as consuming, runs before the callbacks are read. ENERGY is a consumable, REMOVE_ADS is the
 * only item the forever query reports, and VIP1 is the first of three subscriptions.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.yifants.sdk.purchase.GoogleBillingUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class BillingTest extends GameTest
{
    private static final String ENERGY = "g7_tgaa012111001.energy";
    private static final String REMOVE_ADS = "g7_tgaa012111001.removeads";
    private static final String VIP1 = "g7_tgaa012111001.vip1";

    private final GoogleBillingUtil store = GoogleBillingUtil.getInstance();

    @Test
    public void unknownSkusStartNoPurchase()
    {
        // VIP1 is a subscription, so pay refuses it, and ENERGY is not one, so sub refuses it;
        // neither refusal sends any message.
        assertFalse(game.pay("g7_tgaa012111001.vip1"));
        assertFalse(game.sub(ENERGY));
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    @Test
    public void unpaidPurchasesFail()
    {
        // With pays false both purchases start but fail, so each sends Fail, ordinal 1.
        assertTrue(game.pay(ENERGY));
        assertTrue(game.sub(VIP1));
        assertEquals(Arrays.asList("1/" + ENERGY), received("payCallBack"));
        assertEquals(Arrays.asList("1/" + VIP1), received("subCallBack"));
    }

    @Test
    public void paidConsumableIsConsumedThenDelivered()
    {
        store.pays = true;
        game.pay(ENERGY);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0/" + ENERGY), received("payCallBack"));
        assertTrue(store.ownedInApp.isEmpty());
    }

    @Test
    public void consumeOfAnUnknownTokenFails()
    {
        store.pays = true;
        game.pay(ENERGY);
        // The failed consume of a token the store does not hold is still reported under ENERGY, as
        // Fail after the earlier Succeed.
        store.consumeAsync("unknown-token");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0/" + ENERGY, "1/" + ENERGY), received("payCallBack"));
    }

    @Test
    public void paidForeverItemStaysOwned()
    {
        store.pays = true;
        game.pay(REMOVE_ADS);
        assertEquals(Arrays.asList("0/" + REMOVE_ADS), received("payCallBack"));
        assertTrue(game.queryPay(""));
        // Each forever SKU is listed with its owned flag, and each entry ends in "/".
        assertEquals(Arrays.asList(REMOVE_ADS + ",true/"), received("queryForEverAppCallBack"));
    }

    @Test
    public void queryPayRedeliversAnOwnedConsumableOnce()
    {
        // A consumable already owned when the query runs is delivered and consumed once, so the
        // second query finds nothing more to send.
        store.ownedInApp.add(new Purchase(ENERGY));
        game.queryPay("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0/" + ENERGY), received("payCallBack"));
        assertEquals(Arrays.asList(REMOVE_ADS + ",false/"), received("queryForEverAppCallBack"));
        game.queryPay("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received("payCallBack").size());
    }

    @Test
    public void paidSubscriptionIsReportedAndShownValid()
    {
        store.pays = true;
        game.sub(VIP1);
        assertEquals(Arrays.asList("0/" + VIP1), received("subCallBack"));
        assertTrue(game.querySub(""));
        // All three subscription SKUs come in table order with only the bought one true; querySub
        // also sends the forever list and shows a toast.
        assertEquals(Arrays.asList(VIP1 + ",true/g7_tgaa012111001.vip2,false/g7_tgaa012111001.vip3,false/"),
                received("querySubCallBack"));
        assertEquals(Arrays.asList(REMOVE_ADS + ",false/"), received("queryForEverAppCallBack"));
        assertEquals("查询订阅有效期成功 sbuSKU: " + VIP1 + "; isValidSubtrue; isAutoRenewing: true",
                ShadowToast.getTextOfLatestToast());
    }
}
