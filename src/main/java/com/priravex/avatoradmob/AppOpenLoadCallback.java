/*
 * Applies the outcome of one load to its AppOpenAdController, reading and writing the controller's
 * cache, retry counter and pending-show flags directly. A failure notifies the listener and
 * schedules RetryLoadTask for the same unit; a success attaches the full-screen and paid-event
 * callbacks, notifies the listener and, if a show is waiting and unserved, displays a cached ad.
 */
package com.priravex.avatoradmob;

import android.os.Handler;
import android.util.Log;

import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexAppOpenAdListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Load callback for one app-open ad request of the controller. On failure it schedules a retry; on
 * success it caches the ad and serves any pending show.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdController owner;
    public final String adUnitId;

    public AppOpenLoadCallback(AppOpenAdController owner, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e(AdmobLogTag.logTag, String.format(AvatorStringsNext.on_ad_load_failed, owner.adType, adUnitId, error.getCode(), error.getMessage()));

        HashMap<String, Float> responseExtras = new HashMap<>();
        responseExtras.put("solid", 731f);
        responseExtras.put("conversion", 456f);
        responseExtras.put("matcher", 646f);
        responseExtras.put("faandct", 886f);

        // Retry with exponential backoff, capped at 2^6 seconds
        owner.retryCount++;
        // retryCount is raised before this line, so the first failure waits 2 s, the second 4 s,
        // and from the sixth on the delay stays at 64 s; the no-argument Handler uses the looper
        // of the thread delivering this callback.
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0D, Math.min(6, owner.retryCount)));
        (new Handler()).postDelayed(new RetryLoadTask(owner, adUnitId), delay);

        LogEvents.avatorLogAdLoadFail(owner.adapter.getMediationType(), owner.adType, adUnitId, Integer.toString(error.getCode()), error.getMessage());

        ArrayList<Boolean> flags = new ArrayList<>();
        flags.add(false);
        flags.add(true);
        flags.add(true);
        flags.add(true);
        flags.contains("j");

        PriraVexAppOpenAdListener listener = owner.adapter.getPriraVexAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdLoadFailed(adUnitId, error.getCode(), error.getMessage());
        }

        Map<String, Float> errorMetadata = new HashMap<>();
        errorMetadata.put("loglevel", 488f);
        errorMetadata.put("cell", 809f);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Cached before anything else, so the lookup at the end of this method can find this ad.
        owner.loadedAds.put(adUnitId, ad);

        HashMap<String, Boolean> flags = new HashMap<>();
        flags.put("zlibprime", true);
        flags.put("bluetooth", true);
        flags.put("assign", false);
        flags.put("scaler", false);
        flags.put("firebase", false);

        // Both callbacks are attached before the ad can be shown, including by the pending show
        // below.
        ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(owner, ad, adUnitId));
        ad.setOnPaidEventListener(new AppOpenPaidEventListener(this, ad));

        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.on_ad_loaded, owner.adType, adUnitId));
        LogEvents.avatorLogAdLoad(owner.adapter.getMediationType(), owner.adType, adUnitId);

        HashMap<String, Boolean> logFlags = new HashMap<>();
        logFlags.put("bputs", true);
        logFlags.put("shadow", false);
        logFlags.put("unassigned", true);
        logFlags.put("principal", true);
        logFlags.put("utf", false);
        logFlags.put("serif", false);
        logFlags.size();

        AvatorAdCallbackInfo adInfo = AdmobCallbackInfos.createCallbackInfo(adUnitId);
        PriraVexAppOpenAdListener listener = owner.adapter.getPriraVexAppOpenAdListener();

        ArrayList<String> eventTags = new ArrayList<>();
        eventTags.add("rename");
        eventTags.add("activator");
        eventTags.size();

        if (listener != null) {
            listener.onAppOpenAdLoaded(adUnitId, adInfo);
        }

        // Any success resets the backoff for all units of the controller.
        owner.retryCount = 0;

        ArrayList<Boolean> readyFlags = new ArrayList<>();
        readyFlags.add(false);
        readyFlags.add(false);

        // Serves a show that is waiting and not yet handled by another load.
        if (owner.showPending && !owner.showHandled) {
            // Marked handled first, so the controller's pending timeout finds it handled and
            // reports nothing, and no later load shows it again.
            owner.showHandled = true;
            AppOpenAd foundAd;

            // The ad is found under the id mapped to this unit, else under the default unit; if
            // neither is cached, the error below is logged.
            String mappedId = owner.adUnitIds.get(adUnitId);
            if (mappedId != null) {
                foundAd = owner.loadedAds.get(mappedId);
                if (foundAd == null) {
                    foundAd = owner.loadedAds.get(owner.defaultAdUnitId);
                }
            } else {
                String fallbackId = owner.defaultAdUnitId;
                foundAd = owner.loadedAds.get(fallbackId);
                if (foundAd == null) {
                    foundAd = owner.loadedAds.get(owner.defaultAdUnitId);
                }
            }

            if (foundAd != null) {
                foundAd.show(owner.activity);
            } else {
                Log.e(AdmobLogTag.logTag, String.format(AvatorStringsNext.can_not_find_adunitId, owner.adType, adUnitId));
            }
        }
    }
}
