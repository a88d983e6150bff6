/*
 * Connects the SDK's ad calls to the AdMob loaders in this package. init is asynchronous:
 * interstitialSession, rewardedAdManager and appOpenController stay null until the Mobile Ads
 * initialization callback runs, so the interstitial and rewarded methods rely on init having
 * completed. The listeners set by the SDK are stored here and read back by the loaders through the
 * getters. The activity passed to init is replaced by toggleActivity, and the app-open controller
 * and banner are kept in step with it.
 */
package com.priravex.avatoradmob;

import android.app.Activity;
import android.content.Context;

import com.priravex.avatorandroidsdk.AvatorProFactory;
import com.priravex.base.AvatorCallback;
import com.priravex.base.AdTypes;
import com.priravex.base.GameConfig;
import com.priravex.base.avatorsdkad.AvatorAdapterInterface;
import com.priravex.base.avatorsdkad.PriraVexAppOpenAdListener;
import com.priravex.base.avatorsdkad.PriraVexBannerAdListener;
import com.priravex.base.avatorsdkad.PriraVexCollapsibleBannerAdListener;
import com.priravex.base.avatorsdkad.PriraVexInterstitialAdListener;
import com.priravex.base.avatorsdkad.PriraVexRewardedVideoListener;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.MobileAds;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The AdMob ad adapter that AvatorAndroidSDK loads by reflection. The constructor only stores
 * state; init starts Mobile Ads and then creates the interstitial, rewarded and app-open loaders on
 * the UI thread. The banner is created on its first show. An interstitial unit with no AdMob ad
 * loaded is served by the web-ad core when that has one enabled and ready.
 */
public class AvatorAdmobAdapter implements AvatorAdapterInterface {
    public Activity activity;
    public GameConfig config;
    public AdmobBannerView bannerView;
    /**
     * Stays null before init completes and whenever no app-open placement id is configured.
     */
    public AppOpenAdController appOpenController;
    public AdmobInterstitialListener webInterstitialListener;
    public InterstitialAdSession interstitialSession;
    public RewardedAdManager rewardedAdManager;
    public boolean appOpenAdsBlockOnce = false;

    /**
     * Each listener may be null until the SDK sets it, so the loaders check before calling it.
     */
    private PriraVexAppOpenAdListener appOpenAdListener;
    private PriraVexRewardedVideoListener rewardedVideoListener;
    private PriraVexInterstitialAdListener interstitialAdListener;
    private PriraVexBannerAdListener bannerAdListener;
    private PriraVexCollapsibleBannerAdListener collapsibleBannerAdListener;

    public AvatorAdmobAdapter() {
    }

    @Override
    public String getMediationType() {
        return AvatorStringsNext.admob;
    }

    @Override
    public String getMediationVersion() {
        return MobileAds.getVersion().toString();
    }

    @Override
    public void init(final Activity activity, final GameConfig config, final AvatorCallback callback) {
        this.activity = activity;
        this.config = config;
        // Mobile Ads is initialized on the UI thread. The completion status is not inspected, so
        // the callback always reports true with the SDK version once the loaders exist.
        activity.runOnUiThread(() -> MobileAds.initialize(activity, status -> {
            webInterstitialListener = new AdmobInterstitialListener(this);
            interstitialSession = new InterstitialAdSession(this, config.androidToponInterstitialPlacementId);
            rewardedAdManager = new RewardedAdManager(this, config.androidToponRewardPlacementId);
            // An empty placement id means no controller is created, and showAppOpenWithTimeout
            // then does nothing.
            if (!config.androidToponAppOpenPlacementId.isEmpty()) {
                // Reads the activity field rather than the parameter, so an activity set by
                // toggleActivity before initialization finishes is the one used.
                appOpenController = new AppOpenAdController(this.activity, this, config.androidToponAppOpenPlacementId);
            }
            callback.callback(true, getMediationVersion());
        }));
    }

