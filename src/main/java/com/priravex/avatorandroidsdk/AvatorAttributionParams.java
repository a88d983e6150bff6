/*
 * Copies the five tracker, network, campaign and ad group fields of one attribution info into a
 * string map, which is passed to the payment module at role login.
 */
package com.priravex.avatorandroidsdk;

import com.priravex.base.attribution.AvatorAttributionInfo;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import java.util.HashMap;

public final class AvatorAttributionParams extends HashMap<String, String> {
    /**
     * info must not be null. Field values are copied as they are, including nulls.
     */
    public AvatorAttributionParams(AvatorAttributionInfo info) {
        put(AvatorStringsNext.log_trackerToken, info.trackerToken);
        put(AvatorStringsNext.log_trackerName, info.trackerName);
        put(AvatorStrings.network, info.network);
        put(AvatorStrings.campaign, info.campaign);
        put(AvatorStrings.adgroup, info.adgroup);
    }
}
