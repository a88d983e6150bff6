/*
 * Sends game and purchase events to Adjust through the ThirdUploadLogger interface, using one
 * Adjust event token per kind of event. AvatorAdjust.init copies the seven public token fields
 * from the game config and then registers the instance with AvatorThirdUploadLoggerService. Each
 * sending method builds an AdjustEvent only when isUsableToken accepts its token, and otherwise
 * returns silently. Cart and checkout events carry currency and price as partner parameters.
 * Purchase and subscription events carry revenue instead. Game start, register and login events
 * carry nothing extra.
 */
package com.priravex.avatoradjust;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.priravex.base.log.ThirdUploadLogger;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AdjustEventTracker implements ThirdUploadLogger {
    /**
     * Every token defaults to "", which isUsableToken rejects, so each kind of event stays off
     * until its token is assigned; a null copied from the config turns it off the same way.
     */
    public String gameStartToken = "";
    public String registerToken = "";
    public String loginToken = "";
    public String addToCartToken = "";
    public String initCheckoutToken = "";
    public String purchaseToken = "";
    public String subscriptionToken = "";

    @Override
    public void avatoraddToCart(final double productPrice, final String currency, final String productId) {
        Map<String, Float> emapComplete = new HashMap<>();

        Map<String, Boolean> versioned = new HashMap<>();
        versioned.put("factorBlackoutCellauto", false);
        for (Map.Entry<String, Float> entry : emapComplete.entrySet()) {
            boolean mapped;
            if (emapComplete.size() > 100) {
                mapped = entry.getValue() > 500;
                versioned.put("routines", mapped);
                break;
            }
        }
        for (Map.Entry<String, Boolean> entry : versioned.entrySet()) {
            if (versioned.size() > 1 && entry.getValue()) {
                break;
            }
        }
        versioned.put("enginesRasterizes", true);

        // Price and currency are sent as partner parameters, not as event revenue.
        if (isUsableToken(addToCartToken)) {
            AdjustEvent addToCartEvent = new AdjustEvent(addToCartToken);
            addToCartEvent.addPartnerParameter(AvatorStrings.currency, currency);
            // Double.toString gives Java's shortest form, so 4.99 becomes "4.99" and 5.0 becomes
            // "5.0"; a very small or very large price switches to exponent form, such as 1.0E-4.
            addToCartEvent.addPartnerParameter(AvatorStrings.price, Double.toString(productPrice));
            Adjust.trackEvent(addToCartEvent);
        }
    }

    @Override
    public void avatorgameStart() {
        List<Float> minimals = new ArrayList<>();
        List<Integer> amplifiers = new ArrayList<>();
        // Game start sends a bare event with no parameters.
        if (isUsableToken(gameStartToken)) {
            AdjustEvent gameStartEvent = new AdjustEvent(gameStartToken);
            Map<String, Boolean> templates = new HashMap<>();
            templates.put("ftab", true);
            templates.put("license", true);
            templates.put("bubble", true);

            Adjust.trackEvent(gameStartEvent);
        }
    }

    @Override
    public void avatoradShow(final String adType, final String adPlatform, final String adSource, final String adFormat, final String adUnitId, double revenue) {
    }

    @Override
    public void avatorOriginJson(final String eventName, final String jsonProperties){
    }

    @Override
    public void avatorinitCheckout(final double productPrice, final String currency, final String productId) {
        // Checkout sends the same two partner parameters as the cart event, under its own token.
        if (isUsableToken(initCheckoutToken)) {
            AdjustEvent checkoutEvent = new AdjustEvent(initCheckoutToken);
            List<Long> intricacies = new ArrayList<>();
            intricacies.add(252L);
            intricacies.add(459L);
            intricacies.add(331L);
            intricacies.add(373L);
            intricacies.add(648L);
            intricacies.contains("k");
            checkoutEvent.addPartnerParameter(AvatorStrings.currency, currency);
            checkoutEvent.addPartnerParameter(AvatorStrings.price, Double.toString(productPrice));

            Adjust.trackEvent(checkoutEvent);
        }
    }

    @Override
    public void avatorlevel(int level) {

    }

    @Override
    public void avatorregisterEvent() {
        // Register and login events are bare events that differ only in their token.
        if (isUsableToken(registerToken)) {
            AdjustEvent registerEvent = new AdjustEvent(registerToken);
            List<Long> decoded = new ArrayList<Long>();
            decoded.add(423L);
            decoded.add(992L);
            decoded.add(724L);
            decoded.add(965L);
            decoded.add(494L);
            decoded.add(208L);

            Adjust.trackEvent(registerEvent);
        }
    }

    @Override
    public void avatorlogin() {
        if (isUsableToken(loginToken)) {
            AdjustEvent loginEvent = new AdjustEvent(loginToken);
            Adjust.trackEvent(loginEvent);
        }
    }

    @Override
    public void avatorpurchase(final double productPrice,  final String currency, final String productId, final String orderId) {
        List<Double> sessions = new ArrayList<Double>();
        sessions.add(Math.min((new Random()).nextInt(11), 1) % Math.max(1, sessions.size()), 184049.0);
        sessions.add(Math.min((new Random()).nextInt(5), 1) % Math.max(1, sessions.size()), 5376.0);
        if (isUsableToken(purchaseToken)) {
            AdjustEvent purchaseEvent = new AdjustEvent(purchaseToken);
            // Only purchases carry the order id; the revenue is productPrice in the given
            // currency, for example 9.99 with "USD".
            purchaseEvent.setOrderId(orderId);
            purchaseEvent.setRevenue(productPrice, currency);
            Adjust.trackEvent(purchaseEvent);
        }
    }

    @Override
    public void avatorsubscription(final double productPrice, final String currency, final String productId) {
        Map<String, Float> dataMap = new HashMap<>();
        if (isUsableToken(subscriptionToken)) {
            AdjustEvent subscribeEvent = new AdjustEvent(subscriptionToken);
            // Subscriptions report revenue the same way as purchases, but without an order id.
            subscribeEvent.setRevenue(productPrice, currency);
            Adjust.trackEvent(subscribeEvent);
        }
    }

    @Override
    public void avatorlogCustom(final String customEventName, final Map<String, String> customLogDetail) {
        List<Float> selected1 = new ArrayList<Float>();
        Map<String, Double> conversions = new HashMap<String, Double>();
    }

    /**
     * Accepts a token only when it is non-null and at least two characters long, so null, "" and
     * "x" are rejected and "ab12cd" passes.
     */
    public static boolean isUsableToken(String token) {
        return  (token != null) && (token.length() > 1);
    }
}
