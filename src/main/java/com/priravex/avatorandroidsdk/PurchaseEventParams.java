/*
 * Builds the four-entry string map for a purchase: the price as Locale.US "%f" text (9.99 becomes
 * "9.990000"), the currency, the product id and the transaction id. Null strings are kept as null
 * values.
 */
package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;
import java.util.Locale;

public final class PurchaseEventParams extends HashMap<String, String> {
    public PurchaseEventParams(double totalPrice, String currency, String contentId, String trxId) {
        put(AvatorStrings.aliyun_price_key, String.format(Locale.US, "%f", totalPrice));
        put(AvatorStrings.aliyun_currency_key, currency);
        put(AvatorStrings.aliyun_product_id_key, contentId);
        put(AvatorStrings.aliyun_transacation_id_key, trxId);
    }
}
