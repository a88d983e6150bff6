package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;

/**
 * Body of the check-login request. It carries no data: the cached token goes in the url.
 */
public class CheckLoginRequest implements JsonPayload {
    @Override
    public String avatortoJson() {
        return "{}";
    }
}
