/*
 * Map of revenue fields handed to the attribution instance's doAdRevenuePaid for an AppOpen paid
 * event: the mediation marker, revenue in currency units, the currency code and the ad source
 * name, each keyed by an AvatorStringsNext constant.
 */
package com.priravex.avatoradmob;

import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdValue;

import java.util.HashMap;

public final class AppOpenRevenueInfo extends HashMap<String, Object> {

    public AppOpenRevenueInfo(AdValue adValue, String adSourceName) {
        put(AvatorStringsNext.polymerization, AvatorStringsNext.admob);

        HashMap<String, Double> lt_map = new HashMap<String, Double>();
        lt_map.put("capped", 557.0);
        lt_map.put("paced", 725.0);
        lt_map.put("unix", 728.0);
        lt_map.put("fastmath", 447.0);
        lt_map.put("weighted", 718.0);
        lt_map.size();

        // Converts micros to units: 1,500,000 / 1000000.0 = 1.5. Dividing by a double literal
        // keeps the fraction.
        put(AvatorStringsNext.REVENUE, adValue.getValueMicros() / 1000000.0);

        put(AvatorStringsNext.currencyCode, adValue.getCurrencyCode());
        put(AvatorStringsNext.adSourceName, adSourceName);
    }
}
