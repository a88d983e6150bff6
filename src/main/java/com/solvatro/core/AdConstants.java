/*
 * Holds the string values that the web-ad screens, the floating ball and RequestTask share. These
 * cover the log tag and worker thread name, a list of activity names from other login, billing and
 * ad libraries, the tags the interstitial screen finds its views by, the blank page used to empty
 * a WebView, and the two HTTP methods. It also holds the error texts a failed request reports.
 * Nothing here is computed; every value is a compile-time constant.
 */
package com.solvatro.core;

/**
 * The web-ad core's own values for its screens, the floating ball and RequestTask: log tag, the activities that neither
 * take nor hide the floating ball, view tags, HTTP methods and the texts RequestTask gives for a failed request.
 */
public class AdConstants {
    /**
     * Copies Constants.TAG, so this class and AvatorApi log under the same tag.
     */
    public static final String TAG = Constants.TAG;
    public static final String WORKER_THREAD_NAME = "solvatro-worker";

    // 不显示浮动按钮的界面（类名片段）
    public static final String EXCLUDED_ACTIVITY_1 = "com.facebook.FacebookActivity";
    public static final String EXCLUDED_ACTIVITY_2 = "com.facebook.CustomTabActivity";
    public static final String EXCLUDED_ACTIVITY_3 = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
    public static final String EXCLUDED_ACTIVITY_4 = "com.android.billingclient.api.ProxyBillingActivity";
    /**
     * Some entries, such as this one and the applovin, bigo, fyber and ironsource ones, are
     * package prefixes rather than full activity class names. Others stop partway through a class
     * name, like the bytedance entry ending in "TT".
     */
    public static final String EXCLUDED_ACTIVITY_5 = "com.google.android.gms.ads";
    public static final String EXCLUDED_ACTIVITY_6 = "com.applovin.adview.AppLovinFullscreenActivity";
    public static final String EXCLUDED_ACTIVITY_7 = "com.applovin.sdk.AppLovinWebViewActivity";
    public static final String EXCLUDED_ACTIVITY_8 = "com.applovin.mediation";
    public static final String EXCLUDED_ACTIVITY_9 = "com.applovin.creative.MaxCreativeDebuggerActivity";
    public static final String EXCLUDED_ACTIVITY_10 = "com.applovin.creative.MaxCreativeDebuggerDisplayedAdActivity";
    public static final String EXCLUDED_ACTIVITY_11 = "sg.bigo.ads.ad";
    public static final String EXCLUDED_ACTIVITY_12 = "sg.bigo.ads.api";
    public static final String EXCLUDED_ACTIVITY_13 = "sg.bigo.ads.core.mraid.MraidVideoActivity";
    public static final String EXCLUDED_ACTIVITY_14 = "com.fyber.inneractive.sdk.activities";
    public static final String EXCLUDED_ACTIVITY_15 = "com.ironsource.sdk.controller";
    public static final String EXCLUDED_ACTIVITY_16 = "com.mbridge.msdk.interstitial.view.MBInterstitialActivity";
    public static final String EXCLUDED_ACTIVITY_17 = "com.mbridge.msdk.reward.player.MBRewardVideoActivity";
    public static final String EXCLUDED_ACTIVITY_18 = "com.mbridge.msdk.activity.MBCommonActivity";
    public static final String EXCLUDED_ACTIVITY_19 = "com.bytedance.sdk.openadsdk.activity.TT";
    public static final String EXCLUDED_ACTIVITY_20 = "com.unity3d.services.ads.adunit.AdUnit";
    public static final String EXCLUDED_ACTIVITY_21 = "com.unity3d.ads.adplayer.FullScreenWebViewDisplay";
    public static final String EXCLUDED_ACTIVITY_22 = "com.vungle.ads.internal.ui.VungleActivity";
    public static final String EXCLUDED_ACTIVITY_23 = "com.facebook.ads.AudienceNetworkActivity";
    // 与 TAG 拼成本包名
    public static final String PACKAGE_PREFIX = "com";
    /**
     * Only meaningful when joined with PACKAGE_PREFIX and TAG as the comment above describes, so
     * changing TAG changes the name built from these parts.
     */
    public static final String CLASS_SUFFIX = "core";

    // 插屏界面
    public static final String CLOSE_TAG = "interstitial_close";
    /**
     * These are the interstitial counterparts of Constants.TAG_IMAGE_VIEW and TAG_COUNTDOWN_VIEW,
     * which the rewarded screen uses.
     */
    public static final String COUNTDOWN_TAG = "interstitial_countdown";
    /**
     * Loaded into a WebView just before stopLoading and destroy, as RewardActivity.onDestroy does.
     */
    public static final String BLANK_URL = "about:blank";

    // 请求
    public static final String METHOD_GET = "GET";
    /**
     * Same value as Constants.HTTP_METHOD.
     */
    public static final String METHOD_POST = "POST";
    /**
     * Each of these five failure texts shares the SOLVATRO_ prefix, so they stay distinct from
     * server messages or other libraries' text in a callback's error body.
     */
    public static final String TIMEOUT = "SOLVATRO_REQUEST_TIMEOUT";
    public static final String UNKNOWN_HOST = "SOLVATRO_UNKNOWN_HOST";
    public static final String REQUEST_FAILED = "SOLVATRO_REQUEST_FAILED";
    public static final String NO_RESPONSE = "SOLVATRO_NO_RESPONSE";
    public static final String READ_FAILED = "SOLVATRO_READ_FAILED";
}
