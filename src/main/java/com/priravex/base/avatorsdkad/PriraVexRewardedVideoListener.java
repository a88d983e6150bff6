/*
 * Callbacks for a rewarded video unit, from loading through play, click, close and the reward,
 * each naming the unit id.
 */
package com.priravex.base.avatorsdkad;

/**
 * Rewarded video ad events, the reward included.
 */
public interface PriraVexRewardedVideoListener {

    void onRewardedVideoAdPlayStart(String unitId, AvatorAdCallbackInfo callbackInfo);

    /**
     * Unlike load failure, the play failure code arrives as a String, not an int.
     */
    void onRewardedVideoAdPlayFail(String unitId, String code, String message);

    void onRewardedVideoAdPlayClosed(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onRewardedVideoAdPlayClicked(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onRewardedVideoAdLoaded(String unitId, AvatorAdCallbackInfo callbackInfo);

    void onRewardedVideoAdLoadFailed(String unitId, int code, String message);

    void onReward(String unitId, AvatorAdCallbackInfo callbackInfo);

}
