package com.google.ads.mediation.admob;

/** Stand-in for the AdMob mediation adapter class of Google Mobile Ads: only named as the key of network extras. */
public final class AdMobAdapter {
}
