/*
 * Second step of bindWithTypeAsync: it posts the provider's login type and params to the bind
 * endpoint and parses the reply with UserInfoParser straight into the caller's callback. The login
 * type comes from the params, not from the type bindWithTypeAsync was asked for.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.priravex.avatoruserpayment.bean.BindRequest;
import com.priravex.base.userpayment.AvatorClientLoginParams;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.userpayment.AvatorUserInfoResult;
import com.priravex.base.util.AvatorStringsNext;

/**
 * Sends the login params of a login type to the server to bind it to the account.
 */
public final class LoginParamsForwarder implements PriraVexCallback<AvatorClientLoginParams> {

    public final PriraVexCallback<AvatorUserInfoResult> callback;

    public LoginParamsForwarder(final PriraVexCallback<AvatorUserInfoResult> callback) {
        this.callback = callback;
    }

    @Override
    public void success(final AvatorClientLoginParams params) {
        Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStringsNext.getting_login_params_success, AvatorUserPaymentSDK.gson.toJson(params)));
        new ServerApi<BindRequest, AvatorUserInfoResult>().send(true,
                ApiPaths.bindPath, new BindRequest(params.avatorgetLoginType(), params.avatorgetParams()),
                this.callback, new UserInfoParser());
    }

    @Override
    public void fail(AvatorState error) {
        Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStringsNext.getting_login_params_fail, AvatorUserPaymentSDK.gson.toJson(error)));
        callback.fail(error);
    }
}
