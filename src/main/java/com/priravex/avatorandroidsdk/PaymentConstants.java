package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStrings;

public final class PaymentConstants {
    /**
     * The payment class name from AvatorStrings, under this tree's package root.
     */
    public final static String paymentClassName = ModuleLoader.inTree(AvatorStrings.user_payment_class_name);
}
