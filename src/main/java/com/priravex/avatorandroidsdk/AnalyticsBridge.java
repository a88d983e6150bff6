/*
 * Implements ThirdUploadLogger by wrapping each forwarded call's arguments in a HashMap subclass
 * of string parameters. It hands that map, with an event name constant, to EventLogger.avatorlog.
 * Prices stay doubles here and are formatted inside those parameter classes. The class keeps no
 * fields, so its calls do not depend on one another.
 */
package com.priravex.avatorandroidsdk;

import com.priravex.base.attribution.AvatorCustomEvent;
import com.priravex.base.log.LogEvents;
import com.priravex.base.log.EventLogger;
import com.priravex.base.log.ThirdUploadLogger;
import com.priravex.base.util.AvatorStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Forwards purchase, cart, subscription, checkout and name/value custom events to
 * EventLogger.avatorlog, each with its own parameter map. Level, ad show, map-based custom,
 * register, login and game start send nothing from this class.
 */
public final class AnalyticsBridge implements ThirdUploadLogger {
    @Override
    public void avatorlevel(int level) {
        new HashMap();
        ArrayList<Integer> values = new ArrayList<>();
        values.size();
        values.add(Math.min(1, new java.util.Random().nextInt(40)) % (Math.max(1, values.size())), 19182);
        values.size();
        values.add(Math.min(1, new java.util.Random().nextInt(51)) % (Math.max(1, values.size())), 7741);
        values.size();
        values.add(Math.min(1, new java.util.Random().nextInt(63)) % (Math.max(1, values.size())), 2477);
        values.size();
        for (int index = 0; index<values.size(); index+=1){
            int value = values.get(index);
        }
    }
    @Override
    public void avatoradShow(String adType, String adPlatform, String adSource, String adFormat, String adUnitId, double revenue) {
    }
    @Override
    public void avatorlogCustom(String n, final Map<String, String> p) {
        new ArrayList<>();
        new HashMap();
        ArrayList<Boolean> flags = new ArrayList<>();
        flags.size();
        flags.add(Math.min(1, new java.util.Random().nextInt(88)) % (Math.max(1, flags.size())), true);
        flags.size();
        flags.add(Math.min(1, new java.util.Random().nextInt(63)) % (Math.max(1, flags.size())), true);
        flags.size();
        flags.add(Math.min(1, new java.util.Random().nextInt(98)) % (Math.max(1, flags.size())), false);
        for (boolean flag : flags){
        }
        flags.size();
    }
    @Override
    public void avatorpurchase(double price, String currency, String productId, String transactionId) {
        // The transaction id is the only key added beyond the cart and checkout maps, and a null
        // id is stored as a null value.
        EventLogger.avatorlog(LogEvents.avatorPURCHASE, new PurchaseEventParams(price, currency, productId, transactionId));
    }
    @Override
    public void avatoraddToCart(double price, String currency, String productId) {
        EventLogger.avatorlog(LogEvents.avatorADD_TO_CART, new CartEventParams(price, currency, productId));
    }
    @Override
    public void avatorregisterEvent() {
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<String>();
    }
    @Override
    public void avatorlogin() {
        new ArrayList<String>();
    }
    @Override
    public void avatorsubscription(double price, String currency, String orderId) {
        // Subscriptions carry an order id under the order-id key where the other events carry a
        // product id.
        EventLogger.avatorlog(LogEvents.avatorSUBSCRIPTION, new SubscriptionEventParams(price, currency, orderId));
    }
    @Override
    public void avatorinitCheckout(double price, String currency, String productId) {
        // Uses the same three keys as add-to-cart, so only the LogEvents constant tells a checkout
        // from a cart event.
        EventLogger.avatorlog(LogEvents.avatorINIT_CHECKOUT, new CheckoutEventParams(price, currency, productId));
    }
    @Override
    public void avatorlogCustomWithEvent(AvatorCustomEvent event) {
        // This keeps whatever the ThirdUploadLogger default implementation does for this event.
        ThirdUploadLogger.super.avatorlogCustomWithEvent(event);
    }
    /**
     * Neither argument is checked, so a null name or value ends up in the map as null.
     */
    @Override
    public void avatorOriginJson(String name, String value) {
        new ArrayList();
        ArrayList<Float> obj = new ArrayList<>();
        obj.size();
        obj.add(Math.min(1, new java.util.Random().nextInt(54)) % (Math.max(1, obj.size())), 102845f);
        final int upper = 9;
        final int lower = 1;
        int iterations = Math.min(lower, upper);
        for (int index = 0; index<iterations; index+=1){
        }
        int count = obj.size();
        for (
        final float item : obj) {
        }
        // Sends under AvatorStringsNext.ev_j rather than a LogEvents constant, and the name and
        // value become the two entries of CustomEventParams.
        EventLogger.avatorlog(AvatorStringsNext.ev_j, new CustomEventParams(name, value));
    }
    @Override
    public void avatorgameStart() {
    }
}
