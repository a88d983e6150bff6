package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.RShape;
import com.priravex.avatoruserpayment.inter.EIEManifestGenerate;
import com.google.gson.JsonElement;

/**
 * Maps the role-login response with the shared Gson. IgnoreRoleLoginCallback discards the result.
 */
public final class RoleLoginResultParser implements EIEManifestGenerate<RShape> {

    @Override
    public RShape parse(JsonElement result) {
        RShape roleLoginResult = AvatorUserPaymentSDK.gson.fromJson(result, RShape.class);
        return roleLoginResult;
    }
}
