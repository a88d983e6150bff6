/*
 * Logs the raw sign-out response, printing {} when it is null, then maps it onto
 * AvatorSignOutResult with the shared Gson for signOut.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorSignOutResult;
import com.priravex.base.util.AvatorStringsNext;
import com.google.gson.JsonElement;

public final class SignOutResultParser implements ResponseParser<AvatorSignOutResult> {

    @Override
    public AvatorSignOutResult parse(JsonElement result) {
        Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStringsNext.parse, result == null ? "{}" : result.toString()));
        AvatorSignOutResult signOutResult = AvatorUserPaymentSDK.gson.fromJson(result, AvatorSignOutResult.class);
        return signOutResult;
    }
}
