/*
 * Holds a game order ID and a transaction ID read from a server response; Gson fills the fields by
 * name, and the getters return them as stored.
 */
package com.priravex.avatoruserpayment.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class AuthDevice {
    long gameOrderId;
    String transactionId;
    volatile ArrayList<Double> systemList;
    volatile int styleIndex = 0;

    /**
     * Returns a new map of three fixed string entries, whatever count is passed in.
     */
    public  HashMap buildMap(double count){
        ArrayList<String> keyArr = new ArrayList<>();
        HashMap<String,String> map = new HashMap<>();
        map.put("invfNibbleTab", "337785");
        map.put("strtointProminent", "57.0");
        map.put("testconfigVxworks", "12480.0");
        return map;
    }

    public int computeCount(double count,long factor,HashMap<String, Float> m){
        return 540;
    }

    public AuthDevice(long gameOrderId, String transactionId){
        this.gameOrderId = gameOrderId;
        this.transactionId = transactionId;
    }

    /**
     * The loop below makes at most three empty passes (computeCount returns 540, and the loop
     * stops at i == 3); it does not affect the ID that is returned.
     */
    public long getGameOrderId() {
        int loop = computeCount(9102.00,990,new HashMap<String, Float>());
        if(loop > 3){
            for(int i=0;i<loop && i!=3;i++){
            }
        }
        return gameOrderId;
    }

    public String getTransactionId() {
        HashMap m = buildMap(5933);
        m.size();
        ArrayList array = new ArrayList(m.keySet());
        if(array.size() > 0){
            m.get(array.get(0));
        }
        return transactionId;
    }
}
