/*
 * Drives retries for an asynchronous OkHttp call. A failed attempt is either a network error or a
 * reply whose state code is not 0. After each one it waits three seconds and enqueues the same
 * request again, with a new instance holding one fewer retry. When retriesLeft reaches zero, the
 * caller's callback receives the failure. Any attempt that parses to code 0 passes its data to
 * success. Retries go through HttpClientHolder's shared client.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.base.userpayment.AvatorERROR_CODE;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.util.AvatorStrings;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryingCallback implements Callback {

    public final PriraVexCallback callback;
    public final Request request;
    /**
     * Further attempts allowed after this one; 0 makes this the last. With 2, at most three
     * requests are sent in total.
     */
    public final int retriesLeft;
    public final ResponseParser parser;
    public final ServerApi gameApi;

    public RetryingCallback(int retriesLeft, ServerApi gameApi, ResponseParser parser, PriraVexCallback callback, Request request) {
        this.gameApi = gameApi;
        this.retriesLeft = retriesLeft;
        this.callback = callback;
        this.parser = parser;
        this.request = request;
    }

    @Override
    public final void onFailure(Call call, final IOException e) {
        if (retriesLeft <= 0) {
            Log.e(AvatorUserPaymentSDK.logTag, AvatorStrings.server_call + ServerApi.describeUrl(call.request().url()) + AvatorStrings.fail_and_retry_all_log, e);
            callback.fail(AvatorERROR_CODE.avatorCLIENT_CONNECTION_ERROR.avatorwithMsg(e.getMessage()));
        } else {
            Log.e(AvatorUserPaymentSDK.logTag, AvatorStrings.server_call + ServerApi.describeUrl(call.request().url()) + AvatorStrings.fail_and_retry_log + retriesLeft, e);
            try {
                // Blocks the OkHttp callback thread for three seconds. An interrupt cuts the wait
                // short, and the retry still goes ahead.
                Thread.sleep(3000);
            } catch (InterruptedException ex) {
            }
            OkHttpClient client = HttpClientHolder.httpClient;
            client.newCall(request).enqueue(new RetryingCallback(retriesLeft - 1, gameApi, parser, callback, request));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // parseResponse folds HTTP errors, bad JSON and server codes into one state, so any
        // non-zero code takes the retry path. An IOException while reading the body propagates out
        // of onResponse instead.
        final ServerApi.Result r = ServerApi.parseResponse(call, response, parser);
        if (r.state.avatorgetCode() == 0) {
            callback.success(r.data);
        } else {
            if (retriesLeft <= 0) {
                callback.fail(r.state);
            } else {
                Log.e(AvatorUserPaymentSDK.logTag, AvatorStrings.server_call + ServerApi.describeUrl(call.request().url()) + AvatorStrings.success_but_code_not_ok_log + retriesLeft);
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException ex) {
                }
                OkHttpClient client = HttpClientHolder.httpClient;
                client.newCall(request).enqueue(new RetryingCallback(retriesLeft - 1, gameApi, parser, callback, request));
            }
        }
    }
}
