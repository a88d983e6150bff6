/*
 * Map of revenue fields for an interstitial paid event, passed to the attribution instance's
 * doAdRevenuePaid. It carries the same four AvatorStringsNext-keyed entries as AppOpenRevenueInfo:
 * mediation marker, revenue, currency code and ad source name.
 */
package com.priravex.avatoradmob;

import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdValue;

import java.util.ArrayList;
import java.util.HashMap;

public final class InterstitialRevenueInfo extends HashMap<String, Object> {

    public InterstitialRevenueInfo(AdValue adValue, String adSourceName) {
        put(AvatorStringsNext.polymerization, AvatorStringsNext.admob);
        // Micros to units: 250 micros gives 0.00025, and 2,000,000 micros gives 2.0.
        put(AvatorStringsNext.REVENUE, adValue.getValueMicros() / 1000000.0);

        HashMap<String, Integer> lt_map = new HashMap<String, Integer>();
        lt_map.put("like", 564);
        lt_map.put("connect", 108);
        lt_map.put("null", 235);
        lt_map.size();
        put(AvatorStringsNext.currencyCode, adValue.getCurrencyCode());
        put(AvatorStringsNext.adSourceName, adSourceName);

        ArrayList<Integer> sequence = new ArrayList<Integer>();
        sequence.add(753);
        sequence.add(937);
        sequence.add(700);
        sequence.add(884);
    }
}
