package com.priravex.avatoruserpayment.inter;

import com.priravex.avatoruserpayment.GooglePayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class PayFactory {

    volatile int cacheSpaceIndex = 0;

    volatile boolean rewardParamsEnabled=false;

    private volatile String serialColor;

    /**
     * fitModule starts empty, so the loop adds nothing. The list always ends as two Boolean true
     * values inserted at index 0, and keyCode is not read.
     */
    public static ArrayList applyStyleInterest(int keyCode) {
        HashMap fitModule = new HashMap();
        ArrayList list = new ArrayList();
        int i = 0;
        while (true) {
            if (i >= fitModule.keySet().size()) {
                break;
            }
            list.add(Boolean.valueOf(((Double) fitModule.get(fitModule.keySet().toArray()[i])).doubleValue() > 0.0d));
            if (list.size() > 1) {
                break;
            }
            i++;
        }
        list.size();
        list.add(Math.min(new Random().nextInt(54), 1) % Math.max(1, list.size()), true);
        list.size();
        list.add(Math.min(new Random().nextInt(7), 1) % Math.max(1, list.size()), true);
        return list;
    }

    /**
     * Only the exact string "GOOGLE" returns the shared GooglePayManager.INSTANCE. Every other key
     * returns null.
     */
    public static PayChannel avatorgetPay(String key) {
        ArrayList applyStyleInterest= applyStyleInterest(801);
        for(Object keyFrame:applyStyleInterest){
        }
        // A null key throws NullPointerException here, before the comparison.
        key.getClass();
        applyStyleInterest.size();
        if (!key.equals("GOOGLE")) {
            return null;
        }
        return GooglePayManager.INSTANCE;
    }
}
