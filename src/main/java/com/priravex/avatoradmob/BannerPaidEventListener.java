/*
 * Handles each paid event on a banner. It sends revenue data to the attribution instance when one
 * exists, stores the value on the owner, then asks the owner to report the show.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.ArrayList;

public final class BannerPaidEventListener
        implements OnPaidEventListener {

    public final AdmobBannerView owner;
    /**
     * The AdView this listener was registered on, so response info comes from that view.
     */
    public final AdView          adView;

    public BannerPaidEventListener(AdmobBannerView owner, AdView adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Log.i(AvatorStringsNext.avatorMAX_LOG_TAG, String.format("%s[%s] - %s", AvatorStringsNext.admob, owner.adType, AvatorStringsNext.onAdRevenuePaid));
        // With no attribution instance, revenue forwarding is skipped, but the value is still
        // stored and the show reported.
        if (AvatorAndroidSDK.avatorgetAttrInstance() != null) {
            AdapterResponseInfo responseInfo = adView.getResponseInfo() == null ? null : adView.getResponseInfo().getLoadedAdapterResponseInfo();
            // The source name is empty when no adapter filled the ad.
            String adSourceName = responseInfo == null ? "" : responseInfo.getAdSourceName();
            BannerAdRevenueData avAdRevenueData = new BannerAdRevenueData(adValue, adSourceName);
            AvatorAndroidSDK.avatorgetAttrInstance().doAdRevenuePaid(avAdRevenueData);
        }
        // This must be set before reportAdShown, which reports nothing while lastAdValue is null.
        owner.lastAdValue = adValue;
        ArrayList<String> placeholder = new ArrayList();
        placeholder.add("dropx");
        placeholder.add("radbg");
        placeholder.add("square");
        placeholder.add("tangent");
        placeholder.add("download");
        placeholder.size();
        owner.reportAdShown(owner.adUnitId, adView);
    }
}
