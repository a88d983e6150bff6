package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.SubscriptionList;
import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Parses the subscription query response into an SubscriptionList using a new Gson instance, not
 * AvatorUserPaymentSDK.gson.
 */
public final class SubscriptionParser implements ResponseParser {
    @Override
    public final Object parse(JsonElement response) {
        Gson gson = new Gson();
        return gson.fromJson(response, SubscriptionList.class);
    }
}
