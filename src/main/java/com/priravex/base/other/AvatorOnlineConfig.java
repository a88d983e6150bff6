package com.priravex.base.other;

import android.util.Log;

import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the remote config from the module that fetches it to whoever asks for it. A request made
 * before the fetch completes waits for it; one made after gets the kept result at once.
 */
public class AvatorOnlineConfig {

    public static final AvatorOnlineConfig instance = new AvatorOnlineConfig();

    private AvatorOnlineConfigResult result;
    private final List<AvatorGetOnlineConfig> waiting = new ArrayList<>();

    public void avatorgetRemoteConfigAsync(AvatorGetOnlineConfig listener) {
        AvatorOnlineConfigResult known;
        synchronized (this) {
            known = result;
            if (known == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.complete(known);
    }

    public void avatorfetchSuccess(ArrayList<AvatorOnlineParamPair> params) {
        Log.i(AvatorStrings.online_config_tag, AvatorStrings.fetch_online_config_success);
        deliver(new AvatorOnlineConfigResult(true, params));
    }

    public void avatorfetchFail() {
        Log.e(AvatorStrings.online_config_tag, AvatorStrings.fetch_online_config_fail);
        deliver(new AvatorOnlineConfigResult(false, new ArrayList<AvatorOnlineParamPair>()));
    }

    private void deliver(AvatorOnlineConfigResult fetched) {
        List<AvatorGetOnlineConfig> listeners;
        synchronized (this) {
            result = fetched;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (AvatorGetOnlineConfig listener : listeners) {
            listener.complete(fetched);
        }
    }
}
