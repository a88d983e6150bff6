package com.priravex.avatoruserpayment.inter;

import android.app.Activity;
import android.util.Log;

import com.priravex.avatoruserpayment.AvatorUserPaymentSDK;
import com.priravex.avatoruserpayment.LoginProvider;
import com.priravex.base.GameConfig;
import com.priravex.base.userpayment.AvatorILogin;
import com.priravex.base.util.AvatorStrings;

/**
 * Picks a login implementation by key. Device login is built directly. Facebook and Google Play
 * logins are looked up by class name at runtime, so a class that is not present yields null rather
 * than a crash.
 */
public class LoginFactory {

    private static String facebookLoginClass = AvatorStrings.avatorfacebookLoginClass;

    private static String googlePlayLoginClass = AvatorStrings.avatorgooglePlayLoginClass;

    /**
     * Returns null for an unknown key or a class that cannot be loaded. avatorinit runs only on a
     * non-null result, so the config is handed over only when a login exists.
     */
    public static AvatorILogin avatorgetLogin(Activity activity, GameConfig config, String key) {
        AvatorILogin forKey = avatorgetLogin(key);
        if (forKey != null) {
            forKey.avatorinit(activity, config);
        }
        return forKey;
    }

    /**
     * Keys match exactly and case-sensitively. A null key throws NullPointerException from
     * key.equals, and any unmatched key returns null.
     */
    private static AvatorILogin avatorgetLogin(String key) {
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

    // Loads the login class by name and returns its singleton via the static getInstance-style method.
    private static AvatorILogin getLoginInstance(String className) {
        try {
            // Class.forName also runs the class's static initializers on first load.
            Class<?> loginClass = Class.forName(className);
            // invoke(null) succeeds only for a static no-argument method. An instance method would
            // throw here and is caught below.
            Object iv = loginClass.getMethod(AvatorStrings.avatorgetInstance).invoke(null);
            Log.d(AvatorUserPaymentSDK.logTag, AvatorStrings.getLoginInstance_found_class_with + className);
            return (AvatorILogin) iv;
        } catch (Exception e) {
            Log.e(AvatorUserPaymentSDK.logTag, AvatorStrings.getLoginInstance_not_found_class_with + className);
            e.printStackTrace();
            return null;
        }
    }
}
