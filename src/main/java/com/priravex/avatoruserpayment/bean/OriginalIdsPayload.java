/*
 * Builds a request payload that carries a list of original transaction IDs, serialised with Gson;
 * the getter returns the same list reference the constructor stored. The JSON also holds
 * loaderTotalConfig_size as 0.0, while the map and string fields are omitted while null.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class OriginalIdsPayload implements JsonPayload {
    private volatile HashMap<String,String> transferMap;
    volatile String viewString;
    volatile float loaderTotalConfig_size = 0;
    List<String> originalTransactionIds;

    public OriginalIdsPayload(List<String> originalTransactionIds) {
        this.originalTransactionIds = originalTransactionIds;
    }

    public List<String> avatorgetOriginalTransactionIds() {
        return originalTransactionIds;
    }

    @Override
    public String avatortoJson() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
