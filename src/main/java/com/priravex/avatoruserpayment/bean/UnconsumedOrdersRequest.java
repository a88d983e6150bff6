/*
 * Request payload whose JSON form is always the literal empty object "{}", whatever its three
 * fields hold.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;

import java.util.ArrayList;

public class UnconsumedOrdersRequest implements JsonPayload {
    volatile String mapIndex;
    private volatile ArrayList<Integer> plusArray;
    volatile int campaignSum = 0;

    @Override
    public String avatortoJson() {
        return "{}";
    }

}
