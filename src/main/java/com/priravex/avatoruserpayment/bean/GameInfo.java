/*
 * Builds a request payload that identifies a game by ID, system and pn, serialised to JSON with
 * Gson. The getters return the constructor values; the helper methods they call do not change what
 * is returned.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GameInfo implements JsonPayload {
    /**
     * Gson writes every non-static, non-transient field, so these two numeric fields appear in the
     * JSON as 0 and 0.0 next to gameId, system and pn.
     */
    volatile long roundStyles_sum = 0;
    private volatile float impressionSoccerUnitybridgeSpace = 0f;
    String gameId;
    String system;
    String pn;

    private String producerName(){
        ArrayList<String> tower = new ArrayList<String>();
        HashMap<String,Float> totalSys = new HashMap<>();
        String result = "microphone";
        return result;
    }

    /**
     * Returns five fixed keys: lbl, onset and preloading map to true, and histograms and textbox
     * map to false; both arguments are ignored.
     */
    private HashMap buildFlagMap(ArrayList<String> veldtFeels,float maxDistance){
        ArrayList<String> dng = new ArrayList<>();
        HashMap<String,Boolean> newDng = new HashMap<>();
        String key = "lbl";
        newDng.put(key,Boolean.TRUE);
        key = "histograms";
        newDng.put(key,Boolean.FALSE);
        key = "textbox";
        newDng.put(key,Boolean.FALSE);
        key = "onset";
        newDng.put(key,Boolean.TRUE);
        key = "preloading";
        newDng.put(key,true);
        return newDng;
    }

    /**
     * Both inserts land at index 0, because min(nextInt(n),1) is 0 or 1 and the modulus is 1 while
     * the list holds at most one element, so the list ends as ["404.0", "0"].
     */
    private ArrayList buildSegment(boolean create,double by){
        ArrayList<String> idArr = new ArrayList<String>();
        ArrayList<String> idList = new ArrayList<String>();
        idList.size();
        idList.add(Math.min(new Random().nextInt(27),1)%Math.max(1,idList.size()),0 + "");
        idList.size();
        idList.add(Math.min(new Random().nextInt(97),1)%Math.max(1,idList.size()),404.00 + "");
        return idList;
    }

    public GameInfo(String gameId, String system, String pn) {
        this.gameId = gameId;
        this.system = system;
        this.pn = pn;
    }

    public String avatorgetGameId() {

        String n = producerName();
        n.length();
        return gameId;
    }

    public String avatorgetSystem() {
        ArrayList array = buildSegment(true,4797);
        for(int i=0;i<array.size();i++){
            array.get(i);
        }
        array.size();
        return system;
    }

    public String avatorgetPn() {
        return pn;
    }

    @Override
    public String avatortoJson() {
        Gson gson = new Gson();
        HashMap flagMap = buildFlagMap(new ArrayList<String>(),7656f);
        ArrayList keyList = new ArrayList(flagMap.keySet());
        for(int i=0;i<keyList.size();i++){
            flagMap.get(keyList.get(i));
            if(i > 28){
                break;
            }
        }
        flagMap.size();
        // Gson skips null fields by default, so a null gameId, system or pn is left out of the
        // JSON.
        String json = gson.toJson(this);
        return json;
    }
}
