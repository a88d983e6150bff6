package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves here.
 * Defaults come from the app's XML resource in Remote Config's defaults format ({@code <defaultsMap>} of
 * {@code <entry><key/><value/></entry>}). The "server" is the stand-in config that the example or a test gives with
 * {@link #setStandInServerValues}: a fetch gets those values on a background thread and activates them; with none given
 * (null) the fetch fails. Results reach the code through Play services Tasks, as with the real library.
 */
public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    /** What the stand-in server serves; null makes every fetch fail. Starts as a server with no parameters. */
    private static volatile Map<String, String> serverValues = new HashMap<>();

    private final Map<String, String> defaults = new LinkedHashMap<>();
    private final Map<String, String> active = new LinkedHashMap<>();
    private FirebaseRemoteConfigSettings settings;

    /** Sets the values the stand-in server serves from now on; null makes fetches fail. */
    public static void setStandInServerValues(Map<String, String> values) {
        serverValues = values == null ? null : new HashMap<>(values);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new LinkedHashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (type == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (type == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (type == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** Result: true when the fetched values changed what is active. */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> fetched = serverValues;
                if (fetched == null) {
                    source.setException(new IOException("stand-in Remote Config server unreachable"));
                    return;
                }
                boolean changed;
                synchronized (FirebaseRemoteConfig.this) {
                    changed = !active.equals(fetched);
                    active.clear();
                    active.putAll(fetched);
                }
                source.setResult(changed);
            }
        }, "remote-config-fetch").start();
        return source.getTask();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, String> all = new LinkedHashMap<>(defaults);
        all.putAll(active);
        Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
        for (final Map.Entry<String, String> entry : all.entrySet()) {
            values.put(entry.getKey(), new FirebaseRemoteConfigValue() {
                @Override
                public String asString() {
                    return entry.getValue();
                }
            });
        }
        return values;
    }
}
