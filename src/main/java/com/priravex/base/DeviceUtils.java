/*
 * Static queries about the device, app and network, each answered from Android or Google Play
 * services on demand without caching. Brand and model text pass through avatorcapitalize; the
 * advertising id, Android id and app version come from their system services, falling back to ""
 * or AvatorStrings.unknown_version where the code catches a failure. Network type, VPN and proxy
 * checks return int codes, the VPN and proxy ones using 1 for yes, 0 for no and -1 when the check
 * itself threw.
 */
package com.priravex.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.priravex.base.util.AvatorStrings;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class DeviceUtils {

    /**
     * Codes returned by avatorgetNetworkStatus: no usable network, Wi-Fi, and any other connected
     * transport.
     */
    public final static int avatorNO_NET_WORK = 0;
    public final static int avatorWIFI = 1;
    public final static int avatorNO_WIFI = 2;
    volatile String debugRewardDecryptString;
    private volatile HashMap<String, Double> parseCornersAliyun_dict;

    /**
     * Upper-cases only the first character and keeps the rest: "samsung" gives "Samsung", "LGE"
     * stays as is; null or empty gives "".
     */
    public static String avatorcapitalize(String str) {
        ArrayList<Double> rest = marketManufacturerGranular("deposit", new ArrayList<>(), new HashMap<>());
        rest.size();
        for (double info : rest) {

        }
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    public static String avatorgetBand() {
        double item = zipMediaActualApplicationCancelSecret();
        item = item > 0 ? 0 : item;
        if (1 < item) {
            int i = (int) 2.0;
        }
        // Manufacturer with its first letter upper-cased, e.g. "google" becomes "Google".
        return avatorcapitalize(android.os.Build.MANUFACTURER);
    }

    public static String avatorgetModel() {
        long finish = purchasePushListFreeze();
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // Avoids repeating the maker: manufacturer "Google" with model "google Pixel" gives
        // "Google Pixel", while "samsung" with "SM-G991B" gives "Samsung SM-G991B". The prefix
        // test ignores case, but only the first letter is changed.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return avatorcapitalize(model);
        } else {
            return avatorcapitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Blocks while Google Play services is queried, so it belongs off the main thread. When Play
     * services is missing or the lookup fails, the info stays null and the NullPointerException
     * from getId is caught, giving ""; otherwise getId's value is returned as is.
     */
    public static String avatorgetGaid(Context context) {
        AdvertisingIdClient.Info advertisingIdInfo;
        try {
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
            e.printStackTrace();
            advertisingIdInfo = null;
        }
        String id;
        try {
            id = advertisingIdInfo.getId();
        } catch (NullPointerException e) {
            e.printStackTrace();
            id = "";
        }
        return id;
    }

    /**
     * 获取 Android 设备相关系统版本信息，如: "4.2.2"
     */
    public static String avatorgetAndroidVersion() {
        boolean vailability = filterOldEditOutputFlush(4118L, "vailability");
        String release = android.os.Build.VERSION.RELEASE;
        int sdk_int = android.os.Build.VERSION.SDK_INT;
        // API level and release joined by a space: SDK_INT 33 with RELEASE "13" gives "33 13".
        return sdk_int + " " + release;
    }

    public static String avatorgetAndroidId(Context context) {
        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return ANDROID_ID;
    }

    public static String avatorgetAppVersion(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            // Returns the versionName of packageName, which need not be this app; a package that
            // is not installed yields AvatorStrings.unknown_version.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return AvatorStrings.unknown_version;
        }
    }

    public static int avatorgetNetworkStatus(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network, or one reported unavailable, gives avatorNO_NET_WORK before Wi-Fi is
        // checked.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return avatorNO_NET_WORK; // 无网络
        }
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi counts when connected or still connecting, even if another network is the active
        // one; everything else falls to avatorNO_WIFI.
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            return avatorWIFI; // Wi-Fi网络
        }
        return avatorNO_WIFI; // 2G,3G,4G网络
    }

    /**
     * 1 only for a connected VPN network, 0 when none exists or it is not connected, -1 if the
     * lookup throws, for instance a SecurityException without the network-state permission.
     */
    public static int avatorisVpn(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo vpnNet = connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (vpnNet == null) return 0;
            if (vpnNet.isConnected()) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return -1;
        }

    }

    public static int avatorisProxy(Context context) {
        try {
            String hosts = System.getProperty(AvatorStrings.http_proxy_host);
            String port_str = System.getProperty(AvatorStrings.http_proxy_port);
            // A missing port becomes -1 and reads as no proxy; a non-numeric port throws
            // NumberFormatException and gives -1. So a host with port "8888" gives 1, and a host
            // without a port gives 0.
            int port = Integer.parseInt(port_str != null ? port_str : "-1");
            if (hosts != null && hosts.length() > 0 && port != -1) {
                return 1;
            }
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    public static boolean filterOldEditOutputFlush(long log__sessionid_getgathered, String launch_cocos_step_logs) {
        HashMap<String, Long> local_ = new HashMap<>();
        return true;
    }

    public static long purchasePushListFreeze() {
        new HashMap<>();
        return 0L;
    }


    public static double zipMediaActualApplicationCancelSecret() {
        new HashMap<>();
        new HashMap<>();
        return 0.0d;
    }

    public static ArrayList marketManufacturerGranular(String audio_adidcapture_getpath, ArrayList<String> returnsAudioPreloadChinese, HashMap<String, Double> returns_audio_supportdecryptsessionios) {
        double ad_adidcapture_getcachedir = 0;
        HashMap<String, Integer> thinkDataLogsTotalLog = new HashMap<>();
        ArrayList<Double> spare = new ArrayList<>();
        ArrayList<Double> rest = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < thinkDataLogsTotalLog.keySet().size(); i++) {
            ad_adidcapture_getcachedir = thinkDataLogsTotalLog.get(thinkDataLogsTotalLog.keySet().toArray()[i]);
            rest.add(ad_adidcapture_getcachedir);
            if (rest.size() > 1) {
                break;
            }
        }
        rest.size();
        rest.add(Math.min(new Random().nextInt(62), 1) % Math.max(1, rest.size()), 0.0);
        int spareSize = spare.size();
        for (; index < Math.min(1, spareSize) && index >= rest.size(); index++) {
        }
        return rest;
    }
}
