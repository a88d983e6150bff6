/*
 * Turns a login response JSON element into an AvatorLoginResult using the SDK's shared Gson
 * instance, and returns it as Object for the caller to cast.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorLoginResult;
import com.google.gson.JsonElement;

public final class LoginResultParser implements ResponseParser {
    @Override
    public final Object parse(JsonElement response) {
        AvatorLoginResult result = AvatorUserPaymentSDK.gson.fromJson(response, AvatorLoginResult.class);
        return result;
    }
}
