package com.priravex.avatorfirebase;

import android.app.Activity;

import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.FCDevice;
import com.priravex.base.LLForegroundReview;

public class AvatorFirebaseMainAvatorModule implements FCDevice {
    @Override
    public void avatorinit(Activity activity, LLForegroundReview mainAdapter, AvatorStaticInfo staticInfo) {
        // Each module gets the same activity, in this order: analytics, push token fetch, then
        // YBasePair.
        UITransfer.INSTANCE.avatorinit(activity);
        TPushThemes.INSTANCE.avatorinit(activity);
        YBasePair.instance.avatorinit(activity);
    }
}
