/*
 * Acts as the AdListener for a single AdManagerAdView banner, and also builds, loads and places
 * that banner. showBannerAt calls loadBanner, which records the ad unit id, size and view in
 * public fields and starts an asynchronous load, and then adds the returned view to the activity's
 * content view at the given position. The SDK later calls the overridden callbacks, which log the
 * event, sometimes record an analytics event, and forward it with the stored ad unit id to the
 * adapter's collapsible banner listener when one is set. AdViewCleaner and BannerCleanupTask read
 * and clear the same adView field.
 */
package com.priravex.avatoradmob;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.priravex.base.AdTypes;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStringsNext;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final public class AdmobBannerController extends AdListener {
    /**
     * Replaced on each loadBanner call. AdViewCleaner sets it back to null after destroying the
     * view.
     */
    public AdManagerAdView adView=null;
    /**
     * Stays null until loadBanner runs, and getSize reports 0x0 until then.
     */
    public AdSize adSize=null;
    public final AvatorAdmobAdapter adapter;
    public Activity activity;
    public final String adType = AdTypes.avatorAD_TYPE_BANNER;
    /**
     * Set by loadBanner and sent with every callback, so callbacks report null if they fire before
     * any load.
     */
    public String adUnitId = null;


    /**
     * Converts the display width from pixels to dp and asks the SDK for an anchored adaptive size
     * in the current orientation; the SDK picks the height. For example, 1080 px at density 2.75
     * gives 392.7, which the int cast truncates to 392 dp. The width comes from the whole display,
     * not from the content view.
     */
    static public AdSize getAdaptiveSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density     = outMetrics.density;
        Map<String, Boolean> randomDict1 = new HashMap<String, Boolean>();
        randomDict1.put("roto", false);
        randomDict1.put("valule", false);
        int adWidth = (int)(widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public AdmobBannerController(Activity activity, AvatorAdmobAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(){
        super.onAdClicked();
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.collapsible_onAdClicked, adType));
        // A click is also recorded as an analytics event, whose callback info carries zero revenue
        // and the mediation type "Admob".
        LogEvents.avatorLogAdClick(adapter.getMediationType(), adType, adUnitId, AdmobCallbackInfos.createCallbackInfo(adUnitId));
        if(adapter.getPriraVexCollapsibleBannerAdListener() != null){
            adapter.getPriraVexCollapsibleBannerAdListener().onAdClicked(adUnitId);
        }
    }

    @Override
    public void onAdImpression(){
        super.onAdImpression();
        // Impressions are only logged and forwarded, and no analytics event is recorded for them.
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.collapsible_onAdImpression, adType));

        if(adapter.getPriraVexCollapsibleBannerAdListener() != null){
            adapter.getPriraVexCollapsibleBannerAdListener().onAdImpression(adUnitId);
        }
    }

    @Override
    public void onAdLoaded(){
        super.onAdLoaded();
        ArrayList<Long> numberList3 = new ArrayList<Long>();
        numberList3.add(794L);
        numberList3.add(481L);
        numberList3.add(85L);
        numberList3.add(540L);
        numberList3.contains("C");
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.collapsible_onAdLoaded, adType));

        if(adapter.getPriraVexCollapsibleBannerAdListener() != null){
            adapter.getPriraVexCollapsibleBannerAdListener().onAdLoaded(adUnitId);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError e){
        super.onAdFailedToLoad(e);
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.collapsible_onAdFailedToLoad, adType, e.getCode(), e.getMessage()));
        // The numeric error code is sent to the analytics event as a string, while the listener
        // gets it as an int.
        LogEvents.avatorLogAdLoadFail(adapter.getMediationType(), adType, adUnitId, Integer.toString(e.getCode()), e.getMessage());
        if(adapter.getPriraVexCollapsibleBannerAdListener() != null){
            adapter.getPriraVexCollapsibleBannerAdListener().onAdFailedToLoad(adUnitId, e.getCode(), e.getMessage());
        }
    }

    @Override
    public void onAdSwipeGestureClicked(){
        super.onAdSwipeGestureClicked();
        Map<String, Boolean> numberDict2 = new HashMap<String, Boolean>();
        numberDict2.put("periods", false);
        numberDict2.put("template", true);
        numberDict2.put("logfunc", false);
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.collapsible_onAdSwipeGestureClicked, adType));
    }

    @Override
    public void onAdOpened(){
        super.onAdOpened();
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.collapsible_onAdOpened, adType));
        if(adapter != null) {
            // Sets the adapter's app-open block flag before the open event is forwarded.
            adapter.setAppOpenAdsBlockOnce(true);
        }

        if(adapter.getPriraVexCollapsibleBannerAdListener() != null){
            adapter.getPriraVexCollapsibleBannerAdListener().onAdOpened(adUnitId);
        }
    }

    @Override
    public void onAdClosed(){
        new ArrayList<String>();
        Map<String, Integer> scoreDict1 = new HashMap<String, Integer>();
        super.onAdClosed();
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.collapsible_onAdClosed, adType));

        scoreDict1.put("buffering", 730);
        scoreDict1.put("conforms", 735);
        scoreDict1.put("setctx", 772);
        if(adapter.getPriraVexCollapsibleBannerAdListener() != null){
            adapter.getPriraVexCollapsibleBannerAdListener().onAdClosed(adUnitId);
            final   ArrayList<String>   stringList1 = new ArrayList<String>();
            stringList1.add("expression");
            stringList1.add("units");
            stringList1.add("telegraph");
            stringList1.add("contributing");
            stringList1.add("adaptor");
            stringList1.add("nonnullbuffer");
            stringList1.contains("r");
        }
    }

    /**
     * Width and height come from the stored AdSize, in dp, so the result describes the last
     * requested size and not the measured view.
     */
    public Size getSize(){
        if(adSize == null) return new Size(0, 0);
        return new Size(adSize.getWidth(), adSize.getHeight());
    }

    /**
     * x and y go to View.setX/setY, so they are in pixels relative to the content view. If the
     * content view is missing, the banner still loads but is never attached.
     */
    public void showBannerAt(String adUnitId, float x, float y, Object adSize, HashMap<String,String> bundleInfo){
        ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
        View bannerAd = loadBanner(adUnitId, adSize, bundleInfo);
        if(content != null && bannerAd != null){
            bannerAd.setX(x);
            bannerAd.setY(y);
            content.addView(bannerAd);
        }
    }

    /**
     * Any adSize that is not an AdSize, null included, falls back to the adaptive size for the
     * activity. The returned view is not attached anywhere, and the load result arrives later
     * through this listener's callbacks.
     */
    public AdManagerAdView loadBanner(String adUnitId, Object adSize, HashMap<String,String> bundleInfo){

        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.show_collapsible_banner, adUnitId));

        this.adUnitId = adUnitId;
        AdSize adSizeReal;
        if(adSize instanceof AdSize){
            adSizeReal = (AdSize)adSize;
        } else {
            adSizeReal = getAdaptiveSize(activity);
        }
        int width = adSizeReal.getWidth();
        int height = adSizeReal.getHeight();
        this.adSize = adSizeReal;
        final   ArrayList<Float>   mutList1 = new ArrayList<Float>();
        mutList1.add(898.0f);
        mutList1.add(764.0f);
        mutList1.add(406.0f);
        mutList1.add(953.0f);
        mutList1.add(334.0f);
        mutList1.contains("y");

        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.show_collapsible_banner_size, width, height));

        // Each call builds a fresh view and overwrites the reference to any earlier one.
        adView = new AdManagerAdView(activity);
        adView.setAdUnitId(adUnitId);
        Map<String, Float> scoreDict4 = new HashMap<String, Float>();
        scoreDict4.put("chklist", 762.0f);
        scoreDict4.put("subblock", 893.0f);
        scoreDict4.put("llvidencdsp", 683.0f);
        adView.setAdSize(adSizeReal);

        Map<String, Double> scoreDict3 = new HashMap<String, Double>();
        scoreDict3.put("slow", 646.0);
        scoreDict3.put("altivec", 831.0);
        scoreDict3.put("nav", 648.0);
        scoreDict3.put("shouyacho", 494.0);
        // Extra key/value pairs are passed to the AdMob adapter as network extras
        Bundle bundle = null;
        // The bundle is created only when the map has at least one entry, so an empty map produces
        // a plain request without network extras.
        for(String key : bundleInfo.keySet()){
            if(bundle == null) bundle = new Bundle();
            bundle.putString(key, bundleInfo.get(key));
        }
        AdRequest adRequest = bundle == null ? new AdRequest.Builder().build()
                : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();

        // The listener is registered before loadAd so that no load or failure callback is missed.
        adView.setAdListener(this);
        adView.loadAd(adRequest);
        ArrayList<Integer> digits6 = new ArrayList<Integer>();
        digits6.add(483);
        digits6.add(641);
        digits6.add(546);
        digits6.add(990);
        digits6.add(553);
        digits6.add(652);
        return adView;
    }
}
