/*
 * Holds the log tag that this package's AdMob callbacks pass to android.util.Log.
 */
package com.priravex.avatoradmob;

import com.priravex.base.util.AvatorStringsNext;

final public class AdmobLogTag {

    static final public String logTag = AvatorStringsNext.avatorAdmob_LOG_TAG;

}
