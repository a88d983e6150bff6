package com.priravex.avatorfirebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.util.AvatorStringsNext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.RemoteConfigValues;
import testsupport.SdkHarness;

import static org.junit.Assert.assertEquals;

/**
 * Ad revenue in FirebaseAnalyticsLogger: each ad impression adds to the day's total, an ad-LTV bucket event goes out for each
 * threshold of the remote config's price list that the total passes, and the revenue is reported once it reaches 0.01.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsLoggerTest {

    private final FirebaseAnalyticsLogger transfer = FirebaseAnalyticsLogger.INSTANCE;
    private final String top10 = AvatorStringsNext.adLTV_OneDay_Top10Percent;
    private final String top20 = AvatorStringsNext.adLTV_OneDay_Top20Percent;
    private final String top30 = AvatorStringsNext.adLTV_OneDay_Top30Percent;
    private final String top40 = AvatorStringsNext.adLTV_OneDay_Top40Percent;
    private final String roas = AvatorStringsNext.total_ads_revenue_001;

    @Before
    public void setUp() {
        SdkHarness.start();
        transfer.prefs.edit().clear().commit();
    }

    @Test
    public void adImpressionsAddUpToBucketAndRevenueEvents() {
        List<Double> served = new ArrayList<>();
        for (String price : RemoteConfigValues.TOP5_PRICE.split(",")) served.add(Double.valueOf(price));
        assertEquals(served, transfer.top5Prices);

        int from = FirebaseAnalytics.events.size();
        // below every threshold and below 0.01: only the impression, the revenue is kept
        AvatorThirdUploadLoggerService.avatoradShow("Banner", "admob", "network-a", "banner", "unit-1", 0.004);
        FirebaseAnalytics.LoggedEvent impression = FirebaseAnalytics.events.get(from);
        assertEquals(FirebaseAnalytics.Event.AD_IMPRESSION, impression.name);
        assertEquals("admob", impression.params.getString("ad_platform"));
        assertEquals("network-a", impression.params.getString("ad_source"));
        assertEquals("banner", impression.params.getString("ad_format"));
        assertEquals("unit-1", impression.params.getString("ad_unit_name"));
        assertEquals(0.004, impression.params.getDouble(FirebaseAnalytics.Param.VALUE), 1e-9);
        assertEquals(AvatorStringsNext.usd, impression.params.getString(FirebaseAnalytics.Param.CURRENCY));
        adPaid(0.05);   // day 0.054 passes 0.05; 0.054 reported
        adPaid(0.3);    // day 0.354 passes 0.1, 0.2 and 0.3
        adPaid(0.02);   // no threshold passed
        assertEquals(Arrays.asList(top10 + " 0.05", roas + " 0.054", top20 + " 0.1", top30 + " 0.2", top40 + " 0.3",
                roas + " 0.3", roas + " 0.02"), revenueEvents(from));

        // a stored day other than today starts the day over
        transfer.prefs.edit().putString(FirebaseAnalyticsLogger.lastDateKey, "").commit();
        from = FirebaseAnalytics.events.size();
        adPaid(0.06);
        assertEquals(Arrays.asList(top10 + " 0.05", roas + " 0.06"), revenueEvents(from));
    }

    private static void adPaid(double usd) {
        AvatorThirdUploadLoggerService.avatoradShow("Interstitial", "admob", "network", "interstitial", "unit", usd);
    }

    /** The bucket and revenue events logged since index from, as "name value" with the value to 3 places. */
    private List<String> revenueEvents(int from) {
        List<String> names = Arrays.asList(top10, top20, top30, top40, AvatorStringsNext.adLTV_OneDay_Top50Percent, roas);
        List<String> found = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.events.subList(from, FirebaseAnalytics.events.size())) {
            if (names.contains(event.name)) {
                found.add(event.name + " " + Math.round(event.params.getDouble(FirebaseAnalytics.Param.VALUE) * 1000) / 1000.0);
            }
        }
        return found;
    }
}
