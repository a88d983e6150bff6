/*
 * Drives the AdMob adapter's ad jobs through AvatorUnityBridge and checks the JSON events Unity
 * would receive, read back from SdkHarness. Each test makes sure an ad is loaded with loaded,
 * calls the bridge, then takes events in order with await, which skips events for other units.
 * Where no event comes, as with the Adjust and log service entries, runUntil advances the harness
 * in 50 ms steps. Tests that make a unit fail reset StandInAds in a finally block, so later tests
 * find the unit as it was.
 */
package com.priravex.avatoradmob;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.StandInAds;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.avatorunitybridge.AvatorUnityBridge;
import com.priravex.base.AdTypes;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.solvatro.core.AdManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandIns;
import testsupport.SdkHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The ad jobs through AvatorUnityBridge as Unity calls them, on the Google Mobile Ads stand-in: interstitial, rewarded,
 * banner, app open, the loading summary and the revenue of paid events; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {
    /**
     * This bounds each SdkHarness.await call and the total simulated time runUntil spends polling.
     */
    private static final long TIMEOUT_MS = 10000;

    private AvatorAdmobAdapter adapter;

    @Before
    public void setUp() {
        SdkHarness.start();
        // The cast makes setup fail if the SDK's ad instance is not an AvatorAdmobAdapter.
        adapter = (AvatorAdmobAdapter) AvatorAndroidSDK.avatorgetAdInstance();
        SdkHarness.clear();
    }

    /** The next event of this name for this ad unit (events of other units before it are skipped). */
    private static JsonObject await(String event, String unitId) {
        // Events for other units are consumed and dropped, so a later await cannot see them. The
        // loop only ends by returning or through SdkHarness.await itself.
        while (true) {
            JsonObject json = JsonParser.parseString(SdkHarness.await(event, TIMEOUT_MS)).getAsJsonObject();
            if (unitId.equals(json.get(AvatorStringsNext.UNIT_ID).getAsString())) {
                return json;
            }
        }
    }

    /**
     * Waits until ready, first asking for a load if there is no ad: Robolectric drops the queued work of an earlier
     * test, a load in flight included. (For interstitials it asks AdMob's session: hasInterstitial also answers true
     * for a ready web interstitial.)
     */
    private static void loaded(BooleanSupplier ready, Runnable load) {
        // The ad is checked first so that a ready ad is not loaded a second time.
        if (!ready.getAsBoolean()) {
            load.run();
        }
        runUntil(ready);
    }

    private static void runUntil(BooleanSupplier condition) {
        // Each step runs 50 ms. If the condition never holds, the loop runs 200 steps (waited 0 to
        // 9950) and the assertion fails when waited reaches 10000.
        for (long waited = 0; !condition.getAsBoolean(); waited += 50) {
            assertTrue("condition not met in time", waited < TIMEOUT_MS);
            SdkHarness.run(50);
        }
    }

    private static double revenue(JsonObject event) {
        // Reads ad_revenue from inside the event's callback info object.
        return event.getAsJsonObject(AvatorStringsNext.CALLBACK_INFO).get(AvatorStrings.ad_revenue).getAsDouble();
    }

    @Test
    public void interstitialShowsClosesAndLoadsAgain() {
        String unit = AvatorAndroidSDK.gameConfig.androidToponInterstitialPlacementId;
        // Readiness is asked of the AdMob session itself, not of hasInterstitial, as the comment
        // on loaded explains.
        loaded(() -> adapter.interstitialSession.isReady(unit), () -> adapter.interstitialSession.loadAd(unit));

        AvatorUnityBridge.showInterstitial(unit);

        await(AvatorStringsNext.ON_INTERSTITIAL_AD_SHOW, unit);
        await(AvatorStringsNext.ON_INTERSTITIAL_AD_CLOSE, unit);
        // After closing, the session loads again, which the final hasInterstitial check confirms.
        await(AvatorStringsNext.ON_INTERSTITIAL_AD_LOADED, unit);
        assertTrue(AvatorUnityBridge.hasInterstitial(unit));
    }

    @Test
    public void paidEventRevenueReachesUnityAdjustAndTheLogService() {
        String unit = AvatorAndroidSDK.gameConfig.androidToponInterstitialPlacementId;
        // Micros divided by 1e6 gives currency units; for example, 25000 micros becomes 0.025.
        double paid = StandInAds.PAID_MICROS / 1e6;
        loaded(() -> adapter.interstitialSession.isReady(unit), () -> adapter.interstitialSession.loadAd(unit));
        // Only entries added after these sizes are searched, so entries left by earlier tests
        // cannot satisfy the checks.
        int adjustBefore = Adjust.received.size();
        int logsBefore = StandIns.log.logs().size();

        AvatorUnityBridge.showInterstitial(unit);

        assertEquals(paid, revenue(await(AvatorStringsNext.ON_INTERSTITIAL_AD_SHOW, unit)), 1e-12);
        // The exact == comparison holds because the adapter and this test are expected to derive
        // the same double from the same micros.
        runUntil(() -> Adjust.received.subList(adjustBefore, Adjust.received.size()).stream()
                .anyMatch(item -> item instanceof AdjustAdRevenue && ((AdjustAdRevenue) item).revenue == paid));
        runUntil(() -> StandIns.log.logs().subList(logsBefore, StandIns.log.logs().size()).stream()
                .map(log -> JsonParser.parseString(log.get(AvatorStrings.value)).getAsJsonObject())
                .anyMatch(value -> value.has(AvatorStrings.unit_id) && unit.equals(value.get(AvatorStrings.unit_id).getAsString())
                        && value.has(AvatorStrings.ad_revenue) && value.get(AvatorStrings.ad_revenue).getAsDouble() == paid));
        // Waiting for the close keeps the shown ad from spilling into the next test.
        await(AvatorStringsNext.ON_INTERSTITIAL_AD_CLOSE, unit);
    }

    @Test
    public void webInterstitialShowCarriesItsRevenueToUnityAndTheLogWithAPoint() {
        // Starts from the real interstitialData and overrides only the unit and revenue. The
        // listener is then called directly, with no web ad loaded.
        Map<String, Object> info = new HashMap<>(AdManager.Holder.INSTANCE.interstitialData);
        info.put("adUnitId", "standin-web-interstitial");
        info.put("revenue", 0.0125);
        int logsBefore = StandIns.log.logs().size();
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, so "%f" of 0.0125 would give "0,012500".
        // Expecting "0.012500" checks that the log is formatted without the default locale. The
        // finally block restores the locale for other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            AdManager.Holder.INSTANCE.interstitialAdListener.onInterstitialAdPlayStart(info);
        } finally {
            Locale.setDefault(locale);
        }

        // The Unity event carries the revenue as a number, while the log service gets it as a
        // string.
        assertEquals(0.0125, revenue(await(AvatorStringsNext.ON_INTERSTITIAL_AD_SHOW, "standin-web-interstitial")), 1e-12);
        runUntil(() -> StandIns.log.logs().subList(logsBefore, StandIns.log.logs().size()).stream()
                .map(log -> JsonParser.parseString(log.get(AvatorStrings.value)).getAsJsonObject())
                .anyMatch(value -> value.has(AvatorStrings.ad_revenue) && "0.012500".equals(value.get(AvatorStrings.ad_revenue).getAsString())));
    }

    @Test
    public void rewardedGrantsTheRewardWhileShownThenCloses() {
        String unit = AvatorAndroidSDK.gameConfig.androidToponRewardPlacementId;
        loaded(() -> AvatorUnityBridge.hasReward(unit), () -> adapter.rewardedAdManager.loadAd(unit));

        AvatorUnityBridge.showReward(unit);

        // In this order: a reward given before the ad granted it would come before the start and be skipped here.
        await(AvatorStringsNext.ON_REWARDED_VIDEO_AD_PLAY_START, unit);
        // The reward must come after play start and before the close.
        await(AvatorStringsNext.ON_REWARD, unit);
        await(AvatorStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLOSED, unit);
        // Once closed, the rewarded manager loads the unit again.
        await(AvatorStringsNext.ON_REWARDED_VIDEO_AD_LOADED, unit);
    }

    @Test
    public void bannerShowsHidesTakesAColourAndIsRemoved() {
        String unit = AvatorAndroidSDK.gameConfig.androidToponBannePlacementId;
        // Removing first means an earlier test's banner cannot answer the awaits below.
        AvatorUnityBridge.removeBanner();

        AvatorUnityBridge.showOrReShowBanner(1);
        await(AvatorStringsNext.ON_AD_LOADED, unit);
        await(AvatorStringsNext.ON_AD_IMPRESS, unit);
        View banner = adapter.bannerView.adView;
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Channels run red, green, blue, alpha as floats from 0 to 1, so 1,0,0,1 should become
        // Color.RED.
        AvatorUnityBridge.setBannerBackgroundColor(1f, 0f, 0f, 1f);
        AvatorUnityBridge.hideBanner();
        // Lets the posted view work run before the assertions read the banner.
        SdkHarness.run(100);
        assertEquals(Color.RED, ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals(View.GONE, banner.getVisibility());

        AvatorUnityBridge.showOrReShowBanner(0);
        SdkHarness.run(100);
        assertEquals(View.VISIBLE, banner.getVisibility());

        AvatorUnityBridge.removeBanner();
        SdkHarness.run(100);
        // A null parent shows the view was detached from the layout, not just hidden.
        assertNull(banner.getParent());
    }

    @Test
    public void appOpenShowsTheLoadedAdAndCloses() {
        String unit = AvatorAndroidSDK.gameConfig.androidToponAppOpenPlacementId;
        // Readiness here means the controller's loadedAds map holds an entry for the unit.
        loaded(() -> adapter.appOpenController.loadedAds.containsKey(unit), () -> adapter.appOpenController.loadAd(unit));

        AvatorUnityBridge.showAppOpenWithTimeout(2f);

        await(AvatorStringsNext.ON_APP_OPEN_AD_SHOW, unit);
        await(AvatorStringsNext.ON_APP_OPEN_AD_CLOSE, unit);
    }

    @Test
    public void loadingSummaryTellsWhichUnitsHaveAnAd() {
        String interstitial = AvatorAndroidSDK.gameConfig.androidToponInterstitialPlacementId;
        String reward = AvatorAndroidSDK.gameConfig.androidToponRewardPlacementId;
        loaded(() -> adapter.interstitialSession.isReady(interstitial), () -> adapter.interstitialSession.loadAd(interstitial));
        loaded(() -> AvatorUnityBridge.hasReward(reward), () -> adapter.rewardedAdManager.loadAd(reward));

        // The summary maps each ad type to an object of unit id to whether that unit has an ad.
        JsonObject summary = JsonParser.parseString(AvatorUnityBridge.getLoadingStatusSummary()).getAsJsonObject();

        assertTrue(summary.getAsJsonObject(AdTypes.avatorAD_TYPE_INTERSTITIAL).get(interstitial).getAsBoolean());
        assertTrue(summary.getAsJsonObject(AdTypes.avatorAD_TYPE_REWARD).get(reward).getAsBoolean());
    }

    @Test
    public void showWithNothingLoadedFailsAndAFailedLoadIsReported() {
        String unit = "standin-unit-without-fill";
        StandInAds.setFailing(unit, true);
        try {
            // With the unit set to fail, loads cannot fill it, so nothing is ready before the
            // show.
            assertFalse(AvatorUnityBridge.hasReward(unit));

            AvatorUnityBridge.showReward(unit);

            // The failed show is reported first, then the load's failure with StandInAds.NO_FILL
            // as its code. The unit stays without an ad afterwards.
            await(AvatorStringsNext.ON_REWARDED_VIDEO_AD_PLAY_FAIL, unit);
            JsonObject failed = await(AvatorStringsNext.ON_REWARDED_VIDEO_AD_LOAD_FAILED, unit);
            assertEquals(StandInAds.NO_FILL, failed.get(AvatorStringsNext.CODE).getAsInt());
            assertFalse(AvatorUnityBridge.hasReward(unit));
        } finally {
            StandInAds.setFailing(unit, false);
        }
    }

    @Test
    public void rewardOfAnotherUnitIsReportedForThatUnit() {
        String unit = "standin-second-reward-unit";
        // This unit is not in the game config. The first show fails and leads to a load, and only
        // the second show can grant a reward under this unit's id.
        AvatorUnityBridge.showReward(unit);
        await(AvatorStringsNext.ON_REWARDED_VIDEO_AD_PLAY_FAIL, unit);
        await(AvatorStringsNext.ON_REWARDED_VIDEO_AD_LOADED, unit);

        AvatorUnityBridge.showReward(unit);

        await(AvatorStringsNext.ON_REWARD, unit);
        await(AvatorStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLOSED, unit);
    }

    @Test
    public void appOpenWithoutAnAdTimesOut() {
        String unit = AvatorAndroidSDK.gameConfig.androidToponAppOpenPlacementId;
        StandInAds.setFailing(unit, true);
        try {
            // Clears loaded ads and makes loads fail, so the app-open show has nothing to wait
            // for. The test expects a load failure first, then the timeout.
            adapter.appOpenController.loadedAds.clear();

            AvatorUnityBridge.showAppOpenWithTimeout(1f);

            await(AvatorStringsNext.ON_APP_OPEN_AD_LOAD_FAILED, unit);
            await(AvatorStringsNext.ON_APP_OPEN_AD_TIMEOUT, unit);
        } finally {
            StandInAds.setFailing(unit, false);
        }
    }
}
