package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' MediaContent (only the type is used). */
public interface MediaContent {
}
