/*
 * Maps the three UMP debug-geography constant names to the codes 1, 2 and 3, matching
 * case-sensitively.
 */
package com.priravex.avatorandroidsdk;

public final class DebugGeographyParser {
    public static int parseDebugGeography(final String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("UMP_DEBUG_GEOGRAPHY_DISABLED")) {
            return 1;
        } else {
            if (str.equals("UMP_DEBUG_GEOGRAPHY_EEA")) {
                return 2;
            }
            if (str.equals("UMP_DEBUG_GEOGRAPHY_NOT_EEA")) {
                return 3;
            }
            // Any other name throws IllegalArgumentException with an enum-style message, and a
            // null name throws NullPointerException first.
            throw new IllegalArgumentException("No enum constant com.priravex.avatorandroidsdk.XQDEventDevice.AQueryActivity." + str);
        }
    }
}
