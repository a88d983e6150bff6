/*
 * Callbacks for the interstitial ad lifecycle. Each receives a parameter map, which AvatorApi
 * fills from AdManager's interstitialData.
 */
package com.solvatro.core;

import java.util.Map;

public interface AvatorInterstitialAdListener {
    // 广告加载完成，插屏
    void onInterstitialAdLoaded(Map<String, Object> params);
    // 广告加载失败，插屏
    void onInterstitialAdLoadFailed(Map<String, Object> params);
    // 广告播放开始，插屏
    void onInterstitialAdPlayStart(Map<String, Object> params);
    // 广告播放完成，插屏
    void onInterstitialAdClose(Map<String, Object> params);
    // 广告播放失败，插屏
    void onInterstitialAdPlayFailed(Map<String, Object> params);
}
