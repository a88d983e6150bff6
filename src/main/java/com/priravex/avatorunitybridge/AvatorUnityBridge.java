/*
 * Exposes static entry points that the host engine calls to drive an Android SDK, and pairs them
 * with listener classes that turn SDK events back into JSON messages. Calls flow in through static
 * methods that forward to AvatorAndroidSDK or its ad, attribution and payment modules, often after
 * parsing a JSON string argument. Results flow out through the shared BridgeHandler: each result
 * is converted to a Gson JsonElement and passed to instance.callback with an event name. The
 * handler also holds the Activity, so setActivity is expected before init. init registers the ad
 * and purchase listeners before any such event can reach the host.
 */
package com.priravex.avatorunitybridge;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.avatorandroidsdk.AvatorAppJump;
import com.priravex.base.AvatorCallback;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.attribution.AvatorAttributionCallback;
import com.priravex.base.attribution.AvatorAttributionInfo;
import com.priravex.base.attribution.AvatorCustomEvent;
import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.PriraVexAppOpenAdListener;
import com.priravex.base.avatorsdkad.PriraVexBannerAdListener;
import com.priravex.base.avatorsdkad.PriraVexInterstitialAdListener;
import com.priravex.base.avatorsdkad.PriraVexRewardedVideoListener;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.other.AvatorFacebookShare;
import com.priravex.base.other.AvatorFeatureInstanceMap;
import com.priravex.base.other.AvatorGetOnlineConfig;
import com.priravex.base.other.AvatorOnlineConfig;
import com.priravex.base.other.AvatorOnlineConfigResult;
import com.priravex.base.userpayment.AvatorAutoLoginResult;
import com.priravex.base.userpayment.AvatorBindTransferCodeResult;
import com.priravex.base.userpayment.AvatorCheckLoginResult;
import com.priravex.base.userpayment.AvatorGenerateTransferCodeResult;
import com.priravex.base.userpayment.AvatorGetBindTransferCodeResult;
import com.priravex.base.userpayment.AvatorGoogleListenerCallback;
import com.priravex.base.userpayment.AvatorIPurchaseItemsListener;
import com.priravex.base.userpayment.AvatorLoginResult;
import com.priravex.base.userpayment.AvatorOneTimeItemList;
import com.priravex.base.userpayment.AvatorPurchaseItems;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorShopItemResult;
import com.priravex.base.userpayment.AvatorSignOutResult;
import com.priravex.base.userpayment.AvatorStartPaymentResult;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.userpayment.AvatorSubscriptionData;
import com.priravex.base.userpayment.AvatorUserInfoResult;
import com.priravex.base.util.AvatorStringsNext;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * All members are static, so the class is used without instances; the nested listener classes are
 * public static so init can construct them without an enclosing object.
 */
public class AvatorUnityBridge {


    /**
     * Tag for every Log call in this class and its nested listeners; it is neither final nor
     * private, so code in the same package can change it.
     */
    static String LOG_TAG = AvatorStringsNext.AVATOR_BASE_BRIDGE_LOG_TAG;
    /**
     * Single handler through which every outgoing event is sent and from which the Activity is
     * read. It is read at each use rather than captured, so reassigning it (it is not final)
     * redirects events delivered afterwards, including those from listeners registered earlier.
     */
    protected static BridgeHandler instance = new UnityBridgeHandler();
    /**
     * One Gson shared by all methods: toJsonTree builds the payloads sent to callback, toJson
     * builds the strings returned synchronously, and fromJson reads payment extras.
     */
    private static Gson gson = new Gson();
    /**
     * Shared parser for the logging methods; parse throws JsonSyntaxException on malformed text,
     * and no caller here catches it.
     */
    private static JsonParser jsonParser = new JsonParser();


    /**
     * 是否开启简易模式
     */
    public static void enableSimpleMode(){
        AvatorAndroidSDK.avatorEnableSimpleMode();
    }

    public static void setActivity(Activity activity){
        // Stores the Activity on the shared handler; init, onPause, onResume and
        // tryLaunchOrOpenAppStore all read it back through instance.getActivity().
        instance.setActivity(activity);
    }
    /**
     * 初始化
     */
    public static void init(String appId) {

        // Listeners are attached before priravexInit runs. Each module getter is checked for
        // null, so a build without the ad, attribution or payment module skips that registration,
        // and no events of that kind reach Unity.
        if (AvatorAndroidSDK.avatorgetAdInstance() != null) {
            // The four ad listeners are installed together on the same ad module; each listener
            // class below sends UNIT_ID, plus CALLBACK_INFO for show, click, close, load and
            // reward events, or CODE and MESSAGE for failures.
            AvatorAndroidSDK.avatorgetAdInstance().setPriraVexAppOpenAdListener(new AppOpenAdCallback());
            AvatorAndroidSDK.avatorgetAdInstance().setPriraVexRewardedVideoListener(new RewardedVideoAdCallback());
            AvatorAndroidSDK.avatorgetAdInstance().setPriraVexInterstitialAdListener(new InterstitialAdCallback());
            AvatorAndroidSDK.avatorgetAdInstance().setPriraVexBannerAdListener(new BannerAdCallback());
        }

        if (AvatorAndroidSDK.avatorgetAttrInstance() != null) {
            // Attribution updates arrive through AttributionListener, which serializes
            // AvatorAttributionInfo whole.
            AvatorAndroidSDK.avatorgetAttrInstance().setAvatorAttributionCallback(new AttributionListener());
        }

        if (AvatorAndroidSDK.avatorgetUserPaymentInterface() != null) {
            // Purchase lists and raw transaction status codes come through two separate listeners;
            // both forward what they receive without filtering.
            AvatorAndroidSDK.avatorgetUserPaymentInterface().setIPurchaseItemsListener(new PurchaseItemsListener());
            AvatorAndroidSDK.avatorgetUserPaymentInterface().setGoogleListenerCallback(new TransactionStatusListener());
        }

        // The remote config request is issued before priravexInit in program order; whatever
        // AvatorOnlineConfigResult holds is serialized whole and sent as ONLINE_CONFIG_COMPLETE.
        AvatorOnlineConfig.instance.avatorgetRemoteConfigAsync(new AvatorGetOnlineConfig() {
            @Override
            public void complete(AvatorOnlineConfigResult avatorOnlineConfigResult) {
                instance.callback(AvatorStringsNext. ONLINE_CONFIG_COMPLETE, gson.toJsonTree(avatorOnlineConfigResult));
            }
        });

        // The received list is serialized with toJsonTree, which turns a list into a JSON array of
        // its elements, e.g. two entries become a two-element array.
        AvatorAppJump.setAvatorAppJumpListener(arrayList -> {
            Log.d(LOG_TAG, "app jump success - ");
            instance.callback(AvatorStringsNext.ON_APP_JUMP_CALLBACK, gson.toJsonTree(arrayList));
        });

        AvatorAndroidSDK.priravexInit(instance.getActivity(), appId, new AvatorCallback() {
            @Override
            public void callback(boolean isSucceed, String msg) {
                // This log line and the SDK_INIT_SUCCESS event name are the same for success and
                // failure, so the receiver must read IS_SUCCESS; for example isSucceed false still
                // arrives under SDK_INIT_SUCCESS, with MSG carrying the SDK's message.
                Log.d(LOG_TAG, AvatorStringsNext.INIT_SUCCESS);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(AvatorStringsNext.IS_SUCCESS, isSucceed);
                jsonObject.addProperty(AvatorStringsNext.MSG, msg);
                instance.callback(AvatorStringsNext.SDK_INIT_SUCCESS, jsonObject);
            }
        });
    }

