package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback: what happens to a shown full-screen ad. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdClicked() {
    }
}
