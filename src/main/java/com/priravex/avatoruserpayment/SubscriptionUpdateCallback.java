/*
 * Receives the server result of a subscription update request. On success it casts the result to
 * AuthDevice and logs the purchase's original JSON and signature. It then asks the Play billing
 * client for the current subscription purchases and hands them to a SubscriptionQueryListener
 * built with the manager and a new SubscriptionCallback. On failure it reports a
 * payment-check-fail event with the error code and message, and logs the error.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.priravex.avatoruserpayment.bean.AuthDevice;
import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SubscriptionUpdateCallback implements PriraVexCallback {
    public final GooglePayManager billingManager;
    public final Purchase purchase;

    public SubscriptionUpdateCallback(GooglePayManager billingManager, Purchase purchase) {
        this.billingManager = billingManager;
        this.purchase = purchase;
    }

    @Override
    public final void success(Object object) {
        // A result of any other type throws ClassCastException here, so the request must be parsed
        // into an AuthDevice.
        AuthDevice authDevice = (AuthDevice)object;
        Log.i(GooglePayManager.logTag, String.format(AvatorStrings.subscription_success_to_update, this.purchase.getOriginalJson(), this.purchase.getSignature()));
        GooglePayManager manager = this.billingManager;
        SubscriptionCallback callback = new SubscriptionCallback();
        // "subs" limits the query to subscription products; the query is asynchronous, so this
        // method returns before the listener runs.
        manager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                new SubscriptionQueryListener(manager, callback));
    }

    @Override
    public final void fail(AvatorState state) {
        Map<String, String> logMap = new HashMap<String, String>();
        String event = ClientEvents.registerEvent;
        logMap.put(AvatorStrings.code, Integer.toString(state.avatorgetCode()));
        logMap.put(AvatorStrings.msg, state.avatorgetMsg());
        event = ClientEvents.paymentCheckFailEvent;
        // The event sent is paymentCheckFailEvent, with the code and msg keys filled from the
        // state.
        EventLogger.avatorlog(event, logMap);
        Log.e(GooglePayManager.logTag, String.format(AvatorStrings.fail_to_update_subscription, state.avatorgetCode(), state.avatorgetMsg()));
        List<String> list_1 = new ArrayList<String>();
        list_1.add("directd");
        list_1.add("including");
        list_1.add("swr");
        list_1.add("inf");
        list_1.add("scheduled");
        if (list_1.size() >= 4) {

        }
    }
}
