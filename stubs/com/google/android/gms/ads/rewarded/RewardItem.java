package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem (the code reads none of its members). */
public final class RewardItem {
}
