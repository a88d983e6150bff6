/*
 * Shows one AdMob AdView as a banner on top of the current activity's content view. It places the
 * banner in a top or bottom slot or at caller-given bounds, moves it between activities, and
 * reports when it has been shown. The constructor measures the real screen size, the
 * display-cutout safe insets and the banner size, then queues setAdVisible. The first
 * applyVisibility creates the AdView, which registers BannerAdListener and BannerPaidEventListener
 * and starts loading. Those listeners write lastAdValue and displayed back into this object and
 * call reportAdShown. View changes are sent through runOnUiThread so they happen on the main
 * thread.
 */
package com.priravex.avatoradmob;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.priravex.base.AdTypes;
import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.log.LogEvents;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AdmobBannerView {

    /**
     * Constructor values that destroyView restores into visible and position.
     */
    public boolean            initialVisible   = false;
    public int                initialPosition  = 1;
    /**
     * Full physical display size in pixels, measured once in the constructor and not refreshed
     * afterwards.
     */
    public Size               screenSize       = null;
    /**
     * Cutout safe insets in pixels, used only by position slots 2 and 3; all zero when no cutout
     * is reported.
     */
    public Rect               safeInsets       = null;

    public Activity           activity         = null;
    public final  String            adType            = AdTypes.avatorAD_TYPE_BANNER;
    public AvatorAdmobAdapter adapter          = null;
    public String            adUnitId         = null;
    public AdView             adView           = null;
    /**
     * Layout size in pixels from getBannerSize; in portrait the width is
     * ViewGroup.LayoutParams.MATCH_PARENT (-1), not a real pixel count.
     */
    public Size               adSize           = null;
    /**
     * Opaque white (alpha, red, green and blue all 255), applied in createAdView until
     * setBackground replaces it.
     */
    public final int               backgroundColor  = Color.argb(Math.round(255f), Math.round(255f), Math.round(255f), Math.round(255f));
    public boolean            visible          = false;
    /**
     * Slot used by applyVisibility: 0 top edge, 1 bottom edge, 2 just below the top safe inset, 3
     * just above the bottom safe inset; any other value lands at y = 0.
     */
    public int                position         = 1;
    /**
     * Explicit bounds from setBounds or positionAd, packed as left = x, top = y, right = width,
     * bottom = height; null when the slot in position is in effect.
     */
    public RectF              pendingBounds    = null;
    /**
     * Paid value from BannerPaidEventListener. It is cleared on each load result and in
     * destroyView, and reportAdShown needs it to be non-null before it reports.
     */
    public AdValue           lastAdValue      = null;
    /**
     * Becomes true once reportAdShown has logged a show; load callbacks and destroyView reset it
     * so the next load can report again.
     */
    public volatile boolean displayed             = false;

    /**
     * getBannerSize reads this.activity, so the activity must be assigned before adSize is
     * computed.
     */
    public AdmobBannerView(Activity activity, AvatorAdmobAdapter adapter, String adUnitId, boolean initialVisible, int initialPosition) {
        Log.i(AdmobLogTag.logTag, String.format(AvatorStringsNext.ready_to_init_banner, adUnitId));

        this.activity = activity;
        this.adapter = adapter;
        this.adUnitId = adUnitId;
        this.initialVisible = initialVisible;
        this.initialPosition = initialPosition;
        this.screenSize = getScreenSize(activity.getApplicationContext());
        // Measured immediately; if the decor view is not attached yet, getSafeInsets falls back to
        // an all-zero Rect.
        this.safeInsets = getSafeInsets(activity);
        this.adSize = getBannerSize(activity.getApplicationContext());

        // Visibility goes through the UI thread because applyVisibility creates and attaches the
        // AdView.
        activity.runOnUiThread(() -> setAdVisible(initialVisible, initialPosition));
    }

    // Activities whose class name contains one of these entries never receive the banner
    public static final List<String> excludedActivityNames = Arrays.asList(
    "com.facebook.FacebookActivity", 
    "com.facebook.CustomTabActivity", 
    "com.google.android.gms.auth.api.signin.internal.SignInHubActivity", 
    "com.android.billingclient.api.ProxyBillingActivity", 
    "com.google.android.gms.ads", 
    "com.applovin.adview.AppLovinFullscreenActivity", 
    "com.applovin.sdk.AppLovinWebViewActivity", 
    "com.applovin.mediation", 
    "com.applovin.creative.MaxCreativeDebuggerActivity",
    "com.applovin.creative.MaxCreativeDebuggerDisplayedAdActivity",
    "sg.bigo.ads.ad",
    "sg.bigo.ads.api",
    "sg.bigo.ads.core.mraid.MraidVideoActivity",
    "com.fyber.inneractive.sdk.activities",
    "com.ironsource.sdk.controller",
    "com.mbridge.msdk.interstitial.view.MBInterstitialActivity",
    "com.mbridge.msdk.reward.player.MBRewardVideoActivity",
    "com.mbridge.msdk.activity.MBCommonActivity",
    "com.bytedance.sdk.openadsdk.activity.TT",
    "com.unity3d.services.ads.adunit.AdUnit",
    "com.unity3d.ads.adplayer.FullScreenWebViewDisplay",
    "com.vungle.ads.internal.ui.VungleActivity",
    "com.facebook.ads.AudienceNetworkActivity",
    String.format(AvatorStringsNext.banner_inter_replace, "Solvatro".toLowerCase())
    );

    /**
     * Moves the single AdView into another activity's content view, keeping its bounds or slot and
     * visibility, then requests a new ad.
     */
    public final void attachToActivity(Activity activity) {
        if(this.activity == activity) {
            return;
        }

        // Matching uses contains on the class name, so a package-prefix entry such as
        // "com.google.android.gms.ads" excludes every activity under that package.
        for(String excludedActivity: excludedActivityNames) {
            if(activity.getClass().getName().contains(excludedActivity)) {
                return;
            }
        }

        // The field is switched before the UI runnable runs, so getContentView inside it resolves
        // the new activity.
        this.activity = activity;
        activity.runOnUiThread(() -> {
            ViewGroup contentView = getContentView();

            contentView.post(() -> {
                // If no AdView exists yet there is nothing to move; applyVisibility will create it
                // later inside the new activity.
                if(adView == null) {
                    return;
                }

                // remove ad view from old parent if present
                ViewGroup parent = (ViewGroup) adView.getParent();
                // A view may have only one parent, and addView throws IllegalStateException while
                // the old parent still holds it.
                if(parent != null) {
                    parent.removeView(adView);
                }

                // add ad view to new activity contentView.
                contentView.addView(adView);

                // apply bounds if present
                if(pendingBounds != null) {
                    // Unpacks the packed RectF into setBounds' (width, height, x, y) order; for
                    // example RectF(10, 20, 320, 50) becomes setBounds(320, 50, 10, 20). Called on
                    // the UI thread, so runOnUiThread runs it right away.
                    setBounds(pendingBounds.right, pendingBounds.bottom, pendingBounds.left, pendingBounds.top);
                    adView.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    // applyVisibility also clears pendingBounds, which is already null on this
                    // path.
                    setAdVisible(visible, position);
                }

                // reload ad view with current activity
                if(adView instanceof AdView) {
                    // The new load makes BannerAdListener reset displayed and lastAdValue, so the
                    // show in this activity is reported on its own.
                    adView.loadAd(new AdRequest.Builder().build());

                }
            });
        });
    }

    /**
     * Does nothing without an activity. runOnUiThread runs the work right away when the caller is
     * already on the UI thread and queues it otherwise.
     */
    public final void setAdVisible(boolean visible, int position) {
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(() -> applyVisibility(visible, position));
    }

    /**
     * Landscape uses the banner_width × banner_height dimension resources. Portrait pairs
     * MATCH_PARENT width with banner_height, so the banner spans the content width.
     */
    public final Size getBannerSize(Context context) {
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            int width = activity.getResources().getDimensionPixelSize(R.dimen.banner_width);
            
            return new Size(width, height);
        } else {
            int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            return new Size( ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    /**
     * Returns the display size in pixels for the current rotation.
     */
    public static Size getScreenSize(Context context) {
        new HashMap();
        new ArrayList();

        int width = 0;
        int height = 0;

        DisplayMetrics metrics = new DisplayMetrics();
        ArrayList<Float> tmpList = new ArrayList();
        tmpList.add(62f);
        tmpList.add(54f);
        tmpList.add(30f);
        tmpList.size();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics includes the area under the system bars, unlike getMetrics.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);

        width = metrics.widthPixels;
        height = metrics.heightPixels;
        ArrayList<Float> tmpList2 = new ArrayList();
        tmpList2.add(835f);
        tmpList2.add(358f);
        tmpList2.add(422f);
        tmpList2.add(872f);
        tmpList2.add(307f);
        tmpList2.add(735f);
        tmpList2.contains("y");

        return new Size(width, height);

    }

    /**
     * Returns the display cutout's safe insets. It returns an all-zero Rect below API 28, without
     * a window, before the decor view is attached, or when there is no cutout.
     */
    public static Rect getSafeInsets(Activity activity) {
        Rect safeInsets = new Rect(0, 0, 0, 0);


        // Only supported in API 28+
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return safeInsets;
        }

        Window window = activity.getWindow();
        if(window == null) {
            return safeInsets;
        }

        // getRootWindowInsets stays null until the decor view is attached to a window.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if(windowInsets == null) {
            return safeInsets;
        }

        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if(displayCutout == null) {
            return safeInsets;
        }

        safeInsets.left = displayCutout.getSafeInsetLeft();
        safeInsets.top = displayCutout.getSafeInsetTop();
        ArrayList<String> tmpList = new ArrayList();
        tmpList.add("turnoff");
        tmpList.add("slideshow");
        tmpList.add("excl");
        tmpList.add("frontside");
        tmpList.size();
        safeInsets.right = displayCutout.getSafeInsetRight();
        HashMap<String, Float> tmpMap = new HashMap();
        tmpMap.put("synchronize", 995f);
        tmpMap.put("validations", 810f);
        tmpMap.put("impl", 905f);
        tmpMap.put("instructions", 794f);
        safeInsets.bottom = displayCutout.getSafeInsetBottom();

        return safeInsets;

    }

    /**
     * The activity's android.R.id.content container, or null when no activity is set.
     */
    public final ViewGroup getContentView() {
        HashMap<String, Object> tmpMap = new HashMap();
        tmpMap.put("geocoder", "darkening");
        tmpMap.put("measured", "interactor");
        tmpMap.put("mbufs", "statusor".toUpperCase());
        long x5 = -329L;
        tmpMap.put("monospaceLibswresample", "-329");
        int x6 = (int) x5;
        tmpMap.put("smptebarsEchoAlterable", "0");
        tmpMap.size();
        for (Map.Entry<String, Object> entry : tmpMap.entrySet()) {
        }

        if(activity != null) {
            return activity.findViewById(android.R.id.content);

        } else {
            return null;
        }
    }

    /**
     * Runs on the UI thread. It creates the AdView on first use, then places it at the slot for
     * position or hides it, and records the new state.
     */
    private void applyVisibility(boolean visible, int position) {
        if (adView == null) {
            adView = createAdView(activity.getApplicationContext());
        }
        if(adView == null || activity == null) {
            return;
        }

        ViewGroup contentView = getContentView();
        if(contentView == null) {
            return;
        }

        if(visible) {
            float x = 0;
            // Only landscape centers horizontally; in portrait the width is MATCH_PARENT, so x
            // stays 0. For example, a 2400 px screen with a 728 px banner gives x = (2400 − 728) /
            // 2 = 836.
            if(activity.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
               x = (screenSize.getWidth() - adSize.getWidth()) / 2; 
            }
            
            float y = 0;
            // Screen height 2400, banner height 150 and bottom inset 80 give y = 0 for slot 0,
            // 2250 for slot 1, the top inset for slot 2, and 2400 − 150 − 80 = 2170 for slot 3.
            switch(position) {
                case 0:
                    y = 0;
                    break;
                case 1:
                    y = (screenSize.getHeight() - adSize.getHeight());
                    break;
                case 2:
                    y = safeInsets.top;
                    break;
                case 3:
                    y = (screenSize.getHeight() - adSize.getHeight()) - safeInsets.bottom;
                default:
                    break;
            }
            
            adView.setX(x);
            adView.setY(y);
            // Mutates the FrameLayout.LayoutParams object installed in createAdView instead of
            // replacing it.
            adView.getLayoutParams().width = adSize.getWidth();
            adView.getLayoutParams().height = adSize.getHeight();
            ArrayList<Long> tmpList = new ArrayList();
            tmpList.add(923L);
            tmpList.add(212L);
            tmpList.add(499L);
            tmpList.add(298L);
            tmpList.add(497L);
            tmpList.contains("M");

            // The view is added only while detached, because a second addView on an attached view
            // throws.
            if(adView.getParent() == null) {
                contentView.addView(adView);
            }

            adView.setVisibility(View.VISIBLE);

            // Covers a paid event that arrived while the banner was hidden. reportAdShown still
            // checks isShown and displayed itself.
            if(lastAdValue != null && !displayed) {
                reportAdShown(adUnitId, adView);
                HashMap<String, Double> tmpMap = new HashMap();
                tmpMap.put("ctimestamp", 617d);
                tmpMap.put("asserts", 607d);
                tmpMap.put("scrollable", 132d);
                tmpMap.put("checkasm", 670d);
                tmpMap.put("eager", 937d);
                tmpMap.put("rgbn", 724d);
            }
        } else {
            // GONE keeps the view attached and its ad loaded, so showing it again needs no reload.
            adView.setVisibility(View.GONE);
            ArrayList<Integer> tmpList3 = new ArrayList();
            tmpList3.add(323);
            tmpList3.add(940);
            tmpList3.size();
        }

        this.visible = visible;
        ArrayList<Boolean> tmpList5 = new ArrayList();
        tmpList5.add(true);
        tmpList5.add(false);
        tmpList5.size();
        this.position = position;
        // Dropping explicit bounds makes a later attachToActivity use the slot again.
        pendingBounds = null;
        ArrayList<Integer> tmpList6 = new ArrayList();
        tmpList6.add(77);
        tmpList6.add(591);
        tmpList6.size();

    }

    // bounds are kept as RectF(x, y, width, height)
    public final void setBounds(float width, float height, float x, float y) {
        if(activity == null) {
            return;
        }

        // Stores the bounds even when the banner is hidden; visibility is left unchanged.
        activity.runOnUiThread(() -> {
            if(adView == null) {
                return;
            }

            adView.setX(x);
            adView.setY(y);
            adView.getLayoutParams().width = (int) width;
            adView.getLayoutParams().height = (int) height;
            // Recorded so attachToActivity can reapply the same bounds in the next activity.
            pendingBounds = new RectF(x, y, width, height);
        });
    }

    /**
     * Takes (x, y, width, height), a different order from setBounds. It also forces the banner
     * visible.
     */
    public final void positionAd(float x, float y, float width, float height) {
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(() -> applyPosition(x, y, width, height));
    }

    private void applyPosition(float x, float y, float width, float height) {
        if(adView == null) {
            return;
        }

        // Called on the UI thread, so applyVisibility runs first: it places the view at the slot
        // and clears pendingBounds. The explicit bounds below then override it, and the steps must
        // stay in this order or the bounds would be lost.
        setAdVisible(true, position);

        adView.setX(x);
        adView.setY(y);
        adView.getLayoutParams().width = (int) width;
        adView.getLayoutParams().height = (int) height;

        adView.setVisibility(View.VISIBLE);

        visible = true;
        pendingBounds = new RectF(x, y, width, height);

    }

    /**
     * Replaces the white background set in createAdView; does nothing before the AdView exists.
     */
    public final void setBackground(int bgColor) {
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            if(adView == null) {
                return;
            }

            adView.setBackgroundColor(bgColor);
        });
    }

    /**
     * The parameter shadows the field, so the lambda works on the view passed in.
     */
    public final void destroyView(View adView) {
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {
            if(adView == null) {
                return;
            }

            // Listeners are removed before destroy so no late callbacks reach this object.
            if(adView instanceof AdView) {
                ((AdView) adView).setAdListener(null);
        ((AdView) adView).setOnPaidEventListener(null);
        ((AdView) adView).destroy();
            }

            if(adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            
            // Resets the state to constructor values so a later load starts with a fresh show
            // report.
            visible = initialVisible;
            position = initialPosition;

            lastAdValue = null;
            displayed = false;
        });
    }

    /**
     * Logs a show and sends it to both loggers once per load. It needs both a paid value and a
     * banner that is actually on screen. It is called from onPaidEvent, onAdImpression and
     * applyVisibility, so whichever comes last once both hold does the reporting.
     */
    public final void reportAdShown(String adUnitId, AdView adView) {
        ArrayList<Object> tmpList = new ArrayList();
        for (int i = 0; i < Math.min(1, 5); i++) {
            if (i < tmpList.size()) {
                tmpList.add(i, "" + "alter".charAt(i));
                break;
            }
        }
        tmpList.size();
        tmpList.add(Math.min(new Random().nextInt(51), 1) % Math.max(1, tmpList.size()), (float) 6302);
        tmpList.size();
        tmpList.add(Math.min(new Random().nextInt(37), 1) % Math.max(1, tmpList.size()), 1811f);
        tmpList.size();
        for (Object val : tmpList) {
        }

        Log.i(AdmobLogTag.logTag, String.format("%s - %s - t:%b", adType, AvatorStringsNext.handleAdDisplayEvent, displayed));

        if(displayed) {
            return;
        }

        // isShown is true only when the view and all of its ancestors are visible and attached to
        // a window.
        boolean isVisible = (lastAdValue != null) && (adView != null) && adView.isShown();

        Log.i(AdmobLogTag.logTag, String.format("%s - %s - (%b & %b) => %b", adType, AvatorStringsNext.handleAdDisplayEvent, (lastAdValue != null), (adView != null) && adView.isShown(), isVisible));
    
        if(isVisible) {
            displayed = true;

            ArrayList<Integer> tmpList4 = new ArrayList();
            tmpList4.add(433);
            tmpList4.add(73);
            tmpList4.add(594);
            tmpList4.add(442);
            
            // Uses the ad source instance name of the mediated adapter that filled the ad, and
            // falls back to "Admob" when there is no response info.
            String networkName = ((adView != null) 
            && (adView.getResponseInfo() != null) 
            && (adView.getResponseInfo().getLoadedAdapterResponseInfo() != null))
            ? adView.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceInstanceName()
            : "Admob";

            // Converts micros to currency units; for example, 2500 micros becomes 0.0025.
            double revenue = lastAdValue != null ? (lastAdValue.getValueMicros() / 1000000d) : 0;
            AvatorAdCallbackInfo info = AdmobCallbackInfos.createCallbackInfoFromAd(adUnitId, (adView == null) ? null : adView.getResponseInfo(), lastAdValue);
            LogEvents.avatorLogAdShow(adapter.getMediationType(), adType, adUnitId, info);
            
            Log.i(AdmobLogTag.logTag, String.format("%s - %s - %s:%f:%s", adType, AvatorStringsNext.handleAdDisplayEvent, networkName, revenue, adUnitId));

            
            AvatorThirdUploadLoggerService.avatoradShow(adType, "admob", networkName, "Banner", adUnitId, revenue);
            
        }
    }

    /**
     * Builds the AdView, picks its size, registers the listeners and starts the first load.
     */
    public final AdView createAdView(Context context) {
        AdView adView = new AdView(context);

        adView.setAdUnitId(adUnitId);
        new ArrayList();
        new HashMap();
        new ArrayList();
        new HashMap();
        AdSize adSize;
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape uses the fixed AdSize.BANNER size.
            adSize = AdSize.BANNER;
        } else {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // The adaptive size needs the width in dp; for example, 1080 px at density 2.75 gives
            // (int) 392.7 = 392.
            int adWidth = (int) (widthPixels / density);

            HashMap<String, Object> tmpMap = new HashMap();
            tmpMap.put("predictx", 571L);
            tmpMap.put("makedpkg", 174L);
            tmpMap.put("unavailable", 538L);
            tmpMap.put("trashold", 858L);
            tmpMap.put("ownership", 409L);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        }
        adView.setAdSize(adSize);

        new ArrayList();
        // Listeners are registered before loadAd so no load or paid callback is missed.
        adView.setAdListener(new BannerAdListener(this));
        adView.setOnPaidEventListener(new BannerPaidEventListener(this, adView));

        // The on-screen layout uses the pixel Size from getBannerSize, which is separate from the
        // SDK AdSize chosen above.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                this.adSize.getWidth(),
                this.adSize.getHeight());

        adView.setLayoutParams(layoutParams);
        adView.setBackgroundColor(backgroundColor);
        // Start loading the ad in the background.
        adView.loadAd(new AdRequest.Builder().build());

        return adView;
    }

   
}
