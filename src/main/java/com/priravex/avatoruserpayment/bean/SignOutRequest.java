/*
 * Request body that takes no caller data: avatortoJson has Gson write its two flag fields, which
 * start at 0 and false.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

public class SignOutRequest implements JsonPayload
{
    private volatile float managerView_padding = 0;
    volatile boolean canFullManifestShop = false;

    /**
     * With the initial values, Gson writes
     * {"managerView_padding":0.0,"canFullManifestShop":false}.
     */
    @Override
    public String avatortoJson()
    {
        return new Gson().toJson(this);
    }

}