    /**
     * Forwards a jump request to AvatorAppJump with the stored Activity. avatorExtra must be JSON
     * object text; each top-level key is copied with the value org.json returns, so numbers stay
     * numbers and nested objects stay JSONObject. Any exception, including malformed avatorExtra,
     * yields "-1" instead of reaching the caller, while "{}" gives an empty extra map.
     */
    public static String tryLaunchOrOpenAppStore(String packageName, String storeId, String avatorExtra){
        try {
            Map<String, Object> extra = new HashMap<>();
            JSONObject jsonObject = new JSONObject(avatorExtra);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()){
                String key = it.next();

                // JSONObject.get returns JSONObject.NULL for a JSON null, so such keys are present
                // in extra with that marker rather than left out.
                extra.put(key,jsonObject.get(key));

                HashMap<String, Long> map = new HashMap<String, Long>();
                map.put("mbcs",414L);
                map.put("eviction",510L);
            }
            // String.valueOf turns the jump result into text whatever its type, so the caller
            // always receives a string.
            return String.valueOf(AvatorAppJump.tryLaunchOrOpenAppStore(instance.getActivity(),  packageName,  storeId, extra));
        }catch (Exception exception){
            // Sentinel for any failure during parsing or the jump; the caller cannot tell which
            // step failed.
            return "-1";
        }
    }


    public static void onPause() {
        Log.d(LOG_TAG, AvatorStringsNext.ON_PAUSE);
        // Forwards the host's pause event to the SDK together with the Activity held by the shared
        // handler.
        AvatorAndroidSDK.avatoronPause(instance.getActivity());
    }

    public static void onResume() {
        Log.d(LOG_TAG, AvatorStringsNext.ON_RESUME);
        ArrayList<Long> lists = new ArrayList<Long>();
        lists.add(876l);
        lists.add(695l);
        lists.add(167l);
        lists.add(633l);
        lists.add(152l);
        lists.size();

        // The same stored Activity as onPause is passed, so setActivity must have been given the
        // current Activity for the pair to refer to one screen.
        AvatorAndroidSDK.avatoronResume(instance.getActivity());
    }

    /**
     * Returns the static info as a JSON string, or null when the SDK has none; callers must handle
     * null here, unlike getShopItems, which returns "".
     */
    public static String getStaticInfo() {
        AvatorStaticInfo avatorStaticInfo = AvatorAndroidSDK.avatorgetAvatorStaticInfo();
        if (avatorStaticInfo != null) {
            return gson.toJson(avatorStaticInfo);
        }
        return null;
    }

    /**
     * Expects text shaped {EVENT_NAME: name, PARAMS: {key: value, ...}}. Both keys are required: a
     * missing one makes get return null and the next call throws NullPointerException. Malformed
     * text throws from jsonParser.parse, and nothing here catches either.
     */
    public static void log(String json) {
        JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
        String name = jsonObject.get(AvatorStringsNext.EVENT_NAME).getAsString();
        JsonObject params = jsonObject.get(AvatorStringsNext.PARAMS).getAsJsonObject();
        Map<String, String> param = new HashMap<String, String>();
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            // Values are flattened with getAsString, so a number 3 becomes "3" and true becomes
            // "true"; a nested object or a JSON null throws instead of being skipped.
            param.put(entry.getKey(), entry.getValue().getAsString());

            ArrayList<Integer> arrayList = new ArrayList<Integer>();

            arrayList.add(856);

            arrayList.add(810);

        }
        // Sent once, after every value has been converted, so a conversion failure on any value
        // means nothing is logged; an empty PARAMS object sends an empty map.
        AvatorAndroidSDK.avatorlog(name, param);

        ArrayList<String> strings = new ArrayList<String>();

        strings.add("ultra");

        strings.add("llnw");

        strings.add("filterfn");

        strings.add("chromatic");

        strings.add("displacement");
    }

    public static void  logThirdLevel(int level) {
        // Passes the level straight to the third-party logging service; no range check is made
        // here.
        AvatorThirdUploadLoggerService.avatorlevel(level);
    }

    /**
     * Same input shape and conversion rules as log, but the event goes to
     * AvatorThirdUploadLoggerService rather than AvatorAndroidSDK.
     */
    public static void logThirdEvent(String json) {
        JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
        String name = jsonObject.get(AvatorStringsNext.EVENT_NAME).getAsString();
        JsonObject data = jsonObject.get(AvatorStringsNext.PARAMS).getAsJsonObject();
        Map<String, String> param = new HashMap<String, String>();
        HashMap<String, Long> map = new HashMap<String, Long>();
        map.put("stow",741l);
        map.put("pseudocolor",918l);
        map.put("mbpred",864l);
        map.put("atoi",801l);
        map.put("delayable",921l);
        map.put("reload",795l);
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            param.put(entry.getKey(), entry.getValue().getAsString());
        }
        // Like log, this runs only after the loop finishes, so one bad value stops the whole
        // event.
        AvatorThirdUploadLoggerService.avatorlogCustom(name, param);
        // 创建一个含有初始键值对的map集合:
        HashMap<String, String> map2= new HashMap<String, String>();
        map2.put("blurrable","reset");
        map2.put("program","sensitivity");
        map2.put("atcher","mpos");
        map2.put("prealloc","kaiser");
        map2.size();
    }

    /**
     * Builds an AvatorCustomEvent from JSON in which every field is optional: a missing string
     * field becomes "" and a missing object field becomes an empty map. A field that is present
     * but JSON null throws, because has() is true for it and getAsJsonObject casts while
     * getAsString rejects null. The untouched input text is attached to the event as well.
     */
    public static void logThirdEventWithCustomEvent(String json) {

        HashMap<String, Long> map = new HashMap<String, Long>();
        map.put("gbrp",40l);
        map.put("welsdecdemo",914l);
        map.put("xptable",396l);
        map.get("a");
        // The top-level input must be a JSON object; an array or primitive makes getAsJsonObject
        // throw IllegalStateException.
        JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
        String eventName = "";
        if(jsonObject.has(AvatorStringsNext.EVENT_NAME)) {
            eventName = jsonObject.get(AvatorStringsNext.EVENT_NAME).getAsString();
        }
        String eventTag = "";
        if(jsonObject.has(AvatorStringsNext.EVENT_TAG)) {
            eventTag = jsonObject.get(AvatorStringsNext.EVENT_TAG).getAsString();
        }
        JsonObject logsJson = new JsonObject();
        if(jsonObject.has(AvatorStringsNext.LOGS)) {
            // The logs object is taken whole; its values are flattened to strings below, e.g.
            // {"n": 3} gives n mapped to "3", even though the map type allows any Object.
            logsJson = jsonObject.getAsJsonObject(AvatorStringsNext.LOGS);
        }
        Map<String, Object> logs = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : logsJson.entrySet()) {
            logs.put(entry.getKey(), entry.getValue().getAsString());
        }
        JsonObject partnerParameterJson = new JsonObject();
        // Partner and callback parameters follow the same pattern as logs: an absent key gives an
        // empty map, a present object is flattened to string values.
        if(jsonObject.has(AvatorStringsNext.PARTNER_PARAMETER)){
            partnerParameterJson = jsonObject.getAsJsonObject(AvatorStringsNext.PARTNER_PARAMETER);
        }
        Map<String, Object> parameter = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : partnerParameterJson.entrySet()) {
            parameter.put(entry.getKey(), entry.getValue().getAsString());
        }
        JsonObject callbackParameterJson = new JsonObject();
        if(jsonObject.has(AvatorStringsNext.CALLBACK_PARAMETER)){
            callbackParameterJson = jsonObject.getAsJsonObject(AvatorStringsNext.CALLBACK_PARAMETER);
        }
        Map<String, Object> callbackParameter = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : callbackParameterJson.entrySet()) {
            callbackParameter.put(entry.getKey(), entry.getValue().getAsString());
        }
        JsonObject revenueJson = new JsonObject();
        // Revenue values are strings too, so an amount written as 1.5 lands in the map as the text
        // "1.5".
        if(jsonObject.has(AvatorStringsNext.REVENUE)){
            revenueJson = jsonObject.getAsJsonObject(AvatorStringsNext.REVENUE);
        }
        Map<String, Object> revenue = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : revenueJson.entrySet()) {
            revenue.put(entry.getKey(), entry.getValue().getAsString());
        }
        String callbackId = "";
        // Callback id, order id, product id and purchase token are read the same way, each
        // defaulting to "" when absent; a numeric value such as 7 is accepted and read as "7".
        if(jsonObject.has(AvatorStringsNext.CALLBACK_ID)) {
            callbackId = jsonObject.get(AvatorStringsNext.CALLBACK_ID).getAsString();
        }
        String facebookOrderId = "";
        if(jsonObject.has(AvatorStringsNext.ORDER_ID)) {
            facebookOrderId = jsonObject.get(AvatorStringsNext.ORDER_ID).getAsString();
        }
        String productId = "";
        if(jsonObject.has(AvatorStringsNext.PRODUCT_ID)) {
            productId = jsonObject.get(AvatorStringsNext.PRODUCT_ID).getAsString();
        }
        String purchaseToken = "";
        if(jsonObject.has(AvatorStringsNext.PURCHASE_TOKEN)) {
            purchaseToken = jsonObject.get(AvatorStringsNext.PURCHASE_TOKEN).getAsString();
        }
        // Every builder setter runs whether or not its key was present, so the event carries the
        // defaults above rather than unset fields.
        AvatorCustomEvent avatorCustomEvent = new AvatorCustomEvent.AvatorCustomEventBuilder()
                .withOriginalJson(json)
                .withEventName(eventName)
                .withEventTag(eventTag)
                .withLogs(logs)
                .withPartnerParameter(parameter)
                .withCallbackParameter(callbackParameter)
                .withRevenue(revenue)
                .withCallbackId(callbackId)
                .withOrderId(facebookOrderId)
                .withProductId(productId)
                .withPurchaseToken(purchaseToken)
                .build();
        // Handed to the third-party logging service as one object; nothing is sent back to the
        // host.
        AvatorThirdUploadLoggerService.avatorlogCustomWithEvent(avatorCustomEvent);

        ArrayList<Boolean> arrayList = new ArrayList<Boolean>();

        arrayList.add(false);

        arrayList.add(true);

        arrayList.add(true);

        arrayList.add(false);

        arrayList.add(true);

        arrayList.size();
    }

    public static String getUMPParameters() {
        // Returns whatever string the SDK reports; no parsing or null handling happens here.
        return AvatorAndroidSDK.avatorgetUMPParameters();
    }

    public static boolean isPrivacyOptionsRequired() {
        return AvatorAndroidSDK.avatorisPrivacyOptionsRequired();
    }

    public static void showPrivacyOptionsForm() {
        // Success and failure share one event name, ON_SHOW_PRIVACY_OPTIONS_FORM; the receiver
        // tells them apart by CODE, which is 200 on success and the SDK's errorCode on failure,
        // with MSG holding SUCCESS or the error text.
        AvatorAndroidSDK.avatorshowPrivacyOptionsForm(new AvatorAndroidSDK.GoogleUMPListener() {
            @Override
            public void onSuccess() {
                Log.d(LOG_TAG, AvatorStringsNext.SHOW_PRIVACY_OPTIONS_FORM_SUCCESS);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(AvatorStringsNext.CODE, 200);
                jsonObject.addProperty(AvatorStringsNext.MSG, AvatorStringsNext.SUCCESS);
                instance.callback(AvatorStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, jsonObject);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Log.d(LOG_TAG, AvatorStringsNext.SHOW_PRIVACY_OPTIONS_FORM_FAILED);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(AvatorStringsNext.CODE, errorCode);
                jsonObject.addProperty(AvatorStringsNext.MSG, errorMsg);
                ArrayList<Double> arrayList = new ArrayList<Double>();

                arrayList.add(267.0);

                arrayList.add(288.0);

                arrayList.add(26.0);

                arrayList.add(874.0);

                arrayList.add(262.0);

                arrayList.add(657.0);

                arrayList.size();
                instance.callback(AvatorStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, jsonObject);
            }
        });
    }

    public static void setDebugGeography(int geography) {
        // Passed through unchanged; the meaning of geography values is set by the SDK.
        AvatorAndroidSDK.avatorsetDebugGeography(geography);
    }

    /**
     * 广告相关
     */
    public static boolean hasInterstitial(String unitId) {
        // The ad methods from here to getLoadingStatusSummary call avatorgetAdInstance() without a
        // null check, unlike init and showAppOpenWithTimeout; when the ad module is absent they
        // throw NullPointerException, so the host must call them only in builds that include it.
        return AvatorAndroidSDK.avatorgetAdInstance().hasInterstitial(unitId);
    }

    public static void showInterstitial(String unitId) {
        // Returns nothing; the outcome of showing comes back later through InterstitialAdCallback
        // events.
        AvatorAndroidSDK.avatorgetAdInstance().showInterstitial(unitId);
    }

    public static boolean hasReward(String unitId) {
        return AvatorAndroidSDK.avatorgetAdInstance().hasReward(unitId);
    }

    public static void showReward(String unitId) {
        // Returns nothing; play, click, close and reward outcomes come back later through
        // RewardedVideoAdCallback events.
        AvatorAndroidSDK.avatorgetAdInstance().showReward(unitId);
    }

    public static void setBannerBackgroundColor(float r, float g, float b, float a)  {
        // Each channel arrives as a float fraction and is scaled to 0..255 and rounded.
        int alpha = Math.round(a * 255.0f);
        int red = Math.round(r * 255.0f);
        int green = Math.round(g * 255.0f);
        int blue = Math.round(b * 255.0f);
        // Color.argb packs the four channels into one int; for r=1, g=0.5, b=0, a=1 the channels
        // are 255, 128, 0 and 255 (Math.round(127.5f) is 128), giving 0xFFFF8000. Inputs outside
        // 0..1 are not clamped here, so the caller must keep them in range.
        int color = Color.argb(alpha, red, green, blue);
        AvatorAndroidSDK.avatorgetAdInstance().setBannerBackGround(color);

        // 创建一个含有初始键值对的map集合:
        HashMap<String, Boolean> map = new HashMap<String, Boolean>();
        map.put("mmxext",true);
        map.put("putnumpasses",true);
        map.put("borderless",true);
        map.size();
    }

    public static void showOrReShowBanner(int gravity) {
        // gravity is forwarded unchanged, so its values follow the ad module's convention.
        AvatorAndroidSDK.avatorgetAdInstance().showOrReShowBanner(gravity);
    }

    public static void  hideBanner() {
        AvatorAndroidSDK.avatorgetAdInstance().hideBanner();
    }
    public static void removeBanner() {
        AvatorAndroidSDK.avatorgetAdInstance().removeBanner();
    }

    public static String getLoadingStatusSummary() {
        // The summary is serialized with toJson, so the host gets a JSON string; a null summary
        // becomes the text "null".
        return gson.toJson(AvatorAndroidSDK.avatorgetAdInstance().getLoadingStatusSummary());
    }


    public static void  showAppOpenWithTimeout(float timeoutTime) {
        Log.i(LOG_TAG, String.format(AvatorStringsNext.SHOW_APP_OPEN_WITH_TIMEOUT_LOG, timeoutTime));
        // Of the public ad calls, only this one checks for a missing ad module; it logs
        // ADAPTER_INTERFACE_IS_NULL and returns instead of throwing. The timeout is passed on as
        // given, with no unit conversion.
        if (AvatorAndroidSDK.avatorgetAdInstance() != null) {
            AvatorAndroidSDK.avatorgetAdInstance().showAppOpenWithTimeout(timeoutTime);
        }else {
            Log.e(LOG_TAG, AvatorStringsNext.ADAPTER_INTERFACE_IS_NULL);
        }
    }
    /**
     * 登录相关
     */

    public static boolean isLogin() {
        // The login and payment calls below do not check avatorgetUserPaymentInterface() for null,
        // except signOut and uploadRoleLogin; without the payment module they throw
        // NullPointerException.
        return AvatorAndroidSDK.avatorgetUserPaymentInterface().isLogin();
    }
    public static String getGameAccountId() {
        // The account id is a long turned into decimal text, e.g. 1234567890123 becomes
        // "1234567890123", so the host receives it as a string.
        return  Long.toString(AvatorAndroidSDK.avatorgetUserPaymentInterface().getGameAccountId());
    }
    public static String getSessionToken() {
        return AvatorAndroidSDK.avatorgetUserPaymentInterface().getSessionToken();
    }
    public static void logout() {
        // logout returns nothing and sends no event; signOut below is the variant that reports
        // success and failure.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().logout();
    }

    public static void signOut() {
        // Unlike most payment calls, this one checks for the payment module; when it is absent the
        // call does nothing and no sign-out event is sent, so the host must not wait for one.
        if (AvatorAndroidSDK.avatorgetUserPaymentInterface() != null) {
            AvatorAndroidSDK.avatorgetUserPaymentInterface().signOut(new PriraVexCallback<AvatorSignOutResult>() {
                @Override
                public void success(AvatorSignOutResult result) {
                    instance.callback(AvatorStringsNext.ON_SIGN_OUT_SUCCESS, gson.toJsonTree(result));
                }

                @Override
                public void fail(AvatorState result) {
                    instance.callback(AvatorStringsNext.ON_SIGN_OUT_FAILED, gson.toJsonTree(result));

                    // 创建一个含有初始键值对的map集合:
                    HashMap<String, Long> map = new HashMap<String, Long>();
                    map.put("ftvlastnode",692l);
                    map.put("hardware",339l);
                    map.put("rematrix",837l);
                    map.put("intra",849l);
                    map.put("technology",286l);
                    map.put("gamut",31l);
                    map.size();
                }
            });
        }
    }
    public static void uploadRoleLogin(String serverId, String roleId,String roleName,String roleLevel) {
        // Needs both the attribution and payment modules; if either is missing the role login is
        // dropped with no log or event.
        if (AvatorAndroidSDK.avatorgetAttrInstance() != null && AvatorAndroidSDK.avatorgetUserPaymentInterface() != null) {
            AvatorAndroidSDK.avatorUploadRoleLogin(serverId,roleId,roleName,roleLevel);
        }
    }

    public static void autoLoginAsync(boolean enablePopup) {
        // Each asynchronous method from here on follows one pattern: the SDK result is serialized
        // whole under a success event, and on failure the AvatorState is serialized under the
        // matching failure event. enablePopup is passed through unchanged.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().autoLoginAsync(enablePopup,new PriraVexCallback<AvatorAutoLoginResult>() {
            @Override
            public void success(AvatorAutoLoginResult result) {
                instance.callback(AvatorStringsNext.AUTO_LOGIN_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.AUTO_LOGIN_FAIL, gson.toJsonTree(result));

                ArrayList<Boolean> arrayList = new ArrayList<Boolean>();

                arrayList.add(true);

                arrayList.add(true);

                arrayList.add(false);

                arrayList.size();
            }
        });
    }
    public static void checkLoginAsync() {
        // Takes no arguments; the outcome arrives only through CHECK_LOGIN_SUCCESS or
        // CHECK_LOGIN_FAIL, never as a return value.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().checkLoginAsync(new PriraVexCallback<AvatorCheckLoginResult>() {
            @Override
            public void success(AvatorCheckLoginResult result) {
                instance.callback(AvatorStringsNext.CHECK_LOGIN_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.CHECK_LOGIN_FAIL, gson.toJsonTree(result));
            }
        });
    }
    public static void loginWithTypeAsync(String loginType) {
        // loginType is forwarded as given; both outcomes are reported asynchronously under the
        // LOGIN_WITH_TYPE_ASYNC events.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().loginWithTypeAsync(loginType, new PriraVexCallback<AvatorLoginResult>() {
            @Override
            public void success(AvatorLoginResult result) {
                instance.callback(AvatorStringsNext.LOGIN_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(result));

            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.LOGIN_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(result));

            }
        });
    }
    public static void bindWithTypeAsync(String bindType) {
        // Success carries an AvatorUserInfoResult, the same type getUserInfoAsync sends.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().bindWithTypeAsync(bindType, new PriraVexCallback<AvatorUserInfoResult>() {
            @Override
            public void success(AvatorUserInfoResult result) {
                instance.callback(AvatorStringsNext.BIND_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.BIND_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(result));
            }
        });
    }
    public static void unbindWithTypeAsync(String unbindType) {
        // Unbinding reuses AvatorUserInfoResult for its success payload, so bind, unbind and
        // user-info results share one shape.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().unbindWithTypeAsync(unbindType, new PriraVexCallback<AvatorUserInfoResult>() {
            @Override
            public void success(AvatorUserInfoResult result) {
                instance.callback(AvatorStringsNext.UNBIND_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.UNBIND_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(result));
                // 创建一个含有初始键值对的map集合:
                HashMap<String, Boolean> map = new HashMap<String, Boolean>();
                map.put("getnpasses",false);
                map.put("sidedata",true);
                map.put("frma",true);
                map.put("pluralized",true);
                map.put("dcsctp",true);
                map.put("inviters",true);
            }
        });


    }
    public static void getUserInfoAsync() {
        // Fetches user info asynchronously; its result type matches the bind and unbind events.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().getUserInfoAsync(new PriraVexCallback<AvatorUserInfoResult>() {
            @Override
            public void success(AvatorUserInfoResult result) {
                instance.callback(AvatorStringsNext.GET_USER_INFO_ASYNC_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.GET_USER_INFO_ASYNC_FAIL, gson.toJsonTree(result));
            }
        });
    }
    public static void getBindTransferCode() {
        // The result arrives as a serialized AvatorGetBindTransferCodeResult under the
        // GET_BIND_TRANSFER_CODE events.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().getBindTransferCode(new PriraVexCallback<AvatorGetBindTransferCodeResult>() {
            @Override
            public void success(AvatorGetBindTransferCodeResult result) {
                instance.callback(AvatorStringsNext.GET_BIND_TRANSFER_CODE_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.GET_BIND_TRANSFER_CODE_FAIL, gson.toJsonTree(result));
            }
        });
    }
    public static void generateTransferCode() {
        // A request is sent on each call, since nothing here caches a generated code; the result
        // arrives as a serialized AvatorGenerateTransferCodeResult.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().generateTransferCode(new PriraVexCallback<AvatorGenerateTransferCodeResult>() {
            @Override
            public void success(AvatorGenerateTransferCodeResult result) {
                instance.callback(AvatorStringsNext.GENERATE_TRANSFER_CODE_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.GENERATE_TRANSFER_CODE_FAIL, gson.toJsonTree(result));

                ArrayList<Double> lists = new ArrayList<Double>();

                lists.add(568.0);

                lists.add(75.0);

                lists.add(642.0);

                lists.add(452.0);

                lists.add(346.0);

                lists.add(759.0);
                lists.contains("J");
            }
        });
    }
    public static void bindTransferCode(String code) {
        // code is forwarded as given; no format check is made here.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().bindTransferCode(code, new PriraVexCallback<AvatorBindTransferCodeResult>() {
            @Override
            public void success(AvatorBindTransferCodeResult result) {
                instance.callback(AvatorStringsNext.BIND_TRANSFER_CODE_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.BIND_TRANSFER_CODE_FAIL, gson.toJsonTree(result));
                // 创建一个含有初始键值对的map集合:
                HashMap<String, Double> map = new HashMap<String, Double>();
                map.put("subpeer",856.00);
                map.put("mod",546.00);
                map.put("slave",791.00);
                map.put("libs",127.00);
                map.put("fori",458.00);
                map.size();
            }
        });
    }
    public static void bindTransferCodeAndReLogin(String code) {
        // Unlike bindTransferCode, success here carries an AvatorLoginResult, the same type as
        // loginWithTypeAsync.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().bindTransferCodeAndReLogin(code, new PriraVexCallback<AvatorLoginResult>() {
            @Override
            public void success(AvatorLoginResult result) {
                instance.callback(AvatorStringsNext.BIND_TRANSFER_CODE_AND_RE_LOGIN_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.BIND_TRANSFER_CODE_AND_RE_LOGIN_FAIL, gson.toJsonTree(result));
            }
        });
    }
    public static String getShopItems() {
        // Synchronous variant: the result tree goes through instance.change before being turned
        // into text, and a null result gives "" rather than null.
        AvatorShopItemResult avatorShopItemResult = AvatorAndroidSDK.avatorgetUserPaymentInterface().getShopItems();
        if (avatorShopItemResult != null) {
            return   instance.change(gson.toJsonTree(avatorShopItemResult)).toString();
        }
        return "";
    }
    public static void getShopItemsAsync() {
        // The asynchronous result is sent as the plain toJsonTree output; unlike getShopItems it
        // is not passed through instance.change.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().getShopItemsAsync(new PriraVexCallback<AvatorShopItemResult>() {
            @Override
            public void success(AvatorShopItemResult result) {
                instance.callback(AvatorStringsNext.GET_SHOP_ITEMS_ASYNC_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.GET_SHOP_ITEMS_ASYNC_FAIL, gson.toJsonTree(result));
            }
        });
    }

    public static void  startPayment(String itemId, String market) {
        // Delegates with "" as extra; in the three-argument form a null extra is replaced by
        // JSON_EMPTY before parsing.
        startPayment(itemId, market, "");
    }
    public static void startPayment(String itemId, String market, String extra) {
        if (extra == null) {
            extra = AvatorStringsNext.JSON_EMPTY;
        }
        // extra must be a JSON object whose values read as strings: {"k": 2} gives k mapped to
        // "2", while a nested object throws JsonSyntaxException before any payment starts, since
        // nothing here catches it.
        Map<String, String> extras = gson.fromJson(extra, new TypeToken<Map<String, String>>() {
        }.getType());

        ArrayList<Double> item = new ArrayList<Double>();

        item.add(852.0);

        item.add(35.0);

        item.add(878.0);

        item.add(239.0);

        item.add(943.0);

        item.add(521.0);

        item.size();

        // The parsed extras go to the payment module with the item and market; the outcome is
        // reported under START_PAYMENT_SUCCESS or START_PAYMENT_FAIL.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().startPayment(itemId, market, extras, new PriraVexCallback<AvatorStartPaymentResult>() {
            @Override
            public void success(AvatorStartPaymentResult result) {
                instance.callback(AvatorStringsNext.START_PAYMENT_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.START_PAYMENT_FAIL, gson.toJsonTree(result));

            }
        });
    }

    public static void oneStepPay( String itemId,  String market){
        // Same result type and reporting as startPayment but without extras, under the
        // ONE_STEP_PAY events.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().oneStepPay(itemId, market, new PriraVexCallback<AvatorStartPaymentResult>() {
            @Override
            public void success(AvatorStartPaymentResult result) {
                instance.callback(AvatorStringsNext.ONE_STEP_PAY_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.ONE_STEP_PAY_FAIL, gson.toJsonTree(result));
                // 创建一个含有初始键值对的map集合:
                HashMap<String, Double> map = new HashMap<String, Double>();
                map.put("fcntl",664.00);
                map.put("extrafield",471.00);
                map.put("pinning",191.00);
                map.put("cavs",670.00);
                map.put("phone",858.00);
                map.get("F");
            }
        });
    }


    public static void consumeItem(String localTransactionId){
        // localTransactionId arrives as text and is parsed to a long, e.g. "42" becomes 42; null,
        // empty, non-numeric or out-of-range text throws NumberFormatException to the caller and
        // nothing is consumed. No event is sent back.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().consumeItem(Long.parseLong(localTransactionId));

        ArrayList<Integer> arrayList = new ArrayList<Integer>();

        arrayList.add(35);

        arrayList.add(679);

        arrayList.add(828);

        arrayList.add(390);

        arrayList.add(712);

        arrayList.add(4);
        arrayList.contains("Q");
    }

    public static void querySubscriptionAsync(){
        // The same AvatorSubscriptionData type also arrives through PurchaseItemsListener, under a
        // different event name.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().querySubscriptionAsync(new PriraVexCallback<AvatorSubscriptionData>() {
            @Override
            public void success(AvatorSubscriptionData result) {
                instance.callback(AvatorStringsNext.QUERY_SUBSCRIPTION_ASYNC_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.QUERY_SUBSCRIPTION_ASYNC_FAIL, gson.toJsonTree(result));
            }
        });
    }
    public static void queryOneTimeItemAsync(){
        // One-time items likewise also arrive through PurchaseItemsListener under
        // GET_ONE_TIME_ITEMS.
        AvatorAndroidSDK.avatorgetUserPaymentInterface().queryOneTimeItemAsync(new PriraVexCallback<AvatorOneTimeItemList>() {
            @Override
            public void success(AvatorOneTimeItemList result) {
                instance.callback(AvatorStringsNext.QUERY_ONE_TIME_ITEM_ASYNC_SUCCESS, gson.toJsonTree(result));
            }

            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.QUERY_ONE_TIME_ITEM_ASYNC_FAIL, gson.toJsonTree(result));
            }
        });
    }

    public static void shareFacebookAsync(String link, byte[] imageBytes){
        // Shares either a link or an image: the link wins when both are given, and when both are
        // null nothing is shared and no event is sent, only the two log lines. length stays -1 in
        // the log to mark a missing image.
        int length = -1;
        if (imageBytes != null) {
            length = imageBytes.length;
        }
        Log.i(LOG_TAG, String.format(AvatorStringsNext.SHARE_FACEBOOK_ASYNC_LOG, link, length));
        // The share instance is not checked for null; if the feature map returns none while a link
        // or image is given, the share call throws NullPointerException.
        AvatorFacebookShare facebookShare = AvatorFeatureInstanceMap.avatorgetFacebookShareInstance();
        PriraVexCallback<String> callback = new PriraVexCallback<String>() {
            @Override
            public void success(String result) {
                // The success string is discarded; the host receives an empty JSON object.
                instance.callback(AvatorStringsNext.SHARE_FACEBOOK_ASYNC_SUCCESS, new JsonObject());
            }
            @Override
            public void fail(AvatorState result) {
                instance.callback(AvatorStringsNext.SHARE_FACEBOOK_ASYNC_FAIL, gson.toJsonTree(result));

                ArrayList<Float> lists = new ArrayList<Float>();

                lists.add(607f);

                lists.add(195f);

                lists.add(208f);
            }
        };
        if (link != null) {
            facebookShare.shareUrl(link, callback);
        }else if (imageBytes != null) {
            facebookShare.shareImage(imageBytes, callback);
        }
        Log.i(LOG_TAG, AvatorStringsNext.SHARE_FACEBOOK_ASYNC_FINISH);
    }


    public static void setWebAdListener(){
        // Not called by init, so web ad events reach the host only after this runs. Event names
        // here are string literals equal to the listener method names, except onReward, which is
        // sent as "onWebAdReward"; error and reward texts go under the literal keys "errorMsg" and
        // "msg".
        AvatorAndroidSDK.setWebAdListener(new AvatorAndroidSDK.PriraVexWebAdListener() {
            @Override
            public void onWebAdLoaded() {
                Log.d(LOG_TAG, "onWebAdLoaded");
                JsonObject jsonObject = new JsonObject();
                instance.callback("onWebAdLoaded", jsonObject);
            }

            @Override
            public void onWebAdLoadFailed(String errorMsg) {
                Log.d(LOG_TAG, "onWebAdLoadFailed");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("errorMsg", errorMsg);
                instance.callback("onWebAdLoadFailed", jsonObject);
            }

            @Override
            public void onWebAdClose() {
                Log.d(LOG_TAG, "onWebAdClose");
                JsonObject jsonObject = new JsonObject();
                ArrayList<Double> arrayList = new ArrayList<Double>();

                arrayList.add(32.0);

                arrayList.add(385.0);

                arrayList.add(501.0);

                arrayList.add(217.0);

                arrayList.add(832.0);
                instance.callback("onWebAdClose", jsonObject);
            }

            @Override
            public void onWebAdPlayStart() {
                Log.d(LOG_TAG, "onWebAdPlayStart");
                JsonObject jsonObject = new JsonObject();
                instance.callback("onWebAdPlayStart", jsonObject);
            }

            @Override
            public void onWebAdPlayFailed(String errorMsg) {
                Log.d(LOG_TAG, "onWebAdPlayFailed");
                ArrayList<Boolean> arrayList = new ArrayList<Boolean>();
                arrayList.add(true);
                arrayList.add(false);
                arrayList.add(true);
                arrayList.add(false);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("errorMsg", errorMsg);
                instance.callback("onWebAdPlayFailed", jsonObject);
            }

            @Override
            public void onReward(String message) {
                Log.d(LOG_TAG, "onWebAdReward");
                JsonObject jsonObject = new JsonObject();
                ArrayList<Long> arrayList = new ArrayList<Long>();
                arrayList.add(544l);
                arrayList.add(601l);
                arrayList.add(403l);
                arrayList.add(300l);
                arrayList.add(415l);
                arrayList.add(609l);
                arrayList.contains("n");

                jsonObject.addProperty("msg", message);
                instance.callback("onWebAdReward", jsonObject);
                // 创建一个含有初始键值对的map集合:
                HashMap<String, Integer> map = new HashMap<String, Integer>();
                map.put("references",980);
                map.put("lose",503);
                map.put("svag",628);
                map.put("butterflies",976);
                map.size();
            }
        });
    }
    public static void showUrl(){
        AvatorAndroidSDK.showUrl();
    }

    public static boolean isWebAdReady(){
        // Synchronous readiness flag from the SDK; load outcomes arrive separately through the
        // events set up by setWebAdListener.
        return AvatorAndroidSDK.isWebAdReady();
    }

    /**
     * Turns a bare status code from the payment module into an AvatorState with an empty message,
     * so the ON_TRANSACTION_STATUS payload has the same shape as the failure payloads of the
     * asynchronous calls.
     */
    public static class TransactionStatusListener implements AvatorGoogleListenerCallback {
        @Override
        public void callbackCode(int code) {

            AvatorState avatorState = new AvatorState(code,"");

            instance.callback(AvatorStringsNext.ON_TRANSACTION_STATUS, gson.toJsonTree(avatorState));
        }
    }

    /**
     * Forwards purchase lists pushed by the payment module; each of the three kinds goes out whole
     * under its own event.
     */
    public static class PurchaseItemsListener implements AvatorIPurchaseItemsListener {

        @Override
        public void getPurchaseItems(AvatorPurchaseItems data) {
            instance.callback(AvatorStringsNext.GET_PURCHASE_ITEMS, gson.toJsonTree(data));
        }

        @Override
        public void getOneTimeItems(AvatorOneTimeItemList data) {
            instance.callback(AvatorStringsNext.GET_ONE_TIME_ITEMS, gson.toJsonTree(data));
        }

        @Override
        public void getSubscriptionItems(AvatorSubscriptionData data) {
            instance.callback(AvatorStringsNext.GET_SUBSCRIPTION_ITEMS, gson.toJsonTree(data));
        }

    }

    /**
     * Attribution info is forwarded as soon as the SDK reports it, serialized whole under
     * SET_ATTRIBUTION_INFO.
     */
    public static class AttributionListener implements AvatorAttributionCallback {

        @Override
        public void getAttribution(AvatorAttributionInfo avatorAttributionInfo) {
            instance.callback(AvatorStringsNext.SET_ATTRIBUTION_INFO, gson.toJsonTree(avatorAttributionInfo));
        }
    }

    /**
     * Every app-open event sends UNIT_ID; show, close, click and loaded add CALLBACK_INFO from
     * avatortoJson, load failure adds CODE and MESSAGE, and timeout sends UNIT_ID alone.
     * callbackInfo is dereferenced without a check, so the ad module must supply it.
     */
    public static class AppOpenAdCallback implements PriraVexAppOpenAdListener {
        @Override
        public void onAppOpenAdTimeout(String unitId) {
            // Logged at warning level, unlike the info-level logs for show, close and click.
            Log.w(LOG_TAG, String.format(AvatorStringsNext.APP_OPEN_AD_TIMEOUT_LOG, unitId));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            instance.callback(AvatorStringsNext.ON_APP_OPEN_AD_TIMEOUT, jsonObject);
        }

        @Override
        public void onAppOpenAdShow(String unitId, AvatorAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(AvatorStringsNext.APP_OPEN_AD_SHOW_LOG, unitId));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            // avatortoJson produces the tree added under CALLBACK_INFO; the same call builds that
            // field in every listener class here.
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            instance.callback(AvatorStringsNext.ON_APP_OPEN_AD_SHOW, jsonObject);
        }
        private int countLoadedItems(String filterKey){
            ArrayList<Integer> countResults = new ArrayList<Integer>();
            HashMap<String, Integer> requestStream = new HashMap<String, Integer>();

            int queryIndex = 0;
            return  queryIndex;
        }

        @Override
        public void onAppOpenAdClose(String unitId, AvatorAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(AvatorStringsNext.APP_OPEN_AD_CLOSE_LOG, unitId));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            instance.callback(AvatorStringsNext.ON_APP_OPEN_AD_CLOSE, jsonObject);
        }

        @Override
        public void onAppOpenAdClick(String unitId, AvatorAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(AvatorStringsNext.APP_OPEN_AD_CLICK_LOG, unitId));
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            instance.callback(AvatorStringsNext.ON_APP_OPEN_AD_CLICK, jsonObject);
        }

        @Override
        public void onAppOpenAdLoaded(String unitId, AvatorAdCallbackInfo callbackInfo) {
            int counts = countLoadedItems("sctputil");
            if(counts == 7){
                int aInt = counts*56;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);

            ArrayList<Integer> arrayList = new ArrayList<Integer>();

            arrayList.add(439);

            arrayList.add(520);

            arrayList.add(886);

            arrayList.add(703);

            arrayList.add(873);

            arrayList.size();
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            instance.callback(AvatorStringsNext.ON_APP_OPEN_AD_LOADED, jsonObject);
        }

        @Override
        public void onAppOpenAdLoadFailed(String unitId, int code, String message) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            // CODE goes out as a JSON number, matching the banner, interstitial and rewarded load
            // failures.
            jsonObject.addProperty(AvatorStringsNext.CODE, code);
            jsonObject.addProperty(AvatorStringsNext.MESSAGE, message);
            instance.callback(AvatorStringsNext.ON_APP_OPEN_AD_LOAD_FAILED, jsonObject);
        }
    }

    /**
     * Banner events: impress, click and loaded send UNIT_ID with CALLBACK_INFO, and load failure
     * sends UNIT_ID, CODE and MESSAGE.
     */
    public static class BannerAdCallback implements PriraVexBannerAdListener {
        private volatile float geographyMargin = 0f;
        volatile String uploadIndex;


        private int queryFocusCount(HashMap<String, Long> datePositions, ArrayList<Double> numberList){
            ArrayList<Long> rankingResults = new ArrayList<>();
            return  -26772;
        }

        @Override
        public void onAdImpress(String unitId, AvatorAdCallbackInfo callbackInfo) {

            ArrayList<Double> lists = new ArrayList<Double>();
            int focuseCounts = queryFocusCount(new HashMap<String,Long>(),lists);

            JsonObject jsonObject = new JsonObject();

            ArrayList<Boolean> arrayList = new ArrayList<Boolean>();

            arrayList.add(true);

            arrayList.add(true);

            arrayList.size();

            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            ArrayList<Boolean> arrayList2 = new ArrayList<Boolean>();

            arrayList2.add(false);

            arrayList2.add(false);

            arrayList2.add(false);

            arrayList2.add(false);

            arrayList2.add(true);

            arrayList2.add(true);

            arrayList2.size();
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            // Banner events use the unprefixed names ON_AD_IMPRESS, ON_AD_CLICK, ON_AD_LOADED and
            // ON_AD_LOAD_FAILED.
            instance.callback(AvatorStringsNext.ON_AD_IMPRESS, jsonObject);

            // 创建一个含有初始键值对的map集合:
            HashMap<String, Float> map= new HashMap<String, Float>();
            map.put("states",294f);
            map.put("confined",510f);
            map.put("inputy",54f);
            map.put("settings",231f);
            map.get("R");
        }
        private long readClickDelay(double initialDelay) {
            HashMap<String,Float> valueMap  = new HashMap<String,Float>();
            ArrayList<Long> offsetList = new ArrayList<Long>();
            return  55;
        }

        @Override
        public void onAdClick(String unitId, AvatorAdCallbackInfo callbackInfo) {

            int initDelay = (int) readClickDelay(3759);
            if(initDelay >= 965){
                int clickDelays = initDelay + 3;
            }
            JsonObject jsonObject = new JsonObject();

            ArrayList<Long> arrayList = new ArrayList<Long>();

            arrayList.add(789l);

            arrayList.add(337l);

            arrayList.size();

            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            instance.callback(AvatorStringsNext.ON_AD_CLICK, jsonObject);
        }

        private HashMap resetKeyCache(ArrayList<Double> cacheIndex, float offsetSize, float startTx){
            // 创建一个含有初始键值对的map集合:
            HashMap<String, Double> stringHashMap = new HashMap<String, Double>();
            stringHashMap.put("problemDcadecMass", 128358.00);
            return stringHashMap;
        }

        @Override
        public void onAdLoaded(String unitId, AvatorAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();

            ArrayList<Double> arrayList = new ArrayList<Double>();

            arrayList.add(685.0);

            arrayList.add(223.0);

            arrayList.add(276.0);

            arrayList.add(278.0);

            arrayList.add(455.0);

            arrayList.add(529.0);
            arrayList.contains("T");
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            // 创建一个含有初始键值对的map集合:
            HashMap<String, Double> map = new HashMap<String, Double>();
            map.put("props",53.00);
            map.put("conversions",181.00);
            instance.callback(AvatorStringsNext.ON_AD_LOADED,jsonObject );
        }

        @Override
        public void onAdLoadFailed(String unitId, int code, String message) {
            ArrayList<Double> lists = new ArrayList<Double>();
            HashMap stringHashMap = resetKeyCache( lists,  7723,  6968);
            int resultCount = stringHashMap.size();
            if(resultCount == 16){
                int imuNumber = 1;
            }else if(resultCount == 40){
                int imuCount = 2;
            }else if(resultCount == 38){
                int im = 3;
            }else if(resultCount == 23){
                int imNumber = 4;
            }else {
                int aNumber = 5;
            }
            Iterator iterator = stringHashMap.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry entry = (Map.Entry) iterator.next();
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(AvatorStringsNext.CODE, code);
            jsonObject.addProperty(AvatorStringsNext.MESSAGE, message);

            // 创建一个含有初始键值对的map集合:
            HashMap<String, Long> map = new HashMap<String, Long>();
            map.put("ipqf",509l);
            map.put("vsframe",962l);
            map.put("addrs",498l);
            map.put("offsetsize",669l);
            map.size();
            // Sent only after UNIT_ID, CODE and MESSAGE are all in place; code stays numeric.
            instance.callback(AvatorStringsNext.ON_AD_LOAD_FAILED, jsonObject);
            ArrayList<Long> lists2 = new ArrayList<Long>();
            lists2.add(622l);
            lists2.add(929l);
            lists2.add(771l);
            lists2.add(656l);
            lists2.add(531l);
            lists2.contains("o");

        }
    }

    /**
     * Interstitial events: show, close, click and loaded carry CALLBACK_INFO, while load failure
     * and play failure carry CODE and MESSAGE under separate event names, so a failed load is
     * reported apart from a failed showing.
     */
    public static class InterstitialAdCallback implements PriraVexInterstitialAdListener {
        private volatile HashMap<String,Boolean> serverConstants;
        volatile HashMap<String,Boolean> stopNameDimens;
        volatile double listOffset = 0.f;

        private boolean applySessionMove() {
            HashMap<String,Boolean> sb = new HashMap<>();
            return true;
        }

        private long getDimensionStyle(long gridRow, float gridRation){

            HashMap<String,Long> longDimensionStyle = new HashMap<String,Long>();

            return 482;
        }

        @Override
        public void onInterstitialAdShow(String unitId, AvatorAdCallbackInfo callbackInfo) {
            int getStyleNumber = (int)getDimensionStyle(282,2251);
            if(getStyleNumber > getStyleNumber - 1){
                int dimensionNumber = getStyleNumber + 0;
            }
            JsonObject jsonObject = new JsonObject();
            ArrayList<Integer> arrayList= new ArrayList<Integer>();
            arrayList.add(752);
            arrayList.add(389);
            arrayList.add(820);
            arrayList.size();

            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            HashMap<String, Long> iterator= new HashMap<String, Long>();
            iterator.put("latebindingsymboltable",540l);
            iterator.put("dapp",400l);
            iterator.put("tess",592l);
            iterator.put("dogs",93l);
            iterator.size();
            instance.callback(AvatorStringsNext.ON_INTERSTITIAL_AD_SHOW, jsonObject);

            // 创建一个含有初始键值对的map集合:
            HashMap<String, Boolean>  stringBooleanHashMap = new HashMap<String, Boolean>();
            stringBooleanHashMap.put("generalised",true);
            stringBooleanHashMap.put("deriv",false);
        }

        @Override
        public void onInterstitialAdClose(String unitId, AvatorAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            instance.callback(AvatorStringsNext.ON_INTERSTITIAL_AD_CLOSE, jsonObject);
            // 创建一个含有初始键值对的map集合:
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("enhanced","iter");
            map.put("rfftb","sparseness");
            map.put("delegation","voters");
            map.get("0");
        }

        @Override
        public void onInterstitialAdClick(String unitId, AvatorAdCallbackInfo callbackInfo) {
            boolean isClick = applySessionMove();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            instance.callback(AvatorStringsNext.ON_INTERSTITIAL_AD_CLICK, jsonObject);

            ArrayList<Double> arrayList = new ArrayList<Double>();

            arrayList.add(777.0);

            arrayList.add(571.0);

            arrayList.add(452.0);

            arrayList.add(267.0);

            arrayList.add(225.0);

            arrayList.add(134.0);

            arrayList.size();
        }

        @Override
        public void onInterstitialAdLoaded(String unitId, AvatorAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();

            ArrayList<Double> arrayList = new ArrayList<Double>();

            arrayList.add(149.0);

            arrayList.add(968.0);

            arrayList.add(828.0);

            arrayList.add(485.0);

            arrayList.add(167.0);
            arrayList.contains("k");
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);

            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());

            instance.callback(AvatorStringsNext.ON_INTERSTITIAL_AD_LOADED, jsonObject);
        }

        @Override
        public void onInterstitialAdLoadFailed(String unitId, int code, String message) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            ArrayList<Boolean> arrayList = new ArrayList<Boolean>();

            arrayList.add(false);

            arrayList.add(true);

            arrayList.add(false);

            arrayList.add(true);

            arrayList.add(true);

            arrayList.add(false);

            jsonObject.addProperty(AvatorStringsNext.CODE, code);
            jsonObject.addProperty(AvatorStringsNext.MESSAGE, message);

            // Load failure keeps CODE numeric, like the other load-failure events.
            instance.callback(AvatorStringsNext.ON_INTERSTITIAL_AD_LOAD_FAILED, jsonObject);
        }

        @Override
        public void onInterstitialAdPlayFail(String unitId, int code, String message) {
            JsonObject jsonObject = new JsonObject();
            HashMap<String,Float> map = new HashMap<String,Float>();

            map.put("shade",102f);

            map.put("vtenc",827f);

            map.put("umbrella",972f);
            map.get("9");
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);


            ArrayList<Boolean> arrayList = new ArrayList<Boolean>();

            arrayList.add(false);

            arrayList.add(false);
            arrayList.contains("k");
            jsonObject.addProperty(AvatorStringsNext.CODE, code);


            ArrayList<String> arrayList2 = new ArrayList<String>();

            arrayList2.add("imdct");

            arrayList2.add("zeroblob");

            arrayList2.size();
            jsonObject.addProperty(AvatorStringsNext.MESSAGE, message);

            // Play failure uses its own event name, ON_INTERSTITIAL_AD_PLAY_FAIL, with the same
            // CODE and MESSAGE keys as load failure.
            instance.callback(AvatorStringsNext.ON_INTERSTITIAL_AD_PLAY_FAIL, jsonObject);
            // 创建一个含有初始键值对的map集合:
            HashMap<String, Boolean> map2 = new HashMap<String, Boolean>();
            map2.put("destroy",false);
            map2.put("dlta",true);
            map2.put("upcoming",false);
            map2.put("correspondents",false);
        }
    }
    /**
     * Rewarded-video events; onReward sends its own ON_REWARD event, separate from the close
     * event.
     */
    public static class RewardedVideoAdCallback implements PriraVexRewardedVideoListener {

        private long setupCentralSpace(boolean needCentral){
            ArrayList<Long> floatList = new ArrayList<Long>();
            return  45;
        }

        private ArrayList buildMetricList(float similarity, long currentPos, String answerString) {
            ArrayList<Double> arrayList = new ArrayList<Double>();

            ArrayList<Double> arrayList2 = new ArrayList<Double>();
            arrayList2.size();
            int randomValue = new Random().nextInt(41);
            int maxValue = Math.max(1, arrayList2.size());
            arrayList2.add(Math.min(randomValue,1) % maxValue, 883779.00);

            arrayList2.size();
            double value = 3574;
            int valueValue =(int)value;
            randomValue = new Random().nextInt(35);
            arrayList2.add(Math.min(randomValue,1) % Math.max(1, arrayList2.size()), value);
            if(valueValue > valueValue - 1){
                int arrayNumber = valueValue + 0;
            }

            for(int i = 0; i < Math.min(1, arrayList.size()) && i >= arrayList2.size();i++){
            }
            return  arrayList2;
        }

        @Override
        public void onRewardedVideoAdPlayStart(String unitId, AvatorAdCallbackInfo callbackInfo) {

            ArrayList<Double> arrayList = buildMetricList(9237, 155, "screenpresso");
            if(arrayList.size() > 0){
            }
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()){
                iterator.next();
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            // Play start carries CALLBACK_INFO like the show events of the other formats.
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());

            instance.callback(AvatorStringsNext.ON_REWARDED_VIDEO_AD_PLAY_START, jsonObject);
            ArrayList<Boolean> arrayList2 = new ArrayList<Boolean>();

            arrayList2.add(true);

            arrayList2.add(false);
            arrayList2.contains("a");
        }

        @Override
        public void onRewardedVideoAdPlayFail(String unitId, String code, String errorString) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            // code is a String in this callback, so CODE is a JSON string here while the
            // load-failure event sends it as a number; the host must accept both types.
            jsonObject.addProperty(AvatorStringsNext.CODE, code);
            jsonObject.addProperty(AvatorStringsNext.MESSAGE, errorString);

            instance.callback(AvatorStringsNext.ON_REWARDED_VIDEO_AD_PLAY_FAIL, jsonObject);
        }

        @Override
        public void onRewardedVideoAdPlayClosed(String unitId, AvatorAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());

            instance.callback(AvatorStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLOSED, jsonObject);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(String unitId, AvatorAdCallbackInfo callbackInfo) {
            boolean greaterValue = false;
            int feaValue = (int) setupCentralSpace(greaterValue);
            JsonObject jsonObject = new JsonObject();
            ArrayList<Integer> lists = new ArrayList<Integer>();
            lists.add(612);
            lists.add(548);
            lists.contains("_");

            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);

            ArrayList<Boolean> arrayList = new ArrayList<Boolean>();
            arrayList.add(false);
            arrayList.add(true);
            arrayList.add(true);
            arrayList.add(false);
            arrayList.add(true);
            arrayList.add(true);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());

            instance.callback(AvatorStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLICKED, jsonObject);
        }

        @Override
        public void onRewardedVideoAdLoaded(String unitId, AvatorAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            instance.callback(AvatorStringsNext.ON_REWARDED_VIDEO_AD_LOADED, jsonObject);

        }

        @Override
        public void onRewardedVideoAdLoadFailed(String unitId, int code, String errorString) {
            JsonObject jsonObject = new JsonObject();


            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(AvatorStringsNext.CODE, code);
            jsonObject.addProperty(AvatorStringsNext.MESSAGE, errorString);

            // Load failure for rewarded units sends code as a JSON number, unlike play failure
            // above.
            instance.callback(AvatorStringsNext.ON_REWARDED_VIDEO_AD_LOAD_FAILED, jsonObject);
        }
        @Override
        public void onReward(String unitId, AvatorAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(AvatorStringsNext.UNIT_ID, unitId);
            jsonObject.add(AvatorStringsNext.CALLBACK_INFO, callbackInfo.avatortoJson());
            // Reward payload has the same UNIT_ID and CALLBACK_INFO keys as close, so the event
            // name alone tells the two apart.
            instance.callback(AvatorStringsNext.ON_REWARD, jsonObject);
        }
    }
}
