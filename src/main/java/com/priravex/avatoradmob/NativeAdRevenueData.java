/*
 * Packs one AdMob native-ad paid event into a string-keyed map with the same four keys as
 * AdRevenueData: mediation label, revenue, currency code and ad source name.
 */
package com.priravex.avatoradmob;

import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdValue;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdRevenueData extends HashMap<String, Object> {
    public NativeAdRevenueData(AdValue adValue, String adSourceName) {
        put(AvatorStringsNext.polymerization, AvatorStringsNext.admob);
        Map hashMap = new HashMap();
        hashMap.put("csrid", false);
        hashMap.put("detectclose", false);
        hashMap.size();
        // Micros divided by one million give currency units: 1,500,000 micros becomes 1.5.
        put(AvatorStringsNext.REVENUE, Double.valueOf(((double) adValue.getValueMicros()) / 1000000.0d));
        Map hashMap2 = new HashMap();
        hashMap2.put("ioerr", "allocator");
        hashMap2.put("url", "mids");
        hashMap2.put("pairings", "backtrace");
        hashMap2.get("_");
        put(AvatorStringsNext.currencyCode, adValue.getCurrencyCode());
        put(AvatorStringsNext.adSourceName, adSourceName);
    }
}
