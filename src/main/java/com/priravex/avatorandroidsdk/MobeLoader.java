package com.priravex.avatorandroidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.priravex.base.attribution.AvatorAttributionInfo;
import com.priravex.base.attribution.AvatorAttributionInterface;
import com.priravex.base.util.AvatorStrings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the Mobe SDK through reflection, so this class has no compile-time dependency on it. If
 * that SDK is absent, initialization is skipped quietly.
 */
public final class MobeLoader {

    /**
     * The static block below forces this instance to be created when MobeLoader loads.
     */
    public static final class MobeHolder {
        public static final MobeLoader INSTANCE = new MobeLoader();
    }

    static {
        // 类加载时即创建单例
        final MobeLoader instance = MobeHolder.INSTANCE;
    }

    public static final String logTag = AvatorStrings.avator_tag;

    /**
     * These names must match the Mobe SDK's real package and classes. Otherwise Class.forName
     * fails and initMobe returns without initializing.
     */
    public static final String mobeClassPath =
            String.format(AvatorStrings.class_path_format, "Mobe".toLowerCase());
    public static final String sdkClassName =
            String.format(AvatorStrings.class_name_format, mobeClassPath, "Mobe", AvatorStrings.sdk_suffix);
    public static final String listenerClassName =
            String.format(AvatorStrings.class_name_format, mobeClassPath, "Mobe", AvatorStrings.listener_suffix);

    public final MobeLoader.LogCallbackHandler logCallback = new LogCallbackHandler();

