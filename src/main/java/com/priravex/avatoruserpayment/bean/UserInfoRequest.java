/*
 * Request payload that Gson builds from its own fields. Default Gson skips nulls, so a fresh
 * instance gives only the two numeric fields, both zero.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.HashMap;

public class UserInfoRequest implements JsonPayload {
    private volatile HashMap<String,Integer> launcherMap;
    private volatile String interestString;
    volatile double displayJsonSize = 0;
    volatile long avatorgoogleOrigin_sum = 0L;

    @Override
    public String avatortoJson() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }

}
