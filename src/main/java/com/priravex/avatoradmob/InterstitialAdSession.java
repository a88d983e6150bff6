package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.base.AdTypes;
import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexInterstitialAdListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;

/**
 * Loads, caches and shows AdMob interstitial ads, one per ad unit. A unit is loaded again when its
 * ad has finished.
 */
public final class InterstitialAdSession {
    public final String adType = AdTypes.avatorAD_TYPE_INTERSTITIAL;
    public final AvatorAdmobAdapter adapter;
    public final HashMap<String, InterstitialAd> loadedAds = new HashMap<>();
    public boolean showing = false;
    public boolean shown = false;
    public AdValue paidValue = null;

    public InterstitialAdSession(AvatorAdmobAdapter adapter, String defaultAdUnitId) {
        this.adapter = adapter;
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.ready_to_init, this.adType, defaultAdUnitId));
        if (!defaultAdUnitId.isEmpty()) {
            loadAd(defaultAdUnitId);
        }
    }

    public void loadAd(String unitId) {
        InterstitialAd.load(adapter.activity, unitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, unitId));
    }

    public boolean isReady(String unitId) {
        return loadedAds.containsKey(unitId);
    }

    /**
     * Shows the ad loaded for unitId. With none loaded, the show fails at once and a load starts.
     */
    public void show(String unitId) {
        InterstitialAd ad = loadedAds.get(unitId);
        if (ad == null) {
            String message = String.format(AvatorStringsNext.can_not_find_adunitId, this.adType, unitId);
            Log.e(AdmobLogTag.logTag, message);
            PriraVexInterstitialAdListener listener = adapter.getPriraVexInterstitialAdListener();
            if (listener != null) listener.onInterstitialAdPlayFail(unitId, -1, message);
            loadAd(unitId);
            return;
        }
        showing = true;
        shown = false;
        paidValue = null;
        ad.show(adapter.activity);
    }

    /**
     * Reports a display once per show, after the paid event has stored paidValue.
     */
    public static void handleAdShown(InterstitialAdSession session, String unitId, InterstitialAd ad) {
        if (session.shown || session.paidValue == null || ad == null) {
            return;
        }
        session.shown = true;
        AvatorAdCallbackInfo info = AdmobCallbackInfos.createCallbackInfoFromAd(unitId, ad.getResponseInfo(), session.paidValue);
        LogEvents.avatorLogAdShow(session.adapter.getMediationType(), session.adType, unitId, info);
        PriraVexInterstitialAdListener listener = session.adapter.getPriraVexInterstitialAdListener();
        if (listener != null) listener.onInterstitialAdShow(unitId, info);
        AvatorThirdUploadLoggerService.avatoradShow(session.adType, "admob", info.avatorgetNetwork(), "Interstitial", unitId, info.avatorgetRevenue());
    }

    /**
     * The shown ad has closed or failed to show: a new one is loaded for the unit.
     */
    public void onAdFinished(String unitId) {
        loadAd(unitId);
    }
}
