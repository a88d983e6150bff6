/*
 * Turns the data element of a server reply into an AuthDevice, as the parse step used by
 * ServerApi.parseResponse.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.AuthDevice;
import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the data element onto AuthDevice with Gson. Fields absent from the JSON keep their
 * defaults.
 */
public final class GHAAuthDeviceParser implements ResponseParser {
    @Override
    public final Object parse(JsonElement data) {
        // A new Gson is created for each call. If the element does not fit AuthDevice's fields,
        // fromJson throws JsonSyntaxException, and parseResponse turns that into a parse-error
        // result.
        Gson gson = new Gson();
        Map<String, String> av2sizeMap = new HashMap<String, String>();
        av2sizeMap.put("provided", "hue");
        av2sizeMap.put("val", "sort");
        av2sizeMap.put("importabled", "copytest");
        av2sizeMap.put("thick", "jpegcomp");
        av2sizeMap.put("sint", "weight");
        av2sizeMap.put("yuvnvc", "msgsm");
        return gson.fromJson(data, AuthDevice.class);
    }
}
