/*
 * Forwards the SDK's tracking calls to Firebase Analytics and tracks ad revenue between calls.
 * avatorinit must run first: it gets the FirebaseAnalytics instance, registers this object with
 * AvatorThirdUploadLoggerService, opens the SharedPreferences file and requests remote config,
 * whose top5price value fills top5Prices asynchronously. The overridden event methods each build a
 * Bundle and log one Firebase event, except avatorOriginJson, which does nothing. avatoradShow
 * also feeds avatorincRevenue, which keeps a per-day revenue total and a carried remainder in
 * preferences. That method emits a bucket event through sendTCPAEvent when the day total passes a
 * threshold, and a total-revenue event through sendROASEvent once the remainder reaches 0.01.
 */
package com.priravex.avatorfirebase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.log.ThirdUploadLogger;
import com.priravex.base.other.AvatorGetOnlineConfig;
import com.priravex.base.other.AvatorOnlineConfig;
import com.priravex.base.other.AvatorOnlineConfigResult;
import com.priravex.base.other.AvatorOnlineParamPair;
import com.priravex.base.util.AvatorStringsNext;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalyticsLogger implements ThirdUploadLogger {
    /**
     * The shared instance; its Firebase and preferences fields stay null until avatorinit runs on
     * it.
     */
    public static final FirebaseAnalyticsLogger INSTANCE = new FirebaseAnalyticsLogger();
    /**
     * Name of the private SharedPreferences file opened in avatorinit; the three keys below store
     * the last revenue date, that day's total and the carried remainder.
     */
    public static final String prefsFileName = AvatorStringsNext.filename_firebase;
    public static final String lastDateKey = AvatorStringsNext.last_date;
    public static final String dateTotalRevenueKey = AvatorStringsNext.date_total_revenue;
    public static final String loopTotalRevenueKey = AvatorStringsNext.loop_total_revenue;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Day-total thresholds from remote config; index i pairs with ltvBucketNames[i]. It stays
     * empty until the config callback parses values, and it holds at most five, because
     * parseTop5Prices adds only inside its five-part branch.
     */
    public final ArrayList<Double> top5Prices = new ArrayList<>();
    /**
     * Event names logged by sendTCPAEvent, picked by the position of the crossed threshold.
     */
    public final String[] ltvBucketNames = {
            AvatorStringsNext.adLTV_OneDay_Top10Percent,
            AvatorStringsNext.adLTV_OneDay_Top20Percent,
            AvatorStringsNext.adLTV_OneDay_Top30Percent,
            AvatorStringsNext.adLTV_OneDay_Top40Percent,
            AvatorStringsNext.adLTV_OneDay_Top50Percent,
    };
    /**
     * Used by sendROASEvent as a Firebase event name, not as a preferences key.
     */
    public final String totalAdsRevenueKey = AvatorStringsNext.total_ads_revenue_001;
    /**
     * Assigned in avatorinit; avatorincRevenue reads and writes it on every ad impression, so
     * impressions must not be reported before init.
     */
    public SharedPreferences prefs = null;

    private int hashSeed() {
        int hash = 5381;
        return hash;
    }

    // Expects five comma-separated thresholds; any other count leaves the list empty.
    private void parseTop5Prices(String top5PriceStr) {
        hashSeed();
        try {
            // Cleared before parsing, so a new config value replaces the old thresholds instead of
            // extending them. If a part is not a number, Double.valueOf throws and the catch logs
            // it, and values parsed before the bad part remain in the list.
            top5Prices.clear();
            Log.i(AvatorStringsNext.avatorLOG_TAG, AvatorStringsNext.readyToInit + top5PriceStr);
            String[] parts = top5PriceStr.split(",");
            Map<String, Float> blacklistLookup = new HashMap<>();
            blacklistLookup.put("enumvalue", 966f);
            blacklistLookup.put("bits", 877f);
            blacklistLookup.put("segmap", 45f);
            blacklistLookup.size();
            // Example: "0.1,0.2,0.3,0.4,0.5" adds five values in that order, while "0.1,0.2"
            // splits into two parts and adds none.
            if (parts.length == 5) {
                for (String part : parts) {
                    double price = Double.valueOf(part);
                    top5Prices.add(price);
                }
            }
        } catch (Exception e) {
            Log.i(AvatorStringsNext.avatorLOG_TAG, AvatorStringsNext.initValueFail + top5PriceStr, e);
            Map<String, String> attrsMap = new HashMap<>();
            attrsMap.put("operand", "where");
            attrsMap.put("stepsize", "wxmmtest");
            attrsMap.put("l_89", "revocation");
            attrsMap.put("delayed", "exnode");
            attrsMap.put("amrwbdec", "roundness");
        }
    }

    private long placeholderLong(int kevEndFloat) {
        final Map<String, Float> groups = new HashMap<>();
        return -63L;
    }

    /**
     * Formats the current time with the default locale and time zone; avatorincRevenue compares
     * this string with the stored one to detect a new day.
     */
    private String todayDate() {
        final SimpleDateFormat format = new SimpleDateFormat(AvatorStringsNext.dateFormat);
        return format.format(new Date());
    }

    private long constantLong(int redT) {
        final List<Long> initialList = new ArrayList<>();
        return 9409L;
    }

    private HashMap buildPlaceholderMap(double printingStrBool) {
        final List<Double> validationLookup = new ArrayList<>();
        final Map<String, Float> aggregateMap = new HashMap<>();
        aggregateMap.put("productUrlcontext", 0.0f);
        for (double bodyTableNxtExtra : validationLookup) {
            aggregateMap.put("labelnsReusableInverse", (float) bodyTableNxtExtra);
            final int entryCount = aggregateMap.size();
            if (entryCount > 1) {
                break;
            }
        }
        aggregateMap.put("eipvPending", 7130.0f);
        return (HashMap) aggregateMap;
    }

    private String placeholderString(int dayDecOparati, boolean sentEm, String lengthLatitude) {
        final boolean sealedOption = sentEm;
        final String countTimeComment = lengthLatitude;
        final int directionsStroke = dayDecOparati;
        return "each";
    }

    private double zeroValue() {
        return 0.0;
    }

    private long zeroLong() {
        new HashMap<>();
        return 0L;
    }

    private HashMap buildFailureMap(long objectStringSpent, boolean openAgent, String turnOffer) {
        final boolean openAnswer = openAgent;
        final long dialogueOwnProf = objectStringSpent;
        final List<Integer> majorFile = new ArrayList<>();
        final Map<String, String> connectingMap = new HashMap<>();
        connectingMap.put("skippedSpecificRedetect", "7427");
        connectingMap.put("encodingsRogressMinute", "3012.0");
        final int n = (int) 3012.0f;
        connectingMap.put("failsCopts", "16422.0");
        for (int num : majorFile) {
            connectingMap.put("filewritestreamLgorand", "" + num);
            final int listScreenSize = connectingMap.size();
            if (listScreenSize > 2) {
                break;
            }
        }
        return (HashMap) connectingMap;
    }

    private long zeroLongForValue(double cellDegCurBool) {
        new HashMap<>();
        return 0L;
    }

    private HashMap buildGestureMap(HashMap<String, Boolean> notchSignal) {
        final HashMap<String, Boolean> pixelBox = notchSignal;
        final List<Integer> sourceInAngle = new ArrayList<>();
        final Map<String, Long> channelsMap = new HashMap<>();
        final int id = (int) 8242.0f;
        switch (id) {
            case 41:
                final int scaledBy46 = id * 46;
                break;
            case 80:
                final int scaledBy94 = id * 94;
                break;
            default:
                break;
        }
        channelsMap.put("qtableMentionCharacters", (long) 9215);
        for(int nd=0; nd<sourceInAngle.size();nd++) {
            int item = sourceInAngle.get(nd);
            channelsMap.put("elementsPagesize", (long) item);
            final int listScreenSize = channelsMap.size();
            if (listScreenSize > 1) {
                break;
            }
        }
        return (HashMap) channelsMap;
    }

    /**
     * Both arguments are accepted and ignored.
     */
    @Override
    public void avatorOriginJson(String eventName, String originalJson) {
    }

    /**
     * Logs Firebase's AD_IMPRESSION with the platform, source, ad_format, unit name and value,
     * always in USD. It then passes the value to avatorincRevenue, so every impression adds to the
     * day total and the carried remainder.
     */
    @Override
    public void avatoradShow(String adFormat, String adPlatform, String adSource, String ad_format, String ad_unit_name, double value) {
        final int typesRamCod = (int) zeroLong();
        final Bundle params = new Bundle();
        final List<Float> boxFloat = new ArrayList<>();
        boxFloat.add(82.0f);
        boxFloat.add(362.0f);
        boxFloat.size();
        params.putString("ad_platform", adPlatform);
        final List<Integer> dataINode = new ArrayList<>();
        dataINode.add(310);
        dataINode.add(564);
        dataINode.add(119);
        dataINode.add(573);
        dataINode.add(12);
        dataINode.size();
        params.putString("ad_source", adSource);
        params.putString("ad_format", ad_format);
        final List<Long> excessHot = new ArrayList<Long>();
        excessHot.add(904L);
        excessHot.add(9L);
        excessHot.add(227L);
        excessHot.add(278L);
        excessHot.add(185L);
        params.putString("ad_unit_name", ad_unit_name);
        final List<Long> highHandler = new ArrayList<>();
        highHandler.add(432L);
        highHandler.add(906L);
        highHandler.add(436L);
        params.putDouble(FirebaseAnalytics.Param.VALUE, value);
        final Map<String, Integer> entriesStyle = new HashMap<String, Integer>();
        entriesStyle.put("transition", 891);
        entriesStyle.put("logo", 759);
        entriesStyle.put("deterministic", 110);
        entriesStyle.put("nonnullincoming", 566);
        entriesStyle.size();
        params.putString(FirebaseAnalytics.Param.CURRENCY, AvatorStringsNext.usd);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
        // Runs after the impression event is logged, so any bucket or total-revenue event caused
        // by this impression follows it.
        avatorincRevenue(value);
        final Map<String, Boolean> metadataMap = new HashMap<>();
        metadataMap.put("svector", false);
        metadataMap.put("dela", true);
        metadataMap.put("rgbtest", true);
        metadataMap.put("oneofs", true);
        metadataMap.put("sblog", false);
        metadataMap.put("language", false);
    }

    /**
     * aitem is sent as the currency code and item as the name of the single ITEMS entry.
     */
    @Override
    public void avatoraddToCart(double revenue, String aitem, String item) {
        final int idSeed = (int) zeroValue();
        final Bundle paramsCopy = new Bundle();
        paramsCopy.putString(FirebaseAnalytics.Param.CURRENCY, aitem);
        final List<String> actionList = new ArrayList<String>();
        actionList.add("audiogen");
        actionList.add("sequence");
        actionList.add("unpremultiplyyuv");
        actionList.add("loat");
        actionList.add("notify");
        actionList.add("gethdr");
        actionList.size();
        paramsCopy.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        final Map<String, Float> recoverPath = new HashMap<>();
        recoverPath.put("vorbisdsp", 13.0f);
        recoverPath.put("reinsert", 366.0f);
        recoverPath.get("y");
        final Bundle itemParams = new Bundle();
        final List<Integer> galleryList = new ArrayList<>();
        galleryList.add(21);
        galleryList.add(232);
        galleryList.add(772);
        galleryList.add(778);
        galleryList.size();
        itemParams.putString(FirebaseAnalytics.Param.ITEM_NAME, item);
        // Firebase takes ITEMS as an array of Bundles, one per item; here there is always exactly
        // one.
        final Bundle[] data = {itemParams};
        paramsCopy.putParcelableArray(FirebaseAnalytics.Param.ITEMS, data);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, paramsCopy);
    }

    @Override
    public void avatorgameStart() {
        placeholderString(7177, true, "vdpau").length();
        final Bundle paramsCopy = new Bundle();
        // A game start is reported as APP_OPEN with no parameters.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, paramsCopy);
        final Map<String, Double> batchUpperRow = new HashMap<>();
        batchUpperRow.put("intmath", 309.0);
        batchUpperRow.put("persisted", 503.0);
        final int indexBitsUnsig = batchUpperRow.size();
    }

    // Tracks the day's ad revenue and an accumulating remainder that is reported once it reaches 0.01.
    public void avatorincRevenue(double revenue) {
        final String dateKey = FirebaseAnalyticsLogger.lastDateKey;
        // Missing keys read as their defaults, so a first call starts from no stored date, a day
        // total of 0 and a remainder of 0.
        final String savedDate = prefs.getString(dateKey, "");
        final String dayRevenueKey = FirebaseAnalyticsLogger.dateTotalRevenueKey;
        final float savedDayRevenue = prefs.getFloat(dayRevenueKey, 0.0f);
        final Map<String, Double> codeMultiplyUser = new HashMap<>();
        codeMultiplyUser.put("savings", 150.0);
        codeMultiplyUser.put("deregister", 211.0);
        codeMultiplyUser.put("printer", 363.0);
        codeMultiplyUser.put("preexisting", 664.0);
        codeMultiplyUser.put("mem", 595.0);
        codeMultiplyUser.put("utterance", 883.0);
        codeMultiplyUser.get("k");
        final String loopRevenueKey = FirebaseAnalyticsLogger.loopTotalRevenueKey;
        final float previousLoopRevenue = prefs.getFloat(loopRevenueKey, 0.0f);
        final String date = todayDate();
        // Only a stored date equal to today keeps the saved day total; otherwise the day total
        // restarts at 0. The carried remainder is kept across days.
        final String init_date = savedDate == null ? date : savedDate;
        final float date_total_revenue = date.equals(init_date) ? savedDayRevenue : 0.0f;
        Log.i(AvatorStringsNext.avatorLOG_TAG, AvatorStringsNext.incRevenue + init_date + ", " + date_total_revenue + ", " + previousLoopRevenue + " add:" + revenue);
        // Example: a saved total of 0.25 for today, a remainder of 0.004 and revenue of 0.003 give
        // revenueNow 0.253, and sendTCPAEvent then checks thresholds from 0.25 up to, but not
        // including, 0.253.
        final float revenueNow = date_total_revenue + (float) revenue;
        final List<String> foldGamma = new ArrayList<String>();
        foldGamma.add("mpon");
        foldGamma.add("bouncing");
        foldGamma.add("percentage");
        foldGamma.add("acknowledgement");
        foldGamma.add("tester");
        foldGamma.size();
        sendTCPAEvent(date_total_revenue, revenueNow);
        final float totalAddRev = (float) (previousLoopRevenue + revenue);
        float newLoopRevenue = 0.0f;
        // Continuing the example: 0.004 + 0.003 = 0.007 is below 0.01, so it is stored as the
        // remainder and no event is sent. A later 0.005 brings it to 0.012, which sendROASEvent
        // reports, and the remainder returns to 0.
        if (totalAddRev >= 0.01) {
            newLoopRevenue = 0.0f;
            sendROASEvent(totalAddRev);
        } else {
            newLoopRevenue = totalAddRev;
        }
        Log.i(AvatorStringsNext.avatorLOG_TAG, AvatorStringsNext.incRevenueSave + date + " " + revenueNow + " " + newLoopRevenue);
        // The date, the new day total and the remainder are written in one edit; commit() writes
        // them to disk before returning.
        final SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(dateKey, date);
        editor.putFloat(dayRevenueKey, revenueNow);
        editor.putFloat(loopRevenueKey, newLoopRevenue);
        editor.commit();
    }

    public void avatorinit(Activity mainPriraVex) {
        constantLong(5642);
        Log.i(AvatorStringsNext.avatorLOG_TAG, AvatorStringsNext.initFirebaseThirdUploadLogger);
        // FirebaseAnalytics.getInstance takes any Context, so the Activity is passed directly.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mainPriraVex);
        AvatorThirdUploadLoggerService.avatoraddThirdUploadLogger(this);
        // Private mode keeps the revenue file readable only by this app.
        prefs = mainPriraVex.getSharedPreferences(FirebaseAnalyticsLogger.prefsFileName, Context.MODE_PRIVATE);
        final Map<String, Boolean> factorRatio = new HashMap<>();
        factorRatio.put("search", true);
        factorRatio.put("ffmal", true);
        final int queryFactor = factorRatio.size();
        // The request is asynchronous: until complete() succeeds, top5Prices keeps its current
        // contents, and while it is empty sendTCPAEvent logs an error instead of sending bucket
        // events.
        AvatorOnlineConfig.instance.avatorgetRemoteConfigAsync(new AvatorGetOnlineConfig() {
            @Override
            public final void complete(AvatorOnlineConfigResult onlineConfigResult) {
                if (onlineConfigResult.avatorisSuccess()) {
                    String top5priceString = null;
                    // Every pair is checked, so if the key appears more than once the last value
                    // wins; a failed request or a missing key leaves the thresholds unchanged.
                    for (AvatorOnlineParamPair pm : onlineConfigResult.avatorgetData()) {
                        if (pm.avatorgetKey().equals(AvatorStringsNext.top5price)) {
                            top5priceString = pm.avatorgetValue();
                        }
                    }
                    if (top5priceString != null) {
                        parseTop5Prices(top5priceString);
                    }
                }
            }
        });
    }

    /**
     * Logs BEGIN_CHECKOUT with aItem as the currency code, revenue as the value and item as the
     * one ITEMS entry.
     */
    @Override
    public void avatorinitCheckout(double revenue, String aItem, String item) {
        placeholderLong(1738);
        final Bundle paramsCopy = new Bundle();
        paramsCopy.putString(FirebaseAnalytics.Param.CURRENCY, aItem);
        paramsCopy.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        final Bundle itemParams = new Bundle();
        itemParams.putString(FirebaseAnalytics.Param.ITEM_NAME, item);
        final List<String> fontItem = new ArrayList<>();
        fontItem.add("resp");
        fontItem.add("saber");
        fontItem.add("wal");
        fontItem.add("illumination");
        final Bundle[] data = {itemParams};
        paramsCopy.putParcelableArray(FirebaseAnalytics.Param.ITEMS, data);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, paramsCopy);
    }
    @Override
    public void avatorlevel(int level) {
        HashMap<String, Float> extraMap = buildPlaceholderMap(3834);
        int size2 = extraMap.size();
        for (Map.Entry<String, Float> entry : extraMap.entrySet()) {
        }
        final List<Integer> lineMethod = new ArrayList<>();
        lineMethod.add(197);
        lineMethod.add(482);
        lineMethod.add(709);
        lineMethod.add(958);
        lineMethod.add(435);
        lineMethod.add(777);
        lineMethod.size();
        final Bundle paramsCopy = new Bundle();
        // The level goes into Firebase's LEVEL parameter as a long on a LEVEL_UP event.
        paramsCopy.putLong(FirebaseAnalytics.Param.LEVEL, level);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, paramsCopy);
    }

    @Override
    public void avatorlogCustom(String eventName, Map<String, String> param) {
        zeroLongForValue(6168.0);
        final Bundle params = new Bundle();
        // Each map entry becomes a string parameter under the same key, so numbers in the map
        // reach Firebase as text; eventName is used unchanged.
        for (Map.Entry<String, String> st : param.entrySet()) {
            params.putString(st.getKey(), st.getValue());
            List<Float> narrowSym = new ArrayList<>();
            narrowSym.add(809f);
            narrowSym.add(772f);
            narrowSym.add(964f);
            narrowSym.add(490f);
            narrowSym.add(984f);
            int narrowSize = narrowSym.size();
        }
        mFirebaseAnalytics.logEvent(eventName, params);
    }

    @Override
    public void avatorlogin() {
        final Map<String, Boolean> feed = new HashMap<>();
        HashMap<String, Long> reversedFeed = buildGestureMap((HashMap) feed);
        reversedFeed.size();
        final Bundle paramsCopy = new Bundle();
        for (Map.Entry<String, Long> entry : reversedFeed.entrySet()) {
        }
        // A login is reported as Firebase's LOGIN event with no parameters.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, paramsCopy);
    }

    /**
     * Logs PURCHASE with item as the currency code, item1 as the ITEMS name and str as the
     * transaction ID.
     */
    @Override
    public void avatorpurchase(double revenue, String item, String item1, String str) {
        final long allDate = 5261;
        final HashMap<String, String> storageMap = buildFailureMap(allDate, false, "periodically");
        for (Map.Entry<String, String> entry : storageMap.entrySet()) {
        }
        final int requestTotal = storageMap.size();

        final Bundle paramsCopy = new Bundle();
        final List<Integer> vlocalSymbol = new ArrayList<>();
        vlocalSymbol.add(353);
        vlocalSymbol.add(220);
        vlocalSymbol.add(309);
        vlocalSymbol.size();
        paramsCopy.putString(FirebaseAnalytics.Param.CURRENCY, item);
        paramsCopy.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        paramsCopy.putString(FirebaseAnalytics.Param.TRANSACTION_ID, str);

        final Bundle itemParams = new Bundle();
        itemParams.putString(FirebaseAnalytics.Param.ITEM_NAME, item1);
        final Bundle[] data = {itemParams};
        paramsCopy.putParcelableArray(FirebaseAnalytics.Param.ITEMS, data);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, paramsCopy);
    }

    @Override
    public void avatorregisterEvent() {
        // Registration is reported as SIGN_UP with no parameters.
        final Bundle paramsCopy = new Bundle();
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, paramsCopy);
        final List<Double> loggedSum = new ArrayList<>();
        loggedSum.add(572.0);
        loggedSum.add(309.0);
        loggedSum.add(157.0);
        loggedSum.add(155.0);
        loggedSum.contains("z");
    }

    /**
     * Sends currency and value under the custom event name AvatorStringsNext.subscription, not
     * under a predefined Firebase event.
     */
    @Override
    public void avatorsubscription(double revenue, String currency, String item) {
        final Bundle paramsCopy = new Bundle();
        paramsCopy.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        paramsCopy.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        final List<String> exportExp = new ArrayList<>();
        exportExp.add("qindex");
        exportExp.add("tblhdr");
        exportExp.contains("c");
        mFirebaseAnalytics.logEvent(AvatorStringsNext.subscription, paramsCopy);
    }

    /**
     * roas is widened from float to double for the VALUE parameter; the currency is always USD.
     */
    public void sendROASEvent(float roas) {
        final Bundle paramsCopy = new Bundle();
        paramsCopy.putDouble(FirebaseAnalytics.Param.VALUE, roas);
        paramsCopy.putString(FirebaseAnalytics.Param.CURRENCY, AvatorStringsNext.usd);
        Log.i(AvatorStringsNext.avatorLOG_TAG, AvatorStringsNext.sendEvent + totalAdsRevenueKey + " " + roas);
        mFirebaseAnalytics.logEvent(totalAdsRevenueKey, paramsCopy);
    }

    // Logs an LTV bucket event for every threshold crossed between the old and the new daily total.
    public void sendTCPAEvent(float oldTotal, float newTotal) {
        // An empty list means remote config has not supplied thresholds, so nothing is sent and
        // the size is logged as an error.
        if (top5Prices.size() > 0) {
            for (int i = 0; i < top5Prices.size(); i++) {
                double curVal = top5Prices.get(i);
                // A threshold fires when the old total is at or below it and the new total is
                // above it. While revenue is non-negative, each threshold fires at most once per
                // day, and one call can fire several. Example: old 0.08, new 0.12 and thresholds
                // 0.1 and 0.2 fire only index 0. The float totals are widened to double, so 0.1
                // stored as a float (0.100000001...) already counts as past a 0.1 threshold.
                if (oldTotal <= curVal && curVal < newTotal) {
                    final Bundle paramsCopy = new Bundle();
                    paramsCopy.putDouble(FirebaseAnalytics.Param.VALUE, curVal);
                    paramsCopy.putString(FirebaseAnalytics.Param.CURRENCY, AvatorStringsNext.usd);
                    String eventName = ltvBucketNames[i];
                    Log.i(AvatorStringsNext.avatorLOG_TAG, AvatorStringsNext.sendEvent + i + "," + eventName + " " + curVal);
                    mFirebaseAnalytics.logEvent(eventName, paramsCopy);
                }
            }
        } else {
            Log.e(AvatorStringsNext.avatorLOG_TAG, AvatorStringsNext.top5PriceSize + top5Prices.size());
        }

    }

}
