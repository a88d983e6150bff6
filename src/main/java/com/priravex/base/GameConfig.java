/*
 * Holds game settings as public mutable fields with built-in defaults, covering banner size,
 * tracking and ad-mediation keys, crash-report id, and service and policy URLs; it has no methods,
 * so callers read and assign the fields directly.
 */
package com.priravex.base;

public class GameConfig {

    /**
     * 游戏名
     */
    public String gameName = "demo";
    /**
     * Debug mode is on unless a caller turns it off.
     */
    public boolean debug = true;
    public boolean chn = false;
    /**
     * banner 尺寸
     * */
    public int bannerHeight = -1;
    public int bannerWidth = -1;

    /**
     * Adjust / AppsFlyer 参数
     * */
    public String androidAdjustAppkey = "";
    public String androidAdjustGameStart = "";
    public String androidAdjustRegister = "";
    public String androidAdjustLogin = "";
    public String androidAdjustAddToCart = "";
    public String androidAdjustInitCheckout = "";
    public String androidAdjustPurchase = "";
    public String androidAdjustSubscription = "";
    public String androidAppsflyerkey = "";
    public String androidRychannel = "";
    public String androidRykey = "";
    /**
     * topon广告聚合平台 参数
     * */
    public String androidTopOnAppid = "";
    public String androidTopOnKey = "";
    public String androidToponBannePlacementId = "";
    public String androidToponInterstitialPlacementId = "";
    public String androidToponInterstitialMap = "";
    public String androidToponRewardPlacementId = "";
    public String androidToponRewardMap = "";
    public String androidToponAppOpenPlacementId = "";

    /**
     * Bugly Id
     * */
    public String androidBuglyId = "";

    public String androidToponNativeSmallPlacementId = "";
    public String androidToponNativeMediumPlacementId = "";
    public String androidToponNativeManualPlacementId = "";
    public String adtag = "";
    public String itemResult = "";
    public String dataUpdateProject = "";
    /**
     * game url
     */
    public String avatorgameUrl = "";

    public String gameUrl = "";
    public String dataUpdateUrl = "";
    /**
     * ad url
     */
    public String adUrl = "";
    /**
     * Off by default.
     */
    public boolean flowSettingEnabled = false;

    public String privatePolicyUrl = "";
    public String termsServiceUrl = "";

    /**
     * Volatile, so a write from one thread is seen by reads on other threads without locking.
     */
    private volatile double adtypeInfoServer_space = 0.0d;
    volatile int positionDurationLocal_0_tag = 0;
    volatile long onceIndexShare_count = 0;
}
