/*
 * Immutable pair of a login type and its provider parameters, the value
 * AvatorILogin.avatorgetLoginParams delivers to its callback.
 */
package com.priravex.base.userpayment;

import java.util.Map;

/**
 * Login type with the provider's parameters.
 */
public class AvatorClientLoginParams {

    private final String loginType;
    /**
     * The map is kept by reference as passed, so later changes by the caller show through the
     * getter.
     */
    private final Map<String, String> params;

    public AvatorClientLoginParams(String loginType, Map<String, String> params) {
        this.loginType = loginType;
        this.params = params;
    }

    public String avatorgetLoginType() {
        return loginType;
    }

    public Map<String, String> avatorgetParams() {
        return params;
    }
}
