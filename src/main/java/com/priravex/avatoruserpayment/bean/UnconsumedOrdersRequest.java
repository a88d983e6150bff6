package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;

import java.util.ArrayList;
import java.util.HashMap;

public class UnconsumedOrdersRequest implements JsonPayload {
    volatile String mapIndex;
    private volatile ArrayList<Integer> plusArray;
    volatile int campaignSum = 0;

    private boolean checkStandard( boolean valid){
        HashMap paraCandi = new HashMap<String,Integer>();
        HashMap dynComp = new HashMap<String,HashMap>();
        return true;
    }

    /**
     * Always returns an empty JSON object whatever the fields hold; unlike the other payloads,
     * Gson is not used.
     */
    @Override
    public String avatortoJson() {
        checkStandard(false);
        return "{}";
    }

}
