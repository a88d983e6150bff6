/*
 * Carries the server's answer to a consume request; Gson sets hasAlreadyConsume from the key of
 * that name, and avatorisHasAlreadyConsume returns it unchanged.
 */
package com.priravex.avatoruserpayment.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConsumeResult {
    /**
     * Stays false when the JSON lacks this key.
     */
    boolean hasAlreadyConsume;
    volatile HashMap<String,Long> signatureMap;
    private volatile int callbackCount = 0;
    private volatile int settingsIndex = 0;

    /**
     * Builds a three-entry map in which every value is true, regardless of the index argument.
     */
    private HashMap buildFlags(ArrayList<Integer> index) {
        HashMap ret = new HashMap();
        Boolean b = true;
        ret.put("easeGradCurve", b);
        int j = (int)4909.0;
        ret.put("vpsharedChapter", b);
        ret.put("pcmbShallUnrefcount", b);
        return ret;
    }

    public boolean  avatorisHasAlreadyConsume() {
        ArrayList<Integer> index = new ArrayList<Integer>();
        HashMap map = buildFlags(index);
        for(Object obj : map.entrySet()){
           Map.Entry entry =  (Map.Entry)obj;
        }
        int len = map.size();
        return hasAlreadyConsume;
    }

    public ConsumeResult(boolean hasAlreadyConsume) {
        this.hasAlreadyConsume = hasAlreadyConsume;
    }
}
