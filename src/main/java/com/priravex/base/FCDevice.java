package com.priravex.base;

import android.app.Activity;

public interface FCDevice {

    void avatorinit(Activity activity, LLForegroundReview avatorAdBuilder, AvatorStaticInfo avatorStaticInfo);

}
