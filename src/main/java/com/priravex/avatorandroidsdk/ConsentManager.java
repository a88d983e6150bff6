/*
 * Runs Google User Messaging Platform consent for the SDK through one shared singleton whose
 * fields hold the current activity, listeners, debug settings and consent information.
 * gatherConsent stores the activity and status callback, then on the UI thread requestConsent
 * either reports a non-EEA status or asks for a consent info update, which may show the consent
 * form and report a numeric status when it is dismissed. The IAB TCF values saved in default
 * SharedPreferences decide whether Google ads purposes are consented, and getConsentStatusJson
 * reports them. Several of these paths reach initSdkOnce, which lets AvatorAndroidSDK.initSDK run
 * at most once. showPrivacyOptions is a separate flow with its own listener.
 */
package com.priravex.avatorandroidsdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.priravex.base.util.AvatorStrings;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every static method works on the single instance from InstanceHolder, so state written by one
 * flow, such as the activity or a listener, is seen by every later call.
 */
public final class ConsentManager {
    public static final ConsentManager INSTANCE = InstanceHolder.instance;
    public static final String FIRST_RUN_KEY = AvatorStrings.is_first_run;
    public static final String LOG_TAG = AvatorStrings.ump_tag;
    /**
     * Hashed test device IDs for the UMP debug settings; any entry makes requestConsent build
     * debug settings.
     */
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
    /**
     * The default of 1 applies no debug geography; requestConsent translates 2 and 3, and any
     * value other than 1 makes it build debug settings.
     */
    public int debugGeography = 1;
    /**
     * Set to true by the first initSdkOnce call and not reset anywhere in this class.
     */
    public final AtomicBoolean consentGatherStarted = new AtomicBoolean(false);
    /**
     * Unless this is true, requestConsent skips UMP entirely and reports status 3.
     */
    public boolean isEuropean = false;
    /**
     * Context for the default SharedPreferences used by the TCF reads; set by gatherConsent and
     * showPrivacyOptions.
     */
    public Activity activity;
    /**
     * Assigned in requestConsent; the update and form callbacks dereference it, so they depend on
     * requestConsent having run first.
     */
    public ConsentInformation consentInformation;
    /**
     * Cast to AvatorAndroidSDK.UmpConsentCallback wherever it is called, which matches the type
     * gatherConsent stores here.
     */
    public ConsentStatusListener statusListener;
    public PrivacyOptionsListener privacyListener;

    public static final class InstanceHolder {
        public static final ConsentManager instance = new ConsentManager();
    }

    public interface ConsentStatusListener {
        void onFailed(int code, String description);

        void onPopFinish(int code, String description);
    }

    public interface PrivacyOptionsListener extends AvatorAndroidSDK.GoogleUMPListener {
    }

    /**
     * With no activity the callback gets status 0 and error 400 and nothing more happens;
     * otherwise the request is posted so the UMP calls that follow run on the main thread.
     */
    public static void gatherConsent(AvatorAndroidSDK.UmpConsentCallback consentStatusListener, Activity activity) {
        if (activity == null) {
            String str = AvatorStrings.show_ump_failed_missing_activity;
            Log.e(LOG_TAG, str);
            consentStatusListener.onStatus(0, str);
            consentStatusListener.onError(400, str);
            return;
        }
        ConsentManager consentManager = InstanceHolder.instance;
        consentManager.activity = activity;
        consentManager.statusListener = consentStatusListener;
        activity.runOnUiThread(() -> requestConsent(consentStatusListener, activity));
    }

