/*
 * Collapsible banner callbacks pass only the unit id, with no AvatorAdCallbackInfo; only load
 * failure adds a code and message.
 */
package com.priravex.base.avatorsdkad;

/**
 * Collapsible banner events, by ad unit.
 */
public interface PriraVexCollapsibleBannerAdListener {

    void onAdClicked(String unitId);

    void onAdImpression(String unitId);

    void onAdLoaded(String unitId);

    void onAdFailedToLoad(String unitId, int code, String message);

    void onAdOpened(String unitId);

    void onAdClosed(String unitId);

}
