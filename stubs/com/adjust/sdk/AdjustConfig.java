package com.adjust.sdk;

import android.content.Context;

/** Stand-in for the Adjust SDK's start-up configuration; Adjust.initSdk works from what it holds. */
public class AdjustConfig {

    final Context context;
    final String appToken;
    final String environment;
    String externalDeviceId;
    LogLevel logLevel;
    OnAttributionChangedListener attributionListener;
    OnDeferredDeeplinkResponseListener deferredDeeplinkListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setExternalDeviceId(String externalDeviceId) {
        this.externalDeviceId = externalDeviceId;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.attributionListener = listener;
    }

    public void setOnDeferredDeeplinkResponseListener(OnDeferredDeeplinkResponseListener listener) {
        this.deferredDeeplinkListener = listener;
    }
}
