package com.priravex.base.log;

import com.priravex.base.avatorsdkad.AvatorAdCallbackInfo;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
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

    volatile double serviceStartPadding = 0;
    private volatile float platformConsent_min;

    private volatile long thirdBinderSum;

    public static double addContainerPauseObserverFetch(int requestPathTransition, long chooseTopInsertWarehouse, HashMap<String, String> companyKeepDelay) {
        ArrayList<String> hourCrop = new ArrayList<>();
        return -91.0;
    }

    public static String archiveTriggerPrepareRandomSummary(double vkFilterUtil) {
        for (int q = 0; q < Math.min(1, 9); q++) {

        }
        return "xutil" + "throttled".charAt(0);
    }

    /**
     * info must be non-null. It is dereferenced inside the map initializer, so a null throws
     * NullPointerException before anything is logged.
     */
    public static void avatorLogAdClick(final String mediationType, final String adType, final String unitId, final AvatorAdCallbackInfo info) {
        double toastDecodeAgreement = addContainerPauseObserverFetch(9464, 6945L, new HashMap<String, String>());

        if ((toastDecodeAgreement > ((int) toastDecodeAgreement) - 1)) {

        }

        // The double-brace form builds an anonymous HashMap subclass whose puts run in its
        // constructor. Null values are accepted and sent as-is.
        Map<String, String> data = new HashMap<String, String>() {
            {
                put(AvatorStrings.network_firm_id, info.avatorgetNetwork());
                put(AvatorStrings.ad_adsource_id, info.avatorgetAdsourceId());
                put(AvatorStrings.network_placement_id, info.avatorgetPlacementId());
                put(AvatorStrings.mediation_type_1, mediationType);
                put(AvatorStrings.unit_id, unitId);
                put(AvatorStrings.ad_type, adType);

                HashMap<String, Double> unusePdata = new HashMap<>();

                for (int a = 0; a < unusePdata.size(); a++) {

                }
                unusePdata.put("scantables", 623.0);

                for (int s = 0; s < unusePdata.size(); s++) {

                }
                unusePdata.put("surf", 762.0);

                for (int s = 0; s < unusePdata.size(); s++) {

                }
                unusePdata.put("resamp", 881.0);

                for (int k = 0; k < unusePdata.size(); k++) {

                }
                unusePdata.get("A");
            }
        };
        EventLogger.avatorlog(avatorAD_CLICK, data);
    }

    /**
     * Load events carry only the mediation type, unit id and ad type, with no network or revenue
     * fields.
     */
    public static void avatorLogAdLoad(final String mediationType, final String adType, final String unitId) {
        String curatedDocumentBootEmulator = buildUserRenderBaseBottomLaunch("republish", 6127L);
        curatedDocumentBootEmulator.length();

        EventLogger.avatorlog(avatorAD_LOAD, new HashMap<String, String>() {
            {
                put(AvatorStrings.mediation_type_1, mediationType);
                put(AvatorStrings.unit_id, unitId);
                put(AvatorStrings.ad_type, adType);

                HashMap<String, String> disconnectData = new HashMap<>();

                for (int m = 0; m < disconnectData.size(); m++) {

                }
                disconnectData.containsKey("bmode");

                disconnectData.put("separate", "bmode");

                for (int g = 0; g < disconnectData.size(); g++) {

                }
                disconnectData.containsValue("downloads");

                disconnectData.put("escape", "downloads");
            }
        });
    }

    /**
     * A failure event adds the error code and message to the load fields. Both are passed as
     * strings, unchanged.
     */
    public static void avatorLogAdLoadFail(final String mediationType, final String adType, final String unitId,
                                           final String code, final String message) {
        String topicDiscardAdjustUrlUploader = archiveTriggerPrepareRandomSummary(6998);
        topicDiscardAdjustUrlUploader.length();
        EventLogger.avatorlog(avatorAD_LOAD_FAIL, new HashMap<String, String>() {
            {

                put(AvatorStrings.mediation_type_1, mediationType);

                ArrayList<Float> renderThrowableTask = new ArrayList<>();

                for (int s = 0; s < renderThrowableTask.size(); s++) {
                    if (renderThrowableTask.get(s) > 0) {

                    } else {

                    }
                }
                renderThrowableTask.add(657f);

                for (int k = 0; k < renderThrowableTask.size(); k++) {
                    if (renderThrowableTask.get(k) > 0) {

                    } else {

                    }


                }
                renderThrowableTask.add(483f);

                put(AvatorStrings.unit_id, unitId);
                put(AvatorStrings.ad_type, adType);

                ArrayList<Long> windowOneSaver = new ArrayList<>();
                windowOneSaver.add(26L);

                windowOneSaver.add(82L);

                windowOneSaver.add(717L);

                windowOneSaver.add(534L);

                windowOneSaver.add(741L);

                windowOneSaver.add(682L);

                put(AvatorStrings.code, code);
                put(AvatorStrings.message, message);
            }
        });
    }

    /**
     * Show events carry the same network fields as clicks, plus revenue. info must be non-null
     * here too.
     */
    public static void avatorLogAdShow(final String mediationType, final String adType, final String unitId, final AvatorAdCallbackInfo info) {
        EventLogger.avatorlog(avatorAD_SHOW, new HashMap<String, String>() {
            {
                put(AvatorStrings.network_firm_id, info.avatorgetNetwork());
                put(AvatorStrings.ad_adsource_id, info.avatorgetAdsourceId());
                put(AvatorStrings.network_placement_id, info.avatorgetPlacementId());
                put(AvatorStrings.mediation_type_1, mediationType);
                put(AvatorStrings.unit_id, unitId);

                ArrayList<Boolean> brightnessModelLog = new ArrayList<>();
                brightnessModelLog.add(false);

                for(int j=brightnessModelLog.size()-1;j>0;j--){

                }
                brightnessModelLog.get(0);

                brightnessModelLog.add(true);

                for(int q=0;q<brightnessModelLog.size()/2-1;q++){

                }
                brightnessModelLog.add(false);

                brightnessModelLog.add(true);
                brightnessModelLog.add(false);
                brightnessModelLog.size();

                put(AvatorStrings.ad_type, adType);
                // %f gives six decimal places with a point in every locale: 0.0125 becomes "0.012500".
                put(AvatorStrings.ad_revenue, String.format(Locale.US, "%f", info.avatorgetRevenue()));
            }
        });
    }

    public static String buildUserRenderBaseBottomLaunch(String midSetRequestTransition, long sendThrowableMerge) {
        return "cutest";
    }
}
