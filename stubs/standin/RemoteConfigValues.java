package standin;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.priravex.base.util.AvatorStringsNext;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: the parameters that the Firebase Remote Config console would serve to this game. {@link #serve()} (from
 * {@code StandIns.start()}) hands them to the Remote Config stand-in, so the example and the tests start with them.
 */
public final class RemoteConfigValues {

    /** The five daily ad-revenue thresholds (USD) of FirebaseAnalyticsLogger's ad-LTV bucket events, lowest first. */
    public static final String TOP5_PRICE = "0.05,0.1,0.2,0.3,0.4";

    public static Map<String, String> values() {
        Map<String, String> values = new HashMap<>();
        values.put(AvatorStringsNext.top5price, TOP5_PRICE);
        values.put("max_level", "50");
        return values;
    }

    public static void serve() {
        FirebaseRemoteConfig.setStandInServerValues(values());
    }
}
