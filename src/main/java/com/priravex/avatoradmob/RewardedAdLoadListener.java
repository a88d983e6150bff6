/*
 * The rewarded counterpart of the interstitial load callback. One is made for each RewardedAd.load
 * call and keeps the manager and unit id. A loaded ad is cached in the manager's loadedAds, its
 * full-screen and paid-event listeners are attached, and the load is logged and forwarded to the
 * adapter's rewarded listener if one is set. A failed load is logged and forwarded only.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.base.avatorsdkad.PriraVexRewardedVideoListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback for one rewarded ad request: caches the ad with its callbacks and reports the load
 * or its failure.
 */
public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final String adUnitId;

    public RewardedAdLoadListener(RewardedAdManager manager, String adUnitId) {
        this.manager = manager;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // This replaces any earlier ad cached for the unit, and RewardedAdManager.show reads it
        // from here by unit id.
        manager.loadedAds.put(adUnitId, ad);
        // Unlike the paid listener, the full-screen callback is given only the manager and unit,
        // not the ad.
        ad.setFullScreenContentCallback(new RewardedAdCallback(manager, adUnitId));
        ad.setOnPaidEventListener(new RewardedPaidEventListener(this, ad));
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.on_ad_loaded, manager.adType, adUnitId));
        LogEvents.avatorLogAdLoad(manager.adapter.getMediationType(), manager.adType, adUnitId);
        PriraVexRewardedVideoListener listener = manager.adapter.getPriraVexRewardedVideoListener();
        if (listener != null) listener.onRewardedVideoAdLoaded(adUnitId, AdmobCallbackInfos.createCallbackInfo(adUnitId));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The failure is reported and no retry is scheduled here, so the unit stays unloaded until
        // something calls loadAd again.
        Log.e(AdmobLogTag.logTag, String.format(AvatorStringsNext.on_ad_load_failed, manager.adType, adUnitId, error.getCode(), error.getMessage()));
        LogEvents.avatorLogAdLoadFail(manager.adapter.getMediationType(), manager.adType, adUnitId, Integer.toString(error.getCode()), error.getMessage());
        PriraVexRewardedVideoListener listener = manager.adapter.getPriraVexRewardedVideoListener();
        if (listener != null) listener.onRewardedVideoAdLoadFailed(adUnitId, error.getCode(), error.getMessage());
    }
}
