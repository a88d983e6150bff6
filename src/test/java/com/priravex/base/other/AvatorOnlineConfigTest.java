/*
 * Tests AvatorOnlineConfig as a broker between remote-config requests and the fetch outcome.
 * Requests made before the fetch are queued and answered when it ends. Later requests get the kept
 * result straight away, whether the fetch succeeded or failed.
 */
package com.priravex.base.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AvatorOnlineConfigTest {

    @Test
    public void requestsMadeBeforeTheFetchGetItsResultOnce() {
        AvatorOnlineConfig broker = new AvatorOnlineConfig();
        List<AvatorOnlineConfigResult> first = new ArrayList<>();
        List<AvatorOnlineConfigResult> second = new ArrayList<>();
        broker.avatorgetRemoteConfigAsync(first::add);
        broker.avatorgetRemoteConfigAsync(second::add);
        // Nothing may be answered before the fetch reports.
        assertTrue(first.isEmpty());

        ArrayList<AvatorOnlineParamPair> params = new ArrayList<>();
        params.add(new AvatorOnlineParamPair("k", "v"));
        broker.avatorfetchSuccess(params);

        assertEquals(1, first.size());
        assertEquals(1, second.size());
        assertTrue(first.get(0).avatorisSuccess());
        assertEquals("v", first.get(0).avatorgetData().get(0).avatorgetValue());
        // Both waiting requests get the very same result object, not one built per request.
        assertSame(first.get(0), second.get(0));
    }

    @Test
    public void requestMadeAfterTheFetchGetsTheKeptResultAtOnce() {
        AvatorOnlineConfig broker = new AvatorOnlineConfig();
        broker.avatorfetchFail();

        List<AvatorOnlineConfigResult> results = new ArrayList<>();
        // The answer comes synchronously inside this call, since no looper is run before the size
        // check.
        broker.avatorgetRemoteConfigAsync(results::add);

        assertEquals(1, results.size());
        assertFalse(results.get(0).avatorisSuccess());
    }
}
