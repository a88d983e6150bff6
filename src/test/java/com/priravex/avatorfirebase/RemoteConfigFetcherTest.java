/*
 * Drives RemoteConfigFetcher against FirebaseRemoteConfig server values the test sets, moves the
 * main looper's clock with advance, and reads the outcome back through the result
 * AvatorOnlineConfig keeps. Each test starts from a fetched "marker" value of "before", so a kept
 * success after failed attempts shows that failures do not replace it. Afterwards the
 * RemoteConfigValues set is served and fetched again and retriesLeft goes back to 5, since the
 * fetcher and the config are both held in static instance fields.
 */
package com.priravex.avatorfirebase;

import android.os.Looper;
import android.os.SystemClock;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.priravex.base.other.AvatorOnlineConfig;
import com.priravex.base.other.AvatorOnlineConfigResult;
import com.priravex.base.other.AvatorOnlineParamPair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.RemoteConfigValues;
import testsupport.SdkHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remote config fetch: a failure is retried 5 s later, up to 5 times, and only then reported as failed. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetcherTest {

    @Before
    public void setUp() throws Exception {
        SdkHarness.start();
        serveAndFetch("before");
    }

    @After
    public void serveTheStandInValuesAgain() throws Exception {
        RemoteConfigValues.serve();
        RemoteConfigFetcher.instance.avatortryFetch();
        // Steps the clock 10 ms at a time, up to 1000 steps, until the kept values match what
        // RemoteConfigValues serves.
        for (int i = 0; i < 1000 && !RemoteConfigValues.values().equals(keptValues()); i++) {
            advance(10);
        }
        RemoteConfigFetcher.instance.retriesLeft = 5;
    }

    @Test
    public void failedFetchIsRetriedFiveSecondsLaterUntilItSucceeds() throws Exception {
        // null server values make every fetch fail until values are set again.
        FirebaseRemoteConfig.setStandInServerValues(null);
        RemoteConfigFetcher.instance.retriesLeft = 5;
        RemoteConfigFetcher.instance.avatortryFetch();
        // 12.5 s covers the attempts at 0, 5 and 10 s but not the one at 15 s; each failed attempt
        // used one retry, so 5 - 3 = 2 are left.
        advance(12_500);
        // attempts at 0, 5 and 10 s failed; nothing is reported while retries are left
        assertEquals(2, RemoteConfigFetcher.instance.retriesLeft);
        assertEquals("before", keptValue());

        FirebaseRemoteConfig.setStandInServerValues(Collections.singletonMap("marker", "after"));
        // The next retry, at 15 s, falls inside these 5 s and now succeeds, replacing "before"
        // with "after".
        advance(5_000);
        assertTrue(keptResult().avatorisSuccess());
        assertEquals("after", keptValue());
    }

    @Test
    public void failureIsReportedOnlyAfterTheFifthRetryFails() throws Exception {
        FirebaseRemoteConfig.setStandInServerValues(null);
        RemoteConfigFetcher.instance.retriesLeft = 5;
        RemoteConfigFetcher.instance.avatortryFetch();
        // 22.5 s covers five failed attempts at 0, 5, 10, 15 and 20 s, which use all five retries;
        // the kept result is still the earlier success.
        advance(22_500);
        assertEquals(0, RemoteConfigFetcher.instance.retriesLeft);
        assertTrue(keptResult().avatorisSuccess());

        // The attempt at 25 s fails with no retries left, and only then is a failed result with no
        // data kept.
        advance(5_000);
        AvatorOnlineConfigResult result = keptResult();
        assertFalse(result.avatorisSuccess());
        assertTrue(result.avatorgetData().isEmpty());
    }

    private static void serveAndFetch(String marker) throws Exception {
        FirebaseRemoteConfig.setStandInServerValues(Collections.singletonMap("marker", marker));
        RemoteConfigFetcher.instance.avatortryFetch();
        // Waits up to 1000 steps of 10 ms, 10 s of looper time, for the marker to be kept, then
        // asserts it, so a slow fetch fails in setUp rather than inside a test.
        for (int i = 0; i < 1000 && !marker.equals(keptValue()); i++) {
            advance(10);
        }
        assertEquals(marker, keptValue());
    }

    /** The result AvatorOnlineConfig keeps for late askers (null before the first). */
    private static AvatorOnlineConfigResult keptResult() {
        final AvatorOnlineConfigResult[] kept = new AvatorOnlineConfigResult[1];
        // kept[0] is read right after the call, so a result comes back only if the callback runs
        // before avatorgetRemoteConfigAsync returns.
        AvatorOnlineConfig.instance.avatorgetRemoteConfigAsync(result -> kept[0] = result);
        return kept[0];
    }

    private static Map<String, String> keptValues() {
        Map<String, String> values = new HashMap<>();
        AvatorOnlineConfigResult result = keptResult();
        // A null result gives an empty map, so before any result is kept, keptValue returns null.
        if (result != null) {
            for (AvatorOnlineParamPair pair : result.avatorgetData()) values.put(pair.avatorgetKey(), pair.avatorgetValue());
        }
        return values;
    }

    private static String keptValue() {
        return keptValues().get("marker");
    }

    /** Moves the main looper's clock on by ms, in small steps that give the fetch thread time to answer. */
    private static void advance(long ms) throws InterruptedException {
        // end is measured on SystemClock, which idleFor moves forward, so the loop runs about ms /
        // 10 steps (12_500 ms is 1250 steps); the 1 ms sleep is real time that lets the fetch
        // thread answer.
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
