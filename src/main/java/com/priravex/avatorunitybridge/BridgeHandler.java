package com.priravex.avatorunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;

/**
 * Each page that need to interact with unity should impl this interface
 *
 */

public interface BridgeHandler {

    void setActivity(Activity activity);

    /**
     * methodName names the receiving method. The data is delivered as JSON.
     */
    void callback(String methodName, JsonElement jsonElement);
    JsonElement change(JsonElement jsonElement);
    Activity getActivity();
}
