/*
 * Handles the server's answer for a Google Play one-time purchase. On failure it logs an event and
 * an error. On success it reports the sale to the third-party logger and asks the billing client
 * to acknowledge the purchase. Both fields are set once at construction and are read later by the
 * AcknowledgeResponseListener it creates, which records the item when Google Play replies. The
 * purchase's first product id must be a key in the helper's itemMap, or reading the price throws
 * NullPointerException.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.priravex.avatoruserpayment.bean.AuthDevice;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;
import java.util.Map;

public final class AcknowledgeCallback implements PriraVexCallback {

    /**
     * Supplies the item map and billing client; the response listener reaches it through this
     * field.
     */
    public final GooglePayManager billingHelper;

    public final Purchase purchase;

    public AcknowledgeCallback(GooglePayManager billingHelper, Purchase purchase) {
        super();
        this.billingHelper = billingHelper;
        this.purchase = purchase;
    }

    @Override
    public final void fail(AvatorState avatorState) {
        // The event parameters carry the state's numeric code as a string and its message, so code
        // 3 is stored as "3".
        HashMap<String, String> probDic = new HashMap<>();
        probDic.put(AvatorStrings.code, Integer.toString(avatorState.avatorgetCode()));
        probDic.put(AvatorStrings.msg, avatorState.avatorgetMsg());
        EventLogger.avatorlog(
                ClientEvents.paymentCheckFailEvent,
                probDic);
        Log.e(GooglePayManager.logTag,
                String.format(AvatorStrings.fail_to_acknowledge_purchase,
                        avatorState.avatorgetCode(),
                        avatorState.avatorgetMsg()));
    }

    @Override
    public final void success(Object response) {

        // A reply that is not an AuthDevice throws ClassCastException here, before any sale is
        // reported or acknowledged.
        AuthDevice res = (AuthDevice) response;

        // Only the first product id is used to find the shop item, so a purchase with several
        // products is treated as that first one.
        String productId = purchase.getProducts().get(0);
        AvatorShopItem item = billingHelper.itemMap.get(productId);
        AvatorThirdUploadLoggerService.avatorpurchase(
                item.avatorgetDoublePrice(),
                item.avatorgetCurrency(),
                item.avatorgetItemId(),
                purchase.getOrderId()
        );
        Map<String, Double> keySizeMap = new HashMap<String, Double>();
        keySizeMap.put("slf", 587.0D);
        keySizeMap.put("upgrades", 802.0D);
        keySizeMap.put("rbsp", 762.0D);
        Log.d(GooglePayManager.logTag, String.format(AvatorStrings.ready_to_ackOneTimePurchase_time, purchase.getPurchaseTime()));

        Map<String, Double> strMap = new HashMap<String, Double>();
        strMap.put("sanitize", 750.0D);
        strMap.put("stdatomic", 908.0D);
        strMap.put("symlink", 260.0D);
        strMap.put("evict", 96.0D);
        strMap.size();
        // The acknowledgement is identified by the purchase token alone. Its result arrives
        // asynchronously in AcknowledgeResponseListener, which is built with this callback to
        // reach the same helper and purchase.
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingHelper.billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                new AcknowledgeResponseListener(this));
    }
}
