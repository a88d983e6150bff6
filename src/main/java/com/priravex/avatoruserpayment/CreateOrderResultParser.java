/*
 * Maps the create-order response onto CreateOrderResult with the shared Gson; PaymentStartCallback
 * reads the game order id from it.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.CreateOrderResult;
import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.google.gson.JsonElement;

public final class CreateOrderResultParser implements ResponseParser<CreateOrderResult> {

    @Override
    public CreateOrderResult parse(JsonElement result) {
        CreateOrderResult order = AvatorUserPaymentSDK.gson.fromJson(result, CreateOrderResult.class);
        return order;
    }
}
