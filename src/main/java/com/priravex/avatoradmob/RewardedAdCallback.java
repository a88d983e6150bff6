/*
 * Reacts to the full-screen events of one rewarded ad unit owned by a RewardedAdManager. A close
 * and a show failure both notify the rewarded listener, clear the manager's showing flag and last
 * ad value, drop the spent ad from loadedAds and start a fresh load, so the unit is refilled after
 * every attempt to show. A successful show and a click only log and notify, and neither touches
 * the cached ad.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexRewardedVideoListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RewardedAdCallback extends FullScreenContentCallback {
    /**
     * Key into the manager's loadedAds, and the id reported in every callback.
     */
    public final String adUnitId;
    public final RewardedAdManager manager;

    public RewardedAdCallback(RewardedAdManager rewardedAdManager, String adUnitId) {
        this.manager = rewardedAdManager;
        this.adUnitId = adUnitId;
    }

    /**
     * The listener is called while manager.isShowing is still true. The reset and reload follow
     * it.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        new ArrayList();
        new ArrayList();
        Log.i(AdmobLogTag.logTag, this.manager.adType + AvatorStringsNext.onAdHidden + this.adUnitId);
        AvatorAdCallbackInfo createCallbackInfo = AdmobCallbackInfos.createCallbackInfo(this.adUnitId);
        PriraVexRewardedVideoListener priraVexRewardedVideoListener = this.manager.adapter.getPriraVexRewardedVideoListener();
        if (priraVexRewardedVideoListener != null) {
            priraVexRewardedVideoListener.onRewardedVideoAdPlayClosed(this.adUnitId, createCallbackInfo);
        }
        // setLoading gets true here, ahead of the reload at the end. The failure path below does
        // not call it.
        RewardedAdManager.setLoading(this.manager, true);
        new HashMap();
        this.manager.isShowing = false;
        List arrayList = new ArrayList();
        arrayList.add(683L);
        arrayList.add(986L);
        arrayList.size();
        // RewardedPaidEventListener stores each paid value here. Clearing it stops one ad's value
        // carrying over to the next ad.
        this.manager.lastAdValue = null;
        Map hashMap = new HashMap();
        hashMap.put("layercontext", 373.0d);
        hashMap.put("savestate", 53.0d);
        hashMap.put("css", 513.0d);
        // Removing the entry first leaves no spent ad under this unit when the replacement load
        // starts.
        this.manager.loadedAds.remove(this.adUnitId);
        this.manager.loadAd(this.adUnitId);
    }

    /**
     * Same reset and reload as a close, but the listener gets a play-fail with the error code as a
     * string, plus the message.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i(AdmobLogTag.logTag, this.manager.adType + AvatorStringsNext.onAdDisplayFailed + this.adUnitId + adError.getCode() + " " + adError.getMessage());
        PriraVexRewardedVideoListener priraVexRewardedVideoListener = this.manager.adapter.getPriraVexRewardedVideoListener();
        List arrayList = new ArrayList();
        arrayList.add(Double.valueOf(808.0d));
        arrayList.add(Double.valueOf(80.0d));
        arrayList.add(Double.valueOf(849.0d));
        arrayList.add(Double.valueOf(618.0d));
        arrayList.add(Double.valueOf(896.0d));
        arrayList.contains("d");
        if (priraVexRewardedVideoListener != null) {
            priraVexRewardedVideoListener.onRewardedVideoAdPlayFail(this.adUnitId, Integer.toString(adError.getCode()), adError.getMessage());
        }
        new HashMap();
        this.manager.isShowing = false;
        List arrayList2 = new ArrayList();
        arrayList2.add(683L);
        arrayList2.add(986L);
        arrayList2.size();
        this.manager.lastAdValue = null;
        this.manager.loadedAds.remove(this.adUnitId);
        this.manager.loadAd(this.adUnitId);
    }

    /**
     * A show only logs and calls setLoading with false. The ad stays in loadedAds until it is
     * closed or fails to show.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.inter_onAdDisplayed, this.manager.adType, this.adUnitId));
        RewardedAdManager.setLoading(this.manager, false);
        List arrayList = new ArrayList();
        arrayList.add("modulate");
        arrayList.add("acceleration");
        arrayList.add("ratio");
        arrayList.add("subx");
        arrayList.add("snaphot");
        arrayList.size();
    }

    /**
     * Clicks are logged through LogEvents with callback info built from the unit id, then
     * forwarded to the listener if one is set.
     */
    @Override
    public final void onAdClicked() {
        Log.i(AdmobLogTag.logTag, this.manager.adType + AvatorStringsNext.onAdClicked + this.adUnitId);
        AvatorAdCallbackInfo createCallbackInfo = AdmobCallbackInfos.createCallbackInfo(this.adUnitId);
        LogEvents.avatorLogAdClick(this.manager.adapter.getMediationType(), this.manager.adType, this.adUnitId, createCallbackInfo);
        PriraVexRewardedVideoListener priraVexRewardedVideoListener = this.manager.adapter.getPriraVexRewardedVideoListener();
        if (priraVexRewardedVideoListener != null) {
            priraVexRewardedVideoListener.onRewardedVideoAdPlayClicked(this.adUnitId, createCallbackInfo);
        }
    }
}
