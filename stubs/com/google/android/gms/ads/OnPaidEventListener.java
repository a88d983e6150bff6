package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' OnPaidEventListener: an ad earned a value. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
