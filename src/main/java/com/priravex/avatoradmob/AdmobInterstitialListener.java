/*
 * Turns map-based interstitial events from the AvatorProFactory shared instance into calls on the
 * adapter's PriraVexInterstitialAdListener. Constructing an instance registers it with that shared
 * instance. Each handler reads fields out of the event map, using "" for absent keys and -1 for an
 * absent errorCode. Load, load-failure and play-start events are also logged through LogEvents.
 * The listener is looked up on the adapter for every event and called only when it is non-null.
 * Loaded, close and play-start events pass an AvatorAdCallbackInfo built by buildCallbackInfo,
 * while the two failure events pass the error code and message directly.
 */
package com.priravex.avatoradmob;

import com.priravex.avatorandroidsdk.AvatorProFactory;
import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexInterstitialAdListener;
import com.priravex.base.log.LogEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Receives interstitial events from {@link AvatorProFactory} and forwards them
 * to the adapter's {@link PriraVexInterstitialAdListener}.
 */
public final class AdmobInterstitialListener implements AvatorProFactory.AvatorProInterstitialAdListener {

    /**
     * Supplies the mediation type for logs and the listener for each event, so a listener replaced
     * on the adapter takes effect from the next event.
     */
    public AvatorAdmobAdapter adapter = null;

    /**
     * Registers this object with the factory's shared instance, then stores the adapter. Every
     * handler dereferences adapter, so it must be non-null.
     */
    public AdmobInterstitialListener(final AvatorAdmobAdapter adapter) {
        AvatorProFactory.shareInstance().avatorSetInterstitialAdListener(this);
        this.adapter = adapter;
    }

    /**
     * Successful load: logs type and unit, then forwards the unit id with callback info. The info
     * map must be non-null, since containsKey is called on it directly.
     */
    @Override
    public void onInterstitialAdLoaded(Map<String, Object> info) {
        // An absent key leaves ""; a key that is present but mapped to null becomes the text
        // "null" through String.valueOf.
        String adType = "";
        if (info.containsKey("adType"))
            adType = String.valueOf(info.get("adType"));

        String adUnitId = "";
        if (info.containsKey("adUnitId"))
            adUnitId = String.valueOf(info.get("adUnitId"));

        // Logging does not depend on a listener being set.
        LogEvents.avatorLogAdLoad(adapter.getMediationType(), adType, adUnitId);

        PriraVexInterstitialAdListener listener = adapter.getPriraVexInterstitialAdListener();

        if (listener != null) {
            // Callback info is built only when a listener exists, so with no listener a malformed
            // revenue value cannot throw here.
            AvatorAdCallbackInfo callbackInfo = buildCallbackInfo(info);
            listener.onInterstitialAdLoaded(adUnitId, callbackInfo);
        }
    }

    /**
     * Load failure: logs and forwards the unit id, code and message, with no callback info.
     */
    @Override
    public void onInterstitialAdLoadFailed(Map<String, Object> info) {

        String adType = "";
        if (info.containsKey("adType")) {
            adType = String.valueOf(info.get("adType"));
        }

        String adUnitId = "";
        if (info.containsKey("adUnitId")) {
            adUnitId = String.valueOf(info.get("adUnitId"));
        }

        // The code is parsed from its string form, so Integer 3 gives "3" and then 3. A present
        // value such as "3.0" or null throws NumberFormatException before anything is logged or
        // forwarded.
        int errorCode = -1;
        if (info.containsKey("errorCode")) {
            String errorStr = String.valueOf(info.get("errorCode"));
            errorCode = Integer.parseInt(errorStr);
        }

        String errorMsg = "";
        if (info.containsKey("errorMsg")) {
            errorMsg = String.valueOf(info.get("errorMsg"));
        }

        // The code is logged as text, so an absent code appears as "-1".
        LogEvents.avatorLogAdLoadFail(adapter.getMediationType(), adType, adUnitId, Integer.toString(errorCode), errorMsg);

        PriraVexInterstitialAdListener listener = adapter.getPriraVexInterstitialAdListener();

        if (listener != null) {
            listener.onInterstitialAdLoadFailed(adUnitId, errorCode, errorMsg);
        }
    }

    /**
     * Close: forwarded to the listener without a LogEvents call, unlike load and play start.
     */
    @Override
    public void onInterstitialAdClose(Map<String, Object> info) {
        String adUnitId = "";
        if (info.containsKey("adUnitId"))
            adUnitId = String.valueOf(info.get("adUnitId"));

        PriraVexInterstitialAdListener listener = adapter.getPriraVexInterstitialAdListener();

        HashMap<String, Boolean> v = new HashMap<String, Boolean>();
        v.put("swapped", true);
        v.put("sampling", false);
        v.put("default", false);
        v.put("respond", true);
        v.put("libwebpenc", true);
        v.size();

        if (listener != null) {
            AvatorAdCallbackInfo callbackInfo = buildCallbackInfo(info);
            listener.onInterstitialAdClose(adUnitId, callbackInfo);
        }
    }

