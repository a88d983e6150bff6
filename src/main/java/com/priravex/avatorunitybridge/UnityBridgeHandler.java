/*
 * Sends messages into Unity. callback serialises the JSON element to a string and delivers it to
 * the method of that name on the Unity object named by objectName, while change returns its input
 * unchanged.
 */
package com.priravex.avatorunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.unity3d.player.UnityPlayer;

public class UnityBridgeHandler implements BridgeHandler {

    /**
     * Static and mutable, so changing it redirects callback for every instance.
     */
    public static String objectName = "NativeInternalObject";
    private Activity activity;

    @Override
    public void setActivity(Activity act) {
        activity = act;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void callback(String methodName, JsonElement data) {
        // A null data argument throws a NullPointerException here, because toString is called on
        // it.
        UnityPlayer.UnitySendMessage(objectName, methodName, data.toString());
    }

    @Override
    public JsonElement change(JsonElement data) {
        return data;
    }
}
