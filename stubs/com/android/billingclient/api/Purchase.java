package com.android.billingclient.api;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing's Purchase. The original JSON carries Play's purchase fields; the signature is
 * the stand-in Play store's: Base64 of SHA-256 over "standin-play:" + the JSON (the stand-in game server checks it).
 */
public final class Purchase {
    final String productId;
    final String productType;
    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime;
    private final String obfuscatedProfileId;
    private final String originalJson;
    private final String signature;
    boolean acknowledged;

    Purchase(String productId, String productType, String orderId, String purchaseToken, long purchaseTime,
             String packageName, String obfuscatedAccountId, String obfuscatedProfileId) {
        this.productId = productId;
        this.productType = productType;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.obfuscatedProfileId = obfuscatedProfileId;
        JsonObject json = new JsonObject();
        json.addProperty("orderId", orderId);
        json.addProperty("packageName", packageName);
        json.addProperty("productId", productId);
        json.addProperty("purchaseTime", purchaseTime);
        json.addProperty("purchaseState", 0);
        json.addProperty("purchaseToken", purchaseToken);
        json.addProperty("obfuscatedAccountId", obfuscatedAccountId);
        json.addProperty("obfuscatedProfileId", obfuscatedProfileId);
        this.originalJson = json.toString();
        this.signature = sign(originalJson);
    }

    static String sign(String json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("standin-play:" + json).getBytes("UTF-8"));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Always PURCHASED in this stub, whatever the JSON holds; the library's Purchase can also
     * report PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return new AccountIdentifiers(obfuscatedProfileId);
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
