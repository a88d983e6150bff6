/*
 * Request body with no caller data, serialised with Gson in avatortoJson. The string field is null
 * and omitted by default, so the output is {"readerCallingWithoutgitFlag":0}.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

public class GenerateTransferCodeRequest implements JsonPayload
{
    private volatile String withoutgitSubscriptionSmall_string;
    private volatile int readerCallingWithoutgitFlag = 0;

    private String buildKeyValue(String KeyValue)
    {
        for (int i = 0; i < Math.min(1, "extrapolate".length()); i++)
        {

        }
        String bpnewkvc = "keyval";
        bpnewkvc += "extrapolate".charAt(0);
        return bpnewkvc;
    }


    @Override
    public String avatortoJson()
    {
        String bpnewkv = buildKeyValue("eth");

        for (int i = 0; i < bpnewkv.length(); i++)
        {

        }

        return new Gson().toJson(this);
    }

}
