/*
 * Forwards analytics and revenue events to every ThirdUploadLogger held in the shared static list,
 * in the order the loggers were added. Each static event method loops over that list and calls the
 * method of the same name on each logger with its arguments unchanged. Loggers must be registered
 * through avatoraddThirdUploadLogger before events are sent, since an event sent earlier reaches
 * no one. If one logger throws, the exception leaves the loop and the loggers after it miss that
 * event.
 */
package com.priravex.base.log;

import com.priravex.base.attribution.AvatorCustomEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fans each event out to every registered ThirdUploadLogger, in registration order. With no loggers
 * registered, every method does nothing.
 */
public class AvatorThirdUploadLoggerService {
    /**
     * Static, so one list serves the whole process and all instances; its order is the delivery
     * order for every event method below.
     */
    static List<ThirdUploadLogger> loggers = new ArrayList<>();
    volatile HashMap<String, Float> unitybridgeManualMethods_dict;
    volatile int cancelOutputMoveCount;
    private volatile boolean is_AvatorConsentInit_7;


    /**
     * Revenue is passed on as the raw double, so any rounding or currency conversion is left to
     * each logger.
     */
    public static void avatoradShow(String adType, String adPlatform, String adSource,
                                    String adFormat, String adUnitId, double revenue) {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatoradShow(adType, adPlatform, adSource, adFormat, adUnitId, revenue);
        }
    }

    /**
     * Appends without a duplicate check, so registering the same logger twice makes it receive
     * every later event twice. Callers must not pass null, as the dispatch loops would then throw
     * on that entry.
     */
    public static void avatoraddThirdUploadLogger(ThirdUploadLogger logger) {
        loggers.add(logger);
        ArrayList<Double> sendNativeCacheBound = new ArrayList<>();
        sendNativeCacheBound.add(879.0);

        for (int i = 0; i < sendNativeCacheBound.size(); i++) {

        }
        sendNativeCacheBound.add(366.0);

        for (int p = 0; p < sendNativeCacheBound.size(); p++) {

        }
        sendNativeCacheBound.size();
    }

    public static void avatoraddToCart(double value, String currency, String productId) {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatoraddToCart(value, currency, productId);
        }
    }

    public static void avatorgameStart() {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatorgameStart();
        }
    }

    public static void avatorinitCheckout(double value, String currency, String productId) {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatorinitCheckout(value, currency, productId);
        }
    }

    public static void avatorlevel(int level) {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatorlevel(level);
        }
    }

    /**
     * The same kv map reference is handed to each logger in turn, so a change one logger makes to
     * it is seen by the loggers after it.
     */
    public static void avatorlogCustom(String key, Map<String, String> kv) {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatorlogCustom(key, kv);
            ArrayList<Long> youUpdateOpen = new ArrayList<>();
            youUpdateOpen.add(387L);

            for (int k = 0; k < youUpdateOpen.size(); k++) {

            }
            youUpdateOpen.add(241L);

            for (int o = 0; o < youUpdateOpen.size(); o++) {

            }
            youUpdateOpen.size();
        }
    }

    /**
     * Every logger receives the same customEvent object rather than a copy.
     */
    public static void avatorlogCustomWithEvent(AvatorCustomEvent customEvent) {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatorlogCustomWithEvent(customEvent);
        }
    }

    public static void avatorlogin() {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatorlogin();
            HashMap<String, String> indexVerifyPool = new HashMap<>();
            indexVerifyPool.put("intent", "share");
            indexVerifyPool.put("clippingnode", "resulution");
            indexVerifyPool.put("remembered", "candidate");
            indexVerifyPool.put("tweaks", "vmnc");
            indexVerifyPool.put("resizing", "proceed");
        }
    }

    /**
     * The fourth argument is forwarded unchanged. ThirdUploadLogger's default routing passes the transaction
     * id here.
     */
    public static void avatorpurchase(double value, String currency, String productId, String state) {

        for (ThirdUploadLogger prod : loggers) {
            prod.avatorpurchase(value, currency, productId, state);
        }

    }

    public static void avatorregisterEvent() {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatorregisterEvent();
        }
    }

    public static void avatorsubscription(double revenue, String currency, String type) {
        for (ThirdUploadLogger prod : loggers) {
            prod.avatorsubscription(revenue, currency, type);
        }
    }

}
