package com.solvatro.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP request for RequestTask: what it sends, how often it tries, and the callback that gets the outcome.
 */
public class RequestHelper {

    public static Map<String, String> withDefaultHeaders(Map<String, String> extra) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        if (extra != null) {
            headers.putAll(extra);
        }
        return headers;
    }

    public interface RequestCallback {
        void onSuccess(String body);

        void onError(int code, String body);
    }

    public static class RequestConfig {
        public final String url;
        public final String body;
        public final String method;
        public final Map<String, String> headers;
        public final int timeoutMs;
        public final int attempts;
        public final long retryDelayMs;
        public final RequestCallback callback;
        public final Handler handler;
        // RequestTask shuts it down after its one request
        public final ExecutorService executor = Executors.newSingleThreadExecutor();

        public RequestConfig(String url, String body, String method, Map<String, String> headers, int timeoutMs,
                             int attempts, long retryDelayMs, RequestCallback callback, boolean callbackOnMainThread) {
            this.url = url;
            this.body = body;
            this.method = method;
            this.headers = headers;
            this.timeoutMs = timeoutMs;
            this.attempts = attempts;
            this.retryDelayMs = retryDelayMs;
            this.callback = callback;
            this.handler = callbackOnMainThread ? new Handler(Looper.getMainLooper()) : null;
        }

        // The accessors under the names RequestTask calls them by; each returns what RequestTask uses it for.

        // the URL
        public static String getUrl(RequestConfig config) {
            return config.url;
        }

        // the HTTP method
        public static String getMethod(RequestConfig config) {
            return config.method;
        }

        // the body (the query of a GET)
        public static String getBody(RequestConfig config) {
            return config.body;
        }

        // the number of attempts
        public static int getAttempts(RequestConfig config) {
            return config.attempts;
        }

        // the connect and read timeout in ms
        public static int getTimeoutMs(RequestConfig config) {
            return config.timeoutMs;
        }

        // the request headers
        public static Map<String, String> getHeaders(RequestConfig config) {
            return config.headers;
        }

        // the sleep between attempts in ms
        public static long getRetryDelayMs(RequestConfig config) {
            return config.retryDelayMs;
        }

        public static ExecutorService getExecutor(RequestConfig config) {
            return config.executor;
        }

        // the handler the callback runs on, or null for the worker thread
        public static Handler getHandler(RequestConfig config) {
            return config.handler;
        }
    }
}
