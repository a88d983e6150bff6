package com.priravex.base.other;

/**
 * One remote config key with its value. Sent to Unity with Gson.
 */
public class AvatorOnlineParamPair {

    private final String key;
    private final String value;

    public AvatorOnlineParamPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String avatorgetKey() {
        return key;
    }

    public String avatorgetValue() {
        return value;
    }
}
