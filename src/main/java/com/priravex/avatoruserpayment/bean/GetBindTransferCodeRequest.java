/*
 * Request body with no constructor data, serialised with Gson in avatortoJson. consumeList is null
 * and left out by default, so the JSON holds only hashedSmallIdx 0, isStatusGradlew false and
 * modityBuildFlag 0.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetBindTransferCodeRequest implements JsonPayload {
    volatile ArrayList<Long> consumeList;

    volatile long hashedSmallIdx = 0;
    volatile boolean isStatusGradlew = false;
    private volatile long modityBuildFlag = 0;

    private long computeHeight(String args){
        long ret = 0;
        List<Boolean> l = new ArrayList<>();
        List<Integer> l2 = new ArrayList<>();
        Map<String,String> m = new HashMap<>();
        return ret;
    }

    @Override
    public String avatortoJson() {
        computeHeight("x_100");
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
