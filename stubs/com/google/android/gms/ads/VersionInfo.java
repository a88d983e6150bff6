package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VersionInfo: the stand-in's version as text. */
public final class VersionInfo {
    @Override
    public String toString() {
        return "0.0.0-stand-in";
    }
}
