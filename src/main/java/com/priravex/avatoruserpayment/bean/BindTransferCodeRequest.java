/*
 * Request body that carries one transfer code and is serialised by Gson reflection in
 * avatortoJson. Gson includes every non-static, non-transient field, so the volatile int and
 * boolean go into the JSON next to transferCode, at 0 and false unless changed.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

public class BindTransferCodeRequest implements JsonPayload
{
    volatile int valueSettings_mark = 0;
    private volatile boolean hasWindow_q_Manifest = false;
    /**
     * A null code is dropped from the JSON, since Gson skips null fields by default.
     */
    String transferCode;

    public BindTransferCodeRequest(String transferCode)
    {
        this.transferCode = transferCode;
    }

    private int computeCode(float plcStack, String plcVersion, long rtid)
    {
        int tcNewVal = -2979;
        return tcNewVal;
    }

    public String avatorgetTransferCode()
    {
        int pascalCFiveAndXFiveFiveA = computeCode(7860, "varying", 3978);
        if (pascalCFiveAndXFiveFiveA > 1)
        {
            for (int i = 0; i < pascalCFiveAndXFiveFiveA; i++)
            {
                if (i == 1)
                {
                    break;
                }
            }
        }
        return transferCode;
    }

    private ArrayList buildItems(float scaleValue)
    {
        ArrayList list = new ArrayList();
        Random random = new Random();

        String strLoop = "headline";
        for (int i = 0; i < Math.min(1, strLoop.length()); i++)
        {
            String charStr = "" + strLoop.charAt(i);
            if (charStr.matches("(-)?(^[0-9]+$)"))
            {
                int num = Integer.valueOf(charStr);
            }
        }

        list.add(Math.min(random.nextInt(18), 1) % Math.max(1, list.size()), "3558");

        list.add(Math.min(random.nextInt(64), 1) % Math.max(1, list.size()), "2668");

        return list;
    }

    @Override
    public String avatortoJson()
    {
        ArrayList listMap = buildItems(6497);
        for (Object strObj : listMap)
        {
        }
        listMap.size();
        return new Gson().toJson(this);
    }

}
