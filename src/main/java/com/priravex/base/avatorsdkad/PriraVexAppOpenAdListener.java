/*
 * Callbacks for an app-open ad unit; each names the unit id, and show, close, click and load also
 * pass AvatorAdCallbackInfo.
 */
package com.priravex.base.avatorsdkad;

/**
 * App-open ad events.
 */
public interface PriraVexAppOpenAdListener {

    /**
     * Timeout carries only the unit id.
     */
    void onAppOpenAdTimeout(String unitId);

    void onAppOpenAdShow(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onAppOpenAdClose(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onAppOpenAdClick(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onAppOpenAdLoaded(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onAppOpenAdLoadFailed(String unitId, int code, String message);

}
