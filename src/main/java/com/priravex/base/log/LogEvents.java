/*
 * Builds the ad event maps. Click and show copy the network, ad source and placement ids out of
 * the callback info. Load and load-fail carry only the mediation type, unit id and ad type, and
 * load-fail adds the failure details. ThirdUploadLogger also reads the cart, checkout, purchase
 * and subscription key constants to route custom events. Each helper discards the boolean
 * EventLogger returns, so callers never learn whether an upload happened.
 */
package com.priravex.base.log;

import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers that build a key/value map for one ad event and pass it to
 * EventLogger.avatorlog. If no uploader has been set there, the event is dropped.
 */
public class LogEvents {
    /**
     * Event keys are aliases of AvatorStrings values. ThirdUploadLogger matches custom event tags against
     * these same constants, so renaming one changes the routing.
     */
    public static final String avatorGAME_START = AvatorStrings.GAME_START;

    public static final String avatorATTR_ON = AvatorStrings.ATTR_ON;
    public static final String avatorHEARTBEAT = AvatorStrings.HEARTBEAT;

    public static final String avatorNATIVE_HEARTBEAT = AvatorStrings.NATIVE_HEARTBEAT;

    public static final String avatorAD_LOAD = AvatorStrings.AD_LOAD;
    public static final String avatorAD_LOAD_FAIL = AvatorStrings.AD_LOAD_FAIL;
    public static final String avatorAD_SHOW = AvatorStrings.AD_SHOW;
    public static final String avatorAD_SHOW_FAIL = AvatorStrings.AD_SHOW_FAIL;
    public static final String avatorAD_CLICK = AvatorStrings.AD_CLICK;

    public static final String avatorADD_TO_CART = AvatorStrings.ADD_TO_CART;

    public static final String avatorINIT_CHECKOUT = AvatorStrings.INIT_CHECKOUT;
    public static final String avatorPURCHASE = AvatorStrings.PURCHASE;

    public static final String avatorSUBSCRIPTION = AvatorStrings.SUBSCRIPTION;

    /**
     * info must be non-null: its getters run while the map is built, so a null info throws before
     * anything is logged.
     */
    public static void avatorLogAdClick(final String mediationType, final String adType, final String unitId, final AvatorAdCallbackInfo info) {
        // The map is an anonymous HashMap subclass filled in an instance initializer, which reads
        // the final parameters. A null argument is stored as a null value, not skipped.
        Map<String, String> data = new HashMap<String, String>() {
            {
                put(AvatorStrings.network_firm_id, info.avatorgetNetwork());
                put(AvatorStrings.ad_adsource_id, info.avatorgetAdsourceId());
                put(AvatorStrings.network_placement_id, info.avatorgetPlacementId());
                put(AvatorStrings.mediation_type_1, mediationType);
                put(AvatorStrings.unit_id, unitId);
                put(AvatorStrings.ad_type, adType);
            }
        };
        EventLogger.avatorlog(avatorAD_CLICK, data);
    }

    /**
     * Takes no callback info, so the load event has only three entries and no network ids.
     */
    public static void avatorLogAdLoad(final String mediationType, final String adType, final String unitId) {
        EventLogger.avatorlog(avatorAD_LOAD, new HashMap<String, String>() {
            {
                put(AvatorStrings.mediation_type_1, mediationType);
                put(AvatorStrings.unit_id, unitId);
                put(AvatorStrings.ad_type, adType);
            }
        });
    }

    /**
     * code is already a String here, so an int error code such as 204 must reach this method as
     * "204".
     */
    public static void avatorLogAdLoadFail(final String mediationType, final String adType, final String unitId,
                                           final String code, final String message) {
        EventLogger.avatorlog(avatorAD_LOAD_FAIL, new HashMap<String, String>() {
            {

                put(AvatorStrings.mediation_type_1, mediationType);
                put(AvatorStrings.unit_id, unitId);
                put(AvatorStrings.ad_type, adType);
                // Code and message are added after the three common entries, so a failure event
                // has five keys.
                put(AvatorStrings.code, code);
                put(AvatorStrings.message, message);
            }
        });
    }

    /**
     * The only helper that records revenue, read from info.avatorgetRevenue().
     */
    public static void avatorLogAdShow(final String mediationType, final String adType, final String unitId, final AvatorAdCallbackInfo info) {
        EventLogger.avatorlog(avatorAD_SHOW, new HashMap<String, String>() {
            {
                put(AvatorStrings.network_firm_id, info.avatorgetNetwork());
                put(AvatorStrings.ad_adsource_id, info.avatorgetAdsourceId());
                put(AvatorStrings.network_placement_id, info.avatorgetPlacementId());
                put(AvatorStrings.mediation_type_1, mediationType);
                put(AvatorStrings.unit_id, unitId);
                put(AvatorStrings.ad_type, adType);
                // %f gives six decimal places with a point in every locale: 0.0125 becomes "0.012500".
                put(AvatorStrings.ad_revenue, String.format(Locale.US, "%f", info.avatorgetRevenue()));
            }
        });
    }
}
