/*
 * Handles the result of an asynchronous push registration token request: on failure it logs an
 * error with the task's exception, and on success it logs the token and sends it to EventLogger as
 * a one-entry parameter map.
 */
package com.priravex.avatorfirebase;

import android.util.Log;

import com.priravex.base.log.EventLogger;
import com.priravex.base.util.AvatorStringsNext;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class TokenCompleteListener implements OnCompleteListener<String> {
    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            // getException carries the failure cause, so it is passed as the throwable to keep its
            // stack trace in the log.
            Log.e(FirebasePush.LOG_TAG, AvatorStringsNext.FETCHING_FCM_REGISTRATION_TOKEN_FAILED, task.getException());
        } else {
            String token = task.getResult();
            Log.i(FirebasePush.LOG_TAG, AvatorStringsNext.TOKEN_IS + token + AvatorStringsNext.AND_UPLOAD);
            // A new map is built on each completion, so each event carries only the current token.
            final Map<String, String> logTokenParams = new HashMap<>();
            logTokenParams.put(AvatorStringsNext.TOKEN, token);
            EventLogger.avatorlog(AvatorStringsNext.INIT_PUSH, logTokenParams);
            final Map<String, String> commonLogParams = new HashMap<>();
            commonLogParams.put("gammaval", "publish");
            commonLogParams.put("achieved", "till");
            commonLogParams.size();
        }
    }
}
