/*
 * Second step of loginWithTypeAsync. Once the login provider supplies its client params, it sends
 * them with the device id, game name, platform and pn from PaymentManager's static info to the
 * login endpoint, and LoginCallback, built from this object, handles the server reply. Provider
 * failures are logged and passed straight to the caller.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.priravex.avatoruserpayment.bean.LoginRequest;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.userpayment.AvatorClientLoginParams;
import com.priravex.base.userpayment.AvatorLoginResult;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStringsNext;

public final class LoginParamsCallback implements PriraVexCallback<AvatorClientLoginParams> {

    public final String loginType;
    public final PriraVexCallback<AvatorLoginResult> callback;

    public LoginParamsCallback(String loginType, PriraVexCallback<AvatorLoginResult> callback) {
        this.loginType = loginType;
        this.callback = callback;
    }

    @Override
    public void success(AvatorClientLoginParams params) {
        Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStringsNext.getting_login_params_success, AvatorUserPaymentSDK.gson.toJson(params)));

        // Static info is read from PaymentManager rather than from the SDK instance, so it must
        // have been set by PaymentManager.init during SDK init.
        AvatorStaticInfo staticInfo = PaymentManager.INSTANCE.staticInfo;
        new ServerApi<LoginRequest, AvatorLoginResult>().send(false,
                ApiPaths.loginPath,
                new LoginRequest(loginType.toString(), params.avatorgetParams(), staticInfo.deviceid, staticInfo.gameName, staticInfo.platform, staticInfo.pn), new LoginCallback(this), new LoginResultParser());
    }

    @Override
    public void fail(AvatorState error) {
        Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStringsNext.getting_login_params_fail, AvatorUserPaymentSDK.gson.toJson(error)));
        this.callback.fail(error);
    }
}
