package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad network behind Google Mobile Ads (play-services-ads): not a class of the real SDK. Every request
 * is answered on the main looper after a short delay: an ad, or "no fill" for an ad unit id a test has told to fail.
 * A shown full-screen ad calls its callbacks, pays {@link #PAID_MICROS} and closes itself after a moment.
 */
public final class StandInAds {
    public static final long LOAD_DELAY_MS = 300;
    public static final long SHOW_DURATION_MS = 500;
    public static final long PAID_MICROS = 1500;
    public static final int NO_FILL = 3;

    private static final Set<String> failingUnits = new HashSet<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /** Makes every later request for adUnitId fail (fail=true) or be filled again (fail=false). */
    public static synchronized void setFailing(String adUnitId, boolean fail) {
        if (fail) {
            failingUnits.add(adUnitId);
        } else {
            failingUnits.remove(adUnitId);
        }
    }

    static synchronized boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty() && !failingUnits.contains(adUnitId);
    }

    static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }

    static AdValue paid() {
        return new AdValue(PAID_MICROS, "USD");
    }

    static void later(long delayMs, Runnable task) {
        handler.postDelayed(task, delayMs);
    }

    /** Answers one full-screen ad request: the ad or a load error, after the load delay. */
    public static <T> void answer(final String adUnitId, final AdLoadCallback<T> callback, final T ad) {
        later(LOAD_DELAY_MS, () -> {
            if (fills(adUnitId)) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }
}
