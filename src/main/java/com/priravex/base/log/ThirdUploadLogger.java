/*
 * Contract for a third-party analytics uploader, with direct calls for ad show, cart, checkout,
 * level, login, purchase, registration and subscription. Its default avatorlogCustomWithEvent
 * unpacks a custom event. Whenever the event is non-null, its raw JSON goes to avatorOriginJson
 * first. Then, for the four known tags, the event's log map is turned into typed arguments for the
 * matching method.
 */
package com.priravex.base.log;

import android.text.TextUtils;

import com.priravex.base.attribution.AvatorCustomEvent;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import java.util.Map;

public interface ThirdUploadLogger {

    void avatoradShow(String adType, String adPlatform, String adSource,
                      String adFormat, String adUnitId, double revenue);

    void avatoraddToCart(double value, String currency, String productId);

    void avatorgameStart();

    void avatorinitCheckout(double value, String currency, String productId);

    void avatorlevel(int level);

    void avatorlogCustom(String key, Map<String, String> kv);

    default void avatorlogCustomWithEvent(AvatorCustomEvent customEvent) {
        // A null event does nothing at all. A non-null event with a null or empty tag still
        // forwards its original JSON, labelled with AvatorStringsNext.ct_null instead of an event
        // name.
        if (customEvent == null || TextUtils.isEmpty(customEvent.eventTag)) {
            if (customEvent != null)
                avatorOriginJson(AvatorStringsNext.ct_null, customEvent.originalJson);
            return;
        }
        // The raw JSON is labelled with the event name, not the tag. It is sent before the tag is
        // checked, so it is sent even if the typed parsing below throws.
        avatorOriginJson(customEvent.eventName, customEvent.originalJson);
        // Tags are compared with the LogEvents constants. An unrecognised tag gets only the
        // raw-JSON call.
        if (LogEvents.avatorADD_TO_CART.equals(customEvent.eventTag)) {
            // A null logs map means the typed method is not called; the raw JSON call has already
            // run.
            if (customEvent.logs != null) {

                double price = 0.0;
                // Missing keys keep the defaults 0.0 and "". Present values pass through
                // String.valueOf first, so a Double 4.99 becomes 4.99. A null value becomes
                // "null", and parseDouble then throws NumberFormatException out of this method.
                if (customEvent.logs.containsKey(AvatorStrings.price))
                    price = Double.parseDouble(String.valueOf(customEvent.logs.get(AvatorStrings.price)));

                // A null currency value is turned into the text "null", not the empty default.
                String currencyCode = "";
                if (customEvent.logs.containsKey(AvatorStrings.currency))
                    currencyCode = String.valueOf(customEvent.logs.get(AvatorStrings.currency));

                String productId = "";
                if (customEvent.logs.containsKey(AvatorStrings.aliyun_product_id_key))
                    productId = String.valueOf(customEvent.logs.get(AvatorStrings.aliyun_product_id_key));

                avatoraddToCart(price, currencyCode, productId);
            }
        } else if (LogEvents.avatorINIT_CHECKOUT.equals(customEvent.eventTag)) {

            if (customEvent.logs != null) {
                double price = 0.0;
                if (customEvent.logs.containsKey(AvatorStrings.price))
                    price = Double.parseDouble(String.valueOf(customEvent.logs.get(AvatorStrings.price)));

                String currencyCode = "";
                if (customEvent.logs.containsKey(AvatorStrings.currency))
                    currencyCode = String.valueOf(customEvent.logs.get(AvatorStrings.currency));

                String productId = "";
                if (customEvent.logs.containsKey(AvatorStrings.aliyun_product_id_key))
                    productId = String.valueOf(customEvent.logs.get(AvatorStrings.aliyun_product_id_key));

                avatorinitCheckout(price, currencyCode, productId);
            }
        } else if (LogEvents.avatorPURCHASE.equals(customEvent.eventTag)) {

            if (customEvent.logs != null) {
                double price = 0.0;
                if (customEvent.logs.containsKey(AvatorStrings.price))
                    price = Double.parseDouble(String.valueOf(customEvent.logs.get(AvatorStrings.price)));

                String currencyCode = "";
                if (customEvent.logs.containsKey(AvatorStrings.currency))
                    currencyCode = String.valueOf(customEvent.logs.get(AvatorStrings.currency));

                String productId = "";
                if (customEvent.logs.containsKey(AvatorStrings.aliyun_product_id_key))
                    productId = String.valueOf(customEvent.logs.get(AvatorStrings.aliyun_product_id_key));

                // Purchase also reads the transaction id key and passes it as the fourth argument,
                // which the interface names state.
                String transactionId = "";
                if (customEvent.logs.containsKey(AvatorStrings.aliyun_transacation_id_key))
                    transactionId = String.valueOf(customEvent.logs.get(AvatorStrings.aliyun_transacation_id_key));

                avatorpurchase(price, currencyCode, productId, transactionId);
            }

        } else if (LogEvents.avatorSUBSCRIPTION.equals(customEvent.eventTag)) {

            if (customEvent.logs != null) {

                double price = 0.0;
                if (customEvent.logs.containsKey(AvatorStrings.price))
                    price = Double.parseDouble(String.valueOf(customEvent.logs.get(AvatorStrings.price)));

                String currencyCode = "";
                if (customEvent.logs.containsKey(AvatorStrings.currency))
                    currencyCode = String.valueOf(customEvent.logs.get(AvatorStrings.currency));

                // Subscription reads order_id instead of a product id and passes it as the third
                // argument, which avatorsubscription names type.
                String orderId = "";
                if (customEvent.logs.containsKey(AvatorStrings.order_id))
                    orderId = String.valueOf(customEvent.logs.get(AvatorStrings.order_id));

                avatorsubscription(price, currencyCode, orderId);
            }

        }
    }

    void avatorlogin();

    void avatorpurchase(double value, String currency, String productId, String state);

    void avatorregisterEvent();

    /**
     * The first argument receives either the event name or AvatorStringsNext.ct_null, whatever its
     * parameter name says.
     */
    void avatorOriginJson(String ct_null, String originalJson);

    void avatorsubscription(double revenue, String currency, String type);
}
