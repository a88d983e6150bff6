/*
 * Contract for a device module started with the activity, game config and static info.
 */
package com.priravex.base;

import android.app.Activity;

public interface DeviceModule {

    void avatorinit(Activity activity, GameConfig avatorAdBuilder, AvatorStaticInfo avatorStaticInfo);

}
