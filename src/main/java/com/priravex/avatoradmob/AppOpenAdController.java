/*
 * Drives AdMob app-open ads for one default ad unit: the constructor observes the process
 * lifecycle and starts loading, each load reports to an AppOpenLoadCallback that caches the ad,
 * and show either displays a cached ad or marks a show pending and starts a load. The pending
 * flags are shared with that callback, which serves a waiting show when its ad arrives, and with a
 * delayed handleTimeout that reports a timeout if nothing served it first. A resume of the app
 * shows an ad by itself once setVisibility has armed it.
 */
package com.priravex.avatoradmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.priravex.base.AdTypes;
import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexAppOpenAdListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AppOpenAdController implements LifecycleEventObserver {
    public Activity activity;
    public final String defaultAdUnitId;
    public final String adType;
    public final AvatorAdmobAdapter adapter;
    /**
     * Becomes true at the end of initAds, once loads have been started, not when any ad has
     * arrived; show checks it first.
     */
    public volatile boolean initialized = false;
    /**
     * showPending and showHandled together track one requested show: pending means a show waits
     * for an ad, handled means a load callback has already served it, so a later timeout stays
     * silent.
     */
    public boolean showPending = false;
    public boolean showHandled = false;
    /**
     * Shared by every unit of this controller; AppOpenLoadCallback raises it on each failure to
     * size the retry delay and sets it back to 0 on any successful load.
     */
    public int retryCount = 0;
    public volatile boolean shown = false;
    public AdValue paidValue = null;
    /**
     * Ads keyed by the unit id they were loaded for; a newer load for the same unit replaces the
     * older ad.
     */
    public final HashMap<String, AppOpenAd> loadedAds;
    /**
     * Maps the key "default" to the default unit; initAds loads each distinct value once.
     */
    public final HashMap<String, String> adUnitIds;
    /**
     * visible and timeoutSeconds are set by setVisibility and read only when the app is resumed.
     */
    public boolean visible = false;
    public float timeoutSeconds = 1.0f;

    public AppOpenAdController(Activity activity, AvatorAdmobAdapter adapter, String defaultAdUnitId) {
        this.adType = AdTypes.avatorAD_TYPE_APPOPEN;
        this.loadedAds = new HashMap<>();
        this.adUnitIds = new HashMap<>();
        this.activity = activity;
        this.defaultAdUnitId = defaultAdUnitId;
        this.adapter = adapter;
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.ready_to_init, this.adType, this.defaultAdUnitId));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        initAds();
    }

    // Reports a timeout if a requested show is still pending and no ad has been shown for it.
    public static void handleTimeout(final AppOpenAdController controller) {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.delay_run_show, controller.adType, controller.showPending ? "true" : "false", controller.showHandled ? "true" : "false"));
        // Nothing to report if no show is waiting or a load callback already handled it.
        if (!controller.showPending || controller.showHandled) {
            return;
        }
        // Clearing the flag also keeps a load that arrives after the timeout from showing its ad;
        // that ad is only cached.
        controller.showPending = false;
        Log.w(AdmobLogTag.logTag, String.format(AvatorStringsNext.load_and_timeout, controller.adType));
        PriraVexAppOpenAdListener listener = controller.adapter.getPriraVexAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdTimeout(controller.defaultAdUnitId);
        }
    }

    public final void resetState() {
        this.shown = false;
        this.paidValue = null;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.on_state_changed, event.getTargetState().name(), Boolean.valueOf(this.visible)));
        // Only the RESUMED target state matters, and only while visible is true; every other event
        // is logged and ignored.
        switch (event.getTargetState()) {
            case RESUMED:
                if (this.visible) {
                    show(this.timeoutSeconds);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static void handleAdShown(AppOpenAdController controller, String adUnitId, AppOpenAd ad) {
        Log.i(AdmobLogTag.logTag, String.format("%s - %s - f:%b - t:%b", controller.adType, AvatorStringsNext.handleAdDisplayEvent, false, controller.shown));

        // Requires both a stored paid value and the ad; otherwise nothing is reported, and a later
        // call for the same show may still report it.
        if (!controller.shown) {
            boolean hasPaid = controller.paidValue != null;
            boolean hasAd = ad != null;
            boolean shouldProceed = hasPaid && hasAd;

            Log.i(AdmobLogTag.logTag, String.format("%s - %s - [%b | (%b & %b)] => %b", controller.adType, AvatorStringsNext.handleAdDisplayEvent, false, hasPaid, hasAd, shouldProceed));

            if (shouldProceed) {
                controller.shown = true;

                if (ad != null) {
                    // With the paid listener removed, this ad delivers no further paid events
                    // after its display has been reported.
                    ad.setOnPaidEventListener(null);
                }

                String adapterLabel = "Admob";
                if (ad != null && ad.getResponseInfo().getLoadedAdapterResponseInfo() != null) {
                    adapterLabel = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceInstanceName();
                }

                double paidValueNumber = 0.0D;
                if (controller.paidValue != null) {
                    // Micros to currency units: 2,500,000 micros give 2.5.
                    paidValueNumber = (controller.paidValue.getValueMicros() / 1000000.0D);
                }

                ResponseInfo responseInfo = ad != null ? ad.getResponseInfo() : null;
                AvatorAdCallbackInfo callBackInfo = AdmobCallbackInfos.createCallbackInfoFromAd(adUnitId, responseInfo, controller.paidValue);
                LogEvents.avatorLogAdShow(controller.adapter.getMediationType(), controller.adType, adUnitId, callBackInfo);

                Log.i(AdmobLogTag.logTag, String.format("%s - %s - %s:%f:%s", controller.adType, AvatorStringsNext.handleAdDisplayEvent, adapterLabel, paidValueNumber, adUnitId));
                PriraVexAppOpenAdListener appOpenAdListener = controller.adapter.getPriraVexAppOpenAdListener();
                if (appOpenAdListener != null) {
                    appOpenAdListener.onAppOpenAdShow(adUnitId, callBackInfo);
                }

                AvatorThirdUploadLoggerService.avatoradShow(controller.adType, "admob", adapterLabel, "AppOpen", adUnitId, paidValueNumber);
                controller.paidValue = null;
            }
        }
    }

    public final void initAds() {
        adUnitIds.put("default", this.defaultAdUnitId);
        Set<String> adUnitsToLoad = new HashSet<>();
        Iterator<String> iterator = adUnitIds.values().iterator();

        while (iterator.hasNext()) {
            String unitId = iterator.next();
            adUnitsToLoad.add(unitId);
        }

        Iterator<String> unitIterator = adUnitsToLoad.iterator();
        while (unitIterator.hasNext()) {
            String unit = unitIterator.next();
            loadAd(unit);
            Log.i(AdmobLogTag.logTag, String.format("%s init %s", this.adType, unit));
        }

        this.initialized = true;
    }

    public final void loadAd(final String adUnitId) {
        AdRequest request = new AdRequest.Builder().build();

        // Loading is asynchronous; the callback for this unit caches the ad and may serve a
        // pending show.
        AppOpenAd.load(this.activity, adUnitId, request, new AppOpenLoadCallback(this, adUnitId));
    }

    public final void show(float timeoutSeconds) {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.show_with_timeout, this.adType, timeoutSeconds));

        // Not initialized yet: the show is only marked pending and a timeout armed; no load is
        // started here.
        if (!this.initialized) {
            this.showPending = true;
            this.showHandled = false;

            Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.no_init_and_wait, this.adType));

            Handler handler = new Handler(Looper.getMainLooper());
            // The delay converts seconds to milliseconds with the fraction dropped: 1.5 gives 1500
            // ms, 0.0004 gives 0.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppOpenAdController.handleTimeout(AppOpenAdController.this);
                }
            }, (long) (timeoutSeconds * 1000.0f));

            return;
        }

        AppOpenAd adToShow;

        // Looks for the ad under the id mapped to the default unit, else under the default unit
        // itself; both branches end at the default unit's cached ad.
        String mappedId = this.adUnitIds.get(this.defaultAdUnitId);
        if (mappedId != null) {
            adToShow = this.loadedAds.get(mappedId);
            if (adToShow == null) {
                adToShow = this.loadedAds.get(this.defaultAdUnitId);
            }
        } else {
            String fallbackId = this.defaultAdUnitId;
            adToShow = this.loadedAds.get(fallbackId);
            if (adToShow == null) {
                adToShow = this.loadedAds.get(this.defaultAdUnitId);
            }
        }

        if (adToShow != null) {
            this.showPending = false;
            this.showHandled = false;

            // Clears shown and paidValue before display so handleAdShown reports this show afresh.
            resetState();
            adToShow.show(this.activity);
            return;
        }

        // No cached ad: the show waits for the load started below, and the timeout below reports
        // failure if that load has not served it in time.
        this.showPending = true;
        this.showHandled = false;

        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.load_and_wait, this.adType));

        loadAd(this.defaultAdUnitId);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleTimeout(AppOpenAdController.this);
            }
        }, (long) (timeoutSeconds * 1000.0f));
    }

    /**
     * Only stores the values; they take effect at the next RESUMED event of the process, not now.
     */
    public final void setVisibility(final boolean readyShow, final float timeoutInSeconds) {
        this.visible = readyShow;
        this.timeoutSeconds = timeoutInSeconds;
    }
}
