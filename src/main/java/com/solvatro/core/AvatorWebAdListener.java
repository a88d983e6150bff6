/*
 * Callbacks for the reward web ad's load, play, close and reward events; failures carry a
 * description string.
 */
package com.solvatro.core;

public interface AvatorWebAdListener {
    // 广告加载完成回调
    void onWebAdLoaded();
    // 广告加载失败回调
    void onWebAdLoadFailed(String errorDescription);
    // 广告播放开始回调
    void onWebAdPlayStart();
    // 广告播放失败回调
    void onWebAdPlayFailed(String errorDescription);
    // 广告播放完成回调
    void onWebAdClose();
    // 奖励回调
    void onReward(String rewardInfo);
}
