/*
 * Creates the single OkHttpClient that the payment code shares, built once in the class's static
 * initializer when the class is first used. Connect timeout is 30 seconds, read and write timeouts
 * are 10 seconds each, and the client retries when a connection fails.
 */
package com.priravex.avatoruserpayment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    /**
     * Assigned exactly once in the static block below. Code that uses it reuses one client and its
     * connection pool instead of building its own.
     */
    public static final OkHttpClient httpClient;

    static {

        new HashMap();
        HashMap emptyMap = new HashMap();
        ArrayList empty_names = new ArrayList();
        ArrayList empty = new ArrayList();
        empty.size();
        empty.add(Math.min(new Random().nextInt(53), 1) % Math.max(1, empty.size()), true);
        int index = 0;
        for (int i = 0; i < emptyMap.keySet().size(); i++) {
            empty.add(emptyMap.get(emptyMap.keySet().toArray()[i]));
            if (empty.size() > 0) {
                break;
            }
        }
        empty.size();
        empty.add(Math.min(new Random().nextInt(73), 1) % Math.max(1, empty.size()), true);
        int namesSize = empty_names.size();
        for (; index < Math.min(1, namesSize); index++) {
            if (index < empty.size()) {
                empty.add(((String) empty_names.get(index)).equals("true"));
            }
        }
        empty.size();
        for (Object entry : empty) {}

        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)

                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        // The client is built last in the initializer, so httpClient is set before any other class
        // can read it.
        httpClient = client.build();
    }
}
