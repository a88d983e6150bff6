package com.priravex.base.userpayment;

import android.app.Activity;

import com.priravex.base.GameConfig;

/**
 * A login provider: gives the login type and the parameters the server needs for it.
 */
public interface AvatorILogin {

    void avatorinit(Activity activity, GameConfig config);

    void avatorgetLoginParams(PriraVexCallback<AvatorClientLoginParams> callback);

}
