package com.adjust.sdk;

import android.net.Uri;

/** Stand-in for the Adjust SDK's deferred deep link listener. */
public interface OnDeferredDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
