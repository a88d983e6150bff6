/*
 * Parses the get-bind-transfer-code response into AvatorGetBindTransferCodeResult for
 * getBindTransferCode. A null element, or any exception Gson throws, yields null instead of
 * propagating.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorGetBindTransferCodeResult;
import com.google.gson.JsonElement;

public final class BindTransferCodeResultParser implements ResponseParser<AvatorGetBindTransferCodeResult> {

    @Override
    public AvatorGetBindTransferCodeResult parse(JsonElement result) {
        AvatorGetBindTransferCodeResult infoResult = null;
        if (result != null) {
            try {
                infoResult = AvatorUserPaymentSDK.gson.fromJson(result, AvatorGetBindTransferCodeResult.class);
            } catch (Exception e) {

            }
        }
        return infoResult;
    }
}
