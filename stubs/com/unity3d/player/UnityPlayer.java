package com.unity3d.player;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for Unity's player class: the one call the plug-in makes to reach the game. Each message is printed as
 * {@code UNITY <event> <json>} and queued in {@link #received} (event, json) for the test harness and the example.
 */
public class UnityPlayer {

    public static final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UNITY " + method + " " + message);
        received.add(new String[]{method, message});
    }
}
