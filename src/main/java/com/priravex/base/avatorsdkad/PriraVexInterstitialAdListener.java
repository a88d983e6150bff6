/*
 * Callbacks for an interstitial ad unit through load, show, click and close; the non-failure
 * events carry AvatorAdCallbackInfo.
 */
package com.priravex.base.avatorsdkad;

/**
 * Interstitial ad events.
 */
public interface PriraVexInterstitialAdListener {

    void onInterstitialAdShow(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onInterstitialAdClose(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onInterstitialAdClick(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onInterstitialAdLoaded(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onInterstitialAdLoadFailed(String unitId, int code, String message);

    /**
     * Playback failure is reported apart from load failure, also as an int code with a message.
     */
    void onInterstitialAdPlayFail(String unitId, int code, String message);

}
