/*
 * Holds process-wide ad state, created lazily through the Holder class on the first getInstance
 * call; JVM class initialization makes that creation run once. Other classes read and write its
 * public fields directly: the WebView and its readiness flag, the floating view, the listeners,
 * and the interstitialData map passed to every interstitial callback. mainHandler posts view work
 * onto the UI thread.
 */
package com.solvatro.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class AdManager {

    public HandlerThread workerThread = null;

    public Handler mainHandler = null;

    public volatile boolean initialized = false;

    /**
     * Tri-state flag: only TRUE lets InterstitialAdActivity show the ad, while null and FALSE make
     * it fail. That activity's onDestroy resets it to null.
     */
    public volatile Boolean adReady = null;

    public volatile boolean floatingShown = false;

    public AdConfig config = null;

    public AdConfig.AdSlot currentSlot = null;

    public WebView webView = null;

    public FrameLayout adContainer = null;

    public AvatorWebAdListener webAdListener = null;

    public AvatorInterstitialAdListener interstitialAdListener = null;

    public FloatingAdView floatingView = null;

    public final Map<String, Object> interstitialData = new HashMap<String, Object>() {{
        put("adType", "wad");
        put("mediationType", "max");
        put("adUnitId", "");
        put("revenue", 0D);
        put("network", "");
        put("placementId", "");
        put("adsourceId", "");
        put("errorCode", -1);
        put("errorMsg", "");
    }};

    public AdManager() {
        // 创建工作线程和 handler
        workerThread = new HandlerThread(AdConstants.WORKER_THREAD_NAME);
        workerThread.start();
        new Handler(workerThread.getLooper());
        // 创建主线程 handler
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static AdManager getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }
}
