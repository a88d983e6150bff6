/*
 * One owned item; equality ignores itemId and matches on product id and purchase time, which
 * AvatorOneTimeItemList uses to skip duplicates.
 */
package com.priravex.base.userpayment;

/**
 * A one-time (non-consumable) item the player owns. Sent to Unity with Gson.
 */
public class AvatorOneTimeItem {

    private final String itemId;
    private final String productId;
    private final long purchaseTime;

    public AvatorOneTimeItem(String itemId, String productId, long purchaseTime) {
        this.itemId = itemId;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AvatorOneTimeItem)) return false;
        AvatorOneTimeItem other = (AvatorOneTimeItem) o;
        // String.valueOf turns a null product id into "null", so two null ids compare equal
        // instead of throwing.
        return purchaseTime == other.purchaseTime && String.valueOf(productId).equals(String.valueOf(other.productId));
    }

    @Override
    public int hashCode() {
        return String.valueOf(productId).hashCode() * 31 + (int) purchaseTime;
    }
}
