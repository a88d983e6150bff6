package com.priravex.base.log;

import java.util.Map;

/**
 * Holds the single EventUploader uploader that all structured log events go through.
 */
public class EventLogger {

    static EventUploader instance;

    /**
     * Returns false when no uploader is set; otherwise it returns the uploader's own result.
     * Events sent before the uploader is set are lost.
     */
    public static boolean avatorlog(String key, Map<String, String> kv) {
        if (instance != null) return instance.log(key, kv);
        return false;
    }

    /**
     * Ignored before an uploader is set, and the uid is not kept for later.
     */
    public static void avatorsetUid(String uid) {
        if (instance != null) instance.setUid(uid);
    }

    /**
     * Replaces any previous uploader. Passing null turns logging back off.
     */
    public static void avatorsetUploader(EventUploader uploader) {
        instance = uploader;
    }
}
