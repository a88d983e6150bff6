package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;
import java.util.Locale;

/**
 * Price is written with "%f" and a decimal point in every locale, so 4.5 becomes "4.500000". Null
 * values are stored as null.
 */
public final class CartEventParams extends HashMap<String, String> {
    public CartEventParams(double totalPrice, String currency, String contentId) {
        put(AvatorStrings.aliyun_price_key, String.format(Locale.US, "%f", totalPrice));
        put(AvatorStrings.aliyun_currency_key, currency);
        put(AvatorStrings.aliyun_product_id_key, contentId);
    }
}
