/*
 * Maps a server JSON element onto an AuthDevice with Gson, which fills gameOrderId and
 * transactionId from keys of the same names. SubscriptionUpdateCallback.success casts its result
 * to AuthDevice, so any request feeding that callback needs a parser like this one.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.AuthDevice;
import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public final class AuthDeviceJsonParser implements ResponseParser {
    @Override
    public final Object parse(JsonElement jsonElement) {
        Gson gson = new Gson();
        Map<String, String> map_1 = new HashMap<String, String>();

        AuthDevice authDevice = gson.fromJson(jsonElement, AuthDevice.class);
        return authDevice;
    }
}
