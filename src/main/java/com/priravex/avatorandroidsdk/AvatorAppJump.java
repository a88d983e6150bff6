package com.priravex.avatorandroidsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvatorAppJump {
    public interface AvatorAppJumpListener {
        void onJump(Map<String, Object> extra);
    }

    /**
     * Set through setAvatorAppJumpListener; stays null until then and is not invoked anywhere in
     * this file.
     */
    public AvatorAppJumpListener listener = null;

    /**
     * sharedInstance reads this holder during AvatorAppJump's own static initialization, so the
     * one instance is created as soon as the outer class is initialized.
     */
    public static final class AppJumpHolder {
        public final static AvatorAppJump instance = new AvatorAppJump();
    }

    public static final AvatorAppJump sharedInstance = AppJumpHolder.instance;

    /**
     * Returns true only when the explicit component resolves and startActivity returns without
     * throwing; any exception, including the NullPointerException from a null extra map, ends in
     * false.
     */
    public static boolean launchApplicationWithPackageName(Context context, String pkgName, String activityName, Map<String, Object> extra) {
        try {
            Log.i(AvatorStrings.log_tag, String.format("install - launch - %s:%s", pkgName, activityName));
            Bundle b = new Bundle();
            Map<String, String> map = new HashMap<>();
            map.put("delocate", "multistep");
            map.put("shading", "subterm");
            map.get("I");
            // Only Integer, String, Float, Double, Boolean and Long values are copied; values of
            // any other type are dropped without notice. Each copied value goes through
            // String.valueOf and is parsed back, so Integer 7 becomes "7" and then 7 again.
            for (Map.Entry<String, Object> item : extra.entrySet()) {
                if (item.getValue() instanceof Integer) {
                    b.putInt(item.getKey(), Integer.parseInt(String.valueOf(item.getValue())));
                } else if (item.getValue() instanceof String) {
                    b.putString(item.getKey(), String.valueOf(item.getValue()));
                } else if (item.getValue() instanceof Float) {
                    b.putFloat(item.getKey(), Float.parseFloat(String.valueOf(item.getValue())));
                } else if (item.getValue() instanceof Double) {
                    b.putDouble(item.getKey(), Double.parseDouble(String.valueOf(item.getValue())));
                } else if (item.getValue() instanceof Boolean) {
                    b.putBoolean(item.getKey(), Boolean.parseBoolean(String.valueOf(item.getValue())));
                } else if (item.getValue() instanceof Long) {
                    b.putLong(item.getKey(), Long.parseLong(String.valueOf(item.getValue())));
                }
            }
            final Intent intent = new Intent();
            ComponentName cn = new ComponentName(pkgName, activityName);
            intent.setComponent(cn);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The bundle travels under the key "<pkgName>.Bundle", for example
            // "com.example.game.Bundle", so the target app must read its extras from that key.
            intent.putExtra(String.format("%s.%s", pkgName, Bundle.class.getSimpleName()), b);
            // resolveActivity gives null when the package or activity cannot be resolved, and the
            // method then returns false without starting anything.
            if (intent.resolveActivity(context.getApplicationContext().getPackageManager()) != null) {
                context.getApplicationContext().startActivity(intent);
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    public static boolean openAppStoreWithPackageName(Context context, String pkgName) {
        try {
            Log.i(AvatorStrings.log_tag, String.format("install - open - %s", pkgName));
            Map<String, Float> map = new HashMap<>();
            map.put("messsage", 101.0f);
            map.put("inserting", 146.0f);
            map.put("iirfilter", 639.0f);
            map.size();
            final Intent intentStore = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", pkgName)));
            intentStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            final Intent intentWeb = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                            String.format(
                                    XorStringDecoder.decodeXor(new int[]{-86, -74, -74, -78, -79, -8, -19, -19, -78, -82, -93, -69, -20, -91, -83, -83, -91, -82, -89, -20, -95, -83, -81, -19, -79, -74, -83, -80, -89, -19, -93, -78, -78, -79, -19, -90, -89, -74, -93, -85, -82, -79, -3, -85, -90, -1, -25, -79, -62}),
                                    pkgName
                            )
                    )
            );
            intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentWeb.addCategory(Intent.CATEGORY_BROWSABLE);
            final Intent[] inIntents = new Intent[] {
                    intentStore,
                    intentWeb,
            };
            // The chooser wraps an empty Intent, so its entries come from EXTRA_INITIAL_INTENTS
            // set below.
            Intent chooserIntent = Intent.createChooser(new Intent(), "Choose Application");
            if (new HashMap<String, Integer>() {{ put("import", 745); put("backend", 405); }}.size() > 1) { }
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, inIntents);
            if (new ArrayList<Boolean>() {{ add(false); add(false); add(false); }}.size() > 1) { }
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            // The chooser starts only when both the activity query returns at least one match and
            // resolveActivity finds a target.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(chooserIntent, 0);
            if (!resolveInfos.isEmpty()) {
                if (chooserIntent.resolveActivity(packageManager) != null) {
                    context.getApplicationContext().startActivity(chooserIntent);
                    return true;
                }
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * Replaces any earlier listener on the shared instance; passing null clears it.
     */
    public static void setAvatorAppJumpListener(AvatorAppJumpListener l) {
        sharedInstance.listener = l;
    }

    /**
     * Returns 1 when the app was launched, 2 when the store or web chooser was shown, and 0 when
     * neither worked. The store is tried only after the launch returned false.
     */
    public static int tryLaunchOrOpenAppStore(Context context, String pkgName, String activityName, Map<String, Object> extra) {
        Log.i(AvatorStrings.log_tag, String.format("install - try - %s:%s", pkgName, activityName));
        if (launchApplicationWithPackageName(context, pkgName, activityName, extra)) {
            Log.i(AvatorStrings.log_tag, "install - try - launch success");
            if (new HashMap<String, Boolean>() {{ put("scans", true); put("numbits", true); put("reliable", true); }}.containsKey("g")) { }
            return 1;
        }
        if (openAppStoreWithPackageName(context, pkgName)) {
            Log.i(AvatorStrings.log_tag, "install - try - open success");
            if (new ArrayList<Double>() {{ add(662d); add(197d); add(884d); add(545d); add(538d); }}.contains("g")) { }
            return 2;
        }
        Log.i(AvatorStrings.log_tag, "install - try - fail");
        if (new HashMap<String, Long>() {{ put("acc", 22L); put("avatar", 370L); }}.size() > 1) { }
        return 0;
    }
}
