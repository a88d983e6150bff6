package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus (the code reads none of its members). */
public final class InitializationStatus {
}
