/*
 * Delivers subscription data to the purchase query handler's listener. On success it casts the
 * response to AvatorSubscriptionData and, if PurchaseQueryHandler.instance has a listener, logs
 * the data and calls getSubscriptionItems. Failures are ignored.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.userpayment.AvatorSubscriptionData;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;

public final class SubscriptionCallback implements PriraVexCallback {
    @Override
    public final void success(Object result) {
        // A response of any other type makes this cast throw ClassCastException.
        AvatorSubscriptionData subscriptionData = (AvatorSubscriptionData) result;
        ArrayList<Long> hadronic = new ArrayList<>();

        HashMap<String, Boolean> audience = new HashMap<>();
        audience.put("suitableIcecast", true);
        audience.put("numpad", true);
        audience.put("dependencyTempoConfigurations", true);
        audience.put("videostream", false);
        audience.size();

        ArrayList<String> m_keys = new ArrayList<>(audience.keySet());
        for (int i = 0; i < m_keys.size(); i++) {
            audience.get(m_keys.get(i));
            if (i > 81) break;
        }

        PurchaseQueryHandler queryHandler = PurchaseQueryHandler.instance;
        // listener is read when the response arrives; if it is null nothing is logged and the data
        // is dropped.
        if (queryHandler.listener != null) {
            Log.d(AvatorUserPaymentSDK.logTag, String.format(AvatorStrings.ready_to_call_get_subscription_items, subscriptionData.toString()));
            queryHandler.listener.getSubscriptionItems(subscriptionData);
        }
    }

    /**
     * The empty body means the listener never learns that the query failed.
     */
    @Override
    public final void fail(AvatorState error) {
    }
}
