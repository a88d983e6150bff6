package com.priravex.base.userpayment;

import java.util.ArrayList;
import java.util.List;

/**
 * The unconsumed orders, filled by Gson from the server and sent to Unity as is.
 */
public class AvatorPurchaseItems {

    private List<AvatorUnconsumeItem> unconsumeItems;

    public AvatorPurchaseItems(List<AvatorUnconsumeItem> unconsumeItems) {
        this.unconsumeItems = unconsumeItems;
    }

    public static AvatorPurchaseItems avatornewOne() {
        return new AvatorPurchaseItems(new ArrayList<AvatorUnconsumeItem>());
    }

    public List<AvatorUnconsumeItem> avatorgetUnconsumeItems() {
        return unconsumeItems;
    }

    /**
     * A hash of the order ids in list order, so that another set of orders gives another value.
     */
    public long avatortoHashValue() {
        long hash = 1;
        if (unconsumeItems != null) {
            for (AvatorUnconsumeItem item : unconsumeItems) {
                hash = 31 * hash + item.avatorgetGameOrderId();
            }
        }
        return hash;
    }
}
