/*
 * Drives the SDK's start-up through AvatorUnityBridge and checks four things: the JSON answer
 * SdkHarness.await returns for SDK_INIT_SUCCESS, the value left in AvatorAndroidSDK.initState, the
 * status codes ConsentManager hands to a Recorder, and the channel ChannelResolver reads from a
 * built APK file. The tests share static SDK state with the harness. restart saves and puts back
 * the SDK's callback, config, static info and activity around a new start, and restoreConsent puts
 * ConsentManager's flags and the UMP consent information back after each test, so no test leaves
 * them changed for the next.
 */
package com.priravex.avatorandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priravex.avatorunitybridge.AvatorUnityBridge;
import com.priravex.base.AvatorCallback;
import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.GameConfig;
import com.priravex.base.util.AvatorStrings;
import com.priravex.base.util.AvatorStringsNext;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandIns;
import testsupport.SdkHarness;

/** The rules start-up rests on: the config gate, the start state, the consent branches, the APK channel. */
@RunWith(RobolectricTestRunner.class)
public class StartupRulesTest {

    /** Records what ConsentManager reports. */
    static final class Recorder extends AvatorAndroidSDK.UmpConsentCallback {
        /**
         * Each callback appends one string, so the list keeps both which callback ran and in what
         * order; only the code is kept and the description is dropped.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onFailed(int code, String description) {
            calls.add("failed " + code);
        }

        @Override
        public void onPopFinish(int code, String description) {
            calls.add("status " + code);
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set from SdkHarness.start in setUp; restart and restoreConsent hand this same activity back
     * to the bridge, the SDK and UMP.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = SdkHarness.start();
        SdkHarness.clear();
    }

    @After
    public void restoreConsent() {
        // Puts back the values the other tests expect: isEuropean false, debugGeography 1, and the
        // UMP consent information reset, so consent given in one test is not found by the next
        // gatherConsent.
        ConsentManager.INSTANCE.isEuropean = false;
        ConsentManager.INSTANCE.debugGeography = 1;
        UserMessagingPlatform.getConsentInformation(activity).reset();
    }

    @Test
    public void configThatDoesNotDecryptIsRefused() {
        // StandIns.configJson is passed as it is, unlike StandIns.encryptedConfig in the other
        // tests, so the SDK refuses it and answers with error_config.
        AvatorUnityBridge.init(StandIns.configJson());
        JsonObject init = JsonParser.parseString(SdkHarness.await(AvatorStringsNext.SDK_INIT_SUCCESS, 5000)).getAsJsonObject();
        assertFalse(init.get(AvatorStringsNext.IS_SUCCESS).getAsBoolean());
        assertEquals(AvatorStrings.error_config, init.get(AvatorStringsNext.MSG).getAsString());
    }

    @Test
    public void secondInitWhileStartingIsRefusedAndLeavesTheStateAlone() {
        // 1 is the value a start already under way holds; the finally block puts back 2, the value
        // restart also restores, even when an assertion fails.
        AvatorAndroidSDK.initState = 1;
        try {
            AvatorUnityBridge.init(StandIns.encryptedConfig());
            JsonObject init = JsonParser.parseString(SdkHarness.await(AvatorStringsNext.SDK_INIT_SUCCESS, 5000)).getAsJsonObject();
            assertFalse(init.get(AvatorStringsNext.IS_SUCCESS).getAsBoolean());
            assertEquals(AvatorStrings.sdk_initing_skip, init.get(AvatorStringsNext.MSG).getAsString());
            assertEquals(1, AvatorAndroidSDK.initState);
        } finally {
            AvatorAndroidSDK.initState = 2;
        }
    }

    /** Runs a new start from state 0, then puts back what the started SDK holds. */
    private void restart(Runnable start) {
        // These three fields are saved before state 0 lets a start run again, since a new start
        // can overwrite them and the other tests rely on the started SDK's values.
        AvatorCallback callback = AvatorAndroidSDK.initCallback;
        GameConfig config = AvatorAndroidSDK.gameConfig;
        AvatorStaticInfo info = AvatorAndroidSDK.staticInfo;
        AvatorAndroidSDK.initState = 0;
        try {
            start.run();
        } finally {
            // Runs even when the start or an assertion throws: withoutData is turned off, and the
            // activity is put back on both the bridge and the SDK, since the starts run here clear
            // the activity or change what the game server answers.
            StandIns.game.withoutData = false;
            AvatorUnityBridge.setActivity(activity);
            AvatorAndroidSDK.currentActivity = activity;
            AvatorAndroidSDK.initCallback = callback;
            AvatorAndroidSDK.gameConfig = config;
            AvatorAndroidSDK.staticInfo = info;
            AvatorAndroidSDK.initState = 2;
        }
    }

