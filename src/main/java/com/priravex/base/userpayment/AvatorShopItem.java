/*
 * One shop item with its prices and per-method product ids; the three avatoris checks classify it
 * by comparing itemType with AvatorStrings constants.
 */
package com.priravex.base.userpayment;

import com.priravex.base.util.AvatorStrings;

import java.util.Map;

/**
 * One shop item as the server lists it; sent to Unity with Gson. The method map is keyed by
 * payment method name (AvatorStrings.GOOGLE holds the Play product id).
 */
public class AvatorShopItem {

    private String itemId;
    private String itemType;
    /**
     * price, currency and formattedPrice are strings, while doublePrice and usdPrice are separate
     * numeric arguments, so nothing here keeps the values consistent.
     */
    private String price;
    private String currency;
    private String formattedPrice;
    private double doublePrice;
    private double usdPrice;
    /**
     * Stored by reference without copying; a null map is accepted and returned as null.
     */
    private Map<String, String> methodItemMap;

    public AvatorShopItem(String itemId, String itemType, String price, String currency, String formattedPrice,
                          double doublePrice, double usdPrice, Map<String, String> methodItemMap) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.price = price;
        this.currency = currency;
        this.formattedPrice = formattedPrice;
        this.doublePrice = doublePrice;
        this.usdPrice = usdPrice;
        this.methodItemMap = methodItemMap;
    }

    public String avatorgetItemId() {
        return itemId;
    }

    public String avatorgetItemType() {
        return itemType;
    }

    public String avatorgetPrice() {
        return price;
    }

    public String avatorgetCurrency() {
        return currency;
    }

    public String avatorgetFormattedPrice() {
        return formattedPrice;
    }

    public double avatorgetDoublePrice() {
        return doublePrice;
    }

    public double avatorgetUsdPrice() {
        return usdPrice;
    }

    public Map<String, String> avatorgetMethodItemMap() {
        return methodItemMap;
    }

    /**
     * Each check calls equals on the constant, so a null itemType gives false rather than an
     * exception; an itemType matching none of the three makes all checks false.
     */
    public boolean avatorisConsume() {
        return AvatorStrings.CONSUME.equals(itemType);
    }

    public boolean avatorisUnconsume() {
        return AvatorStrings.UNCONSUME.equals(itemType);
    }

    public boolean avatorisSubscription() {
        return AvatorStrings.SUBSCRIPTION.equals(itemType);
    }
}
