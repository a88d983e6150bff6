/*
 * Request body that names the game order to consume, serialised with Gson in avatortoJson. Gson
 * also reflects the other instance fields: durationSoccerChannel_arr is null and is omitted by
 * default, while the boolean and double fields appear, initially false and 0.0.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ConsumeItemPayload implements JsonPayload
{
    volatile ArrayList<Boolean> durationSoccerChannel_arr;
    private volatile boolean canStatic_bGamepadDemo = false;
    volatile double remainingFeature_space = 0;
    /**
     * Gson writes a long as a plain JSON number, so all its digits appear in the output text.
     */
    long gameOrderId;

    public ConsumeItemPayload(long gameOrderId)
    {
        this.gameOrderId = gameOrderId;
    }

    private int processList(ArrayList<Integer> lis, HashMap<String, Float> dap)
    {
        int work = 0;

        return work;
    }

    @Override
    public String avatortoJson()
    {
        ArrayList cmakes = new ArrayList();
        HashMap splitter = new HashMap();

        int setwide = processList(cmakes, splitter);

        return new Gson().toJson(this);
    }

    public long getGameOrderId()
    {
        ArrayList alistrs = new ArrayList();
        alistrs = imageRequirementSingleLessRight(7408);

        for (int k = 0; k < alistrs.size(); k++)
        {

        }

        return gameOrderId;
    }

    /**
     * Always returns a one-element list holding "9947.0". The list starts empty, so Math.max makes
     * the modulus 1 and the insert index Math.min(r, 1) % 1 is 0.
     */
    public ArrayList imageRequirementSingleLessRight(long idle)
    {
        float fFLoat = 9947;
        ArrayList list = new ArrayList();
        Random random = new Random();
        list.add(Math.min(random.nextInt(82), 1) % Math.max(1, list.size()), fFLoat + "");

        return list;
    }


}
