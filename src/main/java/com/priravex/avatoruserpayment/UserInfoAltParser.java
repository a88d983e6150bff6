/*
 * Maps the unbind response onto AvatorUserInfoResult with the shared Gson; unbindWithTypeAsync
 * uses it.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorUserInfoResult;
import com.google.gson.JsonElement;

public final class UserInfoAltParser implements ResponseParser<AvatorUserInfoResult> {

    @Override
    public AvatorUserInfoResult parse(JsonElement result) {
        AvatorUserInfoResult infoResult = AvatorUserPaymentSDK.gson.fromJson(result, AvatorUserInfoResult.class);
        return infoResult;
    }
}
