/*
 * Listens to every activity's lifecycle to keep the shared ad state in step with the screen in
 * front. On resume it records the activity in ContextHolder and points the floating ad view's
 * context wrapper at it. Unless the activity is excluded, it also preloads an interstitial. When a
 * non-excluded activity pauses, it hides the floating view. After one of four specific activity
 * classes is destroyed, it starts a web ad load if AdManager holds no WebView; isExcluded is the
 * filter shared by resume and pause.
 */
package com.solvatro.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks{

    /**
     * A fixed-size list from Arrays.asList. isExcluded tests whether a class name contains any
     * entry, so an entry can be a full name, a package fragment or a simple name. The last entry
     * joins three parts with dots and lowercases only the tag.
     */
    public List<String> excludedActivityNames = Arrays.asList(AdConstants.EXCLUDED_ACTIVITY_1,AdConstants.EXCLUDED_ACTIVITY_2,AdConstants.EXCLUDED_ACTIVITY_3,
            AdConstants.EXCLUDED_ACTIVITY_4, AdConstants.EXCLUDED_ACTIVITY_5,AdConstants.EXCLUDED_ACTIVITY_6,AdConstants.EXCLUDED_ACTIVITY_7,
            AdConstants.EXCLUDED_ACTIVITY_8,AdConstants.EXCLUDED_ACTIVITY_9,AdConstants.EXCLUDED_ACTIVITY_10, AdConstants.EXCLUDED_ACTIVITY_11,
            AdConstants.EXCLUDED_ACTIVITY_12, AdConstants.EXCLUDED_ACTIVITY_13, AdConstants.EXCLUDED_ACTIVITY_14, AdConstants.EXCLUDED_ACTIVITY_15,
            AdConstants.EXCLUDED_ACTIVITY_16, AdConstants.EXCLUDED_ACTIVITY_17, AdConstants.EXCLUDED_ACTIVITY_18, AdConstants.EXCLUDED_ACTIVITY_19,
            AdConstants.EXCLUDED_ACTIVITY_20, AdConstants.EXCLUDED_ACTIVITY_21, AdConstants.EXCLUDED_ACTIVITY_22, AdConstants.EXCLUDED_ACTIVITY_23,
            String.format("%s.%s.%s", AdConstants.PACKAGE_PREFIX, AdConstants.TAG.toLowerCase(), AdConstants.CLASS_SUFFIX));

    @Override
    public void onActivityResumed(Activity activity) {
        // 资源上下文
        ContextHolder.INSTANCE.activity = activity;
        // 浮动小球
        FloatingAdView floatingAdView = AdManager.getInstance().floatingView;
        if(floatingAdView != null) {
            // Retargets the existing wrapper instead of rebuilding the view, so the floating
            // view's later show() gets its WindowManager from the activity now in front.
            floatingAdView.setContext(activity);
        }
        if(!isExcluded(activity)) {
            AvatorApi.preloadInterstitial();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing a non-excluded activity hides the floating view; the next non-excluded resume shows it again.
        if(!isExcluded(activity)) {
            // 浮动小球
            FloatingAdView floatingAdView = AdManager.getInstance().floatingView;
            if(floatingAdView != null) {
                floatingAdView.hide();
            }
        }
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
        // Exact class comparison, so subclasses of these activities do not trigger a load. A screen
        // that did not take the ad leaves its WebView, which may still be loading, and no load.
        if((activity.getClass() == MobeMainStringsActivity.class
                || activity.getClass() == MobePortraitActivity.class
                || activity.getClass() == MobeLandscapeNewsActivity.class
                || activity.getClass() == MobePortraitListenerActivity.class) && AdManager.getInstance().webView == null) {
            AvatorApi.loadWebAd();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    public final boolean isExcluded(Activity activity) {
        boolean excluded = false;
        // This is a substring test on the fully qualified name. With an entry "Splash", a class
        // "a.b.SplashActivity" matches. The loop stops at the first hit and returns false when no
        // entry matches.
        String activityName = activity.getClass().getName();
        for(int index = 0, size = excludedActivityNames.size(); index < size; index++) {
            if(activityName.contains(excludedActivityNames.get(index))) {
                excluded = true;
                break;
            }
        }
        return excluded;
    }
}
