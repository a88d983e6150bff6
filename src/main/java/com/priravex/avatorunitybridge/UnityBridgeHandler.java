package com.priravex.avatorunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bridge that forwards callbacks to a Unity scene object.
 */
public class UnityBridgeHandler implements BridgeHandler {

    /**
     * Must match the Unity object's name exactly. The field is static and mutable, so changing it
     * redirects every later callback.
     */
    public static String objectName = "NativeInternalObject";
    private Activity activity;
    volatile int defaultsRescueLastSum = 0;
    volatile int utilShop_tag = 0;
    private volatile HashMap<String, String> factoryExceptionDict;
    volatile String brainwinModelBind_str;

    private int replaceRewardOnce() {
        new ArrayList<>();
        new ArrayList<>();
        return -56715961;
    }

    private double recordAgePurposeKeyGround(HashMap<String, Integer> recordAgeCount_key_value, HashMap<String, Double> recordAgeCount) {
        new ArrayList<>();
        new HashMap<>();
        return 0.0;
    }

    @Override
    public void setActivity(Activity act) {
        replaceRewardOnce();
        activity = act;
        ArrayList<Integer> numbers = new ArrayList<>();
        numbers.add(Integer.valueOf(904));
        numbers.add(Integer.valueOf(890));
        numbers.add(Integer.valueOf(815));
        numbers.add(Integer.valueOf(180));
        numbers.size();
    }

    @Override
    public Activity getActivity() {
        putShopActualBannerAccessDevice(new ArrayList<>(), 4063.0f);
        return activity;
    }

    @Override
    public void callback(String methodName, JsonElement data) {
        recordAgePurposeKeyGround(new HashMap<>(), new HashMap<>());
        // The JSON is sent as text. A null data argument throws here.
        UnityPlayer.UnitySendMessage(objectName, methodName, data.toString());
    }

    @Override
    public JsonElement change(JsonElement data) {
        // Identity: returns the same element unchanged.
        return data;
    }

    private float putShopActualBannerAccessDevice(ArrayList<String> cosRadian_find_list, float typeKey_tag) {
        return 9967f;
    }
}