    @Test
    public void startThatFailsGoesBackToStateZero() {
        restart(() -> {
            // With no activity on the bridge the start fails, and the assertion checks that the
            // state drops to 0, the same value restart sets to let a start run.
            AvatorUnityBridge.setActivity(null);
            AvatorUnityBridge.init(StandIns.encryptedConfig());
            JsonObject init = JsonParser.parseString(SdkHarness.await(AvatorStringsNext.SDK_INIT_SUCCESS, 5000)).getAsJsonObject();
            assertFalse(init.get(AvatorStringsNext.IS_SUCCESS).getAsBoolean());
            assertEquals(0, AvatorAndroidSDK.initState);
        });
    }

    @Test
    public void startUpAnswerWithoutDataIsRetried() {
        restart(() -> {
            // The game server now answers init without data, which makes the SDK send the init
            // request again.
            StandIns.game.withoutData = true;
            long before = initRequests();
            String config = StandIns.encryptedConfig();
            // init runs on its own thread so that the test thread stays free to pump the main
            // looper through SdkHarness.run while the start goes on.
            new Thread(() -> AvatorUnityBridge.init(config), "unity").start();
            long end = System.currentTimeMillis() + 10000;
            // The loop ends once three init requests are counted and isEuropean is set, or after
            // 10 s of wall time; the assertion then checks that exactly three were sent.
            while ((initRequests() < before + 3 || !ConsentManager.INSTANCE.isEuropean) && System.currentTimeMillis() < end) {
                SdkHarness.run(50);
            }
            assertEquals(before + 3, initRequests());
            // with every attempt used, consent is gathered as for the EEA
            assertTrue(ConsentManager.INSTANCE.isEuropean);
        });
    }

    private static long initRequests() {
        // Counts every request the game server recorded whose path ends with api_init; the total
        // includes requests from earlier tests, so callers compare it with a count taken
        // beforehand.
        return StandIns.game.requests().stream().filter(r -> r.path.endsWith(AvatorStrings.api_init)).count();
    }

    @Test
    public void consentOutsideTheEeaSkipsUmp() {
        Recorder recorder = new Recorder();
        ConsentManager.gatherConsent(recorder, activity);
        SdkHarness.run(100);
        // isEuropean is still false from restoreConsent, so the UMP step is skipped and the
        // callback gets onPopFinish with 3 alone, with no onFailed.
        assertEquals(listOf("status 3"), recorder.calls);
    }

    @Test
    public void consentInTheEeaShowsTheFormAndThenThePrivacyOptions() {
        ConsentManager.INSTANCE.isEuropean = true;
        // Debug geography 1 together with isEuropean leads to the form: after 1000 ms of the
        // harness the recorder holds only status 1.
        AvatorUnityBridge.setDebugGeography(1);
        Recorder recorder = new Recorder();
        ConsentManager.gatherConsent(recorder, activity);
        SdkHarness.run(1000);
        assertEquals(listOf("status 1"), recorder.calls);
        // gathered again in the same install, the consent given stays
        ConsentManager.gatherConsent(new Recorder(), activity);
        SdkHarness.run(100);
        assertTrue(UserMessagingPlatform.getConsentInformation(activity).canRequestAds());
        // getUMPParameters answers JSON, and once consent is given
        // can_show_personalized_google_ads is true.
        JsonObject ump = JsonParser.parseString(AvatorUnityBridge.getUMPParameters()).getAsJsonObject();
        assertTrue(ump.get(AvatorStrings.can_show_personalized_google_ads).getAsBoolean());
        assertTrue(AvatorUnityBridge.isPrivacyOptionsRequired());
        // showPrivacyOptionsForm answers through SdkHarness.await like init does, and its code
        // must be 200.
        AvatorUnityBridge.showPrivacyOptionsForm();
        JsonObject shown = JsonParser.parseString(SdkHarness.await(AvatorStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, 5000)).getAsJsonObject();
        assertEquals(200, shown.get(AvatorStringsNext.CODE).getAsInt());
    }

