/*
 * Checks the static SKU tables and the data classes without starting the activity, so it runs
 * under Robolectric but does not extend GameTest. Lookups match whole SKUs, so a prefix such as
 * "g7_tgaa012111001.vip" is not found.
 */
package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenratra.auth.m.YFUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest
{
    @Test
    public void skuTablesAreLookedUpByWholeKey()
    {
        assertTrue(PurchaseData.IsContainApp("g7_tgaa012111001.removeads"));
        assertFalse(PurchaseData.IsContainApp("g7_tgaa012111001.vip1"));
        assertFalse(PurchaseData.IsContainSub("g7_tgaa012111001.vip"));
        assertEquals(8, PurchaseData.GetAppSkus().length);
        assertArrayEquals(new String[] {"g7_tgaa012111001.vip1", "g7_tgaa012111001.vip2", "g7_tgaa012111001.vip3"},
                PurchaseData.GetSubSkus());
        // GetPayData returns the table's own entry, not an equal object, and null for an unknown
        // SKU.
        assertSame(PurchaseData.SubPayDataArray[0], PurchaseData.GetPayData("g7_tgaa012111001.vip1"));
        assertTrue(PurchaseData.GetPayData("g7_tgaa012111001.removeads").isForEver());
        assertNull(PurchaseData.GetPayData("unknown"));
    }

    @Test
    public void payDataKindsFollowTheirConstructor()
    {
        PayData sub = new PayData("s", PaySkuType.Sub);
        assertTrue(sub.isSub());
        assertFalse(sub.isInApp());
        assertFalse(sub.isForEver());
        // The form with a boolean still makes an in-app item.
        assertTrue(new PayData("f", true).isInApp());
    }

    @Test
    public void userDataJsonQuotesEachFieldAsStored() throws Exception
    {
        YFUser user = new YFUser();
        user.userid = "u1";
        user.userName = "Ann";
        // Values sit in single quotes as stored and unset fields print as 'null', not as JSON
        // null; org.json accepts single-quoted strings, so the second check requires quotes and a
        // backslash in a name to survive parsing back.
        assertEquals("{\"userid\": 'u1', \"userName\": 'Ann', \"userIcon\": 'null', \"countryCode\": 'null',"
                + " \"stype\": 'null', \"saccount\": 'null'}", new UserData(user).toJson());
        user.userName = "O'Hara \"Jo\" \\o/";
        assertEquals(user.userName, new JSONObject(new UserData(user).toJson()).getString("userName"));
    }
}
