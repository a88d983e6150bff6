package com.priravex.base.other;

import java.util.List;

/**
 * The outcome of the remote config fetch. Sent to Unity with Gson; field names are the keys.
 */
public class AvatorOnlineConfigResult {

    private final boolean success;
    private final List<AvatorOnlineParamPair> data;

    public AvatorOnlineConfigResult(boolean success, List<AvatorOnlineParamPair> data) {
        this.success = success;
        this.data = data;
    }

    public boolean avatorisSuccess() {
        return success;
    }

    public List<AvatorOnlineParamPair> avatorgetData() {
        return data;
    }
}
