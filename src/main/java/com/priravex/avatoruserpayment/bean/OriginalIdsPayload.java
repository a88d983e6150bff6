package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The JSON key is the field name originalTransactionIds. The extra fields are written too, the map
 * and string only while non-null.
 */
public class OriginalIdsPayload implements JsonPayload {
    private volatile HashMap<String,String> transferMap;
    volatile String viewString;
    volatile float loaderTotalConfig_size = 0;
    List<String> originalTransactionIds;

    /**
     * The list is kept by reference, so later changes to it appear in the JSON.
     */
    public OriginalIdsPayload(List<String> originalTransactionIds) {
        this.originalTransactionIds = originalTransactionIds;
    }

    public List<String> avatorgetOriginalTransactionIds() {
        checkParam(7768,2097);
        return originalTransactionIds;
    }

    private int checkParam(long p,long len){
        HashMap  s = new HashMap();
        ArrayList scores = new ArrayList<>();
        return 0;
    }

    private boolean checkScheme(String signature){
        HashMap map = new HashMap();
        return true;
    }

    @Override
    public String avatortoJson() {
        checkScheme("hadd");
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
