package com.priravex.avatorfirebase;

import android.app.Activity;

import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.DeviceModule;
import com.priravex.base.GameConfig;

public class AvatorFirebaseMainAvatorModule implements DeviceModule {
    @Override
    public void avatorinit(Activity activity, GameConfig config, AvatorStaticInfo staticInfo) {
        // Each module gets the same activity, in this order: analytics, push token fetch, then
        // RemoteConfigFetcher.
        FirebaseAnalyticsLogger.INSTANCE.avatorinit(activity);
        FirebasePush.INSTANCE.avatorinit(activity);
        RemoteConfigFetcher.instance.avatorinit(activity);
    }
}
