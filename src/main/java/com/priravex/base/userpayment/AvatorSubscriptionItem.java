package com.priravex.base.userpayment;

/**
 * One subscription as the server reports it; filled by Gson and sent to Unity as is.
 */
public class AvatorSubscriptionItem {

    private String itemId;
    private String productId;
    private String originalTransactionId;
    private long expireTime;
}
