/*
 * Mutable event record filled through the nested builder; every field is public and stays null
 * unless its with-method is called.
 */
package com.priravex.base.attribution;

import java.util.Map;

/**
 * A custom analytics event as Unity describes it, handed to every ThirdUploadLogger sink.
 */
public class AvatorCustomEvent {

    public String originalJson;
    public String eventName;
    public String eventTag;
    public Map<String, Object> logs;
    public Map<String, Object> partnerParameter;
    public Map<String, Object> callbackParameter;
    public Map<String, Object> revenue;
    public String callbackId;
    public String orderId;
    public String productId;
    public String purchaseToken;

    /**
     * Each builder owns exactly one event, created with it; every with-method writes straight into
     * that event and returns the builder for chaining. Maps are stored by reference, so later
     * changes to a passed map show in the event.
     */
    public static class AvatorCustomEventBuilder {

        private final AvatorCustomEvent event = new AvatorCustomEvent();

        public AvatorCustomEventBuilder withOriginalJson(String originalJson) {
            event.originalJson = originalJson;
            return this;
        }

        public AvatorCustomEventBuilder withEventName(String eventName) {
            event.eventName = eventName;
            return this;
        }

        public AvatorCustomEventBuilder withEventTag(String eventTag) {
            event.eventTag = eventTag;
            return this;
        }

        public AvatorCustomEventBuilder withLogs(Map<String, Object> logs) {
            event.logs = logs;
            return this;
        }

        public AvatorCustomEventBuilder withPartnerParameter(Map<String, Object> partnerParameter) {
            event.partnerParameter = partnerParameter;
            return this;
        }

        public AvatorCustomEventBuilder withCallbackParameter(Map<String, Object> callbackParameter) {
            event.callbackParameter = callbackParameter;
            return this;
        }

        public AvatorCustomEventBuilder withRevenue(Map<String, Object> revenue) {
            event.revenue = revenue;
            return this;
        }

        public AvatorCustomEventBuilder withCallbackId(String callbackId) {
            event.callbackId = callbackId;
            return this;
        }

        public AvatorCustomEventBuilder withOrderId(String orderId) {
            event.orderId = orderId;
            return this;
        }

        public AvatorCustomEventBuilder withProductId(String productId) {
            event.productId = productId;
            return this;
        }

        public AvatorCustomEventBuilder withPurchaseToken(String purchaseToken) {
            event.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Returns the same instance every time, not a copy, so calling a with-method after build
         * alters an event already handed out, and two build calls give the same object.
         */
        public AvatorCustomEvent build() {
            return event;
        }
    }
}
