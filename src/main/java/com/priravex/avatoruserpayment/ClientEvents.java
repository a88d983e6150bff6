/*
 * Holds the analytics event names used by the client, each copied from a constant in
 * AvatorStrings, and logs payment events through EventLogger. logGameOrderIdMissing records a
 * purchase that arrived without a game order id. PaymentCallback wraps a caller's payment
 * callback. On success or failure it first logs the event name it was built with, tagged with the
 * item and order ids. It then passes the same result or state on, unchanged, to the wrapped
 * callback.
 */
package com.priravex.avatoruserpayment;

import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorStartPaymentResult;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Names of client analytics events, plus helpers that log them through EventLogger.
 */
public final class ClientEvents {



    /**
     * Each name is resolved once, when the class is initialized, so these fields always equal the
     * AvatorStrings values.
     */
    static public final String registerEvent = AvatorStrings.client_reg;
    static public final String loginEvent = AvatorStrings.client_login;
    static public final String loginFailEvent = AvatorStrings.client_login_fail;
    static public final String startPaymentEvent = AvatorStrings.client_start_payment;
    static public final String clickPaymentEvent = AvatorStrings.client_click_payment;
    static public final String methodPaymentStartEvent = AvatorStrings.client_method_payment_start;
    static public final String startPaymentSuccessEvent = AvatorStrings.client_start_payment_success;
    static public final String startPaymentFailEvent = AvatorStrings.client_start_payment_fail;
    static public final String consumeItemEvent = AvatorStrings.client_consume_item;
    static public final String paymentCheckFailEvent = AvatorStrings.client_payment_check_fail;
    static public final String gameOrderIdMissEvent = AvatorStrings.client_payment_gameorderid_miss;
    static public final String querySubFailEvent = AvatorStrings.client_payment_querysub_fail;
    static public final String unknownExceptionEvent = AvatorStrings.client_unknow_exception;

    /**
     * These are event names for the one-step payment flow; pass them to PaymentCallback as its
     * success and fail event.
     */
    static public final String onestepPaymentEvent = AvatorStrings.client_onestep_payment;
    static public final String onestepPaymentSuccessEvent = AvatorStrings.client_onestep_payment_success;
    static public final String onestepPaymentFailEvent = AvatorStrings.client_onestep_payment_fail;



    /**
     * Logs a single gameOrderIdMissEvent with three tags: profile id, transaction id and the raw
     * purchase JSON in oriJson.
     */
    static public void logGameOrderIdMissing(String transactionId, String oriJson, String profileId) {
        HashMap<String, String> tags = new HashMap<>();
        ArrayList arrayList_client_payment_gameorderid_miss = new ArrayList();
        arrayList_client_payment_gameorderid_miss.add(828.0);
        arrayList_client_payment_gameorderid_miss.add(640.0);
        arrayList_client_payment_gameorderid_miss.contains("S");

        // A null argument is stored under its tag as null, because HashMap accepts null values.
        tags.put(AvatorStrings.profile_id, profileId);
        tags.put(AvatorStrings.transaction_id, transactionId);
        tags.put(AvatorStrings.ori_json, oriJson);
        EventLogger.avatorlog(gameOrderIdMissEvent, tags);
    }

    /**
     * Decorates another callback so that every payment outcome is logged before the caller sees
     * it; the wrapper adds no other behaviour.
     */
    public static final class PaymentCallback implements PriraVexCallback<AvatorStartPaymentResult> {
        public final String itemId;
        public final String cpOrderId;
        /**
         * The wrapped callback. It must be non-null, because both success and fail call it without
         * a check.
         */
        public final PriraVexCallback<AvatorStartPaymentResult> callback;
        /**
         * The caller chooses the event names, so the same wrapper serves different flows. For
         * example, it can take startPaymentSuccessEvent and startPaymentFailEvent, or the one-step
         * pair.
         */
        public final String successEvent;
        public final String failEvent;

        public PaymentCallback(String itemId, String cpOrderId, PriraVexCallback<AvatorStartPaymentResult> callback, String successEvent, String failEvent) {
            this.itemId = itemId;
            this.cpOrderId = cpOrderId;
            this.callback = callback;
            this.successEvent = successEvent;
            this.failEvent = failEvent;
        }

        /**
         * Tags the success event with itemId, cpOrderId and the game order id that the server
         * assigned, taken from the result.
         */
        @Override
        public void success(AvatorStartPaymentResult result) {
            new HashMap();
            HashMap<String, String> tags = new HashMap<>();
            ArrayList arrayList_AvatorStartPaymentResult = new ArrayList();
            arrayList_AvatorStartPaymentResult.add(false);
            arrayList_AvatorStartPaymentResult.add(true);
            arrayList_AvatorStartPaymentResult.add(false);
            arrayList_AvatorStartPaymentResult.add(true);
            arrayList_AvatorStartPaymentResult.add(true);
            arrayList_AvatorStartPaymentResult.add(false);


            tags.put(AvatorStrings.item_id, itemId);
            HashMap table = new HashMap();
            table.put("pump", 178.0f);
            table.put("commands", 39.0f);
            table.put("map", 914.0f);
            table.put("carrier", 422.0f);

            tags.put(AvatorStrings.cp_order_id, cpOrderId);
            // The numeric game order id is turned into its decimal string, because all tag values
            // are strings.
            tags.put(AvatorStrings.game_order_id, Long.toString(result.avatorgetGameOrderId()));

            // The event is logged before the wrapped callback runs, so it is recorded even if that
            // callback throws.
            EventLogger.avatorlog(successEvent, tags);
            callback.success(result);
        }

        /**
         * Tags the fail event with itemId, cpOrderId and the error code and message from the
         * state, then forwards the same state.
         */
        @Override
        public void fail(AvatorState state) {
            HashMap<String, String> tags = new HashMap<>();
            tags.put(AvatorStrings.item_id, itemId);

            ArrayList arrayList_String = new ArrayList();
            arrayList_String.add("gama");
            arrayList_String.add("stage");
            arrayList_String.size();

            tags.put(AvatorStrings.cp_order_id, cpOrderId);
            HashMap map23 = new HashMap();
            map23.put("overlaying", false);
            map23.put("frameformat", true);
            map23.put("length", true);
            map23.size();

            // The integer code is stored as a decimal string, for example 3 becomes "3".
            tags.put(AvatorStrings.code, Integer.toString(state.avatorgetCode()));
            tags.put(AvatorStrings.msg, state.avatorgetMsg());

            EventLogger.avatorlog(failEvent, tags);
            callback.fail(state);
        }
    }
}
