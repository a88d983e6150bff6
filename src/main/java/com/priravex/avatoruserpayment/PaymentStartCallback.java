/*
 * Continues a payment once the server has created the order. It logs a start event with the item,
 * cp order id, method, product and the new game order id, picks the pay channel for the payment
 * method through PayFactory, and starts that channel with the order id, item and product id,
 * passing the caller's callback on. If order creation fails, the error goes straight to the caller
 * and no channel is started.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.bean.CreateOrderResult;
import com.priravex.avatoruserpayment.inter.PayChannel;
import com.priravex.avatoruserpayment.inter.PayFactory;
import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorShopItem;
import com.priravex.base.userpayment.AvatorStartPaymentResult;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;

public final class PaymentStartCallback implements PriraVexCallback<CreateOrderResult> {

    public final AvatorShopItem item;
    public final String cpOrderId;
    public final String paymentMethod;
    public final String productId;
    public final PriraVexCallback<AvatorStartPaymentResult> callback;

    public PaymentStartCallback(AvatorShopItem item, String cpOrderId, String paymentMethod, String productId, PriraVexCallback<AvatorStartPaymentResult> callback) {
        this.item = item;
        this.cpOrderId = cpOrderId;
        this.paymentMethod = paymentMethod;
        this.productId = productId;
        this.callback = callback;
    }

    @Override
    public void success(CreateOrderResult order) {
        EventLogger.avatorlog(ClientEvents.methodPaymentStartEvent,
                new HashMap<String, String>() {{
                    put(AvatorStrings.item_id, item.avatorgetItemId());
                    put(AvatorStrings.cp_order_id, cpOrderId);
                    put(AvatorStrings.payment_method, paymentMethod);
                    put(AvatorStrings.product_id, productId);
                    // The game order id exists only after the server reply, which is why this
                    // event is logged here and not in clickPayment.
                    put(AvatorStrings.game_order_id, Long.toString(order.avatorgetGameOrderId()));
                }});
        PayChannel payment = PayFactory.avatorgetPay(paymentMethod);
        payment.startPayment(order.avatorgetGameOrderId(), item, productId, callback);

    }

    @Override
    public void fail(AvatorState error) {
        this.callback.fail(error);
    }
}
