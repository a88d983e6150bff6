/*
 * Tests how the attribution base class hands the first provider result to a callback and to
 * registered Handlers. The stub Provider leaves every abstract hook empty, and info() builds
 * results that differ only by network. Handler delivery goes through the paused main looper, so
 * each test idles it before counting messages.
 */
package com.priravex.base.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.priravex.base.AvatorStaticInfo;
import com.priravex.base.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AvatorBaseAttributionTest {

    /** A provider with nothing of its own, so only the base's hand-over is under test. */
    static class Provider extends AvatorBaseAttribution {
        @Override public void toggleActivity(Activity activity) {}
        @Override public void setGoogleDMA(HashMap<String, Object> dma) {}
        @Override public void init(Activity activity, AvatorStaticInfo staticInfo, GameConfig config) {}
        @Override public String getAttributionType() { return ""; }
        @Override public String getAttributionVersion() { return ""; }
        @Override public String getAttributionId() { return ""; }
        @Override public void doAdRevenuePaid(Map<String, Object> components) {}
        @Override public void onPause(Context context) {}
        @Override public void onResume(Context context) {}
    }

    /**
     * Copies each message because the looper recycles a Message once handleMessage returns, which
     * would clear its what and obj before the assertions read them.
     */
    private static Handler recorder(final List<Message> messages) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
    }

    private static AvatorAttributionInfo info(String network) {
        return new AvatorAttributionInfo("t", "n", network, "c", "a", "cr", "id", "r", "l");
    }

    @Test
    public void providerInfoReachesCallbackAndWaitingHandlersOnce() {
        Provider provider = new Provider();
        List<AvatorAttributionInfo> received = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        // Both listeners are registered before any result exists, so both must wait for the first
        // one.
        provider.setAvatorAttributionCallback(received::add);
        provider.avatorregisterAttributionChangeHandler(recorder(messages));

        AvatorAttributionInfo first = info("first");
        provider.callAttrCallbackFromThird(first);
        // A later result changes nothing: the callback, the handler and getAttributionInfo all
        // still see the first one, each exactly once.
        provider.callAttrCallbackFromThird(info("second"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertSame(first, received.get(0));
        assertEquals(1, messages.size());
        assertEquals(0, messages.get(0).what);
        assertSame(first, messages.get(0).obj);
        assertSame(first, provider.getAttributionInfo());
    }

    @Test
    public void handlerAndCallbackComingAfterTheInfoGetItAtOnce() {
        Provider provider = new Provider();
        AvatorAttributionInfo known = info("known");
        // A result delivered before anyone listens is kept. Registering afterwards hands it over
        // at once: directly to the callback, and to the handler through one posted message.
        provider.callAttrCallbackFromThird(known);

        List<AvatorAttributionInfo> received = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        provider.setAvatorAttributionCallback(received::add);
        provider.avatorregisterAttributionChangeHandler(recorder(messages));
        // Without this idle, the posted message would stay queued and the handler would have
        // received nothing.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertSame(known, received.get(0));
        assertEquals(1, messages.size());
        assertSame(known, messages.get(0).obj);
    }
}
