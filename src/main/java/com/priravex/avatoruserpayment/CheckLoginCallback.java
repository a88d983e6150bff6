/*
 * Handles the server's reply to checkLoginAsync. On success it saves the session in PaymentManager
 * with the token that was sent, tags later events with the account id, logs a relogin event,
 * reports the login to the third-party logger and then passes the result on. Failures go straight
 * to the wrapped callback.
 */
package com.priravex.avatoruserpayment;

import com.priravex.base.log.AvatorThirdUploadLoggerService;
import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.AvatorCheckLoginResult;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;

public final class CheckLoginCallback implements PriraVexCallback<AvatorCheckLoginResult> {
    public final String token;
    public final PriraVexCallback<AvatorCheckLoginResult> callback;

    public CheckLoginCallback(String token, PriraVexCallback<AvatorCheckLoginResult> callback) {
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void success(AvatorCheckLoginResult result) {
        PaymentManager pay = PaymentManager.INSTANCE;
        // The token is taken from this object rather than from the result, because the server
        // reply is parsed without it and it came from the disk cache.
        pay.saveSession(result.avatorgetGameAccountId(), result.avatorgetSaveGameId(), result.avatorgetSaveId(), result.avatorgetLoginType(), token, false);
        EventLogger.avatorsetUid(Long.toString(result.avatorgetGameAccountId()));

        HashMap<String, String> map = new HashMap<>();
        map.put(AvatorStrings.relogin, "1");
        map.put(AvatorStrings.login_type, "");
        EventLogger.avatorlog(ClientEvents.loginEvent, map);
        // data report
        AvatorThirdUploadLoggerService.avatorlogin();

        this.callback.success(result);
    }

    @Override
    public void fail(AvatorState error) {
        this.callback.fail(error);
    }
}
