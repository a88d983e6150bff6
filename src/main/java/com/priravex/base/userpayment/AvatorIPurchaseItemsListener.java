package com.priravex.base.userpayment;

/**
 * Receives the item lists the payment module pushes: unconsumed orders, owned one-time items and
 * subscriptions.
 */
public interface AvatorIPurchaseItemsListener {

    void getPurchaseItems(AvatorPurchaseItems data);

    void getOneTimeItems(AvatorOneTimeItemList data);

    void getSubscriptionItems(AvatorSubscriptionData data);

}
