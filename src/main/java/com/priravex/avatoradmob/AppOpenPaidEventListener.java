/*
 * Handles each paid event of an AppOpen ad and reaches the owning controller through the
 * AppOpenLoadCallback that created this listener. Steps run in a fixed order: log, attribution
 * report when an attribution instance exists, storing the AdValue as the controller's paidValue,
 * then handleAdShown for the callback's adUnitId. As a result the controller already holds the
 * paid value when handleAdShown runs.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Listener for paid events on AppOpen ads.
 * Reports the revenue to the attribution instance and records the value on the owning controller.
 */
public final class AppOpenPaidEventListener implements OnPaidEventListener {

    /**
     * Load callback that supplies the owning controller and the ad unit id.
     */
    public final AppOpenLoadCallback callback;
    public final AppOpenAd appOpenAd;

    public AppOpenPaidEventListener(
            AppOpenLoadCallback callback,
            AppOpenAd appOpenAd) {
        this.callback = callback;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        List<Object> intList = new ArrayList<Object>();
        List<Object> strList = new ArrayList<Object>();

        for (int i=0; i< Math.min(1, 7); i++) {
        }
        strList.size();
        strList.add(Math.min(new Random().nextInt(17), 1) % Math.max(1, strList.size()), (double)9203);

        int sz = intList.size();
        for (int i=0; i<Math.min(1, sz); i++) {
            if (i < strList.size()) {
                strList.add(intList.get(i));
            }
            else {
                break;
            }
        }
        strList.size();
        strList.add(Math.min(new Random().nextInt(72), 1) % Math.max(1, strList.size()), (double)3468);
        strList.size();
        for (Object value: strList) {
        }

        // Logged under avatorMAX_LOG_TAG rather than AdmobLogTag.logTag.
        Log.i(AvatorStringsNext.avatorMAX_LOG_TAG, String.format("%s[%s] - %s", AvatorStringsNext.admob, callback.owner.adType, AvatorStringsNext.onAdRevenuePaid));

        ArrayList<Integer> int_list2 = new ArrayList<Integer>();
        int_list2.add(202);
        int_list2.add(702);
        int_list2.add(373);
        int_list2.add(899);
        int_list2.add(900);


        // With no attribution instance the report is skipped, but paidValue and handleAdShown
        // below still run.
        if (AvatorAndroidSDK.avatorgetAttrInstance() != null) {
            AdapterResponseInfo loadedAdapterResponseInfo = appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo();
            // The ad source name falls back to "" when the response has no loaded adapter info.
            String adSourceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : "";
            AvatorAndroidSDK.avatorgetAttrInstance().doAdRevenuePaid(new AppOpenRevenueInfo(adValue, adSourceName));
        }

        callback.owner.paidValue = adValue;

        ArrayList<Boolean> bool_list = new ArrayList<Boolean>();
        bool_list.add(false);
        bool_list.add(true);
        bool_list.add(false);

        // handleAdShown is also called from AppOpenFullScreenCallback.onAdShowedFullScreenContent,
        // so a shown and paid ad reaches it from both paths.
        AppOpenAdController.handleAdShown(callback.owner, callback.adUnitId, appOpenAd);
    }
}
