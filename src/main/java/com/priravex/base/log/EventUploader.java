package com.priravex.base.log;

import java.util.Map;

/**
 * Uploads one keyed event map. EventLogger.avatorlog returns the result of log unchanged.
 */
public interface EventUploader {
    boolean log(String key, Map<String, String> kv);

    void setUid(String uid);
}
