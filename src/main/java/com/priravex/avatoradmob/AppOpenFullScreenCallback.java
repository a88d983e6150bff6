/*
 * Reacts to the full-screen events of one shown AppOpen ad on behalf of its AppOpenAdController. A
 * show is reported through handleAdShown, and the unit's entry is then removed from the
 * controller's loadedAds. A dismissal notifies the adapter's app-open listener with close info.
 * Both a dismissal and a show failure call resetState and then loadAd for the same unit. Clicks
 * are logged and forwarded with callback info built from the unit id.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexAppOpenAdListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Full-screen content callback for a shown AppOpen ad.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    /**
     * Controller whose adType, adapter, loadedAds, resetState and loadAd this callback uses.
     */
    public final AppOpenAdController owner;
    public final AppOpenAd appOpenAd;
    /**
     * Unit the ad was loaded for; every log line and listener call uses this value.
     */
    public final String adUnitId;

    public AppOpenFullScreenCallback(AppOpenAdController owner, AppOpenAd appOpenAd, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.appOpenAd = appOpenAd;
    }

    /**
     * handleAdShown is reported before the unit's entry is removed from loadedAds.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.on_ad_displayed, owner.adType, adUnitId));

        AppOpenAdController.handleAdShown(owner, adUnitId, appOpenAd);

        // The shown ad is no longer available for this ad unit.
        owner.loadedAds.remove(adUnitId);
    }

    /**
     * The close is reported before resetState. Afterwards loadAd requests a new ad for the same
     * unit, so each dismissal is followed by a reload.
     */
    @Override
    public void onAdDismissedFullScreenContent() {

        AvatorAdCallbackInfo mediatedCallbackInfo = AdmobCallbackInfos.createCallbackInfo(adUnitId);

        PriraVexAppOpenAdListener listener = owner.adapter.getPriraVexAppOpenAdListener();
        if (listener != null) listener.onAppOpenAdClose(adUnitId, mediatedCallbackInfo);

        owner.resetState();

        owner.loadAd(adUnitId);
    }

    /**
     * Show failure reaches no listener; it is only logged, and then the controller is reset and
     * the unit reloaded as on dismissal.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(AdmobLogTag.logTag,
                String.format(AvatorStringsNext.on_ad_display_failed, owner.adType, adUnitId, adError.getCode(), adError.getMessage()));

        owner.resetState();

        owner.loadAd(adUnitId);
    }

    /**
     * The same callback info object is passed to both the click log and the listener.
     */
    @Override
    public void onAdClicked() {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.on_ad_clicked, owner.adType, adUnitId));

        AvatorAdCallbackInfo mediatedCallbackInfo = AdmobCallbackInfos.createCallbackInfo(adUnitId);

        LogEvents.avatorLogAdClick(owner.adapter.getMediationType(), owner.adType, adUnitId, mediatedCallbackInfo);
        PriraVexAppOpenAdListener listener = owner.adapter.getPriraVexAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdClick(adUnitId, mediatedCallbackInfo);
        }
    }
}
