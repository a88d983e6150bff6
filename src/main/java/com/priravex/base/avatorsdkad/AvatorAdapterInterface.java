/*
 * Contract an ad module implements: the interstitial and rewarded calls are keyed by a unit id,
 * the banner is placed by a gravity value and coloured by an int color, and ad events reach the
 * game through the four listener setters.
 */
package com.priravex.base.avatorsdkad;

import android.app.Activity;
import android.content.Context;

import com.priravex.base.AvatorCallback;
import com.priravex.base.GameConfig;

/**
 * The ad module as the core loads it: start-up, lifecycle, the listeners and the ad calls Unity
 * makes.
 */
public interface AvatorAdapterInterface {

    String getMediationType();

    String getMediationVersion();

    void init(Activity activity, GameConfig config, AvatorCallback callback);

    void toggleActivity(Activity activity);

    void onResume(Context context);

    void onPause(Context context);

    void setPriraVexAppOpenAdListener(PriraVexAppOpenAdListener listener);

    void setPriraVexRewardedVideoListener(PriraVexRewardedVideoListener listener);

    void setPriraVexInterstitialAdListener(PriraVexInterstitialAdListener listener);

    void setPriraVexBannerAdListener(PriraVexBannerAdListener listener);

    boolean hasInterstitial(String unitId);

    void showInterstitial(String unitId);

    boolean hasReward(String unitId);

    void showReward(String unitId);

    void setBannerBackGround(int color);

    void showOrReShowBanner(int gravity);

    void hideBanner();

    void removeBanner();

    /**
     * Returns a plain Object, so the summary's shape is left to the implementation.
     */
    Object getLoadingStatusSummary();

    void showAppOpenWithTimeout(float timeoutTime);
}
