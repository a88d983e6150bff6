package com.priravex.base.other;

/**
 * The optional feature instances that modules register; null while none is registered.
 */
public class AvatorFeatureInstanceMap {

    static AvatorFacebookShare facebookShare;

    public static AvatorFacebookShare avatorgetFacebookShareInstance() {
        return facebookShare;
    }
}
