/*
 * Builds a one-time snapshot of app and device facts when constructed. It queries DeviceUtils for
 * the app version, Android ID, advertising ID, brand, model, OS version, network type, and VPN and
 * proxy state. It also builds a session ID. Gson can then serialize the whole object as JSON.
 */
package com.priravex.base;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class AvatorStaticInfo {

    volatile HashMap<String, Boolean> launchServer_dict;
    volatile ArrayList<Boolean> local_jProdCopy_cn_list;
    volatile boolean isCheckGenerate = false;
    private volatile double dimensTaskClearPadding = 0.0;

    public String platform = "android";
    // 游戏名
    public String gameName;
    public String appVersion;
    // 包名
    public String pn;
    // AAID 广告ID
    public String idfa = "";
    // uuid
    public String uid = "";
    public String deviceid;
    public String android_id;
    public String idfv = "";
    /**
     * none wifi 4g
     */
    public String network = "";
    // 品牌
    public String band;
    // 型号
    public String model;
    public String deviceName;
    // 设备系统版本
    public String systemVersion;
    // 网络是否vpn
    public int isVpn = -1;
    // 网络代理
    public int isProxy = -1;
    // sessionID
    public String sessionId;

    public AvatorStaticInfo(Context context, String gameName) {
        this.gameName = gameName;
        // pn is assigned inside the argument, so the package name is stored before it is passed to
        // the version lookup.
        appVersion = DeviceUtils.avatorgetAppVersion(context, pn = context.getApplicationContext().getPackageName());
        deviceid = DeviceUtils.avatorgetAndroidId(context);
        idfa = DeviceUtils.avatorgetGaid(context);
        //sessionID = deviceid + "_" + 时间戳 + "_" + 随机数（0到99，包含0和99）
        String time = Long.toString(System.currentTimeMillis() / 1000L);
        Random random = new Random();
        int value = random.nextInt(100);
        // For example, deviceid abc, time 1000 seconds and value 42 give abc_1000_42; the time is
        // in seconds because of the division by 1000.
        sessionId = deviceid + "_" + time + "_" + value;
        idfv = "";
        // android_id repeats the same DeviceUtils Android ID value held in deviceid.
        android_id = deviceid;
        band = DeviceUtils.avatorgetBand();
        model = DeviceUtils.avatorgetModel();
        deviceName = "";
        systemVersion = DeviceUtils.avatorgetAndroidVersion();
        int netType = DeviceUtils.avatorgetNetworkStatus(context);
        // The three checks are independent, and a netType matching none of them leaves network as
        // the empty string.
        if (netType == DeviceUtils.avatorNO_NET_WORK) {
            network = "none";
        }
        if (netType == DeviceUtils.avatorWIFI) {
            network = "wifi";
        }
        if (netType == DeviceUtils.avatorNO_WIFI) {
            network = "4g";
        }
        // The -1 defaults are replaced here with whatever DeviceUtils reports.
        isVpn = DeviceUtils.avatorisVpn(context);
        isProxy = DeviceUtils.avatorisProxy(context);
    }

    /**
     * Gson serializes instance fields by reflection, including the package-private ones, and by
     * default omits fields that are null, such as the unset map and list.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
