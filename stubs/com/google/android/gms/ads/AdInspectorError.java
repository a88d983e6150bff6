package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdInspectorError (only the type is used). */
public final class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message) {
        super(code, message);
    }
}
