/*
 * Connects this SDK to an optional core library that it reaches only by reflection. The class and
 * method names are built as strings during static initialization. loadApiClass looks the API class
 * up, and each avator* method calls one static method on it, giving false or doing nothing when
 * the class or method cannot be found. avatorOnInitWaiting waits for attribution data, either at
 * once or through a main-thread Handler, and then avatorOnInit registers dynamic proxies for the
 * core's web-ad and interstitial listener interfaces and calls doInit. ProxyHandler routes those
 * proxy calls by method name to AvatorAndroidSDK.webAdListener or to the interstitial listener
 * held here, and logs some events itself when no listener takes them.
 */
package com.priravex.avatorandroidsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.priravex.base.attribution.AvatorAttributionInfo;
import com.priravex.base.attribution.AvatorAttributionInterface;
import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.log.LogEvents;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class AvatorProFactory {
    public interface ProListener {
        void onLoaded();

        void onLoadFailed(String message);

        void onPlayStart();

        void onReward(String msg);

        void onPlayFailed(String msg);

        void onAdClose();
    }

    /**
     * Each callback receives the core's extra map unchanged, as the first proxy argument cast to a
     * Map.
     */
    public interface AvatorProInterstitialAdListener {
        void onInterstitialAdLoaded(Map<String, Object> extra);

        void onInterstitialAdLoadFailed(Map<String, Object> extra);

        void onInterstitialAdClose(Map<String, Object> extra);

        void onInterstitialAdPlayStart(Map<String, Object> extra);

        void onInterstitialAdPlayFailed(Map<String, Object> extra);
    }

    /**
     * These names expand to "com.solvatro.core.AvatorApi", "com.solvatro.core.AvatorWebAdListener",
     * "com.solvatro.core.AvatorInterstitialAdListener" and "setAvatorInterstitialListener". Renaming
     * anything in the core breaks silently, because lookup failures are caught.
     */
    private static final String avatorApisKey = String.format("%sApi", "Avator");

    private static final String proPackageName = String.format("com.%s.core", "Solvatro".toLowerCase());
    public static final String apiClassName =
            String.format("%s.%s", proPackageName, avatorApisKey);

    private static final String avatorWebAdListenerKey = String.format("%sWebAdListener", "Avator");

    public static final String webAdListenerClassName =
            String.format("%s.%s", proPackageName, avatorWebAdListenerKey);

    private static final String avatorInterstitialAdListenerKey =
            String.format("%sInterstitialAdListener", "Avator");

    public static final String interstitialAdListenerClassName =
            String.format("%s.%s", proPackageName, avatorInterstitialAdListenerKey);

    /**
     * avatorOnInit looks this name up on the API class with the interstitial listener class as its
     * only parameter type.
     */
    public static final String setInterstitialListenerMethod =
            String.format("set%sInterstitialListener", "Avator");

    /**
     * sharedInstance reads this holder during the outer class's static initialization, which
     * creates the single instance at that point.
     */
    public static final class ProFactoryHolder {
        public final static AvatorProFactory instance = new AvatorProFactory();
    }

    // Receives the pro core's listener callbacks through dynamic proxies.
    public static final class ProxyHandler implements InvocationHandler {
    
        /**
         * Dispatches on the method name alone, so this one handler serves both the web-ad proxy
         * and the interstitial proxy. Every call returns null. Names that match no branch do
         * nothing, and any exception thrown in a branch is swallowed.
         */
        @Override
        public Object invoke(Object o, Method m, Object[] args) {
            try {
                final String name = m.getName();
                if ("onWebAdLoaded".equals(name)) {
                    // Web-ad events are forwarded only when listener is non-null and is an
                    // AvatorAndroidSDK.ProListenerBridge. Any other ProListener makes the cast
                    // throw, the catch swallows it, and the event is dropped.
                    if (sharedInstance.listener != null) {
                        ((AvatorAndroidSDK.ProListenerBridge) sharedInstance.listener).getClass();
                        if (AvatorAndroidSDK.webAdListener != null) {
                            AvatorAndroidSDK.webAdListener.onWebAdLoaded();
                        }
                    }
                } else if ("onWebAdLoadFailed".equals(name)) {
                    // String.valueOf turns a null argument into the text "null" rather than
                    // failing.
                    String extra = String.valueOf(args[0]);
                    if (sharedInstance.listener != null) {
                        ((AvatorAndroidSDK.ProListenerBridge) sharedInstance.listener).getClass();
                        if (AvatorAndroidSDK.webAdListener != null) {
                            AvatorAndroidSDK.webAdListener.onWebAdLoadFailed(extra);
                        }
                    }
                } else if ("onWebAdClose".equals(name)) {
                    if (sharedInstance.listener != null) {
                        ((AvatorAndroidSDK.ProListenerBridge) sharedInstance.listener).getClass();
                        if (AvatorAndroidSDK.webAdListener != null) {
                            AvatorAndroidSDK.webAdListener.onWebAdClose();
                        }
                    }
                } else if ("onWebAdPlayStart".equals(name)) {
                    if (sharedInstance.listener != null) {
                        ((AvatorAndroidSDK.ProListenerBridge) sharedInstance.listener).getClass();
                        if (AvatorAndroidSDK.webAdListener != null) {
                            AvatorAndroidSDK.webAdListener.onWebAdPlayStart();
                        }
                    }
                } else if ("onWebAdPlayFailed".equals(name)) {
                    String extra = String.valueOf(args[0]);
                    if (sharedInstance.listener != null) {
                        ((AvatorAndroidSDK.ProListenerBridge) sharedInstance.listener).getClass();
                        if (AvatorAndroidSDK.webAdListener != null) {
                            AvatorAndroidSDK.webAdListener.onWebAdPlayFailed(extra);
                        }
                    }
                } else if ("onReward".equals(name)) {
                    String extra = String.valueOf(args[0]);
                    if (sharedInstance.listener != null) {
                        ((AvatorAndroidSDK.ProListenerBridge) sharedInstance.listener).getClass();
                        if (AvatorAndroidSDK.webAdListener != null) {
                            AvatorAndroidSDK.webAdListener.onReward(extra);
                        }
                    }
                } else if ("onInterstitialAdLoaded".equals(name)) {
                    // If args[0] is not a Map, or is null, the cast or the containsKey calls below
                    // throw, and the event is dropped without logging.
                    Map<String, Object> extra = (Map<String, Object>)args[0];
                    // The interstitial listener is consulted only while an ad instance exists.
                    // Without one, or without a listener, the event falls through to LogEvents.
                    if (AvatorAndroidSDK.avatorgetAdInstance() != null) {
                        AvatorProInterstitialAdListener l = AvatorProFactory.sharedInstance.interstitialAdListener;
                        if (l != null) {
                            l.onInterstitialAdLoaded(extra);
                            return null;
                        }
                    }
                    // No listener took the event, so it is logged here.
                    String mediationName = extra.containsKey("mediationType") ? String.valueOf(extra.get("mediationType")) : "";
                    // A missing key becomes an empty string rather than null, so the log call
                    // always gets non-null text.
                    String adType = extra.containsKey("adType") ? String.valueOf(extra.get("adType")) : "";
                    String adUnitId = extra.containsKey("adUnitId") ? String.valueOf(extra.get("adUnitId")) : "";
                    LogEvents.avatorLogAdLoad(mediationName, adType, adUnitId);
                } else if ("onInterstitialAdLoadFailed".equals(name)) {
                    Map<String, Object> extra = (Map<String, Object>)args[0];
                    if (AvatorAndroidSDK.avatorgetAdInstance() != null) {
                        AvatorProInterstitialAdListener l = AvatorProFactory.sharedInstance.interstitialAdListener;
                        if (l != null) {
                            l.onInterstitialAdLoadFailed(extra);
                            return null;
                        }
                    }
                    String mediationName = extra.containsKey("mediationType") ? String.valueOf(extra.get("mediationType")) : "";
                    String adType = extra.containsKey("adType") ? String.valueOf(extra.get("adType")) : "";
                    String adUnitId = extra.containsKey("adUnitId") ? String.valueOf(extra.get("adUnitId")) : "";
                    // A missing errorCode becomes -1, and errorCode 3 is logged as "3". A
                    // non-numeric value throws NumberFormatException, which is caught, so nothing
                    // is logged for that event.
                    int codeId = extra.containsKey("errorCode") ? Integer.parseInt(String.valueOf(extra.get("errorCode"))) : -1;
                    String message = extra.containsKey("errorMsg") ? String.valueOf(extra.get("errorMsg")) : "";
                    LogEvents.avatorLogAdLoadFail(mediationName, adType, adUnitId, Integer.toString(codeId), message);
                } else if ("onInterstitialAdClose".equals(name)) {
                    // Close events have no logging fallback; they are dropped when there is no ad
                    // instance or no listener.
                    Map<String, Object> extra = (Map<String, Object>)args[0];
                    if (AvatorAndroidSDK.avatorgetAdInstance() != null) {
                        AvatorProInterstitialAdListener l = AvatorProFactory.sharedInstance.interstitialAdListener;
                        if (l != null) {
                            l.onInterstitialAdClose(extra);
                        }
                    }
                } else if ("onInterstitialAdPlayStart".equals(name)) {
                    Map<String, Object> extra = (Map<String, Object>)args[0];
                    if (AvatorAndroidSDK.avatorgetAdInstance() != null) {
                        AvatorProInterstitialAdListener l = AvatorProFactory.sharedInstance.interstitialAdListener;
                        if (l != null) {
                            l.onInterstitialAdPlayStart(extra);
                            return null;
                        }
                    }
                    String mediationName = extra.containsKey("mediationType") ? String.valueOf(extra.get("mediationType")) : "";
                    String adType = extra.containsKey("adType") ? String.valueOf(extra.get("adType")) : "";
                    String adUnitId = extra.containsKey("adUnitId") ? String.valueOf(extra.get("adUnitId")) : "";
                    // A missing revenue value becomes 0, and "0.0012" is parsed to 0.0012. A
                    // non-numeric value throws and skips the show log.
                    double revenue = extra.containsKey("revenue") ? Double.parseDouble(String.valueOf(extra.get("revenue"))) : 0;
                    // The second, third and fourth AvatorAdCallbackInfo arguments come from the
                    // "network", "placementId" and "adsourceId" keys, in that order.
                    String network = extra.containsKey("network") ? String.valueOf(extra.get("network")) : "";
                    String placementId = extra.containsKey("placementId") ? String.valueOf(extra.get("placementId")) : "";
                    String adsourceId = extra.containsKey("adsourceId") ? String.valueOf(extra.get("adsourceId")) : "";
                    LogEvents.avatorLogAdShow(mediationName, adType, adUnitId, new AvatorAdCallbackInfo(revenue, network, placementId, adsourceId));
                } else if ("onInterstitialAdPlayFailed".equals(name)) {
                    // Play failures, like closes, are only forwarded and are never logged here.
                    Map<String, Object> extra = (Map<String, Object>)args[0];
                    if (AvatorAndroidSDK.avatorgetAdInstance() != null) {
                        AvatorProInterstitialAdListener l = AvatorProFactory.sharedInstance.interstitialAdListener;
                        if (l != null) {
                            l.onInterstitialAdPlayFailed(extra);
                        }
                    }
                }
            } catch (Exception e) {}
            return null;
        }
    }

    /**
     * Set by avatorSetListener. ProxyHandler checks it only for null and for its ProListenerBridge
     * type before forwarding web-ad events.
     */
    public ProListener listener = null;

    /**
     * Set by avatorSetInterstitialAdListener; when null, interstitial load, load-fail and
     * play-start events are logged instead of forwarded.
     */
    public AvatorProInterstitialAdListener interstitialAdListener = null;

    public static final AvatorProFactory sharedInstance = ProFactoryHolder.instance;

    /**
     * One handler instance backs both proxies built in avatorOnInit.
     */
    public final ProxyHandler proxyHandler = new ProxyHandler();

    /**
     * Looks the class up again on every call and returns null when the core class is not on the
     * classpath or the lookup throws.
     */
    public static Class loadApiClass() {
        try {
            return Class.forName(apiClassName);
        } catch (Exception e) {}
        return null;
    }


    public static AvatorProFactory shareInstance() {
        return sharedInstance;
    }

    /**
     * Does nothing when there is no attribution instance or the configured adUrl is empty. With
     * attribution info already present, it initializes at once. Otherwise it registers a Handler
     * on the main looper, so the deferred avatorOnInit runs on the main thread.
     */
    public void avatorOnInitWaiting(Activity activity) {
        try {
            Log.i("Avator", "pro - w - 0");
            AvatorAttributionInterface attr = AvatorAndroidSDK.avatorgetAttrInstance();
            if (attr == null) {return;}
            String url = AvatorAndroidSDK.gameConfig.adUrl;
            if (TextUtils.isEmpty(url)) {return;}
            AvatorAttributionInfo info = attr.getAttributionInfo();
            String network;
            String campaign;
            if (info != null) {
                Log.i("Avator", "pro - w - 1");
                network = info.network;
                campaign = info.campaign;
                avatorOnInit(activity, network, campaign, url);
            } else {
                attr.avatorregisterAttributionChangeHandler(new Handler(Looper.getMainLooper()) {
                    @Override
                    public final void handleMessage(Message m) {
                        super.handleMessage(m);
                        Log.i("Avator", "pro - w - 2");
                        try {
                            // Only messages with what == 0 start initialization. A null or
                            // non-AvatorAttributionInfo obj throws, and the exception is ignored.
                            if (m.what == 0) {
                                AvatorAttributionInfo info = (AvatorAttributionInfo)m.obj;
                                String network = info.network;
                                String campaign = info.campaign;
                                avatorOnInit(activity, network, campaign, url);
                            }
                        } catch (Exception ignored) {}
                    }
                });
            }
        } catch (Exception ignored) {}
    }

    /**
     * The web-ad listener is registered first, then the interstitial listener, and doInit is
     * called last, so both proxies are in place before the core starts. The first failing step
     * stops the rest and is logged.
     */
    public void avatorOnInit(Activity activity, String network, String campaign, String url) {
        try {
            Log.i("Avator", String.format("pro - %s - %s - %s", network, campaign, url));
            Class c = loadApiClass();
            if (c == null) {return;}
            Log.i("Avator", "pro - o");
            Class webAdListenerClass = Class.forName(webAdListenerClassName);
            // Each proxy is created with the listener interface's own class loader, so it
            // implements the core's interface type.
            Object proxy = Proxy.newProxyInstance(webAdListenerClass.getClassLoader(), new Class[] {webAdListenerClass}, proxyHandler);
            Method m = c.getDeclaredMethod("setWebAdListener", webAdListenerClass);
            // The receiver is null because setWebAdListener is called as a static method.
            m.invoke(null, proxy);
            Class interstitialListenerClass = Class.forName(interstitialAdListenerClassName);
            Object interstitialProxy = Proxy.newProxyInstance(interstitialListenerClass.getClassLoader(), new Class[] {interstitialListenerClass}, proxyHandler);
            Method setInterstitialListener = c.getDeclaredMethod(setInterstitialListenerMethod, interstitialListenerClass);
            setInterstitialListener.invoke(null, interstitialProxy);
            Method doInit = c.getDeclaredMethod("doInit", Activity.class, String.class, String.class, String.class);
            doInit.invoke(null, activity, url, network, campaign);
        } catch (Exception e) {
            // For failures raised inside an invoked method, the InvocationTargetException's cause
            // is logged, so the core's own message appears rather than the wrapper's.
            Log.i("Avator", String.format("pro-err-init: %s", String.valueOf((e.getCause() != null ? e.getCause() : e).getMessage())), e);
        }
    }

    public void avatorSetListener(ProListener l) {
        this.listener = l;
    }

    public void avatorSetInterstitialAdListener(AvatorProInterstitialAdListener l) {
        this.interstitialAdListener = l;
    }

    /**
     * Returns false when the class or method is missing or the call throws; a null result fails
     * the unboxing and also gives false.
     */
    public boolean avatorIsReady() {
        try {
            Class c = loadApiClass();
            if (c == null) { return false;}
            Method m = c.getDeclaredMethod("isReady");
            return (boolean)m.invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any failure, including a missing class or method, is ignored, and the caller gets no signal.
     */
    public void avatorShowWebAd() {
        try {
            Class c = loadApiClass();
            if (c == null) { return; }
            Method m = c.getDeclaredMethod("showUrl");
            m.invoke(null);
        } catch (Exception ignored) {}
    }

    /**
     * Same lookup as avatorIsReady but for interstitials; errors are logged only when
     * gameConfig.debug is set.
     */
    public boolean avatorIsReadyInterstitialAd() {
        try {
            Class c = loadApiClass();
            if (c == null) { return false;}
            Method m = c.getDeclaredMethod("isReadyInterstitialAd");
            return (boolean)m.invoke(null);
        } catch (Exception e) {
            if (AvatorAndroidSDK.gameConfig.debug) {
                Log.e("avatorMax", "hasInterstitial: i - e", e);
            }
            return false;
        }
    }

    /**
     * The result is logged at info level on every successful call; errors are logged only in debug
     * mode.
     */
    public boolean avatorEnableInterstitialAd() {
        try {
            Class c = loadApiClass();
            if (c == null) { return false;}
            Method m = c.getDeclaredMethod("enableInterstitialAd");
            boolean b = (Boolean)m.invoke(null);
            Log.i("avatorMax", String.format("enableInterstitial: i - i %b", b));
            return b;
        } catch (Exception e) {
            if (AvatorAndroidSDK.gameConfig.debug) {
                Log.e("avatorMax", "enableInterstitial: i - e", e);
            }
            return false;
        }
    }

    /**
     * Failures are swallowed, and are logged only when gameConfig.debug is true.
     */
    public void avatorShowInterstitialAd() {
        try {
            Class c = loadApiClass();
            if (c == null) { return; }
            Method m = c.getDeclaredMethod("showInterstitialAd");
            m.invoke(null);
        } catch (Exception e) {
            if (AvatorAndroidSDK.gameConfig.debug) {
                Log.e("avatorMax", "showInterstitialAd: i - e", e);
            }
        }
    }
}
