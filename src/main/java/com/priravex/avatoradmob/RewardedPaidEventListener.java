/*
 * Handles paid events for one loaded rewarded ad. It sends the revenue to the attribution SDK when
 * an instance exists, stores the AdValue on the owner's manager, and calls setLoading with false.
 * The owner listener gives access to the manager, whose adType labels the log line.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RewardedPaidEventListener implements OnPaidEventListener {
    public final RewardedAdLoadListener owner;
    public final RewardedAd rewardedAd;

    public RewardedPaidEventListener(RewardedAdLoadListener rewardedAdLoadListener, RewardedAd rewardedAd) {
        this.owner = rewardedAdLoadListener;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdapterResponseInfo adapterResponseInfo = null;
        Log.i(AvatorStringsNext.avatorMAX_LOG_TAG, String.format("%s[%s] - %s", AvatorStringsNext.admob, this.owner.manager.adType, AvatorStringsNext.onAdRevenuePaid));
        if (AvatorAndroidSDK.avatorgetAttrInstance() != null) {
            // A null loaded adapter info leaves the ad source name as the empty string.
            AdapterResponseInfo loadedAdapterResponseInfo = this.rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                adapterResponseInfo = loadedAdapterResponseInfo;
            }
            // Revenue goes through AdRevenueData, which converts micros to currency units.
            AvatorAndroidSDK.avatorgetAttrInstance().doAdRevenuePaid(new AdRevenueData(adValue, adapterResponseInfo == null ? "" : adapterResponseInfo.getAdSourceName()));
        }
        // RewardedAdCallback clears this on close or show failure, so it only holds a value paid
        // by the current ad.
        this.owner.manager.lastAdValue = adValue;
        Map hashMap = new HashMap();
        hashMap.put("sinf", Float.valueOf(88.0f));
        hashMap.put("decltype", Float.valueOf(845.0f));
        hashMap.put("inserter", Float.valueOf(392.0f));
        hashMap.put("resources", Float.valueOf(383.0f));
        hashMap.put("digraph", Float.valueOf(696.0f));
        hashMap.size();
        RewardedAdManager.setLoading(this.owner.manager, false);
        List arrayList = new ArrayList();
        arrayList.add("dashenc");
        arrayList.add("cdlms");
    }
}
