/*
 * Checks that AvatorAdjust first serves the attribution cached in its preferences and then
 * replaces it with the one Adjust delivers. The test writes an old entry under
 * AvatorAdjust.FILENAME and key, then runs init. It reads the cached network, advances the harness
 * 1500 ms, and expects the attribution instance's network instead.
 */
package com.priravex.avatoradjust;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.base.attribution.AvatorAttributionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SdkHarness;

/** The attribution rule the attribution job rests on: what Adjust delivers replaces what an earlier run cached. */
@RunWith(RobolectricTestRunner.class)
public class AvatorAdjustTest {

    @Test
    public void deliveredAttributionReplacesTheCachedOne() {
        Activity activity = SdkHarness.start();
        AvatorAttributionInfo cached = new AvatorAttributionInfo("old", "Old", "Old network", "", "", "", "", "", "");
        // The entry is stored in the same Gson form that AvatorAdjust reads. commit makes the
        // write complete before init runs.
        activity.getSharedPreferences(AvatorAdjust.FILENAME, Context.MODE_PRIVATE).edit()
                .putString(AvatorAdjust.key, new Gson().toJson(cached)).commit();
        AvatorAdjust adjust = new AvatorAdjust();

        adjust.init(activity, AvatorAndroidSDK.staticInfo, AvatorAndroidSDK.gameConfig);
        assertEquals("Old network", adjust.getAttributionInfo().network);
        // Gives the delivered attribution time to arrive. Before this, the cached "Old network" is
        // still in place.
        SdkHarness.run(1500);

        assertEquals(AvatorAndroidSDK.avatorgetAttrInstance().getAttributionInfo().network, adjust.getAttributionInfo().network);
    }
}
