package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStrings;

public final class PaymentConstants {
    /**
     * The payment class name, taken as is from AvatorStrings.
     */
    public final static String paymentClassName = AvatorStrings.user_payment_class_name;
}
