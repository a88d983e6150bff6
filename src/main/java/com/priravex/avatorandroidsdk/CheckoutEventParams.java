/*
 * Builds the string map for a checkout event: the price as Locale.US "%f" text, so 12.5 becomes
 * "12.500000", plus the currency and product id.
 */
package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;
import java.util.Locale;

public final class CheckoutEventParams extends HashMap<String, String> {
    public CheckoutEventParams(double totalPrice, String currency, String contentId) {
        put(AvatorStrings.aliyun_price_key, String.format(Locale.US, "%f", totalPrice));
        put(AvatorStrings.aliyun_currency_key, currency);
        put(AvatorStrings.aliyun_product_id_key, contentId);
    }
}
