/*
 * Maps a channel key to its PayChannel; only "GOOGLE" gives GooglePayManager.INSTANCE.
 */
package com.priravex.avatoruserpayment.inter;

import com.priravex.avatoruserpayment.GooglePayManager;

public class PayFactory {

    public static PayChannel avatorgetPay(String key) {
        // Throws NullPointerException for a null key before any comparison.
        key.getClass();
        if (!key.equals("GOOGLE")) {
            return null;
        }
        return GooglePayManager.INSTANCE;
    }
}
