/*
 * Loads AdMob native ads into a caller-supplied layout and reports each stage to a
 * PriraVexNativeAdListener and to LogEvents. loadAd2 picks the root view from the binder, rejects
 * it unless it is a NativeAdView, and starts an AdLoader whose native-ad callback runs populateAd
 * on that view. populateAd hooks paid events to the attribution SDK and the listener, fires the
 * loaded callback, fills each asset view the binder names, attaches the ad, and hands a wrapping
 * AvatorNativeAdView to the listener through onNativeAdShow. The activity and adapter set in the
 * constructor are shared by every call, and the adapter supplies the mediation type for each log
 * event.
 */
package com.priravex.avatoradmob;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.avatorsdkad.AvatorNativeAdBinder;
import com.priravex.base.avatorsdkad.AvatorNativeAdView;
import com.priravex.base.avatorsdkad.PriraVexNativeAdListener;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class NativeAdLoader {
    /**
     * Ad unit requested by every AdLoader built here, and passed back in every listener and log
     * call.
     */
    public final String adUnitId;
    /**
     * Label for this loader in log lines, in log events and in the layout failure message.
     */
    public final String adType = AvatorStringsNext.native_ad_type;
    /**
     * Must be non-null before any ad event arrives, since every log event reads its mediation
     * type.
     */
    public AvatorAdmobAdapter adapter = null;
    public Size bannerSize = null;
    public Size mediumRectSize = null;
    /**
     * Context for layout inflation, the density lookup, the AdLoader and the wrapping
     * AvatorNativeAdView.
     */
    public Activity activity;
    public NativeAdLoader(final Activity activity, AvatorAdmobAdapter admobAdapter, String adUnitId) {
        this.activity = activity;
        this.adapter = admobAdapter;
        this.adUnitId = adUnitId;
        // Fixed pixel sizes are derived once from the activity's density: 360x120 dp for the
        // banner and 300x250 dp for the medium rectangle. At density 2.0 they come to 720x240 and
        // 600x500 pixels.
        this.bannerSize = new Size(dpToPx(this.activity, 360), dpToPx(this.activity, 120));
        this.mediumRectSize = new Size(dpToPx(this.activity, 300), dpToPx(this.activity, 250));
    }
    // Converts dp to pixels using the activity's display density.
    public static int dpToPx(final Activity activity, int dp) {
        List arrayList3 = new ArrayList();
        arrayList3.size();
        arrayList3.add(Math.min(new Random().nextInt(11), 1) % Math.max(1, arrayList3.size()), Float.valueOf(2214L));
        int min = Math.min(1, 9);
        for (int i = 0; i < min; i++) {
            if (i < arrayList3.size()) {
                arrayList3.add(i, "" + "frameinfo".charAt(i));
                break;
            }
        }
        arrayList3.size();
        arrayList3.add(Math.min(new Random().nextInt(97), 1) % Math.max(1, arrayList3.size()), Float.valueOf(790.0f));
        arrayList3.size();
        int size = arrayList3.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList3.get(i2);
        }
        // Rounds to the nearest pixel: 300 dp at density 2.625 is 787.5, which rounds to 788.
        return Math.round(((float) dp) * activity.getResources().getDisplayMetrics().density);
    }
    /**
     * Starts one asynchronous native load, and the result arrives later through populateAd or the
     * listener's failure callback. Nothing is stored on this object between calls, so repeated
     * calls start independent loads into the binder's view.
     */
    public final void loadAd2(AvatorNativeAdBinder avatorNativeAdBinder, PriraVexNativeAdListener priraVexNativeAdListener) {
        Map hashMap = new HashMap();
        List arrayList = new ArrayList();
        Map hashMap2 = new HashMap();
        Map hashMap3 = new HashMap();
        Iterator it = ((ArrayList) arrayList).iterator();
        while (it.hasNext()) {
            hashMap3.put("altrefScenecut", (Float) it.next());
            if (hashMap3.size() > 1) {
                break;
            }
        }
        Iterator it2 = hashMap2.entrySet().iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it2.next();
            hashMap3.put("avcintra", (Float) (((String) entry.getValue()).matches("(-)?(^[0-9]+$)|(\\d.\\d+)") ? Float.valueOf((String) entry.getValue()).floatValue() : 97.0f));
            if (hashMap3.size() > 1) {
                break;
            }
        }
        hashMap3.size();
        Iterator it3 = hashMap3.entrySet().iterator();
        while (it3.hasNext()) {
            it3.next();
        }
        NativeAdView nativeAdView = null;
        View view;
        // -1 marks an unset layout id, and in that case the binder's ready-made main view is used
        // instead of inflating.
        if (-1 != avatorNativeAdBinder.avatorlayoutResourceId) {
            // Inflated without a parent. It gets one later, when populateAd adds it to the
            // AvatorNativeAdView.
            view = LayoutInflater.from(this.activity).inflate(avatorNativeAdBinder.avatorlayoutResourceId, null, false);
        } else {
            view = avatorNativeAdBinder.avatormainView;
        }
        // instanceof is also false for null, so a missing main view takes the same failure path as
        // a root of the wrong type.
        if (view instanceof NativeAdView) {
            nativeAdView = (NativeAdView) view;
        }
        if (nativeAdView == null) {
            if (priraVexNativeAdListener != null) {
                // Fails synchronously with code 0 and makes no request. Without a listener the
                // call just returns.
                priraVexNativeAdListener.onNativeAdLoadFailed(this.adUnitId, 0, String.format("%s load failed, Must ensure that the layout file root node is of type NativeAdView", new Object[]{this.adType}));
                List arrayList2 = new ArrayList();
                arrayList2.add(Float.valueOf(422.0f));
                arrayList2.add(Float.valueOf(200.0f));
                arrayList2.add(Float.valueOf(116.0f));
                arrayList2.add(Float.valueOf(647.0f));
                arrayList2.contains("j");
            }
            return;
        }
        // nativeAdView is reassigned above, so the lambda cannot capture it; this final copy can
        // be captured.
        final NativeAdView adView = nativeAdView;
        // Each native ad the loader delivers goes to populateAd with the same view and binder. The
        // AdListener below handles only clicks and load failures.
        AdLoader adLoader = new AdLoader.Builder(this.activity, this.adUnitId).forNativeAd(nativeAd -> populateAd(priraVexNativeAdListener, adView, avatorNativeAdBinder, nativeAd)).withAdListener(new AdListener() {
            @Override
            public final void onAdClicked() {
                Map hashMap = new HashMap();
                Map hashMap2 = new HashMap();
                super.onAdClicked();
                Log.w(AvatorStringsNext.avatorMAX_LOG_TAG, String.format("%s ----- onAdClicked: %s", NativeAdLoader.this.adType, NativeAdLoader.this.adUnitId));
                // Click info is built from the ad unit id alone. This path logs the click but does
                // not call the listener.
                AvatorAdCallbackInfo createCallbackInfo = AdmobCallbackInfos.createCallbackInfo(NativeAdLoader.this.adUnitId);
                LogEvents.avatorLogAdClick(NativeAdLoader.this.adapter.getMediationType(), NativeAdLoader.this.adType, NativeAdLoader.this.adUnitId, createCallbackInfo);
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Map hashMap = new HashMap();
                Map hashMap2 = new HashMap();
                super.onAdFailedToLoad(loadAdError);
                // The error code is logged as a string and passed to the listener as the int,
                // alongside the SDK's message.
                LogEvents.avatorLogAdLoadFail(NativeAdLoader.this.adapter.getMediationType(), NativeAdLoader.this.adType, NativeAdLoader.this.adUnitId, String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
                if (priraVexNativeAdListener != null) {
                    priraVexNativeAdListener.onNativeAdLoadFailed(NativeAdLoader.this.adUnitId, loadAdError.getCode(), loadAdError.getMessage());
                }
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        // Default request with no extras. loadAd returns at once, and the callbacks above run when
        // AdMob answers.
        AdRequest.Builder builder = new AdRequest.Builder();
        adLoader.loadAd(builder.build());
        List arrayList2 = new ArrayList();
        arrayList2.add(Double.valueOf(11.0d));
        arrayList2.add(Double.valueOf(249.0d));
        arrayList2.add(Double.valueOf(310.0d));
        arrayList2.size();
    }
    /**
     * Runs once per delivered native ad, in this order: revenue hook, loaded callback, asset
     * binding, attaching the ad, then handing the wrapped view to the listener.
     */
    private void populateAd(final PriraVexNativeAdListener priraVexNativeAdListener, NativeAdView nativeAdView, AvatorNativeAdBinder avatorNativeAdBinder, final NativeAd nativeAd) {
        // Registered before anything is shown, so paid events raised after display are still
        // reported.
        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public final void onPaidEvent(AdValue adValue) {
                AdapterResponseInfo adapterResponseInfo = null;
                // The ad's hashCode tells apart log lines from different ad instances on the same
                // unit.
                Log.i(AvatorStringsNext.avatorMAX_LOG_TAG, String.format("%s[%s] - %s - %d - %d", AvatorStringsNext.admob, NativeAdLoader.this.adType, AvatorStringsNext.onAdRevenuePaid, Long.valueOf(adValue.getValueMicros()), Integer.valueOf(nativeAd.hashCode())));
                // Revenue reaches the attribution SDK only if its instance exists. The listener
                // path below runs either way.
                if (AvatorAndroidSDK.avatorgetAttrInstance() != null) {
                    // Without response info or loaded adapter info, the ad source name sent below
                    // is the empty string.
                    if (nativeAd.getResponseInfo() != null) {
                        adapterResponseInfo = nativeAd.getResponseInfo().getLoadedAdapterResponseInfo();
                    }
                    AvatorAndroidSDK.avatorgetAttrInstance().doAdRevenuePaid(new NativeAdRevenueData(adValue, adapterResponseInfo == null ? "" : adapterResponseInfo.getAdSourceName()));
                }
                if (priraVexNativeAdListener != null) {
                    // Each paid event logs an ad show event with this callback info and then
                    // reports revenue to the listener. Show logging here therefore follows revenue
                    // rather than onNativeAdShow.
                    AvatorAdCallbackInfo createCallbackInfoFromAd = AdmobCallbackInfos.createCallbackInfoFromAd(NativeAdLoader.this.adUnitId, nativeAd.getResponseInfo(), adValue);
                    List arrayList = new ArrayList();
                    arrayList.add(Double.valueOf(868.0d));
                    arrayList.add(Double.valueOf(550.0d));
                    arrayList.add(Double.valueOf(684.0d));
                    arrayList.add(Double.valueOf(733.0d));
                    arrayList.add(Double.valueOf(508.0d));
                    arrayList.size();
                    Log.w(AvatorStringsNext.avatorMAX_LOG_TAG, NativeAdLoader.this.adType + " onNativeAdShow " + NativeAdLoader.this.adUnitId);
                    LogEvents.avatorLogAdShow(NativeAdLoader.this.adapter.getMediationType(), NativeAdLoader.this.adType, NativeAdLoader.this.adUnitId, createCallbackInfoFromAd);
                    priraVexNativeAdListener.onNativeAdRevenuePaid(NativeAdLoader.this.adUnitId, createCallbackInfoFromAd);
                }
            }
        });
        Log.i(AvatorStringsNext.avatorMAX_LOG_TAG, NativeAdLoader.this.adType + " onNativeAdLoaded " + NativeAdLoader.this.adUnitId);
        LogEvents.avatorLogAdLoad(NativeAdLoader.this.adapter.getMediationType(), NativeAdLoader.this.adType, NativeAdLoader.this.adUnitId);
        if (priraVexNativeAdListener != null) {
            // No AdValue exists yet at load time, so the callback info gets null for it.
            AvatorAdCallbackInfo createCallbackInfoFromAd = AdmobCallbackInfos.createCallbackInfoFromAd(NativeAdLoader.this.adUnitId, nativeAd.getResponseInfo(), null);
            Map hashMap = new HashMap();
            hashMap.put("resize", 541);
            hashMap.put("log", 395);
            hashMap.put("gettimeofday", 16);
            hashMap.put("scenario", 33);
            hashMap.put("cswap", 372);
            priraVexNativeAdListener.onNativeAdLoaded(NativeAdLoader.this.adUnitId, createCallbackInfoFromAd);
        }
        // Each asset block is skipped when its binder id is -1. Otherwise the id must resolve to a
        // view of the cast type inside nativeAdView, or the cast or the setter call fails.
        if (-1 != avatorNativeAdBinder.avatortitleTextViewId) {
            TextView textView = (TextView) nativeAdView.findViewById(avatorNativeAdBinder.avatortitleTextViewId);
            // TextUtils.isEmpty covers both null and empty text. Only views that receive content
            // are registered with the NativeAdView.
            if (!TextUtils.isEmpty(nativeAd.getHeadline())) {
                textView.setText(nativeAd.getHeadline());
                List arrayList = new ArrayList();
                arrayList.add(605);
                arrayList.add(260);
                arrayList.add(497);
                arrayList.add(688);
                arrayList.size();
                nativeAdView.setHeadlineView(textView);
            } else {
                // View.GONE, so a missing headline takes up no layout space.
                textView.setVisibility(View.GONE);
                List arrayList2 = new ArrayList();
                arrayList2.add(true);
                arrayList2.add(false);
                arrayList2.add(true);
                arrayList2.size();
            }
        }
        if (-1 != avatorNativeAdBinder.avatorbodyTextViewId) {
            TextView bodyTextView = (TextView) nativeAdView.findViewById(avatorNativeAdBinder.avatorbodyTextViewId);
            List arrayList3 = new ArrayList();
            arrayList3.add(true);
            arrayList3.add(true);
            arrayList3.add(true);
            arrayList3.size();
            // Same rule as the headline: body text present means set and register, absent means
            // hide.
            if (!TextUtils.isEmpty(nativeAd.getBody())) {
                bodyTextView.setText(nativeAd.getBody());
                nativeAdView.setBodyView(bodyTextView);
                List arrayList4 = new ArrayList();
                arrayList4.add(Double.valueOf(335.0d));
                arrayList4.add(Double.valueOf(524.0d));
                arrayList4.add(Double.valueOf(727.0d));
                arrayList4.add(Double.valueOf(252.0d));
                arrayList4.size();
            } else {
                bodyTextView.setVisibility(View.GONE);
            }
        }
        if (-1 != avatorNativeAdBinder.avatoradvertiserTextViewId) {
            TextView advertiserTextView = (TextView) nativeAdView.findViewById(avatorNativeAdBinder.avatoradvertiserTextViewId);
            // A missing advertiser name hides the view and leaves it unregistered.
            if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
                advertiserTextView.setText(nativeAd.getAdvertiser());
                List arrayList5 = new ArrayList();
                arrayList5.add(Double.valueOf(132.0d));
                arrayList5.add(Double.valueOf(960.0d));
                arrayList5.size();
                nativeAdView.setAdvertiserView(advertiserTextView);
            } else {
                advertiserTextView.setVisibility(View.GONE);
            }
        }
        if (-1 != avatorNativeAdBinder.avatoriconImageViewId) {
            ImageView imageView = (ImageView) nativeAdView.findViewById(avatorNativeAdBinder.avatoriconImageViewId);
            // Icons are checked for null rather than emptiness, and a present icon has its
            // drawable shown directly.
            if (nativeAd.getIcon() != null) {
                imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.setIconView(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        if (-1 != avatorNativeAdBinder.avatormediaContentViewGroupId) {
            MediaView mediaView = (MediaView) nativeAdView.findViewById(avatorNativeAdBinder.avatormediaContentViewGroupId);
            // Media is bound before setMediaView. CENTER_CROP fills the view with image media and
            // trims what overflows.
            if (nativeAd.getMediaContent() != null) {
                mediaView.setMediaContent(nativeAd.getMediaContent());
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                List arrayList6 = new ArrayList();
                arrayList6.add("performed");
                arrayList6.add("eaidct");
                arrayList6.add("cancelation");
                arrayList6.add("hpred");
                arrayList6.add("clockwise");
                arrayList6.size();
                nativeAdView.setMediaView(mediaView);
                List arrayList7 = new ArrayList();
                arrayList7.add(Float.valueOf(62.0f));
                arrayList7.add(Float.valueOf(89.0f));
                arrayList7.add(Float.valueOf(448.0f));
                arrayList7.size();
            } else {
                mediaView.setVisibility(View.GONE);
            }
        }
        if (-1 != avatorNativeAdBinder.avatorcallToActionButtonId) {
            Button button = (Button) nativeAdView.findViewById(avatorNativeAdBinder.avatorcallToActionButtonId);
            // The button gets the ad's call-to-action label; with no label the button is hidden
            // and not registered.
            if (!TextUtils.isEmpty(nativeAd.getCallToAction())) {
                button.setText(nativeAd.getCallToAction());
                nativeAdView.setCallToActionView(button);
                List arrayList8 = new ArrayList();
                arrayList8.add(203);
                arrayList8.add(567);
                arrayList8.add(177);
                arrayList8.add(843);
                arrayList8.size();
            } else {
                button.setVisibility(View.GONE);
            }
        }
        // Attached only after every asset view is registered, so the ad view knows all the
        // children it must track.
        nativeAdView.setNativeAd(nativeAd);
        Map hashMap2 = new HashMap();
        hashMap2.put("trtable", "requester");
        hashMap2.put("chose", "hdrs");
        hashMap2.put("disp", "delivery");
        hashMap2.put("comparator", "effectively");
        hashMap2.size();
        // Without a listener the populated view is never handed out.
        if (priraVexNativeAdListener != null) {
            AvatorAdCallbackInfo createCallbackInfoFromAd2 = AdmobCallbackInfos.createCallbackInfoFromAd(adUnitId, nativeAd.getResponseInfo(), null);
            List arrayList9 = new ArrayList();
            arrayList9.add(Float.valueOf(52.0f));
            arrayList9.add(Float.valueOf(24.0f));
            arrayList9.add(Float.valueOf(146.0f));
            arrayList9.add(Float.valueOf(117.0f));
            arrayList9.contains("l");
            // addView requires nativeAdView to have no parent. An inflated layout has none, but a
            // binder main view must not already be attached elsewhere.
            final AvatorNativeAdView avatorNativeAdView = new AvatorNativeAdView(NativeAdLoader.this.activity, nativeAd, nativeAdView);
            List arrayList10 = new ArrayList();
            arrayList10.add("sendmbuf");
            arrayList10.add("ring");
            arrayList10.add("signum");
            arrayList10.add("tinted");
            arrayList10.size();
            avatorNativeAdView.addView(nativeAdView);
            Map hashMap3 = new HashMap();
            hashMap3.put("lottieitem", 144);
            hashMap3.put("visibility", 447);
            hashMap3.size();
            // The listener gets the wrapper, not the bare NativeAdView; this class never adds it
            // to the screen itself.
            priraVexNativeAdListener.onNativeAdShow(adUnitId, createCallbackInfoFromAd2, avatorNativeAdView);
            Map hashMap4 = new HashMap();
            hashMap4.put("moving", Double.valueOf(159.0d));
            hashMap4.put("mpegts", Double.valueOf(724.0d));
            hashMap4.put("unset", Double.valueOf(837.0d));
            hashMap4.put("fltuint", Double.valueOf(844.0d));
            hashMap4.put("engines", Double.valueOf(236.0d));
            hashMap4.put("dif", Double.valueOf(101.0d));
            hashMap4.size();
        }
        Map hashMap5 = new HashMap();
        hashMap5.put("libcodec", true);
        hashMap5.put("ratecontrol", false);
    }
}
