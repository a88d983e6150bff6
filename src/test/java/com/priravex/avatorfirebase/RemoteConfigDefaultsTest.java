package com.priravex.avatorfirebase;

import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Remote Config defaults that RemoteConfigFetcher.avatorinit sets (R.xml.s_health_campaign), from the compiled resources. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigDefaultsTest {

    @Test
    public void defaultsResourceLoadsAsRemoteConfigDefaults() {
        assertTrue(FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.s_health_campaign).isSuccessful());
    }
}
