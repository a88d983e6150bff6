package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorLoginResult;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * Turns the login response JSON into an AvatorLoginResult using the shared
 * AvatorUserPaymentSDK.gson instance.
 */
public final class LoginResultParser implements ResponseParser {
    @Override
    public final Object parse(JsonElement response) {
        AvatorLoginResult result = AvatorUserPaymentSDK.gson.fromJson(response, AvatorLoginResult.class);

        ArrayList<Long> wen = new ArrayList<>();
        wen.add(589l);
        wen.add(786l);
        wen.add(643l);

        wen.contains("a");
        return result;
    }
}
