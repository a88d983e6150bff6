/*
 * Handles the server's answer for a consumable Google Play purchase. On failure it logs an event
 * and an error. On success it reports the sale to the third-party logger and then asks the billing
 * client to consume the purchase. It follows the acknowledge flow but ends in consumeAsync, and
 * ConsumeListener receives the result.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.priravex.avatoruserpayment.bean.AuthDevice;
import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;

public final class ConsumePurchaseCallback implements PriraVexCallback {

    public final GooglePayManager billingHelper;
    public final Purchase purchase;

    public ConsumePurchaseCallback(GooglePayManager billingHelper, Purchase purchase) {
        super();
        this.billingHelper = billingHelper;
        this.purchase = purchase;
    }

    @Override
    public final void fail(AvatorState avatorState) {
        HashMap<String, String> probDic = new HashMap<>();
        probDic.put(AvatorStrings.code, Integer.toString(avatorState.avatorgetCode()));
        probDic.put(AvatorStrings.msg, avatorState.avatorgetMsg());
        EventLogger.avatorlog(
                ClientEvents.paymentCheckFailEvent,
                probDic);
        Log.e(GooglePayManager.logTag,
                String.format(AvatorStrings.fail_to_consume_google_item,
                        avatorState.avatorgetCode(),
                        avatorState.avatorgetMsg()));
    }

    @Override
    public final void success(Object response) {
        // A reply that is not an AuthDevice throws here, before the sale is reported or consumed.
        AuthDevice res = (AuthDevice) response;
        String productId;
        // Only the first product id is looked up. It must exist in the helper's itemMap, or
        // reading the price throws NullPointerException.
        productId = purchase.getProducts().get(0);
        AvatorShopItem item = billingHelper.itemMap.get(productId);
        AvatorThirdUploadLoggerService.avatorpurchase(
                item.avatorgetDoublePrice(),
                item.avatorgetCurrency(),
                item.avatorgetItemId(),
                purchase.getOrderId()
        );
        // Consumption is identified by the purchase token alone. The listener is built with this
        // callback, whose fields expose the same helper and purchase.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeListener consumeListener = new ConsumeListener(this);
        billingHelper.billingClient.consumeAsync(consumeParams, consumeListener);
    }

}
