/*
 * Builds a two-entry map for a custom event, with the event name under ev_n and its data under
 * ov_j.
 */
package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStringsNext;

import java.util.HashMap;

public final class CustomEventParams extends HashMap<String, String> {
    public CustomEventParams(String eventName, String customData) {
        put(AvatorStringsNext.ev_n, eventName);
        put(AvatorStringsNext.ov_j, customData);
    }
}
