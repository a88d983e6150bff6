/*
 * Robolectric tests that drive the Unity bridge's core calls and check what reaches Unity, the
 * game server, the log service and the Adjust library. Each test starts from SdkHarness.start and
 * then clears the harness's queue of messages to Unity, so await sees only messages from the
 * test's own calls. Messages sent during start-up are read instead from SdkHarness.startMessages,
 * which still holds them after the clear. Log checks remember the log count before a call and poll
 * the log service from that index on, because logs arrive asynchronously.
 */
package com.priravex.avatorunitybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.GameConfig;
import com.priravex.base.attribution.AvatorAttributionInfo;
import com.priravex.base.log.LogEvents;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.StandIns;
import testsupport.SdkHarness;

/** The core's jobs (start-up, lifecycle, device info, own log, third-party log, consent, app jump, attribution). */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    /**
     * One Gson shared by every test, used to parse the bridge's JSON strings into SDK beans such
     * as AvatorStaticInfo and AvatorAttributionInfo.
     */
    private static final Gson gson = new Gson();
    private Activity activity;

    @Before
    public void setUp() {
        activity = SdkHarness.start();
        // Pending messages are dropped here, yet startUpReportsSuccess still finds its start-up
        // messages through message(), which reads startMessages rather than the cleared queue.
        SdkHarness.clear();
    }

    @Test
    public void startUpReportsSuccessAfterTheGameServerAndTheStartLog() {
        // The start-up success message must carry sdk_start, which marks a first init; a later
        // init reports sdk_has_init_skip instead, as attributionReachesUnityOnInit checks.
        String init = message(AvatorStringsNext.SDK_INIT_SUCCESS);
        assertEquals(AvatorStrings.sdk_start, JsonParser.parseString(init).getAsJsonObject().get(AvatorStringsNext.MSG).getAsString());
        JsonObject jump = JsonParser.parseString(message(AvatorStringsNext.ON_APP_JUMP_CALLBACK)).getAsJsonObject();
        assertEquals(SdkHarness.JUMP_VALUE, jump.get(SdkHarness.JUMP_KEY).getAsString());
        // Paths are matched by suffix, so any base path recorded before api_init still counts.
        assertTrue(StandIns.game.requests().stream().anyMatch(request -> request.path.endsWith(AvatorStrings.api_init)));
        // Searching from index 0 because the game start log is sent during start-up, before any
        // index could be taken.
        Map<String, String> gameStart = awaitLog(LogEvents.avatorGAME_START, 0);
        JsonObject start = JsonParser.parseString(gameStart.get(AvatorStrings.value)).getAsJsonObject();
        // The start log's value is itself a JSON string; its attr_name names the attribution
        // module in use.
        assertEquals(AvatorStringsNext.adjust, start.get(AvatorStrings.attr_name).getAsString());
        assertEquals(2, AvatorAndroidSDK.initState);
    }

    @Test
    public void lifecycleReachesTheAttributionModule() {
        AvatorUnityBridge.onPause();
        // Only the last entry in Adjust.received is checked, so entries left from start-up or
        // earlier tests do not matter.
        assertEquals(Adjust.PAUSED, Adjust.received.get(Adjust.received.size() - 1));
        AvatorUnityBridge.onResume();
        assertEquals(Adjust.RESUMED, Adjust.received.get(Adjust.received.size() - 1));
    }

    @Test
    public void staticInfoDescribesThisDeviceAndGame() {
        AvatorStaticInfo info = gson.fromJson(AvatorUnityBridge.getStaticInfo(), AvatorStaticInfo.class);
        assertEquals(SdkHarness.DEVICE_ID, info.deviceid);
        assertEquals(config().gameName, info.gameName);
        assertEquals(activity.getPackageName(), info.pn);
    }

    @Test
    public void logReachesTheLogService() {
        JsonObject params = new JsonObject();
        params.addProperty("level", 7);
        JsonObject event = new JsonObject();
        event.addProperty(AvatorStringsNext.EVENT_NAME, "level_end");
        event.add(AvatorStringsNext.PARAMS, params);
        // The index is taken before the call, so a level_end log from an earlier test cannot
        // satisfy awaitLog.
        int from = StandIns.log.logs().size();
        AvatorUnityBridge.log(event.toString());
        Map<String, String> log = awaitLog("level_end", from);
        // The level was added as the number 7; getAsString on a JSON number gives "7", so the
        // value survives the trip through the log service.
        assertEquals("7", JsonParser.parseString(log.get(AvatorStrings.value)).getAsJsonObject().get("level").getAsString());
        // Each log sent to the log service is stamped with the device id and the attribution id
        // held by the SDK.
        assertEquals(SdkHarness.DEVICE_ID, log.get(AvatorStrings.device_id));
        assertEquals(AvatorAndroidSDK.avatorgetAttrInstance().getAttributionId(), log.get(AvatorStrings.attrid));
    }

    @Test
    public void taggedThirdPartyEventReachesAdjustAndTheLogService() {
        JsonObject logs = new JsonObject();
        logs.addProperty(AvatorStrings.price, "1.99");
        logs.addProperty(AvatorStrings.currency, "EUR");
        logs.addProperty(AvatorStrings.aliyun_product_id_key, "gem_pack");
        JsonObject event = new JsonObject();
        event.addProperty(AvatorStringsNext.EVENT_NAME, "cart");
        event.addProperty(AvatorStringsNext.EVENT_TAG, LogEvents.avatorADD_TO_CART);
        event.add(AvatorStringsNext.LOGS, logs);
        // Clearing first makes index 0 the event tracked by this call; the cast below fails if
        // that first entry is not an AdjustEvent.
        Adjust.received.clear();
        int from = StandIns.log.logs().size();
        AvatorUnityBridge.logThirdEventWithCustomEvent(event.toString());
        AdjustEvent tracked = (AdjustEvent) Adjust.received.get(0);
        // The ADD_TO_CART tag picks the Adjust event token from the game config, and the currency
        // from the logs object becomes a partner parameter.
        assertEquals(config().androidAdjustAddToCart, tracked.eventToken);
        assertEquals("EUR", tracked.partnerParameters.get(AvatorStrings.currency));
        // Simple mode (as the harness starts) also sends it to the log service.
        Map<String, String> log = awaitLog(LogEvents.avatorADD_TO_CART, from);
        // The product id given in logs is expected somewhere in the logged value string.
        assertTrue(log.get(AvatorStrings.value).contains("gem_pack"));
    }

    @Test
    public void consentOutsideTheEeaAllowsAdsWithoutAForm() {
        JsonObject ump = JsonParser.parseString(AvatorUnityBridge.getUMPParameters()).getAsJsonObject();
        // Outside the EEA no privacy options are required, so asking to show the form gets a reply
        // whose code is anything but 200.
        assertFalse(ump.get(AvatorStrings.is_european).getAsBoolean());
        assertFalse(AvatorUnityBridge.isPrivacyOptionsRequired());
        AvatorUnityBridge.showPrivacyOptionsForm();
        JsonObject shown = JsonParser.parseString(SdkHarness.await(AvatorStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, 5000)).getAsJsonObject();
        assertTrue(shown.get(AvatorStringsNext.CODE).getAsInt() != 200);
    }

    @Test
    public void tryLaunchOrOpenAppStoreStartsTheOtherAppWithTheExtras() {
        // The extras JSON becomes a Bundle with typed values, so "level": 3 is read back with
        // getInt; a result of "1" means the app was launched.
        String result = AvatorUnityBridge.tryLaunchOrOpenAppStore("com.example.other", "com.example.other.MainActivity", "{\"from\":\"game\",\"level\":3}");
        assertEquals("1", result);
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.example.other.MainActivity", started.getComponent().getClassName());
        // The Bundle is stored under the target package name plus "." plus "Bundle", here
        // "com.example.other.Bundle".
        Bundle extras = started.getBundleExtra("com.example.other." + Bundle.class.getSimpleName());
        assertEquals("game", extras.getString("from"));
        assertEquals(3, extras.getInt("level"));
    }

    @Test
    public void attributionReachesUnityOnInit() {
        // A second init after start-up still reports success, with sdk_has_init_skip as its
        // message, and sends the attribution info to Unity again.
        AvatorUnityBridge.init(StandIns.encryptedConfig());
        AvatorAttributionInfo info = gson.fromJson(SdkHarness.await(AvatorStringsNext.SET_ATTRIBUTION_INFO, 5000), AvatorAttributionInfo.class);
        // The adid Unity receives is the SDK's attribution id, and the network matches the
        // attribution info the SDK holds.
        assertEquals(AvatorAndroidSDK.avatorgetAttrInstance().getAttributionId(), info.adid);
        assertNotNull(info.trackerToken);
        assertEquals(info.network, AvatorAndroidSDK.avatorgetAttrInstance().getAttributionInfo().network);
        JsonObject init = JsonParser.parseString(SdkHarness.await(AvatorStringsNext.SDK_INIT_SUCCESS, 5000)).getAsJsonObject();
        assertTrue(init.get(AvatorStringsNext.IS_SUCCESS).getAsBoolean());
        assertEquals(AvatorStrings.sdk_has_init_skip, init.get(AvatorStringsNext.MSG).getAsString());
    }

    private static GameConfig config() {
        // Parsed afresh on each call from the JSON in StandIns.configJson, so tests compare
        // against the values the game config holds.
        return gson.fromJson(StandIns.configJson(), GameConfig.class);
    }

    private static String message(String event) {
        // Each entry is an event name and its JSON payload; the list is locked while it is
        // scanned, and the first match wins.
        synchronized (SdkHarness.startMessages) {
            for (String[] message : SdkHarness.startMessages) {
                if (message[0].equals(event)) {
                    return message[1];
                }
            }
        }
        throw new AssertionError("no " + event + " during start-up");
    }

    /** The log service's first log of this event from the from-th log on, once it has arrived. */
    static Map<String, String> awaitLog(String ev, int from) {
        // Up to 500 rounds, with SdkHarness.run(20) between them, so the harness can deliver logs;
        // the log list is fetched again each round so newly arrived logs are seen.
        for (int i = 0; i < 500; i++) {
            List<Map<String, String>> logs = StandIns.log.logs();
            // Only logs from index from onward are scanned; subList throws if from is larger than
            // the current size.
            for (Map<String, String> log : logs.subList(from, logs.size())) {
                if (ev.equals(log.get(AvatorStrings.ev))) {
                    return log;
                }
            }
            SdkHarness.run(20);
        }
        throw new AssertionError("no " + ev + " log reached the log service");
    }
}
