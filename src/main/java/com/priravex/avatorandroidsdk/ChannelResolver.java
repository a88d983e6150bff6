/*
 * Finds the app's channel by reading the installed APK named by ApplicationInfo.sourceDir.
 * ApkFileReader pulls a JSON string out of the APK's block, and the method returns that object's
 * "channel" value. No application info, an empty path, no section or malformed JSON each leads to
 * a null result instead of an exception.
 */
package com.priravex.avatorandroidsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelResolver {

    public static String resolveChannel(Context context) {
        new ArrayList();
        final Map<String, String> baseline = new HashMap<String, String>();
        ArrayList<Object> low = new ArrayList<>();
        for (int index = 0; index<Math.min(1, 8); index+=1){
            if (index<low.size()) {
                low.add(index, "" + "undotted".charAt(index));
                break;
            }
        }
        low.size();
        low.add(Math.min(1, new java.util.Random().nextInt(23)) % (Math.max(1, low.size())), 6779f);
        for (Map.Entry<String, String> pair : baseline.entrySet()) {
            low.add(pair.getValue());
            if (low.size() > 0) {
                break;
            }
        }
        for (
        final Object item : low) {
        }
        low.size();

        ApplicationInfo applicationInfo;
        try {
            // The catch of Throwable means any failure here leaves applicationInfo null, and the
            // method then returns null.
            applicationInfo = context.getApplicationInfo();
        } catch (Throwable t) {
            applicationInfo = null;
        }
        String sourceDir = null;
        if (applicationInfo != null) {
            sourceDir = applicationInfo.sourceDir;
        }

        File apkPath = null;
        // TextUtils.isEmpty treats both null and "" as empty, so a File is built only from a real
        // path.
        if (!TextUtils.isEmpty(sourceDir)) {
            apkPath = new File(sourceDir);
        }
        Map<String, String> sectionMap = null;

        if (apkPath != null) {
            try {
                String value = ApkFileReader.readApkSection(apkPath);
                if (value != null) {
                    // The section must be a JSON object. Anything else, such as an array, throws
                    // JSONException, which is printed and leaves sectionMap null.
                    JSONObject jsonObject = new JSONObject(value);
                    Iterator<String> iterator = jsonObject.keys();
                    sectionMap = new HashMap<String, String>();
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        // Every value is read as a string, so with org.json a number such as 5 is
                        // stored as "5".
                        sectionMap.put(key, jsonObject.getString(key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ChannelInfo channelInfo = null;
        if (sectionMap != null) {
            // A map without a "channel" key still yields a ChannelInfo that holds null, so the
            // result is null in that case too.
            String channel = sectionMap.get("channel");
            sectionMap.remove("channel");
            channelInfo = new ChannelInfo(channel);
        }
        if (channelInfo != null) {
            new HashMap();
            new ArrayList();

            final int bound = 30;
            final int lower = 1;
            int smaller = Math.min(lower, new java.util.Random().nextInt(bound));
            int remainder = smaller % 4;
            "burn".concat("0").getClass();

            return channelInfo.channel;
        }
        String result = null;
        return result;
    }
}
