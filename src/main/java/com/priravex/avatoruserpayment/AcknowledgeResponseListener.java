/*
 * Reacts to Google Play's acknowledgement reply by logging the response code and adding the
 * purchase, as a one-time item, to the list that PurchaseQueryHandler shares.
 * PurchaseQueryHandler.enabled works as a one-shot gate: it is raised after each add and lowered
 * once the registered listener has been given the list. As a result the listener is called again
 * after every acknowledged purchase. The item is added whatever response code comes back.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.priravex.base.userpayment.AvatorOneTimeItem;
import com.priravex.base.userpayment.AvatorOneTimeItemList;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AcknowledgeResponseListener implements AcknowledgePurchaseResponseListener {
    public final AcknowledgeCallback purchaseCallback;

    public AcknowledgeResponseListener(AcknowledgeCallback purchaseCallback) {
        super();
        this.purchaseCallback = purchaseCallback;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        List<String> oneTimeItemsRecievedIds = new ArrayList<String>();
        List<AvatorOneTimeItem> oneTimeItemsRecieved = new ArrayList<AvatorOneTimeItem>();

        // The response code and debug message are only logged; nothing below branches on them.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        List<Integer> codes = new ArrayList<>();
        codes.add(812);
        codes.add(446);
        codes.add(291);
        Log.d(GooglePayManager.logTag,
                String.format(AvatorStrings.ackOneTimePurchase,
                        responseCode,
                        debugMessage));
        Map<String, Integer> initialForceMap = new HashMap<String, Integer>();
        initialForceMap.put("higher", 662);
        initialForceMap.put("annexb", 574);
        initialForceMap.put("convergence", 798);
        initialForceMap.size();
        AcknowledgeCallback acknowledgeCallback = this.purchaseCallback;
        GooglePayManager billingHelper = acknowledgeCallback.billingHelper;
        Purchase purchase = acknowledgeCallback.purchase;
        List<Float> valueList = new ArrayList<Float>();
        Map<String, Float> innerMap = new HashMap<String, Float>();
        List<Float> floatList;
        floatList = new ArrayList<Float>();
        // Uses the same first-product lookup as AcknowledgeCallback. The shop item's id, the
        // product id and the purchase time make up the stored record.
        String productId = purchase.getProducts().get(0);
        AvatorShopItem item = billingHelper.itemMap.get(productId);
        AvatorOneTimeItem oneTimeItem = new AvatorOneTimeItem(item.avatorgetItemId(), productId, purchase.getPurchaseTime());
        PurchaseQueryHandler.oneTimeItems.avatoraddItem(oneTimeItem);
        // Raised right after the add, so the check below passes whenever a listener is registered.
        PurchaseQueryHandler.enabled = true;
        AvatorOneTimeItemList  list = PurchaseQueryHandler.oneTimeItems;
        // With no listener registered, the item stays in the shared list and the flag stays
        // raised.
        if (PurchaseQueryHandler.listener != null && PurchaseQueryHandler.enabled) {
            Log.d(AvatorUserPaymentSDK.logTag, String.format(AvatorStrings.ready_to_call_one_time_items, list.toString()));
            // The listener receives the shared list object itself, holding every item added so
            // far, not only this purchase.
            PurchaseQueryHandler.listener.getOneTimeItems(list);
            PurchaseQueryHandler.enabled = false;
        }
    }
}
