package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdapterResponseInfo: the ad source that served an ad. */
public final class AdapterResponseInfo {
    public String getAdSourceName() {
        return "stand-in";
    }

    public String getAdSourceInstanceName() {
        return "stand-in";
    }
}
