/*
 * Turns a user-info response JSON element into an AvatorUserInfoResult using the SDK's shared Gson
 * instance, and returns it as Object for the caller to cast.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorUserInfoResult;
import com.google.gson.JsonElement;

public final class UserInfoParser implements ResponseParser {
    @Override
    public final Object parse(JsonElement response) {
        return AvatorUserPaymentSDK.gson.fromJson(response, AvatorUserInfoResult.class);
    }
}
