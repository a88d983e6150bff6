package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google UMP's ConsentInformation, one per process. A consent request answers from its debug
 * geography (this machine counts as outside the EEA when none is set): in the EEA consent is required until the
 * consent form has been answered, outside it is not required. Answers come on the main looper, as UMP's do.
 */
public class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED, REQUIRED, UNKNOWN
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    static final ConsentInformation instance = new ConsentInformation();

    static final int DEBUG_GEOGRAPHY_EEA = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** null until a request has answered. */
    volatile Boolean inEea;
    volatile boolean consentObtained;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        boolean eea = params.consentDebugSettings != null && params.consentDebugSettings.debugGeography == DEBUG_GEOGRAPHY_EEA;
        mainHandler.post(() -> {
            inEea = eea;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return inEea != null && (!inEea || consentObtained);
    }

    public boolean isConsentFormAvailable() {
        return Boolean.TRUE.equals(inEea);
    }

    public void reset() {
        inEea = null;
        consentObtained = false;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        if (inEea == null) {
            return PrivacyOptionsRequirementStatus.UNKNOWN;
        }
        return inEea ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
