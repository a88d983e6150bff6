package com.priravex.base.userpayment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The owned one-time items. Sent to Unity with Gson; toString gives the same JSON for the logs.
 */
public class AvatorOneTimeItemList {

    private final List<AvatorOneTimeItem> items = new ArrayList<>();

    /**
     * The same purchase (product and purchase time) is kept once, however often it is reported.
     */
    public synchronized void avatoraddItem(AvatorOneTimeItem item) {
        if (!items.contains(item)) items.add(item);
    }

    @Override
    public synchronized String toString() {
        return new Gson().toJson(this);
    }
}