    /**
     * UMP shows the form only when it judges one is required, and in either case calls
     * onConsentFormDismissed, passing a FormError on failure.
     */
    public static void load(Activity activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentManager::onConsentFormDismissed);
    }

    public static void onConsentFormDismissed(FormError it) {
        // A form error reports status 0 plus the raw code and message and, unlike the success
        // path, does not call initSdkOnce.
        if (it != null) {
            int errorCode = it.getErrorCode();
            String message = it.getMessage();
            String str = String.format(AvatorStrings.consent_show_failed, Integer.valueOf(errorCode), message);
            Log.e(LOG_TAG, str);
            ConsentManager consentManager = InstanceHolder.instance;
            ConsentStatusListener consentStatusListener = consentManager.statusListener;
            if (consentStatusListener != null) {
                ((AvatorAndroidSDK.UmpConsentCallback) consentStatusListener).onStatus(0, str);
                ((AvatorAndroidSDK.UmpConsentCallback) consentManager.statusListener).onError(errorCode, message);
            }
        } else {
            ConsentManager consentManager2 = InstanceHolder.instance;
            if (consentManager2.consentInformation.canRequestAds()) {
                if (consentManager2.statusListener != null) {
                    // Reports status 1 when the TCF strings grant the vendor either the
                    // personalized purposes 1,2,3,4,7,9,10 or the basic purposes 1,2,7,9,10, and
                    // status 2 otherwise.
                    if (consentManager2.hasPersonalizedAdsConsent().booleanValue() || consentManager2.checkGoogleAdsConsent(Arrays.asList(1, 2, 7, 9, 10)).booleanValue()) {
                        ConsentStatusListener consentStatusListener2 = consentManager2.statusListener;
                        String str2 = AvatorStrings.success;
                        ((AvatorAndroidSDK.UmpConsentCallback) consentStatusListener2).onStatus(1, str2);
                    } else {
                        ConsentStatusListener consentStatusListener3 = consentManager2.statusListener;
                        String str3 = AvatorStrings.success;
                        ((AvatorAndroidSDK.UmpConsentCallback) consentStatusListener3).onStatus(2, str3);
                    }
                    Log.i(AvatorAndroidSDK.logTag, AvatorStrings.ump_gather_success);
                }
            } else {
                // UMP finished but ads may not be requested, so status 2 is reported with a
                // warning message and the SDK is left uninitialized.
                String str4 = AvatorStrings.ump_gather_success_but_not_can_request_ads;
                Log.w(LOG_TAG, str4);
                ConsentStatusListener consentStatusListener4 = consentManager2.statusListener;
                if (consentStatusListener4 != null) {
                    ((AvatorAndroidSDK.UmpConsentCallback) consentStatusListener4).onStatus(2, str4);
                }
            }
            // The SDK starts only when UMP allows ad requests after the form closes.
            ConsentInformation consentInformation2 = consentManager2.consentInformation;
            if (consentInformation2 != null && consentInformation2.canRequestAds()) {
                initSdkOnce();
            }
        }
    }

    // Initializes the SDK at most once.
    public static void initSdkOnce() {
        // getAndSet flips the flag before the listener check, so a call made while statusListener
        // is null uses up the single chance and every later call does nothing.
        if (!InstanceHolder.instance.consentGatherStarted.getAndSet(true)) {
            ConsentStatusListener consentStatusListener = InstanceHolder.instance.statusListener;
            if (consentStatusListener != null) {
                AvatorAndroidSDK.initSDK();
            }
        }
    }

    /**
     * A null activity is reported as failure 400 to the inner GoogleUMPListener if there is one;
     * otherwise the stored activity and listener are replaced and the privacy options form is
     * shown on the UI thread.
     */
    public static void showPrivacyOptions(Activity activity, AvatorAndroidSDK.PrivacyOptionsCallback privacyOptionsListener) {
        if (activity == null) {
            String str = AvatorStrings.show_ump_privacy_options_failed;
            Log.e(LOG_TAG, str);
            AvatorAndroidSDK.GoogleUMPListener googleUMPListener = privacyOptionsListener.listener;
            if (googleUMPListener != null) {
                googleUMPListener.onFailed(400, str);
                return;
            }
            return;
        }
        ConsentManager consentManager = InstanceHolder.instance;
        consentManager.activity = activity;
        consentManager.privacyListener = privacyOptionsListener;
        activity.runOnUiThread(() -> UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentManager::onPrivacyOptionsFormDismissed));
    }

    /**
     * Reports the form result through the inner listener of the stored PrivacyOptionsCallback:
     * onFailed with the UMP code and message on error, onSuccess otherwise; with no listener the
     * result is dropped.
     */
    public static void onPrivacyOptionsFormDismissed(FormError it) {
        if (it != null) {
            int errorCode = it.getErrorCode();
            String message = it.getMessage();
            PrivacyOptionsListener privacyOptionsListener = InstanceHolder.instance.privacyListener;
            if (privacyOptionsListener != null) {
                AvatorAndroidSDK.GoogleUMPListener googleUMPListener = ((AvatorAndroidSDK.PrivacyOptionsCallback) privacyOptionsListener).listener;
                if (googleUMPListener != null) {
                    googleUMPListener.onFailed(errorCode, message);
                    return;
                }
                return;
            }
            return;
        }
        PrivacyOptionsListener privacyOptionsListener2 = InstanceHolder.instance.privacyListener;
        if (privacyOptionsListener2 != null) {
            AvatorAndroidSDK.GoogleUMPListener googleUMPListener2 = ((AvatorAndroidSDK.PrivacyOptionsCallback) privacyOptionsListener2).listener;
            if (googleUMPListener2 != null) {
                googleUMPListener2.onSuccess();
            }
        }
    }

    public static void requestConsent(final ConsentStatusListener consentStatusListener, final Activity activity) {
        // Outside the EEA path no consent is requested: status 3 is reported and the SDK is
        // initialized at once.
        if (!InstanceHolder.instance.isEuropean) {
            String nonEea = AvatorStrings.non_eea;
            Log.w(LOG_TAG, nonEea);
            ((AvatorAndroidSDK.UmpConsentCallback) consentStatusListener).onStatus(3, nonEea);
            initSdkOnce();
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(InstanceHolder.instance.activity);
        // A first run is one where the marker key is absent; apply writes it in the background so
        // later runs find it.
        boolean isFirstRun = !sharedPreferences.contains(FIRST_RUN_KEY);
        if (isFirstRun) {
            sharedPreferences.edit().putInt(FIRST_RUN_KEY, 1).apply();
        }
        ConsentManager consentManager = InstanceHolder.instance;
        // Stored UMP consent is reset only on a first run, and only when an earlier request in
        // this process already set consentInformation, since this method assigns it further below.
        if (isFirstRun && consentManager.consentInformation != null) {
            consentManager.consentInformation.reset();
        }
        ConsentDebugSettings.Builder builder = null;
        // Debug settings are built only when something is overridden, e.g. one test device ID with
        // geography 1, or no IDs with geography 2.
        if (!InstanceHolder.instance.testDeviceIds.isEmpty() || InstanceHolder.instance.debugGeography != 1) {
            builder = new ConsentDebugSettings.Builder(activity);
            Iterator<String> it = InstanceHolder.instance.testDeviceIds.iterator();
            while (it.hasNext()) {
                builder.addTestDeviceHashedId(it.next());
            }
            ConsentManager consentManager2 = InstanceHolder.instance;
            // Maps the configured geography onto the UMP debug geography values.
            int h = consentManager2.debugGeography;
            // Geography 2 becomes UMP value 1 and 3 becomes 2; any other value leaves the
            // builder's default.
            if (h == 2) {
                builder.setDebugGeography(1);
            } else if (h == 3) {
                builder.setDebugGeography(2);
            }
        }
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false);
        if (builder != null) {
            paramsBuilder.setConsentDebugSettings(builder.build());
        }
        ConsentRequestParameters params = paramsBuilder.build();
        ConsentManager consentManager3 = InstanceHolder.instance;
        // Must be assigned before requestConsentInfo, which calls requestConsentInfoUpdate on this
        // field.
        consentManager3.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // The update is asynchronous; its callbacks drive the form and status reporting, while the
        // code below acts at once on values saved in earlier sessions.
        requestConsentInfo(activity, params);
        Boolean knownNonPersonalised = Boolean.TRUE;
        Boolean isGdpr = null;
        try {
            SharedPreferences gdprPreferences = PreferenceManager.getDefaultSharedPreferences(consentManager3.activity);
            // If the read throws, isGdpr stays null, and TRUE.equals(null) is false, so only a
            // stored value of 1 counts.
            isGdpr = gdprPreferences.getInt(AvatorStrings.iab_tcf_gdpr_applies, 0) == 1;
        } catch (Exception ignored) {
        }
        // When GDPR applies and stored consent already permits ads, the SDK starts without waiting
        // for the update; initSdkOnce stops a later callback from starting it a second time.
        if (knownNonPersonalised.equals(isGdpr) && InstanceHolder.instance.consentInformation != null && InstanceHolder.instance.consentInformation.canRequestAds()) {
            initSdkOnce();
        }
    }

    public static void requestConsentInfo(final Activity activity, ConsentRequestParameters params) {
        InstanceHolder.instance.consentInformation.requestConsentInfoUpdate(activity, params,
                () -> onConsentInfoUpdateSuccess(activity),
                ConsentManager::onConsentInfoUpdateFailure);
    }

    public static void onConsentInfoUpdateSuccess(Activity activity) {
        // With no form available, status 0 is reported and the SDK is initialized anyway.
        if (InstanceHolder.instance.consentInformation.isConsentFormAvailable()) {
            load(activity);
            return;
        }
        String str = AvatorStrings.consent_form_non_available;
        Log.w(LOG_TAG, str);
        ConsentStatusListener consentStatusListener = InstanceHolder.instance.statusListener;
        if (consentStatusListener != null) {
            ((AvatorAndroidSDK.UmpConsentCallback) consentStatusListener).onStatus(0, str);
        }
        initSdkOnce();
    }

    /**
     * An update failure reports status 0 with a formatted message, passes the raw code and message
     * to onError, and still initializes the SDK.
     */
    public static void onConsentInfoUpdateFailure(FormError it) {
        int errorCode = it.getErrorCode();
        String message = it.getMessage();
        String str = String.format(AvatorStrings.consent_update_failed, Integer.valueOf(errorCode), message);
        Log.w(LOG_TAG, str);
        ConsentManager consentManager = InstanceHolder.instance;
        ConsentStatusListener consentStatusListener = consentManager.statusListener;
        if (consentStatusListener != null) {
            ((AvatorAndroidSDK.UmpConsentCallback) consentStatusListener).onStatus(0, str);
            ((AvatorAndroidSDK.UmpConsentCallback) consentManager.statusListener).onError(errorCode, message);
        }
        initSdkOnce();
    }

    /**
     * Builds a JSON snapshot: is_european from the field, is_gdpr from the stored GDPR flag, three
     * ads checks with different purpose lists, then every TCF-prefixed preference copied over.
     */
    public static String getConsentStatusJson() {
        JsonObject info = new JsonObject();
        String str = AvatorStrings.is_european;
        ConsentManager consentManager = InstanceHolder.instance;
        info.addProperty(str, Boolean.valueOf(consentManager.isEuropean));
        Boolean knownNonPersonalised = Boolean.TRUE;
        Boolean isGdpr = null;
        try {
            SharedPreferences gdprPreferences = PreferenceManager.getDefaultSharedPreferences(consentManager.activity);
            isGdpr = gdprPreferences.getInt(AvatorStrings.iab_tcf_gdpr_applies, 0) == 1;
        } catch (Exception ignored) {
        }
        // Each Boolean goes through TRUE.equals, so a null from a failed read becomes false; e.g.
        // if checkGoogleAdsConsent throws inside and returns null, its field is false.
        info.addProperty(AvatorStrings.is_gdpr, Boolean.valueOf(knownNonPersonalised.equals(isGdpr)));
        info.addProperty(AvatorStrings.can_show_personalized_google_ads, Boolean.valueOf(knownNonPersonalised.equals(consentManager.hasPersonalizedAdsConsent())));
        info.addProperty(AvatorStrings.can_show_google_ads, Boolean.valueOf(knownNonPersonalised.equals(consentManager.checkGoogleAdsConsent(Arrays.asList(1, 2, 7, 9, 10)))));
        // Limited ads use the basic list without purpose 1.
        info.addProperty(AvatorStrings.can_show_limited_google_ads, Boolean.valueOf(knownNonPersonalised.equals(consentManager.checkGoogleAdsConsent(Arrays.asList(2, 7, 9, 10)))));
        // If copying fails partway, the fields already added stay in the output.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(consentManager.activity);
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                String key = entry.getKey();
                if (key != null && key.startsWith(AvatorStrings.iab_tcf_prefix)) {
                    Object value = entry.getValue();
                    // Ints, booleans, floats and longs keep their JSON type; anything else, such
                    // as a string or a string set, is written as its String.valueOf text.
                    if (value instanceof Integer) {
                        info.addProperty(key, (Number) ((Integer) value));
                    } else if (value instanceof Boolean) {
                        info.addProperty(key, (Boolean) value);
                    } else if (value instanceof Float) {
                        info.addProperty(key, (Number) ((Float) value));
                    } else if (value instanceof Long) {
                        info.addProperty(key, (Number) ((Long) value));
                    } else {
                        info.addProperty(key, String.valueOf(value));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return info.toString();
    }

    // Checks the 1-based position in a TCF bit string.
    public static boolean isConsentBitSet(int index, String bitString) {
        // index must be at least 1, since 0 makes substring throw; a string shorter than index
        // counts as unset, e.g. on "0110" index 2 is true and index 5 is false.
        return bitString.length() >= index && "1".equals(bitString.substring(index - 1, index));
    }

    /**
     * Returns TRUE when every required purpose bit and vendor bit 755 pass the checks below, FALSE
     * when they do not, and null when reading preferences throws.
     */
    public final Boolean checkGoogleAdsConsent(List<Integer> requiredPurposes) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
            // A missing key defaults to an empty string, in which every bit reads as unset.
            String purposeConsents = sharedPreferences.getString(AvatorStrings.iab_tcf_purpose_consents, "");
            String vendorConsents = sharedPreferences.getString(AvatorStrings.iab_tcf_vendor_consents, "");
            String vendorLI = sharedPreferences.getString(AvatorStrings.iab_tcf_vendor_li, "");
            String purposeLI = sharedPreferences.getString(AvatorStrings.iab_tcf_purpose_li, "");
            boolean googleVendorAllowed = isConsentBitSet(755, vendorConsents);
            boolean googleVendorLiAllowed = isConsentBitSet(755, vendorLI);
            boolean isGoogleConsentAllowed = hasAllConsents(requiredPurposes, purposeConsents, googleVendorAllowed);
            if (isGoogleConsentAllowed) {
                // Each purpose needs either legitimate interest on both purpose and vendor, or
                // consent on both; once one purpose fails, hasAllLegInt stays false.
                boolean hasAllLegInt = true;
                for (int purpNum : requiredPurposes) {
                    if (hasAllLegInt) {
                        hasAllLegInt = (isConsentBitSet(purpNum, purposeLI) && googleVendorLiAllowed) || (isConsentBitSet(purpNum, purposeConsents) && googleVendorAllowed);
                    }
                }
                return Boolean.valueOf(hasAllLegInt);
            }
            return false;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns false at the first required purpose whose bit is unset in str; with an empty list
     * the result is just the vendor flag.
     */
    public static boolean hasAllConsents(List<Integer> requiredPurposes, String str, boolean googleVendorAllowed) {
        for (int purp : requiredPurposes) {
            if (!isConsentBitSet(purp, str)) {
                return false;
            }
        }
        return googleVendorAllowed;
    }

    /**
     * Personalized ads add purposes 3 and 4 to the basic list used elsewhere in this class.
     */
    public final Boolean hasPersonalizedAdsConsent() {
        return checkGoogleAdsConsent(Arrays.asList(1, 2, 3, 4, 7, 9, 10));
    }
}
