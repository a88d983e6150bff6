package com.priravex.base.userpayment;

/**
 * The game order of a payment whose purchase sheet was shown. Sent to Unity with Gson.
 */
public class AvatorStartPaymentResult {

    private final long gameOrderId;

    public AvatorStartPaymentResult(long gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public long avatorgetGameOrderId() {
        return gameOrderId;
    }
}
