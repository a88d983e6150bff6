package com.solvatro.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.priravex.avatorunitybridge.AvatorUnityBridge;
import com.priravex.base.util.AvatorStringsNext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandIns;
import testsupport.SdkHarness;

/**
 * The rules the web-ad job rests on: what the core does with the server's answer, with a show before the ad is ready,
 * and the web interstitial, which reaches Unity through the ad adapter. Each test starts the core over against the
 * web-ad stand-in; afterwards the stand-in and the core are left as start-up leaves them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAdRulesTest {

    private Activity game;

    @Before
    public void setUp() {
        AvatorUnityBridge.setWebAdListener();
        game = SdkHarness.start();
        WebAds.page(); // the core as start-up (or the last test) left it
        // Forgets screens started earlier, so each getNextStartedActivity check sees only starts
        // made by this test.
        shadowOf(game).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // Lifts the refusal, turns the floating ball off and restores the two default pages. The
        // core is then restarted and its page awaited, so the next test begins in the state setUp
        // expects.
        StandIns.webAds.refuse(null);
        StandIns.webAds.floatingBall = false;
        StandIns.webAds.clearSlots();
        StandIns.webAds.addPage("Play the demo level now");
        StandIns.webAds.addPage("A new season has started");
        WebAds.restart();
        WebAds.page();
        SdkHarness.clear();
    }

    @Test
    public void anAnswerWithoutSuccessLeavesTheCoreWithoutAds() {
        StandIns.webAds.refuse("no campaign for this app");
        WebAds.restart();
        // Gives the refused answer time to arrive and be handled. Without success the core stays
        // uninitialized and creates no WebView.
        SdkHarness.run(1000);
        assertFalse(AdManager.Holder.INSTANCE.initialized);
        assertNull(AdManager.Holder.INSTANCE.webView);
        assertFalse(AvatorUnityBridge.isWebAdReady());

        // a show then tries to load and reports the missing config
        SdkHarness.clear();
        AvatorUnityBridge.showUrl();
        String json = SdkHarness.await("onWebAdLoadFailed", 5000);
        // The expected text joins five constants as "HEAD BODY AD - MISSING TARGET", while the
        // no-slot case ends after its single reason.
        assertEquals(String.format("%s %s %s - %s %s", Constants.MSG_LOAD_FAILED_HEAD, Constants.MSG_LOAD_FAILED_BODY,
                        Constants.MSG_AD, Constants.MSG_MISSING, Constants.MSG_MISSING_TARGET),
                JsonParser.parseString(json).getAsJsonObject().get("errorMsg").getAsString());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void noAdSlotsFailTheLoad() {
        StandIns.webAds.clearSlots();
        SdkHarness.clear();
        WebAds.restart();
        String json = SdkHarness.await("onWebAdLoadFailed", 10000);
        assertEquals(String.format("%s %s %s - %s", Constants.MSG_LOAD_FAILED_HEAD, Constants.MSG_LOAD_FAILED_BODY,
                        Constants.MSG_AD, Constants.MSG_NO_SLOT),
                JsonParser.parseString(json).getAsJsonObject().get("errorMsg").getAsString());
        // Being initialized with no WebView tells this case apart from the refused config: the
        // config was accepted, but there was nothing to load.
        assertTrue(AdManager.Holder.INSTANCE.initialized);
        assertNull(AdManager.Holder.INSTANCE.webView);
        assertFalse(AvatorUnityBridge.isWebAdReady());
    }

    @Test
    public void aShowBeforeTheAdIsReadyOpensNoScreen() {
        WebAds.restart();
        WebView first = WebAds.page();

        // before the page reports progress, a show loads the next slot instead
        AvatorUnityBridge.showUrl();
        WebView second = AdManager.Holder.INSTANCE.webView;
        assertNotSame(first, second);
        assertFalse(shadowOf(first).getLastLoadedUrl().equals(shadowOf(second).getLastLoadedUrl()));
        // The abandoned WebView must be destroyed and removed from its parent, not left alive
        // beside the new one.
        assertTrue(shadowOf(first).wasDestroyCalled());
        assertNull(first.getParent());

        // while it loads, a show does nothing
        WebAds.progress(second, 50);
        AvatorUnityBridge.showUrl();
        assertSame(second, AdManager.Holder.INSTANCE.webView);
        assertFalse(AvatorUnityBridge.isWebAdReady());
        assertNull(shadowOf(game).getNextStartedActivity());

        SdkHarness.clear();
        // Only progress 100 marks the ad ready and sends onWebAdLoaded. Messages are cleared first
        // so that await cannot match an older load.
        WebAds.progress(second, 100);
        SdkHarness.await("onWebAdLoaded", 5000);
        assertTrue(AvatorUnityBridge.isWebAdReady());
    }

    @Test
    public void aScreenOpenedWhileTheAdLoadsLeavesItLoading() {
        WebAds.restart();
        WebView page = WebAds.page();
        WebAds.progress(page, 50);

        ActivityController<MobeLandscapeNewsActivity> screen = Robolectric.buildActivity(MobeLandscapeNewsActivity.class).create();
        // Opened directly while the page stands at 50 percent, the screen finishes itself during
        // create.
        assertTrue(screen.get().isFinishing());
        screen.destroy();

        // Finishing that screen must not replace the loading page. Progress 100 still makes it
        // ready, and this is read at once with no looper run.
        assertSame(page, AdManager.Holder.INSTANCE.webView);
        WebAds.progress(page, 100);
        assertTrue(AvatorUnityBridge.isWebAdReady());
    }

    @Test
    public void aRequestThatFailsEveryAttemptIsReportedAsAnError() {
        List<String> outcome = new ArrayList<>();
        RequestHelper.RequestCallback callback = new RequestHelper.RequestCallback() {
            @Override
            public void onSuccess(String body) {
                outcome.add("success " + body);
            }

            @Override
            public void onError(int code, String body) {
                outcome.add("error " + code);
            }
        };
        // a method HttpURLConnection does not know fails each attempt before anything is sent
        new RequestTask(new RequestHelper.RequestConfig("https://" + StandIns.webAds.address() + "/", "{}", "FETCH",
                RequestHelper.withDefaultHeaders(null), 1000, 2, 0L, callback, false)).run();
        // run() executes on the test thread, so the outcome is already recorded. It must hold
        // exactly one error, with code 500, and no success.
        assertEquals(Collections.singletonList("error 500"), outcome);
    }

    @Test
    public void theWebInterstitialReachesUnityThroughTheAdAdapter() throws Exception {
        String unit = "no-admob-interstitial";
        WebAds.restart();
        WebView page = WebAds.page();
        assertFalse(AvatorUnityBridge.hasInterstitial(unit));

        SdkHarness.clear();
        // Full progress makes the web page the loaded interstitial, which is reported to Unity as
        // an interstitial load.
        WebAds.progress(page, 100);
        SdkHarness.await(AvatorStringsNext.ON_INTERSTITIAL_AD_LOADED, 5000);
        assertTrue(AvatorUnityBridge.hasInterstitial(unit));

        // with no AdMob interstitial loaded, the adapter shows the web one; it counts down from the server's interClose
        AvatorUnityBridge.showInterstitial(unit);
        ActivityController<? extends Activity> screen = WebAds.launch(game);
        InterstitialAdActivity interstitial = (InterstitialAdActivity) screen.get();
        SdkHarness.await(AvatorStringsNext.ON_INTERSTITIAL_AD_SHOW, 5000);
        assertEquals(String.valueOf(StandIns.webAds.interClose), interstitial.countdownView.getText().toString());
        // Waits for the server's countdown in seconds plus three seconds of slack; with an
        // interClose of 5, that is 8000 ms.
        WebAds.until("the close button", StandIns.webAds.interClose * 1000L + 3000,
                () -> interstitial.closeButton.getVisibility() == android.view.View.VISIBLE);
        interstitial.closeButton.performClick();
        // The close event is awaited after the screen is destroyed, and once it is reported the
        // unit no longer has an interstitial.
        screen.pause().stop().destroy();
        SdkHarness.await(AvatorStringsNext.ON_INTERSTITIAL_AD_CLOSE, 5000);
        assertFalse(AvatorUnityBridge.hasInterstitial(unit));
    }

    @Test
    public void theFloatingBallOpensTheWebInterstitial() throws Exception {
        StandIns.webAds.floatingBall = true;
        WebAds.restart();
        WebView page = WebAds.page();
        // Waits until the ball view exists and is attached to a window before touching it.
        WebAds.until("the floating ball", 5000, () -> AdManager.Holder.INSTANCE.floatingView != null
                && AdManager.Holder.INSTANCE.floatingView.isAttachedToWindow());
        FloatingAdView ball = AdManager.Holder.INSTANCE.floatingView;
        WebAds.progress(page, 100);

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap, not a drag.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        ActivityController<? extends Activity> screen = WebAds.launch(game);
        assertTrue(screen.get() instanceof InterstitialAdActivity);
        screen.pause().stop().destroy();
        ball.hide();
    }
}
