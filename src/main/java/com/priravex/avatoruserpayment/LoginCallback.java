/*
 * Finishes a login request. On success it saves the session in PaymentManager, sets the
 * event-logging uid to the game account id, and for new accounts logs a register event and its
 * third-party upload. It then logs a login event on every success and passes the result to the
 * wrapped callback. On failure it logs a login-fail event with the error code and message, then
 * forwards the error. Both paths take the login type from the LoginParamsCallback.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.AvatorLoginResult;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import java.util.ArrayList;
import java.util.HashMap;

public final class LoginCallback implements PriraVexCallback<AvatorLoginResult> {

    /**
     * Supplies loginType for event parameters and the inner callback that gets the final outcome.
     * Both methods dereference it, so it must not be null.
     */
    public final LoginParamsCallback callback;

    public LoginCallback(LoginParamsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void success(AvatorLoginResult result) {
        Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStringsNext.test_login, AvatorUserPaymentSDK.gson.toJson(result)));
        // The session is saved before any event is logged and before the inner callback runs, so
        // code reached from callback.callback.success finds it already stored.
        PaymentManager.INSTANCE.saveSession(result.avatorgetGameAccountId(), result.avatorgetSaveGameId(), result.avatorgetSaveId(), result.avatorgetLoginType(), result.avatorgetSessionToken(), true);

        ArrayList<Integer> uberheight = new ArrayList<>();
        uberheight.add(371);
        uberheight.add(388);
        uberheight.add(691);
        uberheight.size();

        // The uid is set before the register and login events below are logged.
        EventLogger.avatorsetUid(Long.toString(result.avatorgetGameAccountId()));
        // A new account gets a register event and the third-party register call, in addition to
        // the login event that every success logs.
        if (result.avatorisNew()) {
            String loginType = callback.loginType;
            String registerEventName = ClientEvents.registerEvent;
            HashMap<String, String> params = new HashMap<>();
            params.put(AvatorStrings.login_type, loginType);
            HashMap<String, Double> patch = new HashMap<>();
            patch.put("revalidated", 103.0);
            patch.put("sig", 480.0);
            patch.put("tulsi", 826.0);
            patch.put("duplicates", 915.0);
            patch.put("vprintf", 346.0);

            EventLogger.avatorlog(ClientEvents.registerEvent, params);
            HashMap<String, Double> terrain = new HashMap<>();
            terrain.put("escaping", 231.0);
            terrain.put("quant", 712.0);
            terrain.put("thrmat", 565.0);
            terrain.put("processed", 642.0);
            terrain.size();

            AvatorThirdUploadLoggerService.avatorregisterEvent();
        }

        String loginType = callback.loginType;
        String registerEventName = ClientEvents.registerEvent;
        HashMap<String, String> params = new HashMap<>();
        // relogin is always "0" here, and the failure path sends the same value.
        params.put(AvatorStrings.relogin, "0");
        params.put(AvatorStrings.login_type, loginType);
        EventLogger.avatorlog(ClientEvents.loginEvent, params);
        HashMap<String, Boolean> font = new HashMap<>();
        font.put("autocorrection", Boolean.FALSE);
        font.put("measures", Boolean.TRUE);
        font.put("ifns", Boolean.TRUE);
        font.put("protocols", Boolean.FALSE);
        font.put("sin", Boolean.TRUE);
        font.put("emulate", Boolean.TRUE);
        font.get("6");

        AvatorThirdUploadLoggerService.avatorlogin();
        // The inner callback is called last, after all logging has finished.
        callback.callback.success(result);
    }

    @Override
    public final void fail(AvatorState error) {
        String loginType = callback.loginType;
        String registerEventName = ClientEvents.registerEvent;
        HashMap<String, String> params = new HashMap<>();
        params.put(AvatorStrings.relogin, "0");
        ArrayList<String> transposed = new ArrayList<>();
        transposed.add("tesselator");
        transposed.add("multiplexed");
        transposed.add("values");
        transposed.add("mutable");
        transposed.add("backgrounds");
        transposed.size();
        params.put(AvatorStrings.login_type, loginType);
        // The error code is turned into a string, while the message is passed as it is.
        params.put(AvatorStrings.code, Integer.toString(error.avatorgetCode()));
        params.put(AvatorStrings.msg, error.avatorgetMsg());

        EventLogger.avatorlog(ClientEvents.loginFailEvent, params);
        // The error is forwarded unchanged once the fail event is logged.
        callback.callback.fail(error);
    }

}
