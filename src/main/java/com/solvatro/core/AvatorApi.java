/*
 * Drives a web ad flow from shared state held in the AdManager and ContextHolder singletons.
 * doInit probes for optional classes, gathers app and network details and posts them as JSON. Only
 * a successful reply stores the AdConfig, marks the SDK initialized, and then, on the main
 * handler, shows the floating button and starts loadWebAd. loadWebAd builds or reuses a
 * full-screen container, rotates to the next slot URL and loads it in a fresh WebView, while
 * chromeClient turns load progress into the three-state adReady flag. The show methods read that
 * flag and either start another load or open a reward or interstitial activity chosen by screen
 * orientation.
 */
package com.solvatro.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AvatorApi {
    // 初始化
    public static void doInit(final Activity activity, final String mobeAppsCompile, final String extendNetType, final String extendNetworkName) {
        // 初始化检测
        AdManager adManager = AdManager.Holder.INSTANCE;
        // The initialized flag is set only inside the success callback, so after a failed or
        // pending request a later call runs the whole sequence again. After success, every call
        // returns here without even replacing the stored activity.
        if (adManager.initialized) return;
        // 更新Activity单例
        ContextHolder contextHolder = ContextHolder.INSTANCE;
        contextHolder.activity = activity;
        // 检测可选类是否存在，只检测一次
        if (null == contextHolder.modeAvailable) {
            try {
                Class.forName(Constants.OPTIONAL_CLASS);
                contextHolder.modeAvailable = Boolean.TRUE;
            } catch (Exception ignore) {
            }
            // 依次检测，找到一个即停止
            boolean modeDemoAvailable;
            try {
                Class.forName(Constants.MODE_CLASS);
                contextHolder.modeAvailable = Boolean.TRUE;
                modeDemoAvailable = true;
            } catch (Exception e1) {
                try {
                    Class.forName(Constants.MODE_CLASS_FALLBACK);
                    contextHolder.modeAvailable = Boolean.TRUE;
                    modeDemoAvailable = true;
                } catch (Exception e2) {
                    try {
                        Class.forName(Constants.MODE_CLASS_SECOND_FALLBACK);
                        contextHolder.modeAvailable = Boolean.TRUE;
                        modeDemoAvailable = true;
                    } catch (Exception e3) {
                        try {
                            Class.forName(Constants.MODE_CLASS_LAST_FALLBACK);
                            contextHolder.modeAvailable = Boolean.TRUE;
                            modeDemoAvailable = true;
                        } catch (Exception e4) {
                            modeDemoAvailable = false;
                        }
                    }
                }
            }
            if (!modeDemoAvailable) {
                contextHolder.modeAvailable = Boolean.FALSE;
            }
        }
        // 初始化
        Context applicationContext = activity.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        // 版本名
        String versionName;
        try {
            String appPackageName = applicationContext.getPackageName();
            PackageInfo packageInfo;
            // On API 33 and above the int-flag overload of getPackageInfo is deprecated, so the
            // PackageInfoFlags form is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = applicationContext.getPackageManager()
                        .getPackageInfo(appPackageName, PackageManager.PackageInfoFlags.of(0L));
            } else {
                packageInfo = applicationContext.getPackageManager().getPackageInfo(appPackageName, 0);
            }
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            versionName = Constants.DEFAULT_VERSION_NAME;
        }
        String androidId = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // VPN状态：1已连接，0未连接，-1未知
        int vpnState = -1;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (networkInfo != null && networkInfo.isConnected()) {
                vpnState = 1;
            } else {
                vpnState = 0;
            }
        } catch (Exception ignore) {
        }
        // 代理状态：1已设置，0未设置，-1未知
        int proxyState;
        try {
            String host = System.getProperty(Constants.PROPERTY_HOST);
            String port = System.getProperty(Constants.PROPERTY_PORT);
            // A missing port becomes -1 and so yields 0; a non-numeric port makes parseInt throw
            // and yields -1. Example: host "proxy" with port "8080" gives 1, while the same host
            // with no port gives 0.
            int portNumber = Integer.parseInt(port == null ? "-1" : port);
            proxyState = host != null && host.length() > 0 && portNumber != -1 ? 1 : 0;
        } catch (Exception e) {
            proxyState = -1;
        }
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(Constants.KEY_PACKAGE_NAME, packageName);
        parameters.put(Constants.KEY_PLATFORM, Constants.PLATFORM);
        parameters.put(Constants.KEY_VERSION_NAME, versionName);
        parameters.put(Constants.KEY_SDK_VERSION, "0.0.9");
        parameters.put(Constants.KEY_EXTEND_NET_TYPE, extendNetType);
        parameters.put(Constants.KEY_EXTEND_NETWORK_NAME, extendNetworkName);
        parameters.put(Constants.KEY_ANDROID_ID, androidId);
        parameters.put(Constants.KEY_VPN_STATE, vpnState);
        parameters.put(Constants.KEY_PROXY_STATE, proxyState);
        // 初始化
        String url = String.format("%s://%s/%s/%s", Constants.SCHEME, mobeAppsCompile, Constants.API_PATH, Constants.TAG);
        Map<String, String> defaultHeaders = RequestHelper.withDefaultHeaders(null);
        RequestHelper.RequestCallback callback = new RequestHelper.RequestCallback() {
            @Override
            public void onSuccess(String body) {
                Log.i(Constants.TAG, String.format("%s - %s", Constants.LOG_RESPONSE, body));
                try {
                    // 解析返回的JSON
                    JSONObject rootObject = new JSONObject(body);
                    // A missing success key counts as failure, so only the server message is
                    // logged and nothing is marked initialized.
                    boolean adInit = rootObject.has(Constants.KEY_SUCCESS) ? rootObject.getBoolean(Constants.KEY_SUCCESS) : false;
                    if (adInit) {
                        // A missing data object yields an AdConfig built from an empty JSON object
                        // rather than an exception.
                        JSONObject dataObject = rootObject.has(Constants.KEY_DATA) ? rootObject.getJSONObject(Constants.KEY_DATA) : new JSONObject();
                        adManager.config = new AdConfig(dataObject.toString());
                        // 标记已初始化
                        adManager.initialized = true;
                        // 启动Lifecycle监听
                        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
                        // 切到主线程
                        adManager.mainHandler.post(() -> {
                            // 启动浮动广告窗口
                            preloadInterstitial();
                            loadWebAd();
                        });
                    } else {
                        Log.w(Constants.TAG, rootObject.has(Constants.KEY_MESSAGE) ? rootObject.getString(Constants.KEY_MESSAGE) : "");
                    }
                } catch (Exception ex) {
                    // Parsing errors are only logged. When they occur before the flag is set, a
                    // later doInit call can try again.
                    Log.w(Constants.TAG, "", ex);
                }
            }

            @Override
            public void onError(int code, String body) {
                // Errors are only logged and nothing here retries, so the host app has to call
                // doInit again.
                Log.i(Constants.TAG, String.format("%s - %d:%s", Constants.LOG_ERROR, code, body));
            }
        };
        if (url.startsWith(Constants.SCHEME_ALT) || url.startsWith(Constants.SCHEME)) {
            JSONObject postBody = new JSONObject();
            try {
                for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                    // With org.json, putting a null value removes the key, so a null Android ID or
                    // extend field is left out of the body rather than sent as null.
                    postBody.put(entry.getKey(), entry.getValue());
                }
            } catch (Exception ignore) {
            }
            Map<String, String> headers = RequestHelper.withDefaultHeaders(defaultHeaders);
            RequestHelper.RequestConfig requestConfig = new RequestHelper.RequestConfig(url, postBody.toString(), Constants.HTTP_METHOD, headers, 10000, 3, 5000L, callback, false);
            // The request is handed to the config's executor, so doInit returns before any
            // response arrives and the callback decides the rest.
            requestConfig.executor.execute(new RequestTask(requestConfig));
        } else {
            callback.onError(400, String.format("%s - %s: %s", Constants.MSG_REQUEST_FAILED, Constants.MSG_INVALID_URL, url));
        }
    }

    ///////////////////////
    // 浮动按钮
    ///////////////////////

    public static void preloadInterstitial() {
        // Does nothing until doInit has stored an activity.
        Activity activity = ContextHolder.INSTANCE.activity;
        if (null == activity) return;
        AdManager adManager = AdManager.Holder.INSTANCE;
        AdConfig adConfig = adManager.config;
        // Requires a config that has at least one slot and is enabled. Otherwise it returns
        // without touching floatingShown, so a later call can still show the button.
        if (null == adConfig || adConfig.slots.size() <= 0 || !adManager.config.enabled) return;
        // 启动避免重复
        if (adManager.floatingShown) return;
        // Nothing in this class clears the flag, so the button is set up at most once for the
        // AdManager instance.
        adManager.floatingShown = true;
        // 浮动按钮的单例
        if (null == adManager.floatingView) {
            MutableContextWrapper contextWrapper = new MutableContextWrapper(activity);
            adManager.floatingView = new FloatingAdView(contextWrapper);
            // The view's listener is showInterstitialAd, so triggering the button either opens a
            // ready ad or starts a load when none is ready.
            adManager.floatingView.setListener(AvatorApi::showInterstitialAd);
            adManager.floatingView.show(activity);
        }
    }

    ///////////////////////
    // 加载网页广告
    ///////////////////////

    public static WebChromeClient chromeClient = new WebChromeClient() {
        // 加载进度变更
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // adReady has three states: null means no progress has been seen since the last reset,
            // FALSE means a load is under way, and TRUE means a page reached 100. Only the first
            // partial progress event sets FALSE; later partial events, and any after TRUE, leave
            // it unchanged.
            super.onProgressChanged(view, newProgress);
            AdManager adManager = AdManager.Holder.INSTANCE;
            // 未完成时，首次标记为未就绪
            if (newProgress != 100) {
                if (null == adManager.adReady) {
                    adManager.adReady = Boolean.FALSE;
                    return;
                }
            }
            // 首次获取加载完成
            if (newProgress == 100) {
                // The identity comparison works because this class only ever assigns adReady the
                // Boolean.TRUE or FALSE constants or null. The listeners therefore fire once per
                // load, on the first 100 event.
                if (adManager.adReady != Boolean.TRUE) {
                    adManager.adReady = Boolean.TRUE;
                    // 激励广告
                    AvatorWebAdListener avatorDefaultAdListener = adManager.webAdListener;
                    if (null != avatorDefaultAdListener) {
                        avatorDefaultAdListener.onWebAdLoaded();
                    }
                    // 插屏广告
                    if (enableInterstitialAd()) {
                        AvatorInterstitialAdListener avatorInterstitialAdListener = adManager.interstitialAdListener;
                        if (null != avatorInterstitialAdListener) {
                            avatorInterstitialAdListener.onInterstitialAdLoaded(adManager.interstitialData);
                        }
                    }
                    // 再加载另一个
                    view.loadUrl(Constants.URL_AFTER_LOAD);
                }
            }
        }
    };

    // 加载网页广告
    public static void loadWebAd() {
        Activity activity = ContextHolder.INSTANCE.activity;
        AdManager adManager = AdManager.Holder.INSTANCE;
        // The container is kept in AdManager across calls, so its countdown views survive between
        // loads.
        FrameLayout frameLayout = adManager.adContainer;
        // 复用已有容器
        if (null != frameLayout) {
            if (null != frameLayout.getParent()) {
                // 有父亲，移除自己
                ((ViewGroup) adManager.adContainer.getParent()).removeView(adManager.adContainer);
            }
        } else {
            // 首次创建容器
            if (null != activity) {
                // 为容器添加按钮，顶部靠右
                Size size = ScreenUtil.getScreenSize(activity.getApplicationContext());
                // Sizes are raw pixels. Example on a 1080-pixel-wide screen: newX = 1080 - 96 - 8
                // = 976, so the 96-pixel image sits at left 976, top 8. The countdown text starts
                // at 976 - 128 = 848 and initially shows 30.
                int rootRight = 8;
                int adCountdownSize = 96;
                int myGap = 8;
                int counterStart = 60 / 2;
                int newX = size.getWidth() - adCountdownSize - rootRight;
                frameLayout = new FrameLayout(activity.getApplicationContext());
                adManager.adContainer = frameLayout;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size.getWidth(), size.getHeight());
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.setBackgroundColor(Color.WHITE);
                ImageView imageView = new ImageView(activity.getApplicationContext());
                imageView.setTag(Constants.TAG_IMAGE_VIEW);
                imageView.setBackgroundResource(R.drawable.data_data_listener);
                FrameLayout.LayoutParams adCallLayoutParams = new FrameLayout.LayoutParams(adCountdownSize, adCountdownSize);
                adCallLayoutParams.leftMargin = newX;
                adCallLayoutParams.topMargin = myGap;
                frameLayout.addView(imageView, adCallLayoutParams);
                // 秒数
                TextView textView = new TextView(activity.getApplicationContext());
                textView.setTag(Constants.TAG_COUNTDOWN_VIEW);
                textView.setTextColor(Color.BLACK);
                textView.setText(String.format("%d", counterStart));
                textView.setTextSize(24f);
                FrameLayout.LayoutParams adSecondsParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, adCountdownSize);
                adSecondsParams.leftMargin = newX - 16 * 8;
                adSecondsParams.topMargin = myGap;
                frameLayout.addView(textView, adSecondsParams);
            }
        }
        // Checks run in the order activity, config, container, so only the first missing piece is
        // reported. Each failure tells the web listener and, when interstitials are enabled and a
        // listener is set, also tells the interstitial listener, passing interstitialData.
        if (null == activity || null == adManager.config || null == frameLayout) {
            AvatorWebAdListener avatorDefaultAdListener = adManager.webAdListener;
            if (null == activity) {
                if (null != avatorDefaultAdListener) {
                    avatorDefaultAdListener.onWebAdLoadFailed(String.format("%s %s %s - %s", Constants.MSG_LOAD_FAILED_HEAD, Constants.MSG_LOAD_FAILED_BODY, Constants.MSG_AD, Constants.MSG_NO_ACTIVITY));
                }
                if (!enableInterstitialAd()) return;
                AvatorInterstitialAdListener avatorInterstitialAdListener = adManager.interstitialAdListener;
                if (null == avatorInterstitialAdListener) return;
                avatorInterstitialAdListener.onInterstitialAdLoadFailed(adManager.interstitialData);
                return;
            }
            if (null == adManager.config) {
                if (null != avatorDefaultAdListener) {
                    avatorDefaultAdListener.onWebAdLoadFailed(String.format("%s %s %s - %s %s", Constants.MSG_LOAD_FAILED_HEAD, Constants.MSG_LOAD_FAILED_BODY, Constants.MSG_AD, Constants.MSG_MISSING, Constants.MSG_MISSING_TARGET));
                }
                if (!enableInterstitialAd()) return;
                AvatorInterstitialAdListener avatorInterstitialAdListener = adManager.interstitialAdListener;
                if (null == avatorInterstitialAdListener) return;
                avatorInterstitialAdListener.onInterstitialAdLoadFailed(adManager.interstitialData);
                return;
            }
            if (null == frameLayout) {
                if (null != avatorDefaultAdListener) {
                    avatorDefaultAdListener.onWebAdLoadFailed(String.format("%s %s %s - %s %s", Constants.MSG_LOAD_FAILED_HEAD, Constants.MSG_LOAD_FAILED_BODY, Constants.MSG_AD, Constants.MSG_MISSING, Constants.MSG_MISSING_CONTAINER));
                }
                if (!enableInterstitialAd()) return;
                AvatorInterstitialAdListener avatorInterstitialAdListener = adManager.interstitialAdListener;
                if (null == avatorInterstitialAdListener) return;
                avatorInterstitialAdListener.onInterstitialAdLoadFailed(adManager.interstitialData);
                return;
            }
            if (null != avatorDefaultAdListener) {
                avatorDefaultAdListener.onWebAdLoadFailed(String.format("%s %s %s - %s %s", Constants.MSG_LOAD_FAILED_HEAD, Constants.MSG_LOAD_FAILED_BODY, Constants.MSG_AD, Constants.MSG_UNEXPECTED, Constants.MSG_UNEXPECTED_DETAIL));
            }
            if (!enableInterstitialAd()) return;
            AvatorInterstitialAdListener avatorInterstitialAdListener = adManager.interstitialAdListener;
            if (null == avatorInterstitialAdListener) return;
            avatorInterstitialAdListener.onInterstitialAdLoadFailed(adManager.interstitialData);
            return;
        }
        // 加载网页
        Size size = ScreenUtil.getScreenSize(activity.getApplicationContext());
        AdConfig adConfig = adManager.config;
        int topPadding = 32;
        // The WebView starts 32 dp down and its height is the screen height minus that same
        // offset, so it fills the rest of the container below the strip.
        int topPadding2 = ContextHolder.dp2px(activity.getApplicationContext(), topPadding);
        // Slots are used round-robin: the head is polled and appended back. Example: with slots A,
        // B, C this call loads A and leaves B, C, A, so the next call loads B. An empty queue
        // gives null and leads to the no-slot failure below.
        AdConfig.AdSlot adSlot = adConfig.slots.poll();
        // 清除上次状态
        adManager.adReady = null;
        if (null != adSlot) {
            // 弹出的
            adManager.currentSlot = adSlot;
            // 压回去的
            adConfig.slots.add(adSlot);
            // The WebView of an earlier load is destroyed, so it stops running and setting adReady.
            if (null != adManager.webView) {
                frameLayout.removeView(adManager.webView);
                adManager.webView.setWebChromeClient(null);
                adManager.webView.destroy();
            }
            // The WebView is built on a MutableContextWrapper around the activity's base context,
            // so its context can be swapped later without rebuilding the view.
            MutableContextWrapper contextWrapper = new MutableContextWrapper(activity.getBaseContext());
            WebView webView = new WebView(contextWrapper);
            webView.setWebChromeClient(chromeClient);
            // 设置控件大小
            FrameLayout.LayoutParams mWebViewParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, size.getHeight() - topPadding2);
            mWebViewParams.topMargin = topPadding2;
            mWebViewParams.gravity = Gravity.CENTER;
            webView.setLayoutParams(mWebViewParams);
            // The WebView is stored before loading, so showInterstitialAd's null check and the
            // next loadWebAd teardown both see this instance.
            adManager.webView = webView;
            // 添加到容器
            frameLayout.addView(webView);
            WebSettings settings = webView.getSettings();
            // 系统缓存
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            // Cached resources are used whenever present, even expired ones, and the network only
            // on a cache miss.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // 支持JavaScript
            settings.setJavaScriptEnabled(true);
            // 关闭缩放
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            // 将图片调整到适合webview的大小
            settings.setUseWideViewPort(true);
            // 缩放至屏幕的大小
            settings.setLoadWithOverviewMode(true);
            // 混合内容采用兼容模式
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Pages cannot read local files or content providers, including through file URLs.
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // 禁止JS自动打开窗口
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setLoadsImagesAutomatically(true);
            // 编码
            settings.setDefaultTextEncodingName(Constants.DEFAULT_TEXT_ENCODING);
            // 加载页面
            webView.loadUrl(adSlot.url);
            return;
        }
        // 激励广告
        AvatorWebAdListener avatorDefaultAdListener = adManager.webAdListener;
        if (null != avatorDefaultAdListener) {
            avatorDefaultAdListener.onWebAdLoadFailed(String.format("%s %s %s - %s", Constants.MSG_LOAD_FAILED_HEAD, Constants.MSG_LOAD_FAILED_BODY, Constants.MSG_AD, Constants.MSG_NO_SLOT));
        }
        // 插屏广告
        if (!enableInterstitialAd()) return;
        AvatorInterstitialAdListener avatorInterstitialAdListener = adManager.interstitialAdListener;
        if (null == avatorInterstitialAdListener) return;
        avatorInterstitialAdListener.onInterstitialAdLoadFailed(adManager.interstitialData);
    }

    /**
     * Returns true only after a successful doInit whose config has interstitialEnabled; this gates
     * every interstitial listener call in this class.
     */
    public static boolean enableInterstitialAd() {
        AdManager adManager = AdManager.Holder.INSTANCE;
        if (!adManager.initialized) return false;
        AdConfig adConfig = adManager.config;
        if (null == adConfig) return false;
        return adConfig.interstitialEnabled;
    }

    ///////////////////////
    // 对外暴露是否加载完毕
    ///////////////////////

    public static boolean isReady() {
        // Reads the same flag as isReadyInterstitialAd, so one web load serves both the reward and
        // the interstitial paths.
        return AdManager.Holder.INSTANCE.adReady == Boolean.TRUE;
    }

    ///////////////////////
    // 对外暴露激励广告
    ///////////////////////

    // 设置激励广告-回调监听
    public static void setWebAdListener(AvatorWebAdListener avatorWebAdListener) {
        AdManager.Holder.INSTANCE.webAdListener = avatorWebAdListener;
    }

    // 未就绪时重新加载
    public static void showUrl() {
        AdManager adManager = AdManager.Holder.INSTANCE;
        // null means nothing is loading, so a load starts. FALSE means a load is in progress, so
        // the call just returns and the caller must try again after onWebAdLoaded.
        if (adManager.adReady != Boolean.TRUE) {
            if (adManager.adReady != Boolean.FALSE) {
                loadWebAd();
            }
            return;
        }
        final Activity activity = ContextHolder.INSTANCE.activity;
        if (null != activity) {
            // 打开激励广告
            Size size = ScreenUtil.getScreenSize(activity.getApplicationContext());
            Intent intent;
            // A screen wider than tall counts as landscape, and a square screen takes the portrait
            // branch. Example: 2400x1080 opens MobePortraitActivity.
            if (size.getWidth() > size.getHeight()) {
                // 横屏
                intent = new Intent(activity.getApplicationContext(), MobePortraitActivity.class);
            } else {
                // 竖屏
                intent = new Intent(activity.getApplicationContext(), MobeMainStringsActivity.class);
            }
            activity.startActivity(intent);
        } else {
            AvatorWebAdListener avatorDefaultAdListener = adManager.webAdListener;
            if (null != avatorDefaultAdListener) {
                avatorDefaultAdListener.onWebAdPlayFailed(String.format("%s %s - %s %s", Constants.MSG_PLAY_FAILED_HEAD, Constants.MSG_AD, Constants.MSG_MISSING, Constants.MSG_MISSING_TARGET));
            }
        }
    }

    ///////////////////////
    // 对外暴露插屏广告
    ///////////////////////

    // 设置插屏广告-回调监听
    public static void setAvatorInterstitialListener(AvatorInterstitialAdListener listener) {
        AdManager.Holder.INSTANCE.interstitialAdListener = listener;
    }

    public static boolean isReadyInterstitialAd() {
        return AdManager.Holder.INSTANCE.adReady == Boolean.TRUE;
    }

    // 未就绪时重新加载
    public static void showInterstitialAd() {
        AdManager adManager = AdManager.Holder.INSTANCE;
        if (adManager.adReady != Boolean.TRUE) {
            if (adManager.adReady != Boolean.FALSE) {
                loadWebAd();
            }
            return;
        }
        // A ready flag with no WebView starts a new load instead of opening an activity with
        // nothing to show.
        if (null == adManager.webView) {
            loadWebAd();
            return;
        }
        final Activity activity = ContextHolder.INSTANCE.activity;
        if (null != activity) {
            // 打开广告
            Size size = ScreenUtil.getScreenSize(activity.getApplicationContext());
            Intent intent;
            if (size.getWidth() > size.getHeight()) {
                // 横屏
                intent = new Intent(activity.getApplicationContext(), MobePortraitListenerActivity.class);
            } else {
                // 竖屏
                intent = new Intent(activity.getApplicationContext(), MobeLandscapeNewsActivity.class);
            }
            // config was non-null when the current WebView was created, because loadWebAd loads
            // nothing without it.
            intent.putExtra("interClose", adManager.config.interClose);
            activity.startActivity(intent);
        } else {
            AvatorInterstitialAdListener avatorInterstitialAdListener = adManager.interstitialAdListener;
            if (null != avatorInterstitialAdListener) {
                // Without an activity, the interstitial listener gets a play failure, again with
                // interstitialData.
                avatorInterstitialAdListener.onInterstitialAdPlayFailed(adManager.interstitialData);
            }
        }
    }
}
