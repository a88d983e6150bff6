/*
 * Turns a JSON response element into an AvatorPurchaseItems object with Gson, logging the raw JSON
 * first.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorPurchaseItems;
import com.priravex.base.util.AvatorStrings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class PurchaseItemsParser implements ResponseParser {


    @Override
    public final Object parse(JsonElement element) {

        // A null element throws here, before any parsing happens.
        Log.i(AvatorUserPaymentSDK.logTag, AvatorStrings.parse_response_parser + element.toString());

        Gson gson = new Gson();
        AvatorPurchaseItems items = gson.fromJson(element, AvatorPurchaseItems.class);

        // The result is returned as Object, so callers must cast it.
        return items;
    }
}