    @Override
    public void toggleActivity(Activity activity) {
        this.activity = activity;
        // The controller shows its ads on its own activity reference, so it must be updated along
        // with the adapter's.
        if (appOpenController != null) appOpenController.activity = activity;
        if (bannerView != null) bannerView.attachToActivity(activity);
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void setPriraVexAppOpenAdListener(PriraVexAppOpenAdListener listener) {
        this.appOpenAdListener = listener;
    }

    @Override
    public void setPriraVexRewardedVideoListener(PriraVexRewardedVideoListener listener) {
        this.rewardedVideoListener = listener;
    }

    @Override
    public void setPriraVexInterstitialAdListener(PriraVexInterstitialAdListener listener) {
        this.interstitialAdListener = listener;
    }

    @Override
    public void setPriraVexBannerAdListener(PriraVexBannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public PriraVexAppOpenAdListener getPriraVexAppOpenAdListener() {
        return appOpenAdListener;
    }

    public PriraVexRewardedVideoListener getPriraVexRewardedVideoListener() {
        return rewardedVideoListener;
    }

    public PriraVexInterstitialAdListener getPriraVexInterstitialAdListener() {
        return interstitialAdListener;
    }

    public PriraVexBannerAdListener getPriraVexBannerAdListener() {
        return bannerAdListener;
    }

    public PriraVexCollapsibleBannerAdListener getPriraVexCollapsibleBannerAdListener() {
        return collapsibleBannerAdListener;
    }

    public void setAppOpenAdsBlockOnce(boolean block) {
        this.appOpenAdsBlockOnce = block;
    }

    private static boolean webInterstitialReady() {
        AvatorProFactory pro = AvatorProFactory.shareInstance();
        // Both conditions are required: the web interstitial must be enabled and have an ad ready.
        return pro.avatorEnableInterstitialAd() && pro.avatorIsReadyInterstitialAd();
    }

    @Override
    public boolean hasInterstitial(String unitId) {
        return interstitialSession.isReady(unitId) || webInterstitialReady();
    }

    @Override
    public void showInterstitial(String unitId) {
        // The web interstitial is used only when AdMob has no ready ad for this unit. Otherwise
        // the AdMob session is asked to show, even when the web one is also ready.
        if (!interstitialSession.isReady(unitId) && webInterstitialReady()) {
            AvatorProFactory.shareInstance().avatorShowInterstitialAd();
            return;
        }
        // Show calls are moved to the UI thread because calls into the adapter can arrive from
        // another thread.
        activity.runOnUiThread(() -> interstitialSession.show(unitId));
    }

    @Override
    public boolean hasReward(String unitId) {
        return rewardedAdManager.isReady(unitId);
    }

    @Override
    public void showReward(String unitId) {
        activity.runOnUiThread(() -> rewardedAdManager.show(unitId));
    }

    @Override
    public void setBannerBackGround(int color) {
        if (bannerView != null) bannerView.setBackground(color);
    }

    @Override
    public void showOrReShowBanner(int gravity) {
        if (bannerView == null) {
            // The first show creates the banner with the configured banner placement id; later
            // shows reuse it and only change its visibility and gravity.
            bannerView = new AdmobBannerView(activity, this, config.androidToponBannePlacementId, true, gravity);
        } else {
            bannerView.setAdVisible(true, gravity);
        }
    }

    @Override
    public void hideBanner() {
        // Hides the banner at its current position, so a later show without a new gravity keeps
        // the same place.
        if (bannerView != null) bannerView.setAdVisible(false, bannerView.position);
    }

    /**
     * Destroys the banner; the next show creates a new one.
     */
    @Override
    public void removeBanner() {
        if (bannerView != null) {
            bannerView.destroyView(bannerView.adView);
            bannerView = null;
        }
    }

    /**
     * For each full-screen ad type, the configured and the loaded ad units with whether an ad is
     * loaded for each.
     */
    @Override
    public Object getLoadingStatusSummary() {
        Map<String, Map<String, Boolean>> summary = new LinkedHashMap<>();
        // Example: with configured id A and loaded ads under A and B, the entry is {A: true, B:
        // true}; with nothing loaded it is {A: false}.
        summary.put(AdTypes.avatorAD_TYPE_INTERSTITIAL, loadStatus(config.androidToponInterstitialPlacementId, interstitialSession == null ? null : interstitialSession.loadedAds));
        summary.put(AdTypes.avatorAD_TYPE_REWARD, loadStatus(config.androidToponRewardPlacementId, rewardedAdManager == null ? null : rewardedAdManager.loadedAds));
        summary.put(AdTypes.avatorAD_TYPE_APPOPEN, loadStatus(config.androidToponAppOpenPlacementId, appOpenController == null ? null : appOpenController.loadedAds));
        return summary;
    }

    /**
     * The configured unit is inserted first with false so it keeps its place in the LinkedHashMap.
     * Loaded unit ids then overwrite it or add entries with true. An empty configured id is left
     * out, and a null map (loader not yet created) adds nothing.
     */
    private static Map<String, Boolean> loadStatus(String defaultUnitId, Map<String, ?> loadedAds) {
        Map<String, Boolean> units = new LinkedHashMap<>();
        if (!defaultUnitId.isEmpty()) units.put(defaultUnitId, false);
        if (loadedAds != null) {
            for (String unitId : loadedAds.keySet()) units.put(unitId, true);
        }
        return units;
    }

    @Override
    public void showAppOpenWithTimeout(float timeoutSeconds) {
        if (appOpenController != null) {
            // Runs on the UI thread, where the controller's timeout handler and load callbacks
            // also run, so its pending and handled flags are changed from one thread only.
            activity.runOnUiThread(() -> appOpenController.show(timeoutSeconds));
        }
    }
}
