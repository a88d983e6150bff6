/*
 * Handles the full-screen events of one shown interstitial for its InterstitialAdSession. A show
 * is reported through handleAdShown, and the unit is then removed from the session's loadedAds. A
 * show failure and a dismissal both clear the session's showing flag and paidValue and call
 * onAdFinished for the unit. A failure forwards the AdMob error as a play failure, and a dismissal
 * forwards a close with callback info. No loadAd call is made here directly. Clicks are logged and
 * forwarded.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexInterstitialAdListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Full-screen content callback for a shown interstitial ad.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAd interstitialAd;
    public final String adUnitId;
    /**
     * Session whose adType, adapter, loadedAds, showing, paidValue and onAdFinished this callback
     * drives.
     */
    public final InterstitialAdSession owner;

    public InterstitialFullScreenCallback(InterstitialAdSession owner, InterstitialAd interstitialAd, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.inter_onAdDisplayed, owner.adType, adUnitId));

        InterstitialAdSession.handleAdShown(owner, adUnitId, interstitialAd);

        // The shown ad is no longer available for this ad unit.
        owner.loadedAds.remove(adUnitId);
    }

    /**
     * Show failure: the session is cleared and finished before the listener is told, so the
     * listener runs after showing is already false.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ArrayList<String> word_list = new ArrayList<String>();
        HashMap<String, Integer> word_map = new HashMap<String, Integer>();
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.inter_onInterstitialAdVideoError, owner.adType, adUnitId, adError.getCode(), adError.getMessage()));

        new HashMap<String, Object>();
        // showing and paidValue are cleared before onAdFinished is called.
        owner.showing = false;
        owner.paidValue = null;

        HashMap<String, Integer> play_map = new HashMap<String, Integer>();
        play_map.put("nonnullschemes", 843);
        play_map.put("hosts", 175);
        play_map.put("extmap", 153);
        play_map.put("evsignal", 237);
        play_map.put("authorize", 534);
        play_map.put("gray", 201);
        play_map.get("s");

        owner.onAdFinished(adUnitId);

        ArrayList<Double> intValues = new ArrayList<Double>();
        intValues.add(159.0);
        intValues.add(174.0);
        intValues.add(480.0);
        intValues.add(606.0);
        PriraVexInterstitialAdListener listener = owner.adapter.getPriraVexInterstitialAdListener();
        // The code and message come straight from AdError, not from the -1 and "" defaults used in
        // AdmobInterstitialListener.
        if (listener != null) listener.onInterstitialAdPlayFail(adUnitId, adError.getCode(), adError.getMessage());
    }

    /**
     * Dismissal: the listener gets the close first and the session is cleared afterwards, the
     * reverse of the failure path.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.inter_onAdHidden, owner.adType, adUnitId));

        HashMap<String, Double> map = new HashMap<String, Double>();
        map.put("scales", 428.0);
        map.put("writelock", 760.0);
        map.get("7");

        // Callback info is derived from the unit id alone.
        AvatorAdCallbackInfo mediatedCallbackInfo = AdmobCallbackInfos.createCallbackInfo(adUnitId);
        PriraVexInterstitialAdListener listener = owner.adapter.getPriraVexInterstitialAdListener();
        if (listener != null) listener.onInterstitialAdClose(adUnitId, mediatedCallbackInfo);

        new HashMap<String, Object>();
        owner.showing = false;
        owner.paidValue = null;

        owner.onAdFinished(adUnitId);
    }

    /**
     * Click: logged, then forwarded with the same callback info object.
     */
    @Override
    public void onAdClicked() {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.inter_onInterstitialAdClicked, owner.adType, adUnitId));

        AvatorAdCallbackInfo mediatedCallbackInfo = AdmobCallbackInfos.createCallbackInfo(adUnitId);

        HashMap<String, Integer> ds_map = new HashMap<String, Integer>();
        ds_map.put("annexbmp", 952);
        ds_map.put("setcb", 256);
        ds_map.put("redspark", 356);
        ds_map.put("silent", 537);
        ds_map.put("alphanumeric", 828);
        ds_map.put("segdata", 364);
        ds_map.size();

        // Logs owner.adType and this callback's adUnitId as separate fields.
        LogEvents.avatorLogAdClick(owner.adapter.getMediationType(), owner.adType, adUnitId, mediatedCallbackInfo);

        HashMap<String, Long> ev_map = new HashMap<String, Long>();
        ev_map.put("dmul", 817L);
        ev_map.put("subview", 815L);

        PriraVexInterstitialAdListener listener = owner.adapter.getPriraVexInterstitialAdListener();
        if (listener != null) listener.onInterstitialAdClick(adUnitId, mediatedCallbackInfo);
    }
}
