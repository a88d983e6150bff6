package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for Google Mobile Ads' MobileAds: start-up completes on the main looper, and the SDK's version. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        StandInAds.later(0, () -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static VersionInfo getVersion() {
        return new VersionInfo();
    }
}
