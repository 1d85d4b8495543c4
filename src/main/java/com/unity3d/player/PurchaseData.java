/*
 * Static catalog of one-time and subscription product keys, each wrapped in PayData, with lookups
 * by key and key lists for querying. The lookups compare keys by exact, case-sensitive equals
 * against the two arrays, and GetPayData searches subscriptions before one-time items.
 */
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PurchaseData {

    /**
     * Array order sets the order of the list GetAppSkus returns.
     */
    public static PayData[] AppPayDataArray = {
            new PayData("g7_tgaa012111001.retator.099"),
            new PayData("g7_tgaa012111001.retator.999"),
            new PayData("g7_tgaa012111001.retator.1999"),
            new PayData("g7_tgaa012111001.removeads",true),
            new PayData("g7_tgaa012111001.cancel.099"),
            new PayData("g7_tgaa012111001.cancel.999"),
            new PayData("g7_tgaa012111001.cancel.1999"),
            new PayData("g7_tgaa012111001.energy"),
    };

    public static PayData[] SubPayDataArray = {
            new PayData("g7_tgaa012111001.vip1",PaySkuType.Sub),
            new PayData("g7_tgaa012111001.vip2",PaySkuType.Sub),
            new PayData("g7_tgaa012111001.vip3",PaySkuType.Sub),

    };

    public static boolean IsContainApp(String paySku) {
        for (PayData data : AppPayDataArray) {
            if (data.getSkuKey().equals(paySku)) {
                return true;
            }
        }
        return false;
    }

    public static boolean IsContainSub(String paySku) {
        for (PayData data : SubPayDataArray) {
            if (data.getSkuKey().equals(paySku)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only entries whose isInApp is true, in array order; with none, returns an empty array
     * and logs an empty string.
     */
    public static String[] GetAppSkus(){
        List<String> appPid = new ArrayList<>();
        for (PayData  data : AppPayDataArray ) {
            if(data.isInApp())
            {
                appPid.add(data.getSkuKey());
            }
        }
        String[] s_pid = appPid.toArray(new String[0]);

        // Keys are joined with no separator, so the log line reads as one run of text.
        String strlog="";
        for(String s: s_pid) {
            strlog = strlog +  s;
        }
        Log.d("PayManager",strlog);
        return  s_pid;
    }

    /**
     * Same filtering as GetAppSkus, but through isSub on the subscription array.
     */
    public static String[] GetSubSkus(){
        List<String> appSub = new ArrayList<>();
        for (PayData  data : SubPayDataArray ) {
            if(data.isSub())
            {
                appSub.add(data.getSkuKey());
            }
        }
        String[] s_pid = appSub.toArray(new String[0]);

        String strlog="";
        for(String s: s_pid) {
            strlog = strlog +  s;
        }
        Log.d("PayManager",strlog);
        return  s_pid;
    }


    /**
     * Subscriptions are checked first, so a key present in both arrays resolves to its
     * subscription entry; an unknown key yields null, which callers must handle.
     */
    public static PayData GetPayData(String paySku){
        for (PayData  data : SubPayDataArray ) {
            if(data.getSkuKey().equals(paySku))
            {
                return data;
            }
        }

        for (PayData  data : AppPayDataArray ) {
            if(data.getSkuKey().equals(paySku))
            {
                return data;
            }
        }
        return null;
    }

}
