package com.priravex.avatoruserpayment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravex.avatorunitybridge.AvatorUnityBridge;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStringsNext;

import standin.StandInServer;
import standin.StandIns;
import testsupport.SdkHarness;

/** Small helpers shared by the account and payment tests. */
final class PaySupport {

    static final Gson gson = new Gson();
    static final long WAIT_MS = 20000;

    private PaySupport() {
    }

    /**
     * Starts the SDK (once) and hands this test's Activity to the module. Robolectric gives each test a new Application
     * with its own preferences, while the module keeps the Activity of its init for the cached token; in one app
     * process both are the same app, so the test makes them the same again.
     */
    static void start() {
        PaymentManager.INSTANCE.activity = SdkHarness.start();
        SdkHarness.clear();
    }

    /** Logs in with the device (auto login) unless already logged in; returns the account id. */
    static long loggedIn() {
        if (!AvatorUnityBridge.isLogin()) {
            SdkHarness.clear();
            AvatorUnityBridge.autoLoginAsync(false);
            SdkHarness.await(AvatorStringsNext.AUTO_LOGIN_SUCCESS, WAIT_MS);
        }
        return Long.parseLong(AvatorUnityBridge.getGameAccountId());
    }

    static AvatorState state(String json) {
        return gson.fromJson(json, AvatorState.class);
    }

    /** The value of a one-field result, such as a transfer code. */
    static String onlyValue(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        return object.entrySet().iterator().next().getValue().getAsString();
    }

    /** How many requests on {@code path} the game server has received so far. */
    static int requests(String path) {
        int count = 0;
        for (StandInServer.Request request : StandIns.game.requests()) {
            if (request.path.endsWith(path)) {
                count++;
            }
        }
        return count;
    }

    /** Runs a bridge call on a thread of its own, as Unity calls the plug-in from its own main thread. */
    static void onUnityThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
    }
}
