/*
 * Holds a process-wide static set of payment method names; adding a name twice keeps one copy.
 */
package com.priravex.avatoruserpayment;

import java.util.HashSet;

public final class PaymentMethodNames {
    public static final HashSet<String> methodNames = new HashSet<String>();
}
