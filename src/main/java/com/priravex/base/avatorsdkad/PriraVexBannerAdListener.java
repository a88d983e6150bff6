/*
 * Callbacks for banner events by unit id; load failure passes an int code and message instead of
 * callback info.
 */
package com.priravex.base.avatorsdkad;

/**
 * Banner ad events.
 */
public interface PriraVexBannerAdListener {

    void onAdImpress(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onAdClick(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onAdLoaded(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onAdLoadFailed(String unitId, int code, String message);

}
