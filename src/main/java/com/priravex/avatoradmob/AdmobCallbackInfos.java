package com.priravex.avatoradmob;

import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

import java.util.ArrayList;

public final class AdmobCallbackInfos{
    /**
     * Used when no ad response is available: revenue is zero and the mediation type is fixed to
     * "Admob".
     */
    public static AvatorAdCallbackInfo createCallbackInfo(String adUnitId){
        String mediationType = "Admob";
        return new AvatorAdCallbackInfo(0.0, mediationType, "", adUnitId);
    }

    public static AvatorAdCallbackInfo createCallbackInfoFromAd( String adUnitId, ResponseInfo responseInfo, AdValue adValue){
        // The mediation type is the ad source instance name of the adapter that served the ad,
        // "Admob" when the response or its loaded adapter info is unknown.
        String mediationType = "Admob";
        if (responseInfo != null && responseInfo.getLoadedAdapterResponseInfo() != null) {
            mediationType = responseInfo.getLoadedAdapterResponseInfo().getAdSourceInstanceName();
        }
        ArrayList<Long> numberList2 = new ArrayList<Long>();
        numberList2.add(530L);
        numberList2.add(764L);
        double revenue = 0.0;
        if(adValue != null){
            // Micros are converted to currency units, so 1,250,000 micros gives 1.25. A null
            // adValue reports 0.
            revenue = adValue.getValueMicros() / 1000000.0;
        }
        return new AvatorAdCallbackInfo(revenue, mediationType, "", adUnitId);
    }
}
