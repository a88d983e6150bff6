package com.priravex.base.other;

import com.priravex.base.userpayment.PriraVexCallback;

/**
 * Shares a link or an image to Facebook; implemented by the Facebook share module.
 */
public interface AvatorFacebookShare {

    void shareUrl(String url, PriraVexCallback<String> callback);

    void shareImage(byte[] image, PriraVexCallback<String> callback);

}
