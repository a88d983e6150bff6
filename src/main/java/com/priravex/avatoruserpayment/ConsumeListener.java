/*
 * Handles the billing library's answer to a consume request. On OK it logs the purchase's order id
 * and restarts the shared purchase query; on any other code it logs the order id with that code as
 * an error.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.priravex.base.util.AvatorStrings;

public final class ConsumeListener implements ConsumeResponseListener {
    /**
     * Gives the handler the purchase whose order id is logged in both branches. A null callback or
     * purchase would throw inside onConsumeResponse.
     */
    public final ConsumePurchaseCallback callback;

    public ConsumeListener(ConsumePurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(GooglePayManager.logTag, String.format(AvatorStrings.consume_google_item_success, callback.purchase.getOrderId()));
            // The purchase query restarts only after a successful consume; a failed consume leaves
            // PurchaseQueryHandler untouched.
            PurchaseQueryHandler.instance.restartQuery();
        } else {
            Log.e(GooglePayManager.logTag, String.format(AvatorStrings.consume_google_item_fail, callback.purchase.getOrderId(), result.getResponseCode()));
        }
    }

}
