package com.android.billingclient.api;

/** Stand-in for Google Play Billing's AccountIdentifiers: the ids the app set on the billing flow. */
public final class AccountIdentifiers {
    private final String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedProfileId) {
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
