/*
 * Logs the result of a device-binding request: an info line on success, and an info line carrying
 * the error's text on failure. Nothing else is done with the response.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStringsNext;

public final class BindDeviceCallback implements PriraVexCallback {

    @Override
    public final void success(Object response) {
        Log.i(AvatorUserPaymentSDK.logTag, AvatorStringsNext.auto_login_bind_device_success);
    }

    @Override
    public final void fail(AvatorState error) {
        Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStringsNext.auto_login_bind_device_fail, error.toString()));
    }
}
