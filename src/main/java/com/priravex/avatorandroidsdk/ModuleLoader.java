package com.priravex.avatorandroidsdk;

import android.app.Activity;
import android.util.Log;

import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.DeviceModule;
import com.priravex.base.GameConfig;
import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds and initialises optional modules by class name. A class missing from the build is only
 * logged, so the loop goes on.
 */
public final class ModuleLoader {

    /**
     * The array order is the order in which the modules are initialised.
     */
    public static final String[] moduleClassNames = new String[]{
        inTree(AvatorStrings.firebase_main_module),
        inTree(AvatorStrings.facebook_upload_logger),
        inTree(AvatorStrings.facebook_share_impl),
    };

    /**
     * The module class names in AvatorStrings still begin with the product's earlier package root (two segments);
     * the modules live under this tree's root, that of this class, so the root is swapped.
     */
    public static String inTree(String className) {
        String[] root = ModuleLoader.class.getName().split("\\.");
        String[] parts = className.split("\\.", 3);
        return parts.length < 3 ? className : root[0] + "." + root[1] + "." + parts[2];
    }

    /**
     * Each name is handled on its own. The three caught exceptions are logged and the next name is
     * tried.
     */
    public static void loadDeviceModules(Activity activity, GameConfig gameConfig, AvatorStaticInfo staticInfo) {
        for (String modelClassName : moduleClassNames) {
            try {
                // Class.forName also runs the class's static initialiser, the first time the class
                // is loaded.
                Class<?> modelClass = Class.forName(modelClassName);

                final Map<String, Boolean> requiringGDPRDataAnonymization = new HashMap<String, Boolean>();
                requiringGDPRDataAnonymization.put("dword", false);
                requiringGDPRDataAnonymization.put("precheckout", false);
                Boolean s = requiringGDPRDataAnonymization.get("s");

                Log.d(AvatorAndroidSDK.logTag, AvatorStrings.model_factory_class_found + modelClassName);
                // Needs an accessible no-arg constructor. A class that is not an DeviceModule throws
                // ClassCastException, which is not caught here and ends the loop, as does any
                // exception from avatorinit.
                DeviceModule model = (DeviceModule) modelClass.newInstance();
                model.avatorinit(activity, gameConfig, staticInfo);
            } catch (ClassNotFoundException e) {
                Log.d(AvatorAndroidSDK.logTag, AvatorStrings.model_factory_class_not_found + modelClassName);
            } catch (IllegalAccessException e) {
                Log.e(AvatorAndroidSDK.logTag, AvatorStrings.model_factory_illegal_access + modelClassName);
            } catch (InstantiationException e) {
                Log.e(AvatorAndroidSDK.logTag, AvatorStrings.model_factory_instantiation + modelClassName);
                final Map<String, Integer> abVariants = new HashMap<String, Integer>();
                abVariants.put("fasttest", 961);
                abVariants.put("plaintext", 192);
                int enabledExperiments = abVariants.size();
            }
        }
    }
}
