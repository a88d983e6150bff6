/*
 * Contract for a payment channel. init takes an activity and a listener, hasInitFinish reports
 * readiness, and startPayment takes an id, the item, extra data and a result callback.
 */
package com.priravex.avatoruserpayment.inter;

import android.app.Activity;

import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.userpayment.AvatorShopItemResult;
import com.priravex.base.userpayment.AvatorStartPaymentResult;

public interface PayChannel {
    boolean hasInitFinish();

    void init(Activity activity, AvatorShopItemResult onInitFinishListener);

    void startPayment(long id, AvatorShopItem avatorShopItem, String data, PriraVexCallback<AvatorStartPaymentResult> priraVexCallback);
}
