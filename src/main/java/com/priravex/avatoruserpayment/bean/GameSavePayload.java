/*
 * Builds a request payload carrying a game's ID, system and pn, a device ID, and a purchase's
 * original JSON and signature, serialised with Gson by avatortoJson. Each getter calls a helper,
 * discards its result, and returns its field as given to the constructor.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GameSavePayload implements JsonPayload {
    /**
     * These four fields are serialised too: the int and the boolean appear as 0 and false unless
     * changed, and the two collections are omitted while they are null.
     */
    volatile ArrayList<Double> timeArray;
    volatile HashMap<String,Integer> failureMap;
    volatile int editEventCount_mark = 0;
    private volatile boolean is_PayloadServerDisk = false;
    String gameId;
    String system;
    String pn;
    String deviceId;
    String originalJson;
    String signature;

    public GameSavePayload(String gameId, String system, String pn, String deviceId, String originalJson, String signature) {
        this.gameId = gameId;
        this.system = system;
        this.pn = pn;
        this.deviceId = deviceId;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    /**
     * requireCannot returns 0, checkChoice returns true and systemHeart returns a fixed double,
     * each ignoring its arguments.
     */
    public int requireCannot(long sig){
        HashMap candidate = new HashMap();
        return 0;
    }

    public boolean checkChoice(ArrayList<String> sampleList, float addon, long count){
        ArrayList<String> temp = new ArrayList<String>();
        HashMap errorBank = new HashMap();
        return true;
    }

    public double systemHeart(String sourceHash,int bucket,HashMap<String, Integer> optionMap){
        ArrayList<Double> distList = new ArrayList<Double>();
        return 3.9024938E07;
    }

    /**
     * Every local list starts empty, so neither loop runs; the insert index is min(nextInt(49),1)
     * % max(1,0) = 0, so the result is always a one-element list holding 0.0f.
     */
    public ArrayList buildAckList(float change,boolean stop,boolean triggerTransfer){
        ArrayList<String> alphaList = new ArrayList<String>();
        ArrayList<Float> ackList = new ArrayList<Float>();
        HashMap<String,Float> scoreMap = new HashMap<>();
        ArrayList<Float> markList = new ArrayList<Float>();
        int alphaSize = alphaList.size();
        int i = 0;
        for(int j=0;j<Math.min(1,alphaSize) && j>=markList.size();j++){
        }
        int ackSize = ackList.size();
        for(;i<Math.min(1,ackSize);i++){
            if(i < markList.size()){
                markList.add(ackList.get(i));
            }
        }
        ArrayList<Float> result = markList;
        result.size();
        result.add(Math.min(new Random().nextInt(49),1)%Math.max(1,result.size()),Float.valueOf(0.0f));
        return result;
    }

    @Override
    public String avatortoJson() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }

    public String avatorgetGameId() {
        requireCannot(8262);
        return gameId;
    }

    public String avatorgetSystem() {
        systemHeart("trap",1353,new HashMap<String, Integer>());
        return system;
    }

    public String avatorgetPn() {
        sliceReward( 5070, true).length();
        return pn;
    }

    public String avatorgetDeviceId() {
        checkChoice(new ArrayList<>(), 5354, 1903);
        return deviceId;
    }

    public String avatorgetOriginalJson() {
        ArrayList fillList = buildAckList(  3248,  true,  true);
        for(int i=0;i<fillList.size();i++){
            fillList.get(i);
        }
        fillList.size();
        return originalJson;
    }

    public String avatorgetSignature() {
        return signature;
    }

    /**
     * Returns "bleedg", which is "bleed" plus the first character of "globaltem"; both arguments
     * are ignored.
     */
    public String sliceReward( int bucketCount, boolean strict){
        ArrayList<String> diff = new ArrayList<String>();
        return "bleed" + "globaltem".charAt(0);
    }
}
