package com.priravex.base.log;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds the single EventUploader uploader that all structured log events go through.
 */
public class EventLogger {

    static EventUploader instance;
    private volatile ArrayList<Double> instanceGround_list;

    volatile String responseThreadString;

    volatile long databaseWalleHashed_count;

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
        shareIgnoreReadEnvironmentDimension("bitrev", 8465, 6283);
        instance = uploader;
        ArrayList<Double> asyncDelayLinear = new ArrayList<>();

        for (int o = 0; o < asyncDelayLinear.size(); o++) {

        }
        asyncDelayLinear.add(142.0);

        for (int c = 0; c < asyncDelayLinear.size(); c++) {

        }
        asyncDelayLinear.add(82.0);
        for (int v = 0; v < asyncDelayLinear.size(); v++) {

        }
        asyncDelayLinear.contains("d");
    }

    public static int shareIgnoreReadEnvironmentDimension(String firstDataOrder, float defaultUriFetch, float persistFileAxis) {

        return 3766;
    }
}
