package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Adjust SDK. initSdk starts a session for the config's app token and device: the adid is derived
 * from the app token and the external device id, and the install is attributed as organic to a tracker derived from
 * the app token and environment. The attribution reaches the config's listener on the main looper a moment later, as
 * Adjust's answer would. Events, ad revenue, sharing settings and the
 * session's pauses and resumes are kept in {@link #received} and printed.
 */
public class Adjust {

    /** What reached Adjust, in order: AdjustEvent, AdjustAdRevenue and AdjustThirdPartySharing objects, RESUMED, PAUSED. */
    public static final List<Object> received = Collections.synchronizedList(new ArrayList<>());

    public static final String RESUMED = "session resumed";
    public static final String PAUSED = "session paused";

    static final long ATTRIBUTION_MS = 500;
    static final String ORGANIC = "Organic";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<OnAdidReadListener> adidListeners = new ArrayList<>();
    private static String adid;

    public static synchronized void initSdk(AdjustConfig config) {
        adid = hash(config.appToken + "/" + config.externalDeviceId).substring(0, 32);
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.trackerToken = hash(config.appToken + "/" + config.environment).substring(0, 6);
        attribution.trackerName = ORGANIC;
        attribution.network = ORGANIC;
        attribution.campaign = "";
        attribution.adgroup = "";
        attribution.creative = "";
        System.out.println("[adjust] session " + config.environment + " adid " + adid);
        if (config.attributionListener != null) {
            mainHandler.postDelayed(() -> config.attributionListener.onAttributionChanged(attribution), ATTRIBUTION_MS);
        }
        for (OnAdidReadListener listener : adidListeners) {
            deliverAdid(listener);
        }
        adidListeners.clear();
    }

    public static synchronized void getAdid(OnAdidReadListener listener) {
        if (adid == null) {
            adidListeners.add(listener);
        } else {
            deliverAdid(listener);
        }
    }

    public static void trackEvent(AdjustEvent event) {
        keep(event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        keep(adRevenue);
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        keep(sharing);
    }

    public static void onResume() {
        keep(RESUMED);
    }

    public static void onPause() {
        keep(PAUSED);
    }

    private static void deliverAdid(OnAdidReadListener listener) {
        String value = adid;
        mainHandler.post(() -> listener.onAdidRead(value));
    }

    private static void keep(Object item) {
        System.out.println("[adjust] " + item);
        received.add(item);
    }

    private static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
