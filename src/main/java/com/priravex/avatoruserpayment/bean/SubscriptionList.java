/*
 * Wraps a list of AvatorSubscriptionItem entries; the getter returns the reference given to the
 * constructor, so a change made through either reference is seen by both, and a null list stays
 * null.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.base.userpayment.AvatorSubscriptionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscriptionList {
    volatile ArrayList<Integer> cacheIndexList;
    volatile HashMap<String, Boolean> rectMap;


    List<AvatorSubscriptionItem> avatorSubscriptionItems = null;

    public List<AvatorSubscriptionItem> avatorgetSubscriptionItems() {
        return avatorSubscriptionItems;
    }

    public SubscriptionList(List<AvatorSubscriptionItem> avatorSubscriptionItems) {
        this.avatorSubscriptionItems = avatorSubscriptionItems;
    }
}
