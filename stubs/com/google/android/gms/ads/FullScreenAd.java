package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in for what Google Mobile Ads' full-screen ads (interstitial, rewarded, app open) share: not a class of the real
 * SDK. An ad shows once: it reports the showing and its paid event, runs {@code whileShown} (the reward) and is
 * dismissed after {@link StandInAds#SHOW_DURATION_MS}; a second show fails.
 */
public abstract class FullScreenAd {
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd() {
        this.responseInfo = new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    protected void present(Activity activity, final Runnable whileShown) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            StandInAds.later(0, () -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            });
            return;
        }
        shown = true;
        StandInAds.later(0, () -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(StandInAds.paid());
        });
        StandInAds.later(StandInAds.SHOW_DURATION_MS, () -> {
            if (whileShown != null) whileShown.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
