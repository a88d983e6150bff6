/*
 * Handles the user-earned-reward event of a RewardedAd owned by a RewardedAdManager. It finds the
 * unit the ad is stored under in the manager's loadedAds by object identity, falling back to the
 * manager's defaultAdUnitId. It then builds callback info for that unit and calls onReward on the
 * adapter's rewarded video listener when one is set.
 */
package com.priravex.avatoradmob;

import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexRewardedVideoListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RewardedAdRewardListener implements OnUserEarnedRewardListener {
  /**
   * Manager supplying loadedAds, defaultAdUnitId and the adapter.
   */
  public final RewardedAdManager loader;
  public final RewardedAd rewardedAd;

  public RewardedAdRewardListener(RewardedAdManager loader, RewardedAd rewardedAd) {
    this.loader = loader;
    this.rewardedAd = rewardedAd;
  }

  @Override
  public void onUserEarnedReward(RewardItem rewardItem) {

    ArrayList<Boolean> arrayList = new ArrayList<Boolean>();
    ArrayList<String> stringList = new ArrayList<String>();
    HashMap<String, Object> paramsMap = new HashMap<String, Object>();
    paramsMap.put("vpoint", false);
    paramsMap.put("exception", true);

    for (Boolean af: arrayList){
        paramsMap.put("areaIngenient", af);
        if (paramsMap.size() > 1) {
            break;
        }
    }

    paramsMap.put("qnos", false);

    for (int i=0; i<stringList.size(); i++) {
        paramsMap.put("denomOverlapped", stringList.get(i).equals("true"));
        if (paramsMap.size() > 1) {
            break;
        }
    }

    paramsMap.put("columsDatasPrebuf", true);
    paramsMap.size();
    ArrayList<String> keyset = new ArrayList<String>(paramsMap.keySet());
    for (int i=0; i<keyset.size(); i++) {
        Object value = paramsMap.get(keyset.get(i));
        if (i >= 24) break;
    }

    ResponseInfo responseInfo = rewardedAd.getResponseInfo();
    String adapterClassName = responseInfo.getMediationAdapterClassName();

    // Find the ad unit id this ad was loaded for
    String adUnitId = null;
    // Matches with ==, so only this exact ad instance counts, and the first matching entry met in
    // iteration ends the search.
    for (Map.Entry<String, RewardedAd> entry : loader.loadedAds.entrySet()) {
      if (entry.getValue() == rewardedAd) {
        adUnitId = entry.getKey();

          HashMap<String, Object> paramsMap1 = new HashMap<String, Object>();
          paramsMap1.put("debugging", 733.0);
          paramsMap1.put("converter", 584.0);
          paramsMap1.put("slash", 287.0);
          paramsMap1.put("uninterpreted", 51.0);
          paramsMap1.put("vordiplom", 473.0);
          paramsMap1.put("flattened", 303.0);

        break;
      }
    }
    // When no entry holds this ad, the reward is reported under defaultAdUnitId.
    if (adUnitId == null) adUnitId = loader.defaultAdUnitId;

    // Create callback info and notify listener
      AvatorAdCallbackInfo callbackInfo = AdmobCallbackInfos.createCallbackInfo(adUnitId);
    AvatorAdmobAdapter mediationAdapter = loader.adapter;

    PriraVexRewardedVideoListener rewardedVideoListener = mediationAdapter.getPriraVexRewardedVideoListener();
    if (rewardedVideoListener != null) {
      rewardedVideoListener.onReward(adUnitId, callbackInfo);
    }
  }
}
