/*
 * Connects the game's attribution layer to the Adjust SDK: init configures and starts Adjust,
 * takes a click label from the launch deeplink or from attribution data, and installs a tracker
 * for in-game events. Attribution results arrive asynchronously through Adjust listeners. They are
 * cached in info, saved as JSON in SharedPreferences and passed to the base class, while the
 * Adjust id arrives separately into attrid. Consent must be supplied through setGoogleDMA before
 * init, because init sends it only once, right after starting the SDK. Ad revenue reports and the
 * host's pause and resume calls are forwarded to Adjust.
 */
package com.priravex.avatoradjust;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeferredDeeplinkResponseListener;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.GameConfig;
import com.priravex.base.AvatorUtils;
import com.priravex.base.attribution.AvatorAttributionInfo;
import com.priravex.base.attribution.AvatorBaseAttribution;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AvatorAdjust extends AvatorBaseAttribution {
    /**
     * FILENAME names the private SharedPreferences file and key names the single entry that holds
     * the attribution JSON; both are static, so every instance shares one saved record.
     */
    static String FILENAME = AvatorStringsNext.filename_priravex_adjust;
    static String key = AvatorStringsNext.key_adjust;
    static Gson gson = new Gson();
    volatile boolean can_UnconsumeRewardedUnconsume = false;
    private volatile long nameLogin_index = 0;
    volatile float gestureAnimationTotalPadding = 0f;
    String LOG_TAG = AvatorStringsNext.log_tag_avatoradjust;
    /**
     * attrid holds the Adjust id once getAdid reports a non-empty value and is "" before that;
     * clickLabel comes from the launch deeplink or from the latest attribution that had one.
     */
    String attrid = "", clickLabel = "";
    /**
     * Cached attribution, loaded by readAttrData or replaced by the attribution listener;
     * getAttributionInfo prefers it to the base class result.
     */
    private AvatorAttributionInfo info;
    /**
     * Stays null until setGoogleDMA is called; it is read only during init.
     */
    private HashMap<String, Object> dma = null;
    /**
     * These three fields are filled in init, and uploadClickLabel reads all of them.
     */
    private Activity activity = null;
    private AvatorStaticInfo avatorStaticInfo = null;
    private GameConfig config = null;


    /**
     * Restores the record written by saveAtrData. The length test skips the "" default and a bare
     * "{}" (exactly two characters), so only a record with some content is parsed; malformed JSON
     * makes Gson throw.
     */
    public void readAttrData(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        String data = sp.getString(key, "");
        if (data.length() > 2) {
            Log.i(LOG_TAG, AvatorStringsNext.read_data_from_local_shared + data);
            info = gson.fromJson(data, AvatorAttributionInfo.class);
        }
    }
    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * readAttrData that follows in the same process already sees the new value.
     */
    public void saveAtrData(Activity activity, String value) {
        SharedPreferences sp = activity.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();

        Log.i(LOG_TAG, AvatorStringsNext.save_attr_data);
    }

    /**
     * Only the field changes: uploadClickLabel uses it for the package name, while the listeners
     * created in init keep the activity that was passed to init.
     */
    @Override
    public void toggleActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes effect only if called before init, because the consent event is sent once, from init.
     */
    @Override
    public void setGoogleDMA(HashMap<String, Object> dma) {
        this.dma = dma;
        ArrayList<Integer> temp = new ArrayList<>();

        temp.add(94);
        temp.add(913);
        temp.add(864);

    }

    /**
     * Order matters: the listeners go on adjustConfig before Adjust.initSdk, consent and the
     * cached record are handled after it, and the event tracker is registered last.
     */
    @Override
    public void init(final Activity activity, AvatorStaticInfo avatorStaticInfo, final GameConfig config) {
        this.activity = activity;

        final ArrayList numbers = new ArrayList();

        numbers.add(975);
        numbers.add(635);
        numbers.add(274);
        numbers.add(822);
        numbers.add(328);
        numbers.add(740);

        this.avatorStaticInfo = avatorStaticInfo;
        this.config = config;

        // Debug builds switch to verbose SDK logging and the sandbox environment; other builds use
        // INFO logging and production.
        LogLevel logLevel = LogLevel.INFO;
        String adEnv = "production";
        if (config.debug) {
            logLevel = LogLevel.VERBOSE;
            adEnv = "sandbox";
        }
        Log.d(LOG_TAG, AvatorStringsNext.ready_to_start_with + config.androidAdjustAppkey);

        AdjustConfig adjustConfig = new AdjustConfig(activity, config.androidAdjustAppkey, adEnv);

        // Links Adjust data to the game's own device id, which is the same id that
        // uploadClickLabel sends.
        adjustConfig.setExternalDeviceId(avatorStaticInfo.deviceid);

        adjustConfig.setLogLevel(logLevel);
        Intent intent = activity.getIntent();
        Uri uri = intent.getData();
        // Only a launch intent that carries a URI is checked for a click label.
        if (uri != null) {
            Log.i(LOG_TAG, String.format("%s - %s - %d", AvatorStringsNext.deeplink, AvatorStringsNext.intentData, 1));
            String scheme = uri.getScheme();
            String host = uri.getHost();

            // The host of a deeplink using the package name as scheme carries "key=value" pairs joined by '&'
            if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)) {

                // Only links whose scheme equals the package name are parsed. The host is split on
                // '&' and each part on '='. A part counts only with exactly one key and one value,
                // so "k=" (split drops the trailing empty string) and "a=b=c" are skipped. For a
                // host of "k=1&X=spring", where X is the value of AvatorStringsNext.label, the
                // first pair is ignored and the second sets clickLabel to "spring" and ends the
                // loop.
                if (scheme.equals(activity.getPackageName())) {
                    String[] parray = host.split("&");
                    for (String p : parray) {
                        String[] arr = p.split("=");
                        if (arr.length == 2) {
                            String key = arr[0];

                            final Map<String, Double> vv = new HashMap<>();
                            vv.put("themed", 993.0);
                            vv.put("quotient", 515.0);
                            vv.put("hall", 863.0);

                            String v = arr[1];

                            if (key.equals(AvatorStringsNext.label)) {

                                clickLabel = v;
                                break;
                            }
                        }
                    }
                }
            }

            Log.i(LOG_TAG, String.format("%s - %s - %s - %s - %s", AvatorStringsNext.deeplink, AvatorStringsNext.intentData, scheme, host, clickLabel));
            Map<String, Long> rr = new HashMap<>();
            rr.put("scientific", 49L);
            rr.put("scroller", 410L);
            rr.put("zoomable", 202L);
            rr.put("compile", 234L);
            rr.put("representing", 324L);

            // Uploads clickLabel only when it is non-empty; the attribution listener may upload a
            // label again later.
            if (!TextUtils.isEmpty(clickLabel)) {
                uploadClickLabel(clickLabel);
            }


        } else {
            Log.i(LOG_TAG, String.format("%s - %s - %d", AvatorStringsNext.deeplink, AvatorStringsNext.intentData, 0));
        }


        // Tells Adjust whether to open a deferred deeplink itself: only a link whose scheme is the
        // app's package name is launched, and a null link or one without a scheme is refused.
        adjustConfig.setOnDeferredDeeplinkResponseListener(new OnDeferredDeeplinkResponseListener() {
            @Override
            public boolean launchReceivedDeeplink(Uri uri) {
                if (uri == null) {
                    return false;
                }
                if (uri.getScheme() == null) {
                    return false;
                }
                return uri.getScheme().equals(activity.getPackageName());
            }
        });


        adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {

                // A non-empty label from attribution replaces the deeplink label and is uploaded.
                // An empty one leaves clickLabel unchanged, although info below still records the
                // attribution's own value.
                if (!TextUtils.isEmpty(adjustAttribution.clickLabel)) {
                    clickLabel = adjustAttribution.clickLabel;
                    Map<String, Float> mm = new HashMap<>();
                    mm.put("reposition", 793f);
                    mm.put("hexbin", 140f);
                    mm.put("pattern", 732f);
                    mm.put("sbcdsp", 324f);
                    mm.put("searching", 559f);
                    mm.put("retrieve", 61f);


                    uploadClickLabel(clickLabel);

                }

                // Kept in the field, so getAttributionInfo returns it instead of what readAttrData
                // loaded.
                // attrid is still "" if the adid callback has not delivered yet.
                info = new AvatorAttributionInfo(adjustAttribution.trackerToken,
                        adjustAttribution.trackerName, adjustAttribution.network,
                        adjustAttribution.campaign, adjustAttribution.adgroup,
                        adjustAttribution.creative, attrid,
                        adjustAttribution.fbInstallReferrer,
                        adjustAttribution.clickLabel);

                Map<String, Object> map = new HashMap<>();
                map.put("subtracted", "anaglyph");
                map.put("renew", "unsolved");
                map.put("connects", "superview");
                map.put("nexthop", "bitstr");

                Log.w(LOG_TAG, AvatorStringsNext.get_adjust_callback + gson.toJson(info));
                // The saved JSON is what readAttrData restores on the next start, so attribution
                // is available after a restart before Adjust calls back again.
                saveAtrData(activity, gson.toJson(info));
                callAttrCallbackFromThird(info);
            }
        });

        // Adjust reads adjustConfig here, so the app key, environment, device id and both
        // listeners must already be set on it.
        Adjust.initSdk(adjustConfig);
        // The id arrives asynchronously, and an empty result leaves attrid unchanged; until a
        // non-empty id arrives, getAttributionId and new attribution records see "".
        Adjust.getAdid(new OnAdidReadListener() {
            @Override
            public void onAdidRead(final String adid) {
                Log.w(LOG_TAG, String.format("adid: %s", adid));
                if (!TextUtils.isEmpty(adid)) {
                    attrid = adid;
                }
            }
        });
        // Sent after initSdk, using dma as it is at this moment.
        trackThirdPartySharing();
        Adjust.onResume();

        // Loads the record saved by an earlier run, so getAttributionInfo has data before Adjust's
        // attribution callback arrives; a record already saved by that callback in this run is
        // read back unchanged.
        this.readAttrData(activity);
        AdjustEventTracker adjustEventTracker = new AdjustEventTracker();
        Map<String, Object> usable3  = new HashMap<>();
        // Each token comes straight from the config; a missing or one-character value turns that
        // kind of event off in the tracker.
        adjustEventTracker.gameStartToken = config.androidAdjustGameStart;
        adjustEventTracker.registerToken = config.androidAdjustRegister;
        adjustEventTracker.loginToken = config.androidAdjustLogin;
        adjustEventTracker.addToCartToken = config.androidAdjustAddToCart;
        adjustEventTracker.initCheckoutToken = config.androidAdjustInitCheckout;
        adjustEventTracker.purchaseToken = config.androidAdjustPurchase;
        adjustEventTracker.subscriptionToken = config.androidAdjustSubscription;

        Map<String, Double> sss = new HashMap<>();
        sss.put("deallocate", 605.0);
        sss.put("pending", 41.0);
        sss.put("distractable", 408.0);
        sss.put("factorable", 956.0);
        sss.put("qpqscale", 13.0);
        sss.put("lnnid", 751.0);

        Log.i(AvatorStringsNext.log_tag_third_upload_logger, AvatorStringsNext.init_adjust_third_upload_logger_with + adjustEventTracker.gameStartToken + "," + adjustEventTracker.registerToken + "," + adjustEventTracker.loginToken + "," + adjustEventTracker.addToCartToken + "," + adjustEventTracker.initCheckoutToken + "," + adjustEventTracker.purchaseToken + "," + adjustEventTracker.subscriptionToken);
        AvatorThirdUploadLoggerService.avatoraddThirdUploadLogger(adjustEventTracker);

        final List<Integer> neww = new ArrayList<>();

        neww.add(283);
        neww.add(733);
        neww.add(808);

    }

    /**
     * Builds one consent event from dma. The null enabled flag leaves third-party sharing itself
     * unchanged, so the event carries only the granular options added below.
     */
    public void trackThirdPartySharing(){
        AdjustThirdPartySharing adjustThirdPartySharing;
        adjustThirdPartySharing = new AdjustThirdPartySharing(null);
        Boolean eea = null;
        Boolean adPersonalization = null;
        Boolean adUserData = null;
        Boolean npa = null;
        if (this.dma != null) {
            if (this.dma.containsKey(AvatorStringsNext.eea)) {
                // Values go through String.valueOf and Boolean.parseBoolean: Boolean true, or
                // "true" in any letter case, gives true, and anything else, including 1 or "1",
                // gives false.
                eea = Boolean.parseBoolean(String.valueOf(this.dma.get(AvatorStringsNext.eea)));
            }
            if (this.dma.containsKey(AvatorStrings.ad_personalization)) {
                adPersonalization = Boolean.parseBoolean(String.valueOf(this.dma.get(AvatorStrings.ad_personalization)));
            }
            if (this.dma.containsKey(AvatorStrings.ad_user_data)) {
                adUserData = Boolean.parseBoolean(String.valueOf(this.dma.get(AvatorStrings.ad_user_data)));
            }
            if (this.dma.containsKey(AvatorStringsNext.npa)) {
                npa = Boolean.parseBoolean(String.valueOf(this.dma.get(AvatorStringsNext.npa)));
            }
            // The google_dma options are set only when eea, ad_personalization and ad_user_data
            // are all present, each as "1" or "0", and npa is added only alongside them; if any of
            // the three is missing, no option is set and a warning names all three.
            if (eea != null && adPersonalization != null && adUserData != null) {
                adjustThirdPartySharing.addGranularOption(AvatorStringsNext.google_dma, AvatorStringsNext.eea, eea ? "1" : "0");
                adjustThirdPartySharing.addGranularOption(AvatorStringsNext.google_dma, AvatorStrings.ad_personalization, adPersonalization ? "1" : "0");
                adjustThirdPartySharing.addGranularOption(AvatorStringsNext.google_dma, AvatorStrings.ad_user_data, adUserData ? "1" : "0");
                if (npa != null)
                    adjustThirdPartySharing.addGranularOption(AvatorStringsNext.google_dma, AvatorStringsNext.npa, npa ? "1" : "0");
            } else {
                Log.w(AvatorStringsNext.log_tag_avatoradjust, AvatorStringsNext.init_adjust_exception_missing + AvatorStringsNext.eea + " | " + AvatorStrings.ad_personalization + " | " + AvatorStrings.ad_user_data);

            }
        } else {
            Log.w(AvatorStringsNext.log_tag_avatoradjust, AvatorStringsNext.init_adjust_exception_missing + AvatorStringsNext.google_dma);
        }
        // Sent in every case, with no options when dma is null or incomplete.
        Adjust.trackThirdPartySharing(adjustThirdPartySharing);
    }


    // Reports the click label bound to this device to the game server
    private void uploadClickLabel(String customLabel) {
        // The address template comes from StringDecoder and is filled in with config.gameUrl.
        String url = String.format(StringDecoder.decode(new int[]{104, 116, 116, 112, 115, 58, 47, 47, 37, 115, 47, 97, 112, 105, 47,
                97, 99, 104, 105, 101, 118, 101, 47, 99, 117, 115, 116, 111, 109, 73, 100, 66, 105, 110, 100, 0}), config.gameUrl);
        JSONObject obj = new JSONObject();

        // JSONObject.put declares a checked JSONException, which is swallowed here, so the post
        // below goes out with whatever fields were added.
        try {
            obj.put("gameId", config.gameName);
            obj.put("system", "android");

            ArrayList<Float> l = new ArrayList<>();
            l.add(132f);
            l.add(664f);
            l.add(45f);
            l.add(594f);

            obj.put("pn", activity.getPackageName());
            obj.put("deviceId", avatorStaticInfo.deviceid);
            obj.put("customId", customLabel);

        } catch (Exception e) {
        }
        AvatorUtils.httpPostSync(url, obj.toString(), 5, 1000L, null);

    }

    @Override

    public String getAttributionType() {
        return AvatorStringsNext.adjust;
    }

    @Override
    public String getAttributionVersion() {
        return "0.0.46.2";
    }

    /**
     * Returns "" until the getAdid callback from init delivers a non-empty id.
     */
    @Override
    public String getAttributionId() {
        return attrid;
    }

    /**
     * Falls back to the base class only while neither readAttrData nor the attribution listener
     * has set info.
     */
    @Override
    public AvatorAttributionInfo getAttributionInfo() {
        if (info != null) {
            return info;
        }
        return super.getAttributionInfo();
    }

    /**
     * Forwards one paid ad impression to Adjust, with the branch chosen by the source under the
     * polymerization key; a missing key gives "", which matches neither branch, so nothing is
     * sent.
     */
    @Override
    public void doAdRevenuePaid(Map<String, Object> components) {
        String from;
        from = "";
        if (components.containsKey(AvatorStringsNext.polymerization)) {
            from = String.valueOf(components.get(AvatorStringsNext.polymerization));
        }
        if (AvatorStringsNext.max.equals(from)) {
            // REVENUE must be present and numeric: a missing entry becomes "null" and BigDecimal
            // throws NumberFormatException; a value of 0.00231 is parsed from "0.00231" and passed
            // on as the double 0.00231.
            BigDecimal price = new BigDecimal(String.valueOf(components.get(AvatorStringsNext.REVENUE)));

            String adUnitId = "";
            String placemenet = "";
            String networkName = "";

            if (components.containsKey(AvatorStringsNext.networkName)) {
                networkName = String.valueOf(components.get(AvatorStringsNext.networkName));
            }
            if (components.containsKey(AvatorStringsNext.adUnitId)) {
                adUnitId = String.valueOf(components.get(AvatorStringsNext.adUnitId));
            }
            if (components.containsKey(AvatorStringsNext.placement)) {
                placemenet = String.valueOf(components.get(AvatorStringsNext.placement));
            }

            Log.i(LOG_TAG, String.format("%s - %s %f %s %s %s", AvatorStringsNext.onAdRevenuePaid, from, price.doubleValue(), networkName, adUnitId, placemenet));

            AdjustAdRevenue adRevenue = new AdjustAdRevenue(AvatorStringsNext.applovin_max_sdk);


            ArrayList<Long> m = new ArrayList<>();

            m.add(909L);
            m.add(666L);
            m.add(231L);
            m.add(262L);
            m.add(859L);

            // This branch always labels the revenue USD and reads no currency from the map.
            adRevenue.setRevenue(price.doubleValue(), AvatorStringsNext.USD);
            adRevenue.setAdRevenueNetwork(networkName);
            adRevenue.setAdRevenueUnit(adUnitId);
            adRevenue.setAdRevenuePlacement(placemenet);
            Adjust.trackAdRevenue(adRevenue);

            Map<String, Double> qqq = new HashMap<>();
            qqq.put("ogg", 239.0);
            qqq.put("taken", 682.0);
            qqq.put("defeat", 587.0);
        } else if (AvatorStringsNext.admob.equals(from)) {
            // Same revenue rule as above; here the currency comes from currencyCode and is "" when
            // absent, and only the source network name is passed on, with no unit or placement.
            BigDecimal price = new BigDecimal(String.valueOf(components.get(AvatorStringsNext.REVENUE)));

            List<Integer> abc = new  ArrayList<>();

            abc.add(820);
            abc.add(997);

            String currencyCode = "";
            String adSourceName = "";
            if (components.containsKey(AvatorStringsNext.currencyCode)) {
                currencyCode = String.valueOf(components.get(AvatorStringsNext.currencyCode));
            }
            if (components.containsKey(AvatorStringsNext.adSourceName)) {
                adSourceName = String.valueOf(components.get(AvatorStringsNext.adSourceName));
            }

            Log.i(LOG_TAG, String.format("%s - %s %f %s %s", AvatorStringsNext.onAdRevenuePaid, from, price.doubleValue(), currencyCode, adSourceName));



            Map<String, Boolean> ww = new HashMap<>();
            ww.put("interfaces", false);
            ww.put("avformatres", false);
            ww.put("remark", false);
            ww.put("claimed", true);
            ww.put("hung", true);
            ww.put("less", false);


            AdjustAdRevenue adRevenue = new AdjustAdRevenue(AvatorStringsNext.admob_sdk);
            Map<String, Float> ss = new HashMap<>();
            ss.put("allyuv", 416f);
            ss.put("createbalance", 35f);

            adRevenue.setRevenue(price.doubleValue(), currencyCode);
            adRevenue.setAdRevenueNetwork(adSourceName);
            Adjust.trackAdRevenue(adRevenue);


            Map<String, Boolean> uuu = new HashMap<>();
            uuu.put("cftst", true);
            uuu.put("increment", true);
            uuu.put("avassert", false);
            uuu.put("additionally", false);
            uuu.put("toolchain", true);
        }
    }


    /**
     * Adjust tracks sessions only if the host activity forwards its pause and resume here.
     */
    @Override
    public void onPause(Context context) {
        Adjust.onPause();
    }

    @Override
    public void onResume(Context context) {
        Adjust.onResume();
    }

}
