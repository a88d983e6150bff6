package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's value type (com.google.firebase:firebase-config), which no registry serves here.
 */
public interface FirebaseRemoteConfigValue {

    String asString();
}
