/*
 * Checks three jobs of the Firebase module through AvatorUnityBridge calls and what gets recorded.
 * Init answers ONLINE_CONFIG_COMPLETE with the values RemoteConfigValues lists, logThirdEvent and
 * logThirdLevel each add an entry to FirebaseAnalytics.events, and the push token from
 * FirebaseMessaging turns up in the logs StandIns.log holds. SdkHarness.start runs before each
 * test, and the lists keep growing across tests, so each test reads only entries added after it
 * starts.
 */
package com.priravex.avatorfirebase;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravex.avatorunitybridge.AvatorUnityBridge;
import com.priravex.base.other.AvatorOnlineConfigResult;
import com.priravex.base.other.AvatorOnlineParamPair;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.RemoteConfigValues;
import standin.StandIns;
import testsupport.SdkHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Firebase module's jobs as Unity reaches them: the online config, third-party events, the push token. */
@RunWith(RobolectricTestRunner.class)
public class AvatorFirebaseTest {

    @Before
    public void setUp() {
        SdkHarness.start();
    }

    @Test
    public void initAnswersTheOnlineConfigTheServerServes() {
        // Unity's init asks for the online config: it comes once fetched, at once if it already is
        SdkHarness.clear();
        AvatorUnityBridge.init(StandIns.encryptedConfig());
        // Waits up to 30 s; the answer is JSON that Gson maps onto AvatorOnlineConfigResult.
        String json = SdkHarness.await(AvatorStringsNext.ONLINE_CONFIG_COMPLETE, 30_000);
        AvatorOnlineConfigResult result = new Gson().fromJson(json, AvatorOnlineConfigResult.class);
        assertTrue(result.avatorisSuccess());
        Map<String, String> got = new HashMap<>();
        // The pairs are folded into a map, so their order does not matter and a repeated key keeps
        // its last value.
        for (AvatorOnlineParamPair pair : result.avatorgetData()) got.put(pair.avatorgetKey(), pair.avatorgetValue());
        assertEquals(RemoteConfigValues.values(), got);
    }

    @Test
    public void thirdPartyEventsReachFirebaseWithTheirParameters() {
        JsonObject params = new JsonObject();
        params.addProperty("stage", 12);
        params.addProperty("mode", "hard");
        JsonObject event = new JsonObject();
        event.addProperty(AvatorStringsNext.EVENT_NAME, "stage_clear");
        event.add(AvatorStringsNext.PARAMS, params);
        // events keeps every event logged in the process, so the test reads by index starting from
        // the size taken before its own calls.
        int from = FirebaseAnalytics.events.size();

        AvatorUnityBridge.logThirdEvent(event.toString());
        AvatorUnityBridge.logThirdLevel(7);

        // The custom event must be the very next entry, and the level event the one after it, so
        // logThirdEvent adds exactly one event.
        FirebaseAnalytics.LoggedEvent custom = FirebaseAnalytics.events.get(from);
        assertEquals("stage_clear", custom.name);
        assertEquals(2, custom.params.size());
        // The number 12 is read back with getString as "12", so the parameter reaches Firebase as
        // a string.
        assertEquals("12", custom.params.getString("stage"));
        assertEquals("hard", custom.params.getString("mode"));
        FirebaseAnalytics.LoggedEvent level = FirebaseAnalytics.events.get(from + 1);
        // logThirdLevel(7) logs LEVEL_UP with LEVEL as the long 7.
        assertEquals(FirebaseAnalytics.Event.LEVEL_UP, level.name);
        assertEquals(7L, level.params.getLong(FirebaseAnalytics.Param.LEVEL));
    }

    @Test
    public void pushTokenIsLoggedToTheLogService() {
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        String logged = null;
        // Polls up to 100 times, running the harness 100 ms each time, until an INIT_PUSH log is
        // seen; every pass rescans all the logs, and a later match overwrites an earlier one.
        for (int i = 0; i < 100 && logged == null; i++) {
            SdkHarness.run(100);
            for (Map<String, String> log : StandIns.log.logs()) {
                if (AvatorStringsNext.INIT_PUSH.equals(log.get(AvatorStrings.ev))) {
                    // The log's value field is itself a JSON string that holds the token.
                    logged = JsonParser.parseString(log.get(AvatorStrings.value)).getAsJsonObject()
                            .get(AvatorStringsNext.TOKEN).getAsString();
                }
            }
        }
        // logged stays null if no INIT_PUSH log arrived, and the assertion against the token then
        // fails.
        assertEquals(token.getResult(), logged);
    }
}
