package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry serves here. It sends
 * nothing: each event it is given is printed as one line ({@code FIREBASE <name> <params>}) and kept in {@link #events}
 * so that a run or a test can show what reached Firebase.
 */
public final class FirebaseAnalytics {

    /** One logged event: its name and the parameters it was given. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** Every event logged in this process, oldest first. */
    public static final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<LoggedEvent>());

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(new LoggedEvent(name, copy));
        StringBuilder line = new StringBuilder("FIREBASE ").append(name).append(" {");
        for (String key : copy.keySet()) {
            Object value = copy.get(key);
            if (line.charAt(line.length() - 1) != '{') line.append(", ");
            line.append(key).append('=');
            if (value instanceof Object[]) line.append(java.util.Arrays.toString((Object[]) value));
            else line.append(value);
        }
        System.out.println(line.append('}'));
    }

    /** Standard event names, as Firebase Analytics defines them. */
    public static final class Event {
        public static final String AD_IMPRESSION = "ad_impression";
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String APP_OPEN = "app_open";
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String LEVEL_UP = "level_up";
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String SIGN_UP = "sign_up";
    }

    /** Standard parameter names, as Firebase Analytics defines them. */
    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEMS = "items";
        public static final String LEVEL = "level";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
    }
}
