package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.priravex.base.util.AvatorStrings;

import java.util.Arrays;

/**
 * Stand-in for Google UMP's UserMessagingPlatform. A consent form is shown only where consent is required; its user
 * consents to everything, which is stored as UMP stores it, as IAB TCF values in the default preferences (all
 * purposes and all vendors, Google's included). The privacy options form can be shown only where it is required;
 * its user keeps the choice.
 */
public class UserMessagingPlatform {

    /** What a form takes to be answered. */
    static final long FORM_MS = 300;

    /** Error code UMP reports for a form that cannot be shown now. */
    static final int INVALID_OPERATION = 3;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.instance;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation information = ConsentInformation.instance;
        if (!Boolean.TRUE.equals(information.inEea) || information.consentObtained) {
            mainHandler.post(() -> listener.onConsentFormDismissed(null));
            return;
        }
        mainHandler.postDelayed(() -> {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putInt(AvatorStrings.iab_tcf_gdpr_applies, 1)
                    .putString(AvatorStrings.iab_tcf_purpose_consents, ones(10))
                    .putString(AvatorStrings.iab_tcf_purpose_li, ones(10))
                    .putString(AvatorStrings.iab_tcf_vendor_consents, ones(1000))
                    .putString(AvatorStrings.iab_tcf_vendor_li, ones(1000))
                    .apply();
            information.consentObtained = true;
            listener.onConsentFormDismissed(null);
        }, FORM_MS);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (ConsentInformation.instance.getPrivacyOptionsRequirementStatus() != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            mainHandler.post(() -> listener.onConsentFormDismissed(new FormError(INVALID_OPERATION, "Privacy options form is not required.")));
            return;
        }
        mainHandler.postDelayed(() -> listener.onConsentFormDismissed(null), FORM_MS);
    }

    private static String ones(int count) {
        char[] bits = new char[count];
        Arrays.fill(bits, '1');
        return new String(bits);
    }
}
