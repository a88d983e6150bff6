package com.priravex.base.userpayment;

import com.google.gson.Gson;

import java.util.List;

/**
 * The player's subscriptions. Sent to Unity with Gson; toString gives the same JSON for the logs.
 */
public class AvatorSubscriptionData {

    private final List<AvatorSubscriptionItem> items;

    public AvatorSubscriptionData(List<AvatorSubscriptionItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
