package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no registry serves here. The
 * registration token is made up once per process and delivered, as the real one is, by a Play services Task that
 * completes on a background thread.
 */
public final class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                source.setResult(token);
            }
        }, "fcm-token").start();
        return source.getTask();
    }
}
