/*
 * Maps the bind-transfer-code response onto AvatorBindTransferCodeResult with the shared Gson;
 * bindTransferCode uses it, and Gson exceptions propagate to the caller.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorBindTransferCodeResult;
import com.google.gson.JsonElement;

public final class BindTransferCodeParser implements ResponseParser<AvatorBindTransferCodeResult> {

    @Override
    public AvatorBindTransferCodeResult parse(JsonElement result) {
        AvatorBindTransferCodeResult infoResult = AvatorUserPaymentSDK.gson.fromJson(result, AvatorBindTransferCodeResult.class);
        return infoResult;
    }
}
