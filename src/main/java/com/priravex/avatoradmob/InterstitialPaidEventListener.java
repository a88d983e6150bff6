/*
 * Handles each paid event of an interstitial and reaches the owning InterstitialAdSession through
 * the InterstitialLoadCallback that created this listener. Steps run in a fixed order: log,
 * attribution report when an attribution instance exists, storing the AdValue on the session, then
 * handleAdShown with the callback's adUnitId.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;

/**
 * Listener for paid events on interstitial ads.
 * Reports the revenue to the attribution instance and records the value on the owning session.
 */
public final class InterstitialPaidEventListener implements OnPaidEventListener {

    public final InterstitialLoadCallback callback;
    public final InterstitialAd interstitialAd;

    public InterstitialPaidEventListener(InterstitialLoadCallback callback, InterstitialAd interstitialAd) {
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        HashMap<String, Object> eventParams = new HashMap<>();

        Log.i(AvatorStringsNext.avatorMAX_LOG_TAG, String.format("%s[%s] - %s", AvatorStringsNext.admob, callback.owner.adType, AvatorStringsNext.onAdRevenuePaid));


        // With no attribution instance only the report is skipped; the session is still updated
        // below.
        if (AvatorAndroidSDK.avatorgetAttrInstance() != null) {
            AdapterResponseInfo loadedAdapterResponseInfo = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
            // The ad source name falls back to "" when the response has no loaded adapter info.
            String adSourceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : "";
            AvatorAndroidSDK.avatorgetAttrInstance().doAdRevenuePaid(new InterstitialRevenueInfo(adValue, adSourceName));
        }

        // Stored before handleAdShown runs. InterstitialFullScreenCallback sets it back to null on
        // dismissal or show failure.
        callback.owner.paidValue = adValue;

        // Also called from InterstitialFullScreenCallback.onAdShowedFullScreenContent, so this
        // session method is reached from both paths.
        InterstitialAdSession.handleAdShown(
                callback.owner, callback.adUnitId, interstitialAd
        );
    }
}
