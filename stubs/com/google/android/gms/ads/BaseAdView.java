package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' BaseAdView, the banner view. A load is answered after a short delay: onAdLoaded, then
 * the impression and its paid event; or onAdFailedToLoad for a failing unit. A destroyed view gets no more events.
 */
public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        StandInAds.later(StandInAds.LOAD_DELAY_MS, () -> {
            if (destroyed) return;
            if (!StandInAds.fills(adUnitId)) {
                if (adListener != null) adListener.onAdFailedToLoad(StandInAds.noFill());
                return;
            }
            responseInfo = new ResponseInfo();
            if (adListener != null) adListener.onAdLoaded();
            if (adListener != null) adListener.onAdImpression();
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(StandInAds.paid());
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
