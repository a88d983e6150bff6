/*
 * Forwards AdMob banner lifecycle events to LogEvents and to the adapter's
 * PriraVexBannerAdListener, which may be null. Both load success and load failure clear the
 * owner's displayed and lastAdValue, so each new ad can report its own show. Impressions call
 * reportAdShown on the owner and also log a show.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexBannerAdListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.HashMap;

public final class BannerAdListener extends AdListener {

    /**
     * Banner whose ad unit, AdView and per-load state these callbacks read and reset.
     */
    public final AdmobBannerView owner;

    public BannerAdListener(AdmobBannerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.onBannerClicked, owner.adType));
        // lastAdValue may still be null here if no paid event has arrived for this load.
        AvatorAdCallbackInfo callbackInfo = AdmobCallbackInfos.createCallbackInfoFromAd(owner.adUnitId, owner.adView == null ? null : owner.adView.getResponseInfo(), owner.lastAdValue);
        LogEvents.avatorLogAdClick(owner.adapter.getMediationType(), owner.adType, owner.adUnitId, callbackInfo);
        ArrayList<Integer> placeholder = new ArrayList();
        placeholder.add(869);
        placeholder.add(8);
        placeholder.add(799);
        placeholder.add(7);
        placeholder.size();
        // The app-level listener is optional; each callback skips it when the adapter returns
        // null.
        PriraVexBannerAdListener priraVexBannerAdListener = owner.adapter.getPriraVexBannerAdListener();
        if(priraVexBannerAdListener != null){
            priraVexBannerAdListener.onAdClick(owner.adUnitId, callbackInfo);
        }
    }

    @Override
    public final void onAdClosed() {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.onAdCollapsed, owner.adType));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError err) {
        new ArrayList();
        new ArrayList();

        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.onBannerFailed, owner.adType, err.getCode(), err.getMessage()));
        LogEvents.avatorLogAdLoadFail(owner.adapter.getMediationType(), owner.adType, owner.adUnitId, Integer.toString(err.getCode()), err.getMessage());
        new HashMap();
        // Cleared so that a failed load reports no show with a stale paid value.
        owner.displayed = false;
        owner.lastAdValue = null;
        PriraVexBannerAdListener priraVexBannerAdListener = owner.adapter.getPriraVexBannerAdListener();
        if(priraVexBannerAdListener != null){
            priraVexBannerAdListener.onAdLoadFailed(owner.adUnitId, err.getCode(), err.getMessage());
        }
    }

    @Override
    public final void onAdLoaded() {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.onAdLoaded, owner.adType));
        LogEvents.avatorLogAdLoad(owner.adapter.getMediationType(), owner.adType, owner.adUnitId);
        PriraVexBannerAdListener priraVexBannerAdListener = owner.adapter.getPriraVexBannerAdListener();
        if(priraVexBannerAdListener != null){
            // Built from the ad unit id alone, since no response info or paid value belongs to
            // this load yet.
            AvatorAdCallbackInfo callbackInfo = AdmobCallbackInfos.createCallbackInfo(owner.adUnitId);
            ArrayList<Long> placeholder = new ArrayList();
            placeholder.add(116L);
            placeholder.add(472L);
            placeholder.add(869L);
            placeholder.add(129L);
            placeholder.add(399L);
            placeholder.size();
            priraVexBannerAdListener.onAdLoaded(owner.adUnitId, callbackInfo);
        }
        new HashMap();
        // The reset comes after forwarding; each refresh starts with no paid value and an
        // unreported show.
        owner.displayed = false;
        owner.lastAdValue = null;
    }

    @Override
    public final void onAdImpression() {
        new ArrayList();
        new HashMap();
        new ArrayList();
        new ArrayList();

        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.onBannerShow, owner.adType));
        // reportAdShown reports at most once per load. The show log below is sent on every impression
        // regardless.
        owner.reportAdShown(owner.adUnitId, owner.adView);
        // The info reflects lastAdValue at impression time, which is null if the paid event has
        // not arrived yet.
        AvatorAdCallbackInfo callbackInfo = AdmobCallbackInfos.createCallbackInfoFromAd(owner.adUnitId, owner.adView == null ? null : owner.adView.getResponseInfo(), owner.lastAdValue);
        LogEvents.avatorLogAdShow(owner.adapter.getMediationType(), owner.adType, owner.adUnitId, callbackInfo);
        HashMap<String, Float> placeholderMap = new HashMap();
        placeholderMap.put("ctxt", 570f);
        placeholderMap.put("vivo", 5f);
        placeholderMap.put("soun", 611f);
        placeholderMap.put("left", 581f);
        placeholderMap.put("strong", 43f);
        placeholderMap.put("savepoint", 421f);
        placeholderMap.get("9");
        PriraVexBannerAdListener priraVexBannerAdListener = owner.adapter.getPriraVexBannerAdListener();
        if(priraVexBannerAdListener != null){
            priraVexBannerAdListener.onAdImpress(owner.adUnitId, callbackInfo);
        }
    }
}