    /**
     * Play start: logged as an ad show and forwarded as onInterstitialAdShow.
     */
    @Override
    public void onInterstitialAdPlayStart(Map<String, Object> info) {

        String adType = "";
        if (info.containsKey("adType"))
            adType = String.valueOf(info.get("adType"));

        String adUnitId = "";
        if (info.containsKey("adUnitId"))
            adUnitId = String.valueOf(info.get("adUnitId"));

        // Callback info is built here unconditionally for the log, and again below for the
        // listener. A malformed revenue value therefore throws at this point even when no listener
        // is set.
        LogEvents.avatorLogAdShow(adapter.getMediationType(), adType, adUnitId, buildCallbackInfo(info));

        PriraVexInterstitialAdListener listener = adapter.getPriraVexInterstitialAdListener();
        if (listener != null) {
            AvatorAdCallbackInfo callbackInfo = buildCallbackInfo(info);
            listener.onInterstitialAdShow(adUnitId, callbackInfo);

            ArrayList<String> str_list2 = new ArrayList<String>();
            str_list2.add("gstring");
            str_list2.add("rebucket");
            str_list2.add("redirect");
            str_list2.add("aton");
            str_list2.size();
        }
    }

    /**
     * Play failure: not logged; forwarded as onInterstitialAdPlayFail, with the same -1 and ""
     * defaults as a load failure.
     */
    @Override
    public void onInterstitialAdPlayFailed(Map<String, Object> info) {
        String adUnitId = "";
        if (info.containsKey("adUnitId")) {
            adUnitId = String.valueOf(info.get("adUnitId"));
        }

        int errorCode = -1;
        if (info.containsKey("errorCode")) {
            String errorStr = String.valueOf(info.get("errorCode"));
            errorCode = Integer.parseInt(errorStr);
        }

        String errorMsg = "";
        if (info.containsKey("errorMsg")) {
            errorMsg = String.valueOf(info.get("errorMsg"));
        }

        PriraVexInterstitialAdListener listener = adapter.getPriraVexInterstitialAdListener();

        ArrayList<Integer> answer_list = new ArrayList<Integer>();
        answer_list.add(874);
        answer_list.add(673);
        answer_list.add(624);
        answer_list.add(287);
        answer_list.add(134);

        if (listener != null) {
            listener.onInterstitialAdPlayFail(adUnitId, errorCode, errorMsg);
        }
    }

    /**
     * Builds the info handed to listeners. Absent keys become "" (revenue 0.0). A present "revenue"
     * or "errorCode" that does not parse throws NumberFormatException.
     */
    public static AvatorAdCallbackInfo buildCallbackInfo(Map<String, Object> info) {
        String adType = "";
        if (info.containsKey("adType"))
            adType = String.valueOf(info.get("adType"));
        String mediationType = "";
        if (info.containsKey("mediationType"))
            mediationType = String.valueOf(info.get("mediationType"));

        String adUnitId = "";
        if (info.containsKey("adUnitId"))
            adUnitId = String.valueOf(info.get("adUnitId"));

        // Revenue is parsed from its string form, so Double 0.25 and the string "0.25" both give
        // 0.25.
        double revenue = 0.0;
        if (info.containsKey("revenue"))
            revenue = Double.parseDouble(String.valueOf(info.get("revenue")));

        // The network name is read from the "network" key.
        String networkName = "";
        if (info.containsKey("network"))
            networkName = String.valueOf(info.get("network"));


        String placementId = "";
        if (info.containsKey("placementId"))
            placementId = String.valueOf(info.get("placementId"));

        String adsourceId = "";
        if (info.containsKey("adsourceId"))
            adsourceId = String.valueOf(info.get("adsourceId"));

        int errorCode = -1;
        if (info.containsKey("errorCode")) {
            String errorStr = String.valueOf(info.get("errorCode"));
            errorCode = Integer.parseInt(errorStr);
        }



        String errorMsg = "";
        if (info.containsKey("errorMsg"))
            errorMsg = String.valueOf(info.get("errorMsg"));


        ArrayList<String> str_list = new ArrayList<String>();
        ArrayList<String> str_list2 = new ArrayList<String>();
        str_list2.size();
        str_list2.add(Math.min(new Random().nextInt(60), 1) % Math.max(1, str_list2.size()), "true");
        str_list2.size();
        str_list2.add(Math.min(new Random().nextInt(8), 1) % Math.max(1, str_list2.size()), "0.0");
        for (int i=0; i<Math.min(1, str_list.size()); i++) {
            if (i < str_list2.size()) {
                break;
            }
        }
        str_list2.size();
        for (String value: str_list2) {
        }

        // The constructor takes revenue, network name, placement id and ad source id in this
        // order.
        return new AvatorAdCallbackInfo(revenue, networkName, placementId, adsourceId);
    }
}
