/*
 * Receives the billing library's purchase query result. On OK it logs and passes the purchases to
 * the GooglePayManager it was built with; on any other code it logs an error and drops the list.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.priravex.base.util.AvatorStrings;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {

    public final GooglePayManager manager;

    public PurchaseQueryListener(GooglePayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK) {
            Log.i(GooglePayManager.logTag, AvatorStrings.google_query_purchase_success);
            // The list is passed as received, so an empty list is forwarded as well.
            this.manager.processPurchases(purchases);
        } else {
            Log.e(GooglePayManager.logTag, AvatorStrings.google_start_up_query_purchase_error);
        }

    }
}
