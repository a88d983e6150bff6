/*
 * Revenue attributes for the attribution SDK: a fixed mediation marker, revenue in currency units
 * (micros / 1,000,000), the currency code and the ad source name.
 */
package com.priravex.avatoradmob;

import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdValue;

import java.util.HashMap;

public final class BannerAdRevenueData extends HashMap<String, Object> {

    public BannerAdRevenueData(AdValue adValue, String adSourceName) {
        put(AvatorStringsNext.polymerization, AvatorStringsNext.admob);
        put(AvatorStringsNext.REVENUE, adValue.getValueMicros() / 1000000d);
        put(AvatorStringsNext.currencyCode, adValue.getCurrencyCode());
        put(AvatorStringsNext.adSourceName, adSourceName);
    }
}
