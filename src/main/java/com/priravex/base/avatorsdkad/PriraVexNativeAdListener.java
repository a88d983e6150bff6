package com.priravex.base.avatorsdkad;

/**
 * Native ad events; onNativeAdShow hands over the view that holds the ad.
 */
public interface PriraVexNativeAdListener {

    void onNativeAdLoadFailed(String unitId, int code, String message);

    void onNativeAdLoaded(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onNativeAdRevenuePaid(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onNativeAdShow(String unitId, AvatorAdCallbackInfo callbackInfo, AvatorNativeAdView nativeAdView);

}
