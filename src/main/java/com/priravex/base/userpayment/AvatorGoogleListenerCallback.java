package com.priravex.base.userpayment;

/**
 * Receives the bare response code of each Play Billing purchase update.
 */
public interface AvatorGoogleListenerCallback {

    void callbackCode(int code);

}
