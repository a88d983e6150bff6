/*
 * Starts a game SDK from an encrypted or plain JSON config and manages optional modules (ads,
 * payment, review, attribution, item uploader) that are loaded by class name when the class is
 * first used. priravexInit decrypts the config, priravexInitWithString parses it with Gson, and
 * initWithConfig records the activity, config and callback, sets up event logging and sends an
 * HTTP init request whose answer decides the region passed to UMP consent gathering. initSDK runs
 * each module's init, and each one fills a status string and calls checkStart. When all five
 * strings are filled, startAfterAllFinish logs the start event, sets initState to 2 and calls
 * initCallback. All state is static and shared by these steps, and most public calls do nothing or
 * return a fallback until initState is 2.
 */
package com.priravex.avatorandroidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.priravex.base.AvatorCallback;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.GameConfig;
import com.priravex.base.AvatorUtils;
import com.priravex.base.attribution.AvatorAttributionInfo;
import com.priravex.base.attribution.AvatorAttributionInterface;
import com.priravex.base.avatoraccount.IItemsUploader;
import com.priravex.base.avatorsdkad.AvatorAdapterInterface;
import com.priravex.base.googlereview.AvatorGoogleReviewInterface;
import com.priravex.base.log.LogEvents;
import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.AvatorUserPaymentInterface;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.ump.ConsentInformation;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AvatorAndroidSDK {

    /**
     * Startup state: 0 not started or failed, 1 starting, 2 started. It is volatile because it is
     * written and read from both the main thread and OkHttp callback threads.
     */
    public static volatile int initState = 0;
    /**
     * Replaced by avatortoggleActivity. Read by module inits, consent gathering, the privacy form
     * and role login.
     */
    public static Activity currentActivity;
    public static GameConfig gameConfig;
    public static AvatorStaticInfo staticInfo;
    public static final String logTag = AvatorStrings.log_tag;
    /**
     * Kept by initWithConfig so that later asynchronous steps (consent failure, initSDK failure,
     * final start) can report to the caller.
     */
    public static AvatorCallback initCallback;

    public final static Gson gson = new Gson();

    /**
     * One shared client with 10-second connect, read and write limits, used by requestInit for
     * every attempt.
     */
    public static final OkHttpClient httpClient =
            new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();

    /**
     * Posts work to the main looper. Used by runOnUiThread and by the requestInit retries.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each module reference is set once in the static block and stays null when its class cannot
     * be loaded, built or cast. Every use below checks for null.
     */
    public static final AvatorAdapterInterface adInterface;

    public static final AvatorUserPaymentInterface paymentInterface;

    public static final AvatorGoogleReviewInterface googleReviewInterface;

    public static final AvatorAttributionInterface attributionInterface;

    public static final IItemsUploader itemsUploader;

    /**
     * initAd sets mediationType before the ad init and mediationVersion in its callback. Both are
     * reported in the start event.
     */
    public static String mediationType;
    public static String mediationVersion;

    /**
     * Each status starts empty and becomes non-empty when its module's init has finished or been
     * skipped. checkStart waits until all five are non-empty.
     */
    public static String adInitStatus;
    public static String paymentInitStatus;
    public static String reviewInitStatus;
    public static String accountInitStatus;
    public static String sdkInitStatus;

    /**
     * clientIp comes from the init response's data object. userAgent is filled by reflection in
     * initWithConfig and stays empty if that fails.
     */
    public static String clientIp;
    public static String userAgent;

    public static boolean simpleMode;

    /**
     * Receives the web-ad events forwarded by the bridge in initWebAd. While it is null those
     * events are dropped.
     */
    public static PriraVexWebAdListener webAdListener;

    static {
        // Optional modules are loaded by reflection; a module that is missing stays null.
        AvatorAdapterInterface loadedAdInterface = null;
        // Tries the first two names in adapterClassNames in order and stops at the first one that
        // can be built and cast. A failed cast also lands in the catch and moves on to the next
        // name. Example: if name 0 is absent and name 1 loads, name 1's instance is used.
        boolean adapterFound = false;
        for (int index = 0; index < 2 && !adapterFound; index++) {
            String className = AdapterConstants.adapterClassNames[index];
            try {
                Object instance = Class.forName(className).newInstance();
                Log.d(logTag, AvatorStrings.adapter_interface_found_class + className);
                loadedAdInterface = (AvatorAdapterInterface) instance;
                adapterFound = true;
            } catch (Exception e) {
                Log.d(logTag, AvatorStrings.adapter_interface_found_class + e.getMessage());
            }
        }
        // Neither name worked, so an error is logged and the ad module stays null.
        if (!adapterFound) {
            Log.e(logTag, AvatorStrings.adapter_interface_not_found);
            loadedAdInterface = null;
        }
        adInterface = loadedAdInterface;

        // Any failure here (class not found, no usable no-arg constructor, wrong type) leaves the
        // payment module null.
        AvatorUserPaymentInterface loadedPaymentInterface;
        try {
            String className = PaymentConstants.paymentClassName;
            Class<?> paymentClass = Class.forName(className);
            Object instance = paymentClass.newInstance();
            Log.d(logTag, AvatorStrings.user_payment_factory_class_found + className);
            loadedPaymentInterface = (AvatorUserPaymentInterface) instance;
        } catch (Exception e) {
            Log.i(logTag, AvatorStrings.user_payment_factory_class_not_found + PaymentConstants.paymentClassName);
            loadedPaymentInterface = null;
        }
        paymentInterface = loadedPaymentInterface;

        AvatorGoogleReviewInterface loadedGoogleReviewInterface;
        try {
            String className = ReviewConstants.googleReviewClassName;
            Object instance = Class.forName(className).newInstance();
            Log.d(logTag, AvatorStrings.google_review_class_found + className);
            loadedGoogleReviewInterface = (AvatorGoogleReviewInterface) instance;
        } catch (Exception e) {
            Log.i(logTag, AvatorStrings.google_review_class_not_found + ReviewConstants.googleReviewClassName);
            loadedGoogleReviewInterface = null;
        }
        googleReviewInterface = loadedGoogleReviewInterface;

        // Only the first entry of attributionClassNames is tried.
        String attributionClassName = AttributionConstants.attributionClassNames[0];
        AvatorAttributionInterface loadedAttributionInterface;
        try {
            Class<?> attributionClass = Class.forName(attributionClassName);
            Object instance = attributionClass.newInstance();
            Log.d(logTag, AvatorStrings.attribution_interface_found_class + attributionClassName);
            loadedAttributionInterface = (AvatorAttributionInterface) instance;
        } catch (Exception e) {
            Log.e(logTag, AvatorStrings.attribution_interface_not_found);
            loadedAttributionInterface = null;
        }
        attributionInterface = loadedAttributionInterface;

        // Only the first entry of eventClassNames is tried. Whether it loads decides the account
        // status in initAccount.
        String uploaderClassName = EventConstants.eventClassNames[0];
        IItemsUploader loadedItemsUploader;
        try {
            Object instance = Class.forName(uploaderClassName).newInstance();
            Log.d(logTag, "IItemsUploader found" + uploaderClassName);
            loadedItemsUploader = (IItemsUploader) instance;
        } catch (Exception e) {
            Log.d(logTag, "IItemsUploader not found");
            Log.d(logTag, "IItemsUploader not found");
            loadedItemsUploader = null;
        }
        itemsUploader = loadedItemsUploader;

        // These start as empty strings, not null, so the isEmpty checks in checkStart never hit a
        // null.
        mediationType = "";
        mediationVersion = "";

        adInitStatus = "";
        paymentInitStatus = "";
        reviewInitStatus = "";
        accountInitStatus = "";
        sdkInitStatus = "";

        clientIp = "";
        userAgent = "";

        simpleMode = false;

        webAdListener = null;
    }


    /**
     * An empty input, or a decryption that yields an empty string, reports false with
     * error_config. The callback is called without a null check, so it must not be null.
     */
    public static void priravexInit(Activity activity, String base64AS256Config, AvatorCallback callback) {
        if (!TextUtils.isEmpty(base64AS256Config)) {
            String sdkConfigJson = AvatorUtils.avatordecodeAESToString(base64AS256Config, AvatorStrings.avator_decrypt_key);
            if (!TextUtils.isEmpty(sdkConfigJson)) {
                priravexInitWithString(activity, sdkConfigJson, callback);
                return;
            }
        }
        callback.callback(false, AvatorStrings.error_config);
    }

    /**
     * Malformed JSON, and any exception thrown during startup, is caught here and reported as
     * false with resolve_error plus the exception message.
     */
    public static void priravexInitWithString(Activity activity, String sdkConfigJson, AvatorCallback callback) {
        try {
            initWithConfig(activity, gson.fromJson(sdkConfigJson, GameConfig.class), callback);
        } catch (Exception e) {
            Log.d(logTag, AvatorStrings.resolve_error, e);
            callback.callback(false, AvatorStrings.resolve_error + e.getMessage());
        }
    }

    /**
     * A second call while starting reports false without touching state. A call after start has
     * finished reports true. Only from state 0 does a new start begin; a start that fails goes
     * back to state 0.
     */
    private static void initWithConfig(Activity activity, GameConfig config, AvatorCallback callback) {
        try {
            if (initState == 1) {
                String sdkInitingSkip = AvatorStrings.sdk_initing_skip;
                Log.d(logTag, sdkInitingSkip);
                callback.callback(false, sdkInitingSkip);
                return;
            }
            if (initState == 2) {
                String sdkHasInitSkip = AvatorStrings.sdk_has_init_skip;
                Log.d(logTag, sdkHasInitSkip);
                callback.callback(true, sdkHasInitSkip);
                return;
            }
            // The state is set to 1 before any other work, so a second call made during startup
            // hits the initState == 1 branch.
            initState = 1;
            currentActivity = activity;
            try {
                // When the channel read from the app context equals AvatorStrings.freeze, the
                // config's debug flag is forced to true. A failure to read the channel is only
                // logged.
                String channel = ChannelResolver.resolveChannel(activity.getApplicationContext());
                if (!TextUtils.isEmpty(channel) && AvatorStrings.freeze.equals(channel)) {
                    config.debug = true;
                }
            } catch (Exception e) {
                Log.w(logTag, AvatorStrings.check_walle_error, e);
            }
            gameConfig = config;
            initCallback = callback;
            staticInfo = new AvatorStaticInfo(currentActivity, config.gameName);
            try {
                // Calls a static method, named by AvatorStrings, that takes a Context; invoke uses
                // null as the target because the method is static. On any failure userAgent keeps
                // its previous value.
                userAgent = String.valueOf(Class.forName(AvatorStrings.websettings_class)
                        .getDeclaredMethod(AvatorStrings.get_default_user_agent_method, Context.class)
                        .invoke(null, currentActivity.getApplicationContext()));
            } catch (Exception e) {
                Log.d(logTag, AvatorStrings.catch_unknown_exception, e);
            }
            // The uploader is installed before startup logs events such as the consent status and
            // the start event, so those events go through it.
            EventLogger.avatorsetUploader(new LogProducerUploader(currentActivity, staticInfo, gameConfig));
            notifyAppJump(activity);
            // The request is asynchronous and initWithConfig returns right away. The result
            // reaches the caller later through initCallback.
            requestInit(3);
        } catch (Exception e) {
            Log.d(logTag, AvatorStrings.catch_unknown_exception, e);
            // Resetting to 0 lets the caller try initializing again.
            initState = 0;
            callback.callback(false, AvatorStrings.sdk_start_error + e.getMessage());
        }
    }

    public static String avatorgetUMPParameters() {
        // Before startup finishes, this returns the fixed AvatorStrings.ump_parameters string
        // instead of live consent data.
        if (AvatorAndroidSDK.initState != 2) {
            Log.e(AvatorAndroidSDK.logTag, AvatorStrings.must_be_initialized_first);
            return AvatorStrings.ump_parameters;
        }
        return ConsentManager.getConsentStatusJson();
    }

    public static boolean avatorlog(String logName, Map<String, String> logMap) {
        return EventLogger.avatorlog(logName, logMap);
    }

    public static void avatorsetDebugGeography(int geography) {
        // Values 1 and 2 select the two region settings. Any other value, including 0, keeps the
        // disabled setting. The parsed value is stored on ConsentManager.INSTANCE.
        int status = DebugGeographyParser.parseDebugGeography(AvatorStrings.ump_debug_geography_disabled);
        switch (geography) {
            case 1:
                status = DebugGeographyParser.parseDebugGeography(AvatorStrings.ump_debug_geography_eea);
                break;
            case 2:
                status = DebugGeographyParser.parseDebugGeography(AvatorStrings.ump_debug_geography_not_eea);
                break;
        }
        ConsentManager.INSTANCE.debugGeography = status;
    }

    public static AvatorAdapterInterface avatorgetAdInstance() {
        return adInterface;
    }

    public static AvatorAttributionInterface avatorgetAttrInstance() {
        return attributionInterface;
    }

    public static AvatorUserPaymentInterface avatorgetUserPaymentInterface() {
        return paymentInterface;
    }

    public static AvatorGoogleReviewInterface avatorgetGoogleReviewInstance() {
        return googleReviewInterface;
    }

    public static boolean avatorisPrivacyOptionsRequired() {
        if (AvatorAndroidSDK.initState != 2) {
            Log.e(AvatorAndroidSDK.logTag, AvatorStrings.must_be_initialized_first);
            return false;
        }
        final ConsentManager consentManager = ConsentManager.INSTANCE;
        // Returns true only when consent info exists, the region flag from the init response (or
        // its fallback, true) marks the user as European, and UMP reports the options as REQUIRED.
        return consentManager.consentInformation != null && consentManager.isEuropean && consentManager.consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public static void avatorshowPrivacyOptionsForm(GoogleUMPListener listener) {
        // In either early return the listener is never called, so callers get no failure callback.
        if (initState != 2) {
            Log.e(logTag, AvatorStrings.must_be_initialized_first);
            return;
        }
        if (currentActivity == null) {
            Log.e(logTag, AvatorStrings.show_privacy_options_form_failed);
            return;
        }
        // The inner listener checks the caller's listener for null, so passing null is allowed and
        // only the logs remain.
        ConsentManager.showPrivacyOptions(currentActivity, new PrivacyOptionsCallback(new ConsentManager.PrivacyOptionsListener() {
            @Override
            public void onSuccess() {
                Log.i(logTag, AvatorStringsNext.SHOW_PRIVACY_OPTIONS_FORM_SUCCESS);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String description) {
                String desData = String.format(AvatorStrings.format_d_s, code, description);
                Log.e(logTag, desData);
                if (listener != null) {
                    listener.onFailed(code, description);
                }
            }
        }));
    }

    public static void avatorlogPaySuccess(final String store, final String transactionId, final String productId,
                                    final Date purchaseDate, final double price, final String priceString, final String currency) {
        // A new formatter is built on each call, so no SimpleDateFormat state is shared between
        // threads. The date is written in GMT. purchaseDate must not be null, because it is
        // formatted directly.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(AvatorStrings.date_format);
        dateFormat.setTimeZone(TimeZone.getTimeZone(AvatorStrings.gmt));
        avatorlog(AvatorStrings.pay_success, new HashMap<String, String>() {{
            put(AvatorStrings.store, store);
            put(AvatorStrings.transaction_id, transactionId);
            put(AvatorStrings.product_id, productId);

            put(AvatorStrings.purchase_date, dateFormat.format(purchaseDate));

            put(AvatorStrings.currency, currency);
            put(AvatorStrings.price_string, priceString);
            // The price is written with Double.toString, so 4.99 becomes "4.99" and 5 becomes
            // "5.0".
            put(AvatorStrings.price, Double.toString(price));
        }});
    }

    public static void avatortoggleActivity(Activity activity) {
        // The same activity again causes no module calls. This method does not check initState, so
        // it also works before startup.
        if (activity == currentActivity) {
            return;
        }
        currentActivity = activity;
        if (adInterface != null) {
            adInterface.toggleActivity(activity);
        }
        if (attributionInterface != null) {
            attributionInterface.toggleActivity(activity);
        }
        if (paymentInterface != null) {
            paymentInterface.toggleActivity(activity);
        }
    }

    public static void avatoronResume(Context context) {
        // Lifecycle calls are ignored until startup is done, then forwarded to the ad, attribution
        // and payment modules in that order.
        if (initState != 2) {
            return;
        }
        if (adInterface != null) {
            adInterface.onResume(context);
        }
        if (attributionInterface != null) {
            attributionInterface.onResume(context);
        }
        if (paymentInterface != null) {
            paymentInterface.onResume(context);
        }
    }

    public static void avatoronPause(Context context) {
        // Follows the same gate and module order as avatoronResume.
        if (initState != 2) {
            return;
        }
        if (adInterface != null) {
            adInterface.onPause(context);
        }
        if (attributionInterface != null) {
            attributionInterface.onPause(context);
        }
        if (paymentInterface != null) {
            paymentInterface.onPause(context);
        }
    }

    /**
     * Modules start in this order: account, attribution, ad, review, payment, device modules.
     * sdkInitStatus is set last, so every checkStart call made during the earlier steps returns
     * early. The checkStart here fires startup if the ad and payment callbacks have already
     * returned. Otherwise the last of those callbacks fires it.
     */
    static void initSDK() {
        try {
            initAccount();
            initAttribution();
            initAd();
            initGoogleReview();

            initUserPayment();
            ModuleLoader.loadDeviceModules(currentActivity, gameConfig, staticInfo);

            sdkInitStatus = AvatorStrings.ok;
            MobeLoader.MobeHolder.INSTANCE.checkAttribution(currentActivity);
            initWebAd();
            checkStart();
            Log.i(logTag, AvatorStrings.init_with_config_end);
        } catch (Exception e) {
            Log.d(logTag, AvatorStrings.catch_unknown_exception, e);
            // Any exception thrown while the modules start puts the state back to 0 and reports
            // false through the stored callback.
            initState = 0;
            initCallback.callback(false, AvatorStrings.sdk_start_error + e.getMessage());
        }
    }

    private static void initWebAd() {

        // Each bridge method reads webAdListener when the event happens, so a listener set later
        // with setWebAdListener still receives events.
        AvatorProFactory.shareInstance().avatorSetListener(new ProListenerBridge() {
            @Override
            public void onLoaded() {
                if (webAdListener != null) {
                    webAdListener.onWebAdLoaded();
                }
            }

            @Override
            public void onLoadFailed(String message) {
                if (webAdListener != null) {
                    webAdListener.onWebAdLoadFailed(message);
                }
            }

            @Override
            public void onPlayStart() {
                if (webAdListener != null) {
                    webAdListener.onWebAdPlayStart();
                }
            }

            @Override
            public void onReward(String msg) {
                if (webAdListener != null) {
                    webAdListener.onReward(msg);
                }
            }

            @Override
            public void onPlayFailed(String msg) {
                if (webAdListener != null) {
                    webAdListener.onWebAdPlayFailed(msg);
                }
            }

            @Override
            public void onAdClose() {
                if (webAdListener != null) {
                    webAdListener.onWebAdClose();
                }
            }
        });
        AvatorProFactory.shareInstance().avatorOnInitWaiting(currentActivity);
    }

    public static void setWebAdListener(PriraVexWebAdListener listener) {
        webAdListener = listener;
    }

    public static boolean isWebAdReady() {
        return AvatorProFactory.shareInstance().avatorIsReady();
    }

    public static void showUrl() {
        AvatorProFactory.shareInstance().avatorShowWebAd();
    }

    private static void initUserPayment() {
        if (paymentInterface != null) {
            // The payment module reports asynchronously. Its success flag and message go into the
            // status, and checkStart runs again.
            paymentInterface.init(currentActivity, staticInfo, gameConfig, (success, message) -> {
                paymentInitStatus = AvatorStrings.user_payment_interface_start + success + " " + message;
                checkStart();
            });
        } else {
            // With no payment module the status is filled at once. A later checkStart call will
            // see it.
            paymentInitStatus = AvatorStrings.adapter_interface_skip;
        }
    }

    private static void initGoogleReview() {
        // Review has no asynchronous init. The status only records whether the module was loaded.
        reviewInitStatus = googleReviewInterface != null ? AvatorStrings.avator_google_review_interface_start_success : AvatorStrings.adapter_interface_skip;
        checkStart();
    }

    private static void initAttribution() {
        if (attributionInterface != null) {
            // Builds the DMA map from the stored consent JSON. Missing keys default to European
            // true and both ad permissions false.
            String umpParameters = ConsentManager.getConsentStatusJson();
            HashMap<String, Object> googleDMAParameters = new HashMap<>();
            Log.i(logTag, AvatorStrings.init_sdk + umpParameters);
            try {
                JSONObject params = new JSONObject(umpParameters);
                boolean isEuropean = params.optBoolean(AvatorStrings.is_european, true);
                boolean canShowAds = params.optBoolean(AvatorStrings.can_show_google_ads, false);
                boolean canShowPersonalizedAds = params.optBoolean(AvatorStrings.can_show_personalized_google_ads, false);

                if (isEuropean) {
                    googleDMAParameters.put(AvatorStringsNext.eea, true);
                    googleDMAParameters.put(AvatorStrings.ad_personalization, canShowPersonalizedAds);
                    // For European users, user data is allowed if either permission is granted.
                    // Example: canShowAds true and canShowPersonalizedAds false gives
                    // personalization false and user data true.
                    googleDMAParameters.put(AvatorStrings.ad_user_data, canShowAds || canShowPersonalizedAds);
                } else {
                    // For users outside Europe, all three flags are fixed.
                    googleDMAParameters.put(AvatorStringsNext.eea, false);
                    googleDMAParameters.put(AvatorStrings.ad_personalization, true);
                    googleDMAParameters.put(AvatorStrings.ad_user_data, true);
                }

                attributionInterface.setGoogleDMA(googleDMAParameters);
                attributionInterface.init(currentActivity, staticInfo, gameConfig);
            } catch (Exception e) {
                // A parse or init failure is only logged. Attribution has no status string, so
                // startup does not wait for it.
                Log.e(logTag, AvatorStrings.init_sdk_error, e);
            }
        }
    }

    private static void initAccount() {
        // The account status depends only on whether the uploader class was loaded.
        accountInitStatus = itemsUploader != null ? "account view init success" : "account view skip init";
        checkStart();
    }

    private static void initAd() {
        Log.d(logTag, AvatorStrings.adapter_interface_init);
        if (adInterface != null) {
            // The type is read before init so it is known even if the callback never comes. The
            // version is read only once the callback arrives.
            mediationType = adInterface.getMediationType();
            adInterface.init(currentActivity, gameConfig, (success, message) -> {
                mediationVersion = adInterface.getMediationVersion();
                adInitStatus = AvatorStrings.adapter_interface + mediationType + " start " + success + " " + message;
                checkStart();
            });
        } else {
            adInitStatus = AvatorStrings.adapter_interface_skip;
        }
    }

    public static AvatorStaticInfo avatorgetAvatorStaticInfo() {
        return staticInfo;
    }

    private static void notifyAppJump(Activity activity) {
        // The extras key is the package name followed by ".Bundle". For example, package
        // com.example.game gives the key com.example.game.Bundle.
        String bundleKey = String.format("%s.%s", activity.getPackageName(), Bundle.class.getSimpleName());
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(bundleKey)) {
            Bundle paramsBundle = intent.getBundleExtra(bundleKey);
            if (paramsBundle != null) {
                Iterator<String> iterator = paramsBundle.keySet().iterator();
                HashMap<String, Object> jumpParams = new HashMap<>();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Every extra in the bundle is copied into the map, whatever its type.
                    jumpParams.put(key, paramsBundle.get(key));
                }
                AvatorAppJump.AvatorAppJumpListener listener = AvatorAppJump.sharedInstance.listener;
                // With no listener registered on AvatorAppJump, the launch parameters are dropped.
                if (listener != null) {
                    listener.onJump(jumpParams);
                }
            }
        }
    }

    private static void runOnUiThread(Runnable runnable) {
        // Runs the task at once on the main thread. From any other thread it is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * leftRetry counts attempts that remain. Starting at 3 gives calls with 3, 2 and 1. A failure
     * (no answer, or one without the data object) at 1 leads to 0, which falls back to
     * initUMP(true). Retries are posted to the main thread with no delay.
     */
    private static void requestInit(int leftRetry) {
        Log.d(logTag, String.format(AvatorStrings.request_init_retry, leftRetry));
        if (leftRetry <= 0) {
            runOnUiThread(() -> {
                Log.w(logTag, AvatorStrings.request_init_failed);
                initUMP(true);
            });
            return;
        }
        // The URL is built from the config's gameUrl and the api_init path using the https_format
        // pattern.
        String url = String.format(AvatorStrings.https_format, gameConfig.gameUrl, AvatorStrings.api_init);
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(logTag, AvatorStrings.request_init_failure, e);
                // Network failure retries with one fewer attempt. The zero-delay post moves the
                // retry off the OkHttp callback thread onto the main thread.
                mainHandler.postDelayed(() -> requestInit(leftRetry - 1), 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is trimmed and text matching the new_line_tab_carriage pattern is
                    // removed before parsing. Reading it with string() also consumes and closes
                    // the body.
                    final String body = response.body().string().trim().replaceAll(AvatorStrings.new_line_tab_carriage, "");
                    Log.i(logTag, AvatorStrings.init + body);
                    JSONObject stateJson = null;
                    try {
                        stateJson = new JSONObject(body);
                    } catch (JSONException e) {
                        Log.e(logTag, AvatorStrings.request_init_response, e);
                    }
                    JSONObject dataJson = stateJson != null ? stateJson.optJSONObject(AvatorStrings.data) : null;
                    if (dataJson != null) {
                        // A missing flag counts as European, and a missing ip field gives an empty
                        // clientIp.
                        boolean isEuropean = dataJson.optBoolean(AvatorStrings.is_european, true);
                        clientIp = dataJson.optString(AvatorStrings.ip, "");
                        runOnUiThread(() -> initUMP(isEuropean));
                    } else {
                        mainHandler.postDelayed(() -> requestInit(leftRetry - 1), 0);
                    }
                } else {
                    // The unsuccessful response is closed before retrying so its connection is
                    // released.
                    response.close();
                    mainHandler.postDelayed(() -> requestInit(leftRetry - 1), 0);
                }
            }
        });
    }

    private static void initUMP(boolean isEuropean) {
        // The region flag is stored before gathering starts, because
        // avatorisPrivacyOptionsRequired later reads it from ConsentManager.
        ConsentManager.INSTANCE.isEuropean = isEuropean;
        ConsentManager.gatherConsent(new UmpConsentCallback() {
            @Override
            public void onFailed(int code, String description) {
                String desData = String.format(AvatorStrings.format_d_s, code, description);
                Log.e(logTag, desData);
                // A consent failure ends this startup attempt: the state goes back to 0 and the
                // stored callback gets the code and description.
                initState = 0;
                if (initCallback != null) {
                    initCallback.callback(false, desData);
                }
            }

            @Override
            public void onPopFinish(int code, String description) {
                String status = AvatorStrings.ump_upload;
                Log.i(logTag, String.format("google ump status - %d:%s - %s:%s", code, description, status, statusToString(code)));
                Map<String, String> umpStatus = new HashMap<>();
                umpStatus.put(AvatorStrings.status, statusToString(code));
                umpStatus.put(AvatorStrings.message, description);
                avatorlog(status, umpStatus);
            }
        }, currentActivity);
    }

    /**
     * Startup runs once, when all five status strings are non-empty. Every init step and async
     * callback calls this, so whichever finishes last triggers startup.
     */
    private static synchronized void checkStart() {
        Log.i(logTag, String.format(AvatorStrings.check_start, adInitStatus, paymentInitStatus, reviewInitStatus, sdkInitStatus));
        // The method is synchronized and startAfterAllFinish sets initState to 2 inside the same
        // lock. So when callbacks race, only the first to see all five statuses starts the SDK,
        // and later callers return at the initState check.
        if (initState == 2 || adInitStatus.isEmpty() || paymentInitStatus.isEmpty() || reviewInitStatus.isEmpty() || accountInitStatus.isEmpty() || sdkInitStatus.isEmpty()) {
            return;
        }

        startAfterAllFinish();
    }

    private static void startAfterAllFinish() {
        Log.d(logTag, AvatorStrings.init_with_config + gson.toJson(gameConfig) +
                AvatorStrings.version + "0.0.46.2" +
                AvatorStrings.base + AvatorUtils.avatorgetBaseVersion() +
                AvatorStrings.mediation + adInitStatus +
                AvatorStrings.payment + paymentInitStatus +
                AvatorStrings.review + reviewInitStatus +
                AvatorStrings.avator_static_info + staticInfo.toJson());
        // Sends the start event with device, version, module, channel and config details.
        // start_config holds the config JSON encoded in Base64.
        EventLogger.avatorlog(LogEvents.avatorGAME_START, new HashMap<String, String>() {{
            put(AvatorStrings.model, staticInfo.model);
            put(AvatorStrings.band, staticInfo.band);
            put(AvatorStrings.network, staticInfo.network);
            put(AvatorStrings.is_vpn, Integer.toString(staticInfo.isVpn));
            put(AvatorStrings.is_proxy, Integer.toString(staticInfo.isProxy));

            put(AvatorStrings.version_key, AvatorStrings.native_version + "0.0.46.2");
            put(AvatorStrings.debug, Boolean.toString(gameConfig.debug));
            put(AvatorStrings.attr_name, attributionInterface != null ? attributionInterface.getAttributionType() : "");
            put(AvatorStrings.attr_version, attributionInterface != null ? attributionInterface.getAttributionVersion() : "");
            put(AvatorStrings.base_version, AvatorUtils.avatorgetBaseVersion());
            put(AvatorStrings.mediation_type, mediationType);
            put(AvatorStrings.mediation_version, mediationVersion);
            put(AvatorStrings.channel, gameConfig.androidRychannel);
            put(AvatorStrings.adtag, gameConfig.adtag);
            put(AvatorStrings.ua, userAgent);
            put(AvatorStrings.start_config, Base64.encodeToString(gson.toJson(gameConfig).getBytes(), Base64.DEFAULT));
        }});
        HeartbeatHandler.HeartbeatHolder.INSTANCE.resume();
        // The lifecycle observer is added on the main thread because ProcessLifecycleOwner's
        // lifecycle requires observers to be added there.
        new Handler(Looper.getMainLooper()).post(() -> ProcessLifecycleOwner.get().getLifecycle().addObserver(HeartbeatHandler.HeartbeatHolder.INSTANCE));
        if (attributionInterface != null) {
            attributionInterface.getAttributionInfo();
        }
        // The state becomes 2 before the callback runs, so the caller can use the gated methods
        // from inside it.
        initState = 2;

        if (currentActivity != null) {
            // Lifecycle callbacks are registered on the application once, here, each time startup
            // completes.
            currentActivity.getApplication().registerActivityLifecycleCallbacks(new SdkActivityLifecycleCallbacks());
        }

        initCallback.callback(true, AvatorStrings.sdk_start);
    }

    public static void avatorEnableSimpleMode() {
        simpleMode = true;
    }

    public static String getClientIp() {
        return clientIp;
    }


    public static void avatorUploadRoleLogin(final String serverId, final String serverName, final String roleId, final String roleName) {
        // Role login is ignored until startup has finished and an activity is known.
        if (!(initState == 2 && currentActivity != null)) {
            return;
        }
        avatorlog(AvatorStrings.client_into_game, new HashMap<String, String>() {{
            // A null argument is logged as an empty string. The raw values, including null, are
            // stored in preferences below.
            put(AvatorStrings.server_id, serverId != null ? serverId : "");
            put(AvatorStrings.server_name, serverName != null ? serverName : "");
            put(AvatorStrings.role_id, roleId != null ? roleId : "");
            put(AvatorStrings.role_name, roleName != null ? roleName : "");
        }});
        // Each preference key is logTag joined with a field name through the log_Double_s format.
        PreferenceManager.getDefaultSharedPreferences(AvatorAndroidSDK.currentActivity.getApplicationContext()).edit().putString(
                String.format(AvatorStringsNext.log_Double_s, logTag, AvatorStringsNext.log_serverId), serverId
        ).putString(
                String.format(AvatorStringsNext.log_Double_s, logTag, AvatorStringsNext.log_serverName), serverName
        ).putString(
                String.format(AvatorStringsNext.log_Double_s, logTag, AvatorStringsNext.log_roleId), roleId
        ).putString(
                String.format(AvatorStringsNext.log_Double_s, logTag, AvatorStringsNext.log_roleName), roleName
        ).apply();
        if (attributionInterface != null) {
            // When attribution info is already known, its five fields go to the payment module's
            // role login. Without an attribution module, payment gets no role login call at all.
            AvatorAttributionInfo attributionInfo = attributionInterface.getAttributionInfo();
            if (attributionInfo != null) {
                final AvatorAttributionInfo info = attributionInfo;
                HashMap<String, String> appAttrParams = new HashMap<String, String>() {
                    {
                        put(AvatorStringsNext.log_trackerToken, info.trackerToken);
                        put(AvatorStringsNext.log_trackerName, info.trackerName);
                        put(AvatorStrings.network, info.network);
                        put(AvatorStrings.campaign, info.campaign);
                        put(AvatorStrings.adgroup, info.adgroup);
                    }
                };
                if (paymentInterface != null) {
                    paymentInterface.roleLoginAsync(serverId, serverName, roleId, roleName, appAttrParams);
                }
            } else {
                // Attribution is not known yet; log the role in once it arrives.
                attributionInterface.avatorregisterAttributionChangeHandler(new Handler(Looper.getMainLooper()){
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            switch (msg.what) {
                                // Only message code 0 is handled, with the attribution info
                                // carried in msg.obj. Any exception while handling it is swallowed
                                // so the handler keeps working.
                                case 0: {
                                    AvatorAttributionInfo attributionInfo = (AvatorAttributionInfo) msg.obj;
                                    HashMap<String, String> appAttrParams = new AvatorAttributionParams(attributionInfo);
                                    if (paymentInterface != null) {
                                        paymentInterface.roleLoginAsync(serverId, serverName, roleId, roleName, appAttrParams);
                                    }
                                } break;
                            }
                        } catch (Exception e) {
                        }
                        super.handleMessage(msg);
                    }
                });
            }
        }
    }

    private static String statusToString(int code) {
        // UMP status codes 0 to 3 map to fixed labels. Any other code maps to unknown.
        switch(code) {
            case 0:
                return 	AvatorStrings.no_pop;
            case 1:
                return 	AvatorStrings.pop_and_true;
            case 2:
                return 	AvatorStrings.pop_and_false;
            case 3:
                return 	AvatorStrings.pop_not_eea;
            default:
                return 	AvatorStrings.unknown;
        }
    }

    /**
     * Caller's listener for the privacy options form result.
     */
    public interface GoogleUMPListener {
        void onSuccess();
        void onFailed(int error, String description);
    }

    /**
     * The consent listener ConsentManager reports to: onStatus is the pop-up result, onError a failure.
     */
    public abstract static class UmpConsentCallback implements ConsentManager.ConsentStatusListener {
        /**
         * Routes ConsentManager's status and error calls to onPopFinish and onFailed, which the
         * caller implements.
         */
        public void onStatus(int code, String description) {
            onPopFinish(code, description);
        }

        public void onError(int code, String description) {
            onFailed(code, description);
        }
    }

    /**
     * Carries the listener that ConsentManager tells the privacy options form's result.
     */
    public static final class PrivacyOptionsCallback implements ConsentManager.PrivacyOptionsListener {
        /**
         * This listener is called without a null check, so it must not be null.
         */
        public final GoogleUMPListener listener;

        public PrivacyOptionsCallback(GoogleUMPListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess() {
            listener.onSuccess();
        }

        @Override
        public void onFailed(int error, String description) {
            listener.onFailed(error, description);
        }
    }

    /**
     * The web-ad listener type that AvatorProFactory forwards the core's events for.
     */
    public abstract static class ProListenerBridge implements AvatorProFactory.ProListener {
    }

    /**
     * Callbacks an app sets through setWebAdListener to receive web-ad events.
     */
    public interface PriraVexWebAdListener {
        void onWebAdLoaded();
        void onWebAdLoadFailed(String msg);
        void onWebAdPlayStart();
        void onReward(String msg);
        void onWebAdPlayFailed(String msg);
        void onWebAdClose();
    }
}
