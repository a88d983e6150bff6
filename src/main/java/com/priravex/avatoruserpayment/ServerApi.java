/*
 * Builds and sends JSON POST requests to the game server and turns the replies into a Result of
 * state plus parsed data. send and sendWithRetry queue requests on HttpClientHolder's shared
 * client, and RetryingCallback handles the outcomes. execute instead makes one blocking call. All
 * three use buildUrl to attach the session token, buildRequest to add the device id and optional
 * host header, and parseResponse. The static baseUrl, hostHeader and deviceId are read each time a
 * request is built, so changing them affects only later requests.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.priravex.avatoruserpayment.inter.ResponseParser;
import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.priravex.base.userpayment.AvatorERROR_CODE;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.util.AvatorStrings;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ServerApi<I extends JsonPayload, T> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static final String DEVICE_ID_HEADER = AvatorStrings.device_id_key;

    public static String baseUrl = "";
    /**
     * When null, no host header is added.
     */
    public static String hostHeader = null;
    public static String deviceId = "";

    public final void send(boolean auth, String path, I payload, PriraVexCallback<T> callback, ResponseParser<T> parser) {
        // Passes no override token and zero retries, so one attempt is made and its outcome goes
        // straight to the callback.
        sendWithRetry(auth, path, payload, callback, parser, null, 0);
    }



    public final void sendWithRetry(boolean auth, String path, I payload, PriraVexCallback<T> callback, ResponseParser<T> parser, String overrideToken, int retry) {
        // buildUrl returns null only when a token is required and PaymentManager has none. The
        // callback then fails with the not-logged-in state and nothing is sent.
        String url = buildUrl(path, overrideToken, auth);
        if (url == null) {
            callback.fail(AvatorERROR_CODE.avatorCLIENT_HAS_NOT_LOGIN);
        } else {
            Request request = buildRequest(url, payload);
            OkHttpClient client = HttpClientHolder.httpClient;
            // retry is the number of extra attempts RetryingCallback may make after this one.
            client.newCall(request).enqueue(new RetryingCallback(retry, this, parser, callback, request));
        }
    }

    /**
     * Blocking variant: a token is always required and there is no retry. OkHttp's execute waits
     * for the reply, so this must not run on Android's main thread.
     */
    public static Result execute(String path, JsonPayload payload, ResponseParser parser) {
        Result result;
        String url = buildUrl(path, null, true);
        if (url == null) {
            result = new Result(AvatorERROR_CODE.avatorCLIENT_HAS_NOT_LOGIN, null);
        } else {
            Request req = buildRequest(url, payload);
            OkHttpClient client = HttpClientHolder.httpClient;
            Call call = client.newCall(req);
            try {
                Response res = call.execute();
                result = parseResponse(call, res, parser);
            } catch (Exception e) {
                result = new Result(AvatorERROR_CODE.avatorCLIENT_CONNECTION_ERROR.avatorwithMsg(e.getMessage()), null);
                Log.e(AvatorUserPaymentSDK.logTag, AvatorStrings.server_call + describeUrl(call.request().url()) + AvatorStrings.catch_exception_log, e);
            }
        }
        return result;
    }

    public static Request buildRequest(String url, JsonPayload payload){
        // The payload serializes itself, and the body is always sent by POST as UTF-8 JSON.
        String jsonString = payload.avatortoJson();
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, jsonString);

        Request.Builder builder = new Request.Builder()
                .url(url)
                .addHeader(DEVICE_ID_HEADER, deviceId);
        if (hostHeader != null) {
            builder.addHeader(AvatorStrings.host_header, hostHeader);
        }
        return builder
                .post(body)
                .build();
    }

    public static Result parseResponse(Call call, Response res, ResponseParser parser) throws IOException {
        // before trying to get string body of response, which may cause IOException
        String body = res.body().string();
        String url = describeUrl(call.request().url());
        // A missing request-id header is logged as an empty string.
        String requestId = res.header(AvatorStrings.request_id_header, "");
        Log.d(AvatorUserPaymentSDK.logTag, AvatorStrings.server_call + url + AvatorStrings.request_id_log + requestId + AvatorStrings.on_response_log + body);
        // Only HTTP 200 is parsed. Any other status, such as 404, becomes a not-success state
        // whose message holds the status and the raw body.
        if (res.code() == 200) {
            try {
                // The expected shape is an object holding a state object with code and msg, plus
                // an optional data element. A missing key or a wrong type throws and is caught
                // below as a parse error.
                JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                JsonObject avatorState = json.get(AvatorStrings.state_key).getAsJsonObject();
                int code = avatorState.get(AvatorStrings.code_key).getAsInt();
                String msg = avatorState.get(AvatorStrings.msg_key).getAsString();
                if (code == 0) {
                    JsonElement data = json.get(AvatorStrings.data_key);
                    if (data != null) {
                        return new Result(AvatorState.OK, parser.parse(data));
                    } else {
                        // When there is no data element, the parser is given the state object in
                        // its place.
                        return new Result(AvatorState.OK, parser.parse(json.get(AvatorStrings.state_key)));
                    }
                }
                else {
                    // A non-zero server code is passed on with its message and no data, and
                    // RetryingCallback retries it.
                    return new Result(new AvatorState(code, msg), null);
                }
            } catch (Exception e) {
                // Parser exceptions also end up here, so a reply with code 0 but undecodable data
                // becomes an error state.
                return new Result(AvatorERROR_CODE.avatorCLIENT_UNKNOW_EXCEPTION.avatorwithMsg(AvatorStrings.parse_json_error), null);
            }
        } else {
            return new Result(AvatorERROR_CODE.avatorCLIENT_CODE_NOT_SUCCESS.avatorwithMsg(AvatorStrings.http_code_log + res.code() + AvatorStrings.space + body), null);
        }
    }

    public static String buildUrl(String path, String overrideToken, boolean withToken) {
        String url = baseUrl + path;
        // With withToken set, the override token is ignored and PaymentManager's current token is
        // used; if there is no token, the result is null. Otherwise the override token is appended
        // only when one is given.
        if (withToken) {
            PaymentManager paymentManager = PaymentManager.INSTANCE;
            String s = paymentManager.getToken();
            if (s == null) {
                return null;
            }
            return url + AvatorStrings.session_token_query + s;
        } else {
            return overrideToken == null ? url : url + AvatorStrings.session_token_query + overrideToken;
        }
    }

    public static String describeUrl(HttpUrl url) {
        StringBuilder builder = new StringBuilder();
        builder.append(url.isHttps() ? AvatorStrings.https_prefix : AvatorStrings.http_prefix);
        builder.append(url.host());

        builder.append(AvatorStrings.port_separator).append(url.port());

        for (String segment : url.pathSegments()) {
            builder.append(AvatorStrings.path_segment_separator).append(segment);
        }

        return builder.toString();
    }

    /**
     * Pairs a state with parsed data. Every non-OK result built in this class has null data.
     */
    public static final class Result<T> {

        public final T data;
        public final AvatorState state;
        public Result(AvatorState avatorState, T data) {
            super();
            this.state = avatorState;
            this.data = data;
        }

    }
}
