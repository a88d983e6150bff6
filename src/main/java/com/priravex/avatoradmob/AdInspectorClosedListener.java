/*
 * Logs each closing of the Google Mobile Ads inspector under the shared tag, at error level with
 * code and message when an error arrives.
 */
package com.priravex.avatoradmob;

import android.util.Log;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

public final class AdInspectorClosedListener implements OnAdInspectorClosedListener {
    @Override
    public final void onAdInspectorClosed(AdInspectorError error) {
        // A null error means the inspector closed without a failure, so only a bare warning is
        // written.
        if (error != null) {
            int code = error.getCode();
            String message = error.getMessage();
            Log.e(AdmobLogTag.logTag, String.format("onAdInspectorClosed - %d:%s", code, message));
        } else {
            Log.w(AdmobLogTag.logTag, String.format("onAdInspectorClosed - "));
        }
    }
}
