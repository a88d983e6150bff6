/*
 * Turns a server JSON element into a ConsumeResult using a fresh Gson instance; ConsumeItemHandler
 * passes it when posting an order to the consume-item path.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.ConsumeResult;
import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class AdapterJsonParser implements ResponseParser {
    @Override
    public final Object parse(JsonElement jsonElement) {
        Gson gson = new Gson();
        ConsumeResult consumeResult = gson.fromJson(jsonElement, ConsumeResult.class);
        return consumeResult;
    }
}
