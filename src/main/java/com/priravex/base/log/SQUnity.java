package com.priravex.base.log;

import java.util.Map;

/**
 * Uploads one keyed event map. EBridgeRewarded.avatorlog returns the result of log unchanged.
 */
public interface SQUnity {
    boolean log(String key, Map<String, String> kv);

    void setUid(String uid);
}
