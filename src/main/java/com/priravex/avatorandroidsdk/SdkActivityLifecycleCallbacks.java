/*
 * Only onActivityResumed does anything: it passes each resumed activity to
 * AvatorAndroidSDK.avatortoggleActivity. Every other lifecycle callback is empty.
 */
package com.priravex.avatorandroidsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered once start-up has finished: tells the SDK and its modules which activity is in front.
 */
public final class SdkActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This runs on every resume, including when an existing activity comes back to the front,
        // not only when one is first created.
        AvatorAndroidSDK.avatortoggleActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
