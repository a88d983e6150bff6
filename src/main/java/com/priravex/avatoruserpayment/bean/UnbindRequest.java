/*
 * Wraps one login-type string for a request: the constructor stores it, avatorgetLoginType returns
 * it after calling a helper that yields 0.0, and avatortoJson serializes the object with Gson. No
 * helper changes any field, so the JSON depends only on loginType and the three flag fields.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class UnbindRequest implements JsonPayload
{
    volatile ArrayList<Float> managerDisputeworld_Array;
    volatile boolean enbaleWallePlus = false;
    private volatile int consumeDefault_sExtraSum = 0;
    String loginType;

    public UnbindRequest(String loginType)
    {
        this.loginType = loginType;
    }

    /**
     * Always returns 0.0, and avatorgetLoginType ignores the result.
     */
    public double obtainKeyConnectivityAreaForcePlace()
    {
        double rtZero = 0;
        return rtZero;
    }

    public String avatorgetLoginType()
    {
        double numxy = obtainKeyConnectivityAreaForcePlace();

        return loginType;
    }

    /**
     * Returns 0 for any map, so the value avatortoJson gets from it does not affect the JSON.
     */
    private int checkMap(HashMap src)
    {
        int checkReturn = 0;
        return checkReturn;
    }

    /**
     * Gson writes loginType, enbaleWallePlus and consumeDefault_sExtraSum, and leaves the list out
     * while it is null.
     */
    @Override
    public String avatortoJson()
    {
        HashMap<Integer, Integer> data = new HashMap<>();

        int setwide = checkMap(data);

        return new Gson().toJson(this);
    }

}
