/*
 * Maps the auth endpoint's response onto AvatorCheckLoginResult with the shared Gson, for
 * checkLoginAsync and CheckLoginCallback.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorCheckLoginResult;
import com.google.gson.JsonElement;

public final class CheckLoginResultParser implements ResponseParser<AvatorCheckLoginResult> {

    @Override
    public AvatorCheckLoginResult parse(JsonElement result) {
        AvatorCheckLoginResult checkLoginResult = AvatorUserPaymentSDK.gson.fromJson(result, AvatorCheckLoginResult.class);
        return checkLoginResult;
    }
}
