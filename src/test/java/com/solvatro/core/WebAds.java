package com.solvatro.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.StandIns;
import testsupport.SdkHarness;

/**
 * Steps the web-ad tests share. Under Robolectric a WebView loads no page and reports no progress, so {@link #progress}
 * plays the page engine: it drives the WebView's chrome client the way a loading page does. Activities the SDK starts
 * are not launched by Robolectric; {@link #launch} does what the system would.
 */
final class WebAds {

    private WebAds() {
    }

    static void until(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            SdkHarness.run(20);
        }
    }

    /**
     * The game's Activity in this test. Robolectric gives each test a new Application, on which the activity callbacks
     * the core registered when it started (ActivityLifecycleTracker) are missing; they are put there and told of the
     * game's resume, as in the one Application of a real process.
     */
    static Activity game() {
        Activity game = SdkHarness.start();
        List<?> callbacks = ReflectionHelpers.getField(game.getApplication(), "mActivityLifecycleCallbacks");
        boolean tracked;
        synchronized (callbacks) {
            tracked = callbacks.stream().anyMatch(callback -> callback instanceof ActivityLifecycleTracker);
        }
        if (!tracked && AdManager.Holder.INSTANCE.initialized) {
            ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
            game.getApplication().registerActivityLifecycleCallbacks(tracker);
            tracker.onActivityResumed(game);
        }
        return game;
    }

    /** The core's config requests the web-ad stand-in has got. */
    static long configRequests() {
        return StandIns.webAds.requests().stream()
                .filter(r -> r.path.endsWith("/" + Constants.API_PATH + "/" + Constants.TAG)).count();
    }

    static StandInServer.Request lastConfigRequest() {
        StandInServer.Request last = null;
        for (StandInServer.Request request : StandIns.webAds.requests()) {
            if (request.path.endsWith("/" + Constants.API_PATH + "/" + Constants.TAG)) last = request;
        }
        return last;
    }

    /** Waits for the WebView the core loads its ad page into. */
    static WebView page() {
        until("the ad page", 30000, () -> AdManager.Holder.INSTANCE.webView != null);
        return AdManager.Holder.INSTANCE.webView;
    }

    static void progress(WebView page, int percent) {
        shadowOf(page).getWebChromeClient().onProgressChanged(page, percent);
    }

    /**
     * Starts the core over again as start-up does once the config is known (the core keeps its state for the life of the
     * class loader) and waits until its config request has reached the stand-in.
     */
    static void restart() {
        AdManager core = AdManager.Holder.INSTANCE;
        core.initialized = false;
        core.config = null;
        core.adReady = null;
        core.webView = null;
        core.floatingShown = false;
        core.floatingView = null;
        long before = configRequests();
        AvatorApi.doInit(SdkHarness.start(), StandIns.webAds.address(), null, null);
        until("the config request", 30000, () -> configRequests() > before);
    }

    /** Launches the screen the SDK started from the game activity, as the system would. */
    static ActivityController<? extends Activity> launch(Activity game) throws Exception {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
