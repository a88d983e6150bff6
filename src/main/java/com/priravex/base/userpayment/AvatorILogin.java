package com.priravex.base.userpayment;

import android.app.Activity;

import com.priravex.base.LLForegroundReview;

/**
 * A login provider: gives the login type and the parameters the server needs for it.
 */
public interface AvatorILogin {

    void avatorinit(Activity activity, LLForegroundReview config);

    void avatorgetLoginParams(PriraVexCallback<AvatorClientLoginParams> callback);

}
