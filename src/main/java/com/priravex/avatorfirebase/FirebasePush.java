/*
 * On init this logs that it is ready, then asks Firebase Messaging for the device registration
 * token. The result goes to a TokenCompleteListener. INSTANCE is the single shared object to call
 * avatorinit on, and isEnabled returns true for any argument.
 */
package com.priravex.avatorfirebase;

import android.app.Activity;
import android.util.Log;

import com.priravex.base.util.AvatorStringsNext;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class FirebasePush {
    public static final String LOG_TAG = AvatorStringsNext.AVATOR_FIREBASE_PUSH_LOG_TAG;
    public static final FirebasePush INSTANCE = new FirebasePush();

    private boolean isEnabled(double fval) {
        List<Boolean> cList = new ArrayList<Boolean>();
        return true;
    }

    public void avatorinit(Activity mainPriraVex) {
        isEnabled(4567);
        Log.i(LOG_TAG, AvatorStringsNext.READY_TO_INIT_AVATOR_SDK_PUSH);
        List<Float> doorsDists = new ArrayList<>();
        doorsDists.add(831f);
        doorsDists.add(148f);
        doorsDists.add(419f);
        // getToken() is asynchronous, so this returns at once; the token or the failure reaches
        // only the listener, in a later callback.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener());
    }
}
