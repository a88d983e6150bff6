/*
 * Maps the user-info response onto AvatorUserInfoResult with the shared Gson for getUserInfoAsync.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorUserInfoResult;
import com.google.gson.JsonElement;

public final class UserInfoResultParser implements ResponseParser<AvatorUserInfoResult> {

    @Override
    public AvatorUserInfoResult parse(JsonElement result) {
        AvatorUserInfoResult infoResult = AvatorUserPaymentSDK.gson.fromJson(result, AvatorUserInfoResult.class);
        return infoResult;
    }
}
