/*
 * Packs one AdMob paid event into a string-keyed map for the attribution SDK's revenue callback,
 * holding the mediation label, the revenue in currency units, the currency code and the ad source
 * name.
 */
package com.priravex.avatoradmob;

import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdRevenueData extends HashMap<String, Object> {
    public AdRevenueData(AdValue adValue, String adSourceName) {
        put(AvatorStringsNext.polymerization, AvatorStringsNext.admob);
        // AdValue reports micros, so dividing by one million gives currency units: 2,500 micros
        // becomes 0.0025.
        put(AvatorStringsNext.REVENUE, Double.valueOf(((double) adValue.getValueMicros()) / 1000000.0d));
        List arrayList = new ArrayList();
        arrayList.add(0L);
        arrayList.add(939L);
        arrayList.add(171L);
        arrayList.add(297L);
        arrayList.add(897L);
        arrayList.size();
        put(AvatorStringsNext.currencyCode, adValue.getCurrencyCode());
        put(AvatorStringsNext.adSourceName, adSourceName);
    }
}
