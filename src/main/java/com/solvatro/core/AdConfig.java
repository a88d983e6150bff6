package com.solvatro.core;

import android.graphics.Point;
import android.util.Size;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The web-ad server's data object, read by Gson into this instance: the ad slots (pages) taken in turn, the floating
 * ball switch with its image, size and place, and the web interstitial switch with its close countdown.
 */
public class AdConfig {
    public Queue<AdSlot> slots = new ArrayDeque<>();
    public boolean enabled;
    public boolean interstitialEnabled;
    public int interClose;
    public Size videoSize;
    public Point endPoint;
    public Point startPoint;
    public String adUnitId;

    public AdConfig(String json) {
        new GsonBuilder().registerTypeAdapter(AdConfig.class, (InstanceCreator<AdConfig>) type -> this)
                .create().fromJson(json, AdConfig.class);
    }

    public static class AdSlot {
        public String url;
    }
}
