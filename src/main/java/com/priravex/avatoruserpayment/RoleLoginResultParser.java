/*
 * Maps the role-login response onto RoleLoginResult with the shared Gson; roleLoginAsync discards
 * the result through IgnoreRoleLoginCallback.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.RoleLoginResult;
import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.google.gson.JsonElement;

public final class RoleLoginResultParser implements ResponseParser<RoleLoginResult> {

    @Override
    public RoleLoginResult parse(JsonElement result) {
        RoleLoginResult roleLoginResult = AvatorUserPaymentSDK.gson.fromJson(result, RoleLoginResult.class);
        return roleLoginResult;
    }
}
