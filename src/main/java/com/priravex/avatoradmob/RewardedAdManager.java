package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.base.AdTypes;
import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexRewardedVideoListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;

/**
 * Loads, caches and shows AdMob rewarded ads, one per ad unit. A shown ad is dropped and its unit
 * loaded again when it closes or fails to show.
 */
public final class RewardedAdManager {
    public final String adType = AdTypes.avatorAD_TYPE_REWARD;
    public final String defaultAdUnitId;
    public final AvatorAdmobAdapter adapter;
    public final HashMap<String, RewardedAd> loadedAds = new HashMap<>();
    public boolean isShowing = false;
    public boolean shown = false;
    public AdValue lastAdValue = null;
    public String showingUnitId = null;
    public RewardedAd showingAd = null;

    public RewardedAdManager(AvatorAdmobAdapter adapter, String defaultAdUnitId) {
        this.adapter = adapter;
        this.defaultAdUnitId = defaultAdUnitId;
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.ready_to_init, this.adType, defaultAdUnitId));
        if (!defaultAdUnitId.isEmpty()) {
            loadAd(defaultAdUnitId);
        }
    }

    public void loadAd(String unitId) {
        RewardedAd.load(adapter.activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadListener(this, unitId));
    }

    public boolean isReady(String unitId) {
        return loadedAds.containsKey(unitId);
    }

    /**
     * Shows the ad loaded for unitId. With none loaded, the show fails at once and a load starts.
     */
    public void show(String unitId) {
        RewardedAd ad = loadedAds.get(unitId);
        if (ad == null) {
            String message = String.format(AvatorStringsNext.can_not_find_adunitId, this.adType, unitId);
            Log.e(AdmobLogTag.logTag, message);
            PriraVexRewardedVideoListener listener = adapter.getPriraVexRewardedVideoListener();
            if (listener != null) listener.onRewardedVideoAdPlayFail(unitId, "-1", message);
            loadAd(unitId);
            return;
        }
        isShowing = true;
        shown = false;
        lastAdValue = null;
        showingUnitId = unitId;
        showingAd = ad;
        ad.show(adapter.activity, new RewardedAdRewardListener(this, ad));
    }

    /**
     * false: the shown ad is on screen (its show callback and its paid event); its display is
     * reported once, when its paid value is known. true: it has gone and its unit loads again.
     */
    public static void setLoading(RewardedAdManager manager, boolean loading) {
        if (loading) {
            manager.shown = false;
            return;
        }
        if (manager.shown || manager.lastAdValue == null || manager.showingAd == null) {
            return;
        }
        manager.shown = true;
        String unitId = manager.showingUnitId;
        AvatorAdCallbackInfo info = AdmobCallbackInfos.createCallbackInfoFromAd(unitId, manager.showingAd.getResponseInfo(), manager.lastAdValue);
        LogEvents.avatorLogAdShow(manager.adapter.getMediationType(), manager.adType, unitId, info);
        PriraVexRewardedVideoListener listener = manager.adapter.getPriraVexRewardedVideoListener();
        if (listener != null) listener.onRewardedVideoAdPlayStart(unitId, info);
        AvatorThirdUploadLoggerService.avatoradShow(manager.adType, "admob", info.avatorgetNetwork(), "Rewarded", unitId, info.avatorgetRevenue());
    }
}