    @Test
    public void consentInTheEeaWithoutAFormReportsNoPopUp() {
        ConsentManager.INSTANCE.isEuropean = true;
        // Debug geography 2 changes the outcome: no form is shown and the recorder gets only
        // status 0.
        AvatorUnityBridge.setDebugGeography(2);
        Recorder recorder = new Recorder();
        ConsentManager.gatherConsent(recorder, activity);
        SdkHarness.run(500);
        assertEquals(listOf("status 0"), recorder.calls);
    }

    @Test
    public void consentUpdateFailureReportsTheError() {
        Recorder recorder = new Recorder();
        // The listener is set directly, so onConsentInfoUpdateFailure can be called without
        // gatherConsent; it reports status 0 first and then onFailed with the FormError's code 2.
        ConsentManager.INSTANCE.statusListener = recorder;
        ConsentManager.onConsentInfoUpdateFailure(new FormError(2, "offline"));
        assertEquals(listOf("status 0", "failed 2"), recorder.calls);
    }

    @Test
    public void channelIsReadFromTheApkSigningBlock() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject channel = new JsonObject();
        channel.addProperty("channel", AvatorStrings.freeze);
        // The JSON {"channel": freeze} goes into the signing block of a built file, and sourceDir
        // is pointed at that file so resolveChannel reads it rather than the app's own APK.
        context.getApplicationInfo().sourceDir = apk(channel.toString().getBytes(StandardCharsets.UTF_8)).getPath();
        assertEquals(AvatorStrings.freeze, ChannelResolver.resolveChannel(context));

        File plain = folder.newFile("plain.apk");
        // A bare 22-byte end-of-central-directory record with all fields zero, so the central
        // directory starts at offset 0 and no signing block fits before it; resolveChannel must
        // then return null.
        Files.write(plain.toPath(), new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        context.getApplicationInfo().sourceDir = plain.getPath();
        assertNull(ChannelResolver.resolveChannel(context));
    }

    private static List<String> listOf(String... calls) {
        // List.equals compares element by element in order, so the assertions fail on a missing,
        // extra or reordered call.
        List<String> list = new ArrayList<>();
        for (String call : calls) {
            list.add(call);
        }
        return list;
    }

    /** An APK whose signing block holds another entry and then the channel entry, with no zip entries. */
    private File apk(byte[] channelJson) throws Exception {
        ByteArrayOutputStream pairs = new ByteArrayOutputStream();
        // Written in this order so that resolveChannel has to step over the first 15-byte pair
        // (length 7, id, three bytes) to reach the channel pair.
        pairs.write(pair(0x7109871a, new byte[]{1, 2, 3}));
        pairs.write(pair(1903654775, channelJson));
        byte[] magic = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
        // The block size leaves out the leading 8-byte size field itself. blockSize counts the
        // pairs, the trailing size copy and the 16-byte magic, and the buffer adds 8 for the
        // leading field. With a 2-byte value in the second pair that gives 15 + 14 + 8 + 16 = 53
        // and a 61-byte buffer.
        long blockSize = pairs.size() + 8 + magic.length;
        ByteBuffer block = ByteBuffer.allocate((int) blockSize + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize).put(pairs.toByteArray()).putLong(blockSize).put(magic);
        // Only the length of these 16 bytes enters the offsets below; they put the signing block
        // at offset 16.
        byte[] local = "PK local entries".getBytes(StandardCharsets.US_ASCII);
        ByteBuffer eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        // The end record is 22 bytes: signature, four zero counts, central directory size 0, then
        // the central directory offset local.length + block.capacity(), which is exactly where the
        // signing block ends, so the block's magic sits just before that offset; the comment
        // length is 0.
        eocd.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(local.length + block.capacity()).putShort((short) 0);
        File apk = folder.newFile("channel.apk");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(local);
        file.write(block.array());
        file.write(eocd.array());
        Files.write(apk.toPath(), file.toByteArray());
        return apk;
    }

    private static byte[] pair(int id, byte[] value) {
        // Each pair is an 8-byte little-endian length that counts the 4-byte id and the value,
        // followed by the id and then the value: for {1, 2, 3} the length is 7 and the pair is 15
        // bytes.
        return ByteBuffer.allocate(12 + value.length).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(4 + value.length).putInt(id).put(value).array();
    }
}
