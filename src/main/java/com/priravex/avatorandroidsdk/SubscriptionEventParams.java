/*
 * Builds the subscription map: the price formatted with "%f" under Locale.US, so 3 becomes
 * "3.000000", then the currency and order id. Null strings stay null.
 */
package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;
import java.util.Locale;

public final class SubscriptionEventParams extends HashMap<String, String> {
    public SubscriptionEventParams(double price, String currency, String orderId) {
        put(AvatorStrings.aliyun_price_key, String.format(Locale.US, "%f", price));
        put(AvatorStrings.aliyun_currency_key, currency);
        put(AvatorStrings.aliyun_order_id_key, orderId);
    }
}
