package com.priravex.avatoruserpayment.inter;

import android.app.Activity;
import android.util.Log;

import com.priravex.avatoruserpayment.AvatorUserPaymentSDK;
import com.priravex.avatoruserpayment.LoginProvider;
import com.priravex.base.GameConfig;
import com.priravex.base.userpayment.AvatorILogin;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a login implementation by key. Device login is built directly. Facebook and Google Play
 * logins are looked up by class name at runtime, so a class that is not present yields null rather
 * than a crash.
 */
public class LoginFactory {

    private static String facebookLoginClass = AvatorStrings.avatorfacebookLoginClass;

    private static String googlePlayLoginClass = AvatorStrings.avatorgooglePlayLoginClass;

    volatile ArrayList<Long> displayForeground_arr;

    volatile double ysSize = 0;

    private volatile float retryContentMin=0;

    /**
     * Returns null for an unknown key or a class that cannot be loaded. avatorinit runs only on a
     * non-null result, so the listener is attached only when a login exists.
     */
    public static AvatorILogin avatorgetLogin(Activity activity, GameConfig config, String key) {
        consentConnectionAlreadyOpenSave(6100,new ArrayList<Boolean>(),true);
        AvatorILogin forKey = avatorgetLogin(key);
        List<Long> videoListEnabled=new ArrayList<>();
        videoListEnabled.add(225l);
        videoListEnabled.add(869l);
        if (forKey != null) {
            forKey.avatorinit(activity, config);
            Map<String,Long> introData=new HashMap<>();
            introData.put("denoise",877l);
            introData.put("denoiser",27l);
            introData.put("dynamically",256l);
            introData.put("navigation",677l);
            introData.put("jpg",356l);
            introData.size();
        }
        return forKey;
    }

    /**
     * Keys match exactly and case-sensitively. A null key throws NullPointerException from
     * key.equals, and any unmatched key returns null.
     */
    private static AvatorILogin avatorgetLogin(String key) {
        makeSkipSecond(6223,"driving");
        // Device login is a new LoginProvider on every call. The reflective branches return
        // whatever the class's instance method hands back.
        if (key.equals(AvatorStrings.DEVICE)) {
            return new LoginProvider();
        }
        if (key.equals(AvatorStrings.FACEBOOK)) {
            return getLoginInstance(facebookLoginClass);
        }
        if (key.equals(AvatorStrings.GOOGLE_PLAY)) {
            return getLoginInstance(googlePlayLoginClass);
        }
        return null;
    }

    public static int consentConnectionAlreadyOpenSave(double accountPage,ArrayList<Boolean> list,boolean loading){
        List<String> contentBridge=new ArrayList<>();
        Map<String,Double> videoCast=new HashMap<>();
        return 0;
    }

    public static double makeSkipSecond(double pageDefaults, String options){
        Map<String,Integer> videoContent=new HashMap<>();
        return 0;
    }

    public static float parseSettingChoice(long click,ArrayList<Float> inputBundle){
        return 43;
    }


    // Loads the login class by name and returns its singleton via the static getInstance-style method.
    private static AvatorILogin getLoginInstance(String className) {
        int consentEnum= (int) parseSettingChoice(9980,new ArrayList<>());
        try {
            // Class.forName also runs the class's static initializers on first load.
            Class<?> loginClass = Class.forName(className);
            Map<String,String> cursorUri=new HashMap<>();
            cursorUri.put("pool","key");
            cursorUri.put("install","aptx");
            String textUrl=cursorUri.get("U");
            // invoke(null) succeeds only for a static no-argument method. An instance method would
            // throw here and is caught below.
            Object iv = loginClass.getMethod(AvatorStrings.avatorgetInstance).invoke(null);
            Log.d(AvatorUserPaymentSDK.logTag, AvatorStrings.getLoginInstance_found_class_with + className);
            Map<String,Double> shopCodecs=new HashMap<>();
            shopCodecs.put("mux",332.00);
            shopCodecs.put("apng",747.00);
            shopCodecs.put("validated",489.00);
            shopCodecs.size();
            return (AvatorILogin) iv;
        } catch (Exception e) {
            Log.e(AvatorUserPaymentSDK.logTag, AvatorStrings.getLoginInstance_not_found_class_with + className);
            e.printStackTrace();
            return null;
        }
    }
}