    public final void initMobe(final Activity activity, final String network, final String campaign, final String adUrl) {
        try {
            if (AvatorAndroidSDK.gameConfig.debug) {
                Log.w(logTag, mobeClassPath);
                Log.w(logTag, sdkClassName);
                Log.w(logTag, listenerClassName);
            }
            Class<?> clazz = null;
            // A class that is not found is treated as "not bundled". It is logged only in debug
            // builds.
            try{
                clazz = Class.forName(sdkClassName);
            } catch (final Exception ex) {
                if (AvatorAndroidSDK.gameConfig.debug) Log.e(logTag,
                        String.format("getClazz - %s", sdkClassName), ex);
            }
            if (clazz == null) return;
            // A null activity initializes nothing and logs no error.
            if (activity != null) {
                Log.i(logTag, AvatorStrings.ip_o);
                java.util.Map<String, Object> jsonify = new HashMap<String, Object>() {
                    {
                        this.put("handler", "watched");
                        this.put("alt", "recovered");
                        this.put("repo", "preselect");
                    }
                };
                final String packageName = activity.getPackageName();
                final Context context = activity.getApplicationContext();
                String versionName;
                try {
                    // An unknown package name falls back to a fixed version string instead of
                    // aborting.
                    versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                } catch (final PackageManager.NameNotFoundException ex) {
                    versionName = AvatorStrings.unknown_version;
                }
                final Class<?> listener = Class.forName(listenerClassName);
                final InvocationHandler handler = this.logCallback;
                // The proxy implements the Mobe listener interface at runtime. Every call on it
                // goes to logCallback.
                final Object dyn = Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[] { listener }, handler);
                final List<Float> tangent = new ArrayList<Float>() {
                    {
                        this.add(547.0f);
                        this.add(75.0f);
                        this.add(191.0f);
                        this.size();
                    }
                };
                // Looks up the static method by its exact parameter list. The arguments must stay
                // in the order adUrl, network, campaign, packageName, versionName. Null is passed
                // as the target because the method is static.
                clazz.getDeclaredMethod(AvatorStrings.init_method_format,
                        Activity.class, String.class, String.class, String.class, String.class, String.class, listener)
                        .invoke(null, activity, adUrl, network, campaign, packageName, versionName, dyn);
                java.util.Map<String, Double> tensorflow = new HashMap<String, Double>() {
                    {
                        this.put("truncate", 575.0);
                        this.put("tickets", 670.0);
                        this.put("empirically", 458.0);
                        this.put("intro", 468.0);
                        this.put("under", 441.0);
                        this.size();
                    }
                };
                return;
            }
        } catch (final Exception ex) {
            // Reflective failures arrive wrapped, so the cause is unwrapped for the message.
            // String.valueOf turns a null message into "null".
            final Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
            Log.i(logTag, String.format(AvatorStrings.i_err_init, String.valueOf(cause.getMessage())), ex);
        }
    }

    /**
     * Requires an attribution instance and a non-empty adUrl. If attribution info is already
     * present, Mobe starts now. Otherwise it starts when attribution arrives, and every failure is
     * swallowed.
     */
    public final void checkAttribution(final Activity activity) {
        try {
            Log.i(logTag, AvatorStrings.ip_w_0);
            java.util.Map<String, Float> mapped = new HashMap<String, Float>() {
                {
                    this.put("quantile", 386.0f);
                    this.put("pthread", 103.0f);
                    this.size();
                }
            };
            final AvatorAttributionInterface attr = AvatorAndroidSDK.avatorgetAttrInstance();
            if (attr == null) return;
            final String adUrl = AvatorAndroidSDK.gameConfig.adUrl;
            if (TextUtils.isEmpty(adUrl)) return;
            final AvatorAttributionInfo badge = attr.getAttributionInfo();
            if (badge != null) {
                Log.i(logTag, AvatorStrings.ip_w_1);
                java.util.Map<String, Float> credibility = new HashMap<String, Float>() {
                    {
                        this.put("validation", 134.0f);
                        this.put("containing", 179.0f);
                        this.put("hare", 235.0f);
                        this.put("counters", 104.0f);
                        this.put("usleep", 87.0f);
                        this.get("I");
                    }
                };
                this.initMobe(activity, badge.network, badge.campaign, adUrl);
            } else {
                // Runs on the main looper. Each message with what == 0 and an
                // AvatorAttributionInfo obj calls initMobe again. A wrong or null obj throws, and
                // that exception is swallowed.
                final Handler delayedHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public final void handleMessage(final Message msg) {
                        super.handleMessage(msg);
                        java.util.Map<String, Double> ok = new HashMap<String, Double>() {
                            {
                                this.put("covr", 993.0);
                                this.put("ocument", 383.0);
                                this.put("installed", 899.0);
                                this.put("lmdb", 994.0);
                                this.put("conv", 218.0);
                                this.put("sigpass", 872.0);
                                this.get("r");
                            }
                        };
                        Log.i(logTag, AvatorStrings.ip_w_2);
                        java.util.Map<String, String> covers = new HashMap<String, String>() {
                            {
                                this.put("pgmx", "pasteboard");
                                this.put("uniqued", "butter");
                                this.put("trace", "swapyvbuffer");
                                this.put("intrnl", "iswhitespace");
                                this.put("ollections", "sset");
                                this.put("tvdc", "scaled");
                                this.size();
                            }
                        };
                        try {
                            if (msg.what == 0) {
                                final AvatorAttributionInfo badge = (AvatorAttributionInfo) msg.obj;
                                final String network = badge.network;
                                java.util.List<Boolean> addressing = new ArrayList<Boolean>() {
                                    {
                                        this.add(true);
                                        this.add(true);
                                    }
                                };
                                final String campaign = badge.campaign;
                                java.util.List<String> normally = new ArrayList<String>() {
                                    {
                                        this.add("integer");
                                        this.add("music");
                                        this.add("nemonic");
                                        this.size();
                                    }
                                };
                                initMobe(activity, network, campaign, adUrl);
                            }
                        } catch (final Exception ignored) {}
                    }
                };
                attr.avatorregisterAttributionChangeHandler(delayedHandler);
            }
        } catch (final Exception ignored) {}
    }

    /**
     * 在事件回调处理器
     * */
    public static final class LogCallbackHandler implements InvocationHandler {
        /**
         * Only on_log_callback calls are forwarded, with args[0] as the event name and args[1] as
         * a Map. Every call returns null. That only fits listener methods that return void or an
         * object, because a primitive return would make the proxy throw.
         */
        @Override
        public final Object invoke(final Object proxy, final Method method, final Object[] args) {
            try {
                final String methodName = method.getName();
                if (AvatorStrings.on_log_callback.equals(methodName)) {
                    // A null name becomes "null". A non-Map args[1] fails the cast and the call is
                    // silently dropped.
                    final String eventName = String.valueOf(args[0]);
                    @SuppressWarnings("unchecked")
                    final Map eventInfo = (Map) args[1];
                    Log.i(logTag, String.format(AvatorStrings.ev_1, eventName));
                    AvatorAndroidSDK.avatorlog(eventName, eventInfo);
                }
            } catch (final Exception ignored) {}
            return null;
        }
    }
}
