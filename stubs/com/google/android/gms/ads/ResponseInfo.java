package com.google.android.gms.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

/** Stand-in for Google Mobile Ads' ResponseInfo: the stand-in network always serves the ad itself. */
public final class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo = new AdapterResponseInfo();

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }

    public String getMediationAdapterClassName() {
        return AdMobAdapter.class.getName();
    }
}
