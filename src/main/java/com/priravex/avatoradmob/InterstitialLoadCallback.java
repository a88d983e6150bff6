/*
 * One callback object is made for each InterstitialAd.load call and keeps the session and unit id,
 * so the result is filed under the unit that was requested. On success the ad goes into the
 * session's loadedAds map, and then its full-screen and paid-event listeners are attached. The
 * load is then logged and forwarded to the adapter's interstitial listener when one is set. On
 * failure the error is only logged and forwarded, and loadedAds is left unchanged.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.base.avatorsdkad.PriraVexInterstitialAdListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for one interstitial ad request: caches the ad with its callbacks and reports the
 * load or its failure.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdSession owner;
    public final String adUnitId;

    public InterstitialLoadCallback(InterstitialAdSession owner, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Putting the ad under adUnitId replaces any ad already cached for this unit. isReady and
        // show look ads up by this same key.
        owner.loadedAds.put(adUnitId, ad);
        // Listeners are attached once per loaded ad, so later full-screen and paid events for this
        // ad carry its own unit id and ad object.
        ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(owner, ad, adUnitId));
        ad.setOnPaidEventListener(new InterstitialPaidEventListener(this, ad));
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.on_ad_loaded, owner.adType, adUnitId));
        LogEvents.avatorLogAdLoad(owner.adapter.getMediationType(), owner.adType, adUnitId);
        PriraVexInterstitialAdListener listener = owner.adapter.getPriraVexInterstitialAdListener();
        if (listener != null) listener.onInterstitialAdLoaded(adUnitId, AdmobCallbackInfos.createCallbackInfo(adUnitId));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The error code is logged, passed as a string to avatorLogAdLoadFail and passed as an int
        // to the listener. No new load is started here.
        Log.e(AdmobLogTag.logTag, String.format(AvatorStringsNext.on_ad_load_failed, owner.adType, adUnitId, error.getCode(), error.getMessage()));
        LogEvents.avatorLogAdLoadFail(owner.adapter.getMediationType(), owner.adType, adUnitId, Integer.toString(error.getCode()), error.getMessage());
        PriraVexInterstitialAdListener listener = owner.adapter.getPriraVexInterstitialAdListener();
        if (listener != null) listener.onInterstitialAdLoadFailed(adUnitId, error.getCode(), error.getMessage());
    }
}
