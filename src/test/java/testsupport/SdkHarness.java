package testsupport;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonParser;
import com.priravex.avatorandroidsdk.AvatorAndroidSDK;
import com.priravex.avatorunitybridge.AvatorUnityBridge;
import com.priravex.base.util.AvatorStringsNext;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandIns;

/**
 * Runs the SDK the way Unity does, for the job tests. The SDK keeps static state for the life of its class loader,
 * which Robolectric may share between test classes: {@link #start()} starts it once per class loader; afterwards it
 * opens the game's Activity again in each test's new Application and hands it to the SDK. Robolectric's main looper is paused: {@link #run} and {@link #await} run it from the
 * test thread and move its clock on with real time, while the SDK's background threads and the stand-ins work.
 */
public final class SdkHarness {

    private static final long STEP_MS = 10;
    /** The ANDROID_ID of the test device. */
    public static final String DEVICE_ID = "5f2c1a9e7b3d4c60";
    /** The game was opened by another app's jump, which handed it this value under {@link #JUMP_KEY}. */
    public static final String JUMP_KEY = "from";
    public static final String JUMP_VALUE = "testsupport";
    /** Every message Unity received during start(), as {event, json}. */
    public static final List<String[]> startMessages = Collections.synchronizedList(new ArrayList<String[]>());

    private static Activity activity;

    private SdkHarness() {
    }

    /**
     * Starts the stand-ins and the SDK as Unity does (simple mode, setActivity, then init with the encrypted config from
     * a thread of its own) and waits for a successful SDK_INIT_SUCCESS. The Activity was opened by another app's jump.
     */
    public static synchronized Activity start() {
        if (activity == null) {
            StandIns.start();
            Bundle jump = new Bundle();
            jump.putString(JUMP_KEY, JUMP_VALUE);
            Intent launch = new Intent().putExtra(RuntimeEnvironment.getApplication().getPackageName() + "."
                    + Bundle.class.getSimpleName(), jump);
            Activity started = Robolectric.buildActivity(Activity.class, launch).setup().get();
            // A real device always has an ANDROID_ID; Robolectric's has none.
            Settings.Secure.putString(started.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
            clear();
            AvatorUnityBridge.enableSimpleMode();
            AvatorUnityBridge.setActivity(started);
            String config = StandIns.encryptedConfig();
            // From a thread of its own, as Unity calls: not on the Android main thread.
            new Thread(() -> AvatorUnityBridge.init(config), "unity").start();
            String json = receive(AvatorStringsNext.SDK_INIT_SUCCESS, 30000, startMessages);
            assertTrue(json, JsonParser.parseString(json).getAsJsonObject().get(AvatorStringsNext.IS_SUCCESS).getAsBoolean());
            // Robolectric drops the main looper's queue after each test: let the attribution arrive first.
            long end = System.currentTimeMillis() + 10000;
            while (AvatorAndroidSDK.avatorgetAttrInstance().getAttributionInfo() == null && System.currentTimeMillis() < end) {
                step();
            }
            activity = started;
        } else if (activity.getApplication() != RuntimeEnvironment.getApplication()) {
            // Robolectric gives each test a new Application: the game's Activity is opened again in it, as after a
            // restart of the Activity, and the SDK is told, as its activity callbacks would tell it.
            activity = Robolectric.buildActivity(Activity.class).setup().get();
            Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
            AvatorUnityBridge.setActivity(activity);
            AvatorAndroidSDK.avatortoggleActivity(activity);
        }
        return activity;
    }

    /**
     * Runs until Unity has received {@code event}; returns its json and forgets it and every message before it.
     * Fails the test after timeoutMs.
     */
    public static String await(String event, long timeoutMs) {
        return receive(event, timeoutMs, new ArrayList<String[]>());
    }

    /** Forgets the messages Unity has received so far. */
    public static void clear() {
        UnityPlayer.received.clear();
    }

    /** Runs the main looper and lets the background threads work for about ms milliseconds. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private static String receive(String event, long timeoutMs, List<String[]> taken) {
        long end = System.currentTimeMillis() + timeoutMs;
        List<String> seen = new ArrayList<>();
        while (true) {
            String[] message;
            while ((message = UnityPlayer.received.poll()) != null) {
                taken.add(message);
                if (message[0].equals(event)) {
                    return message[1];
                }
                seen.add(message[0]);
            }
            if (System.currentTimeMillis() > end) {
                fail("Unity did not receive " + event + " within " + timeoutMs + " ms; received " + seen);
            }
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
