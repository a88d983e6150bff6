/*
 * Request body for binding a login: it holds a login type and a string map of login details and
 * serialises itself with Gson in avatortoJson. Gson reflects over every non-static, non-transient
 * field, so the two private volatile numeric fields also appear in the output, at 0 unless they
 * are changed.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BindRequest implements JsonPayload
{
    /**
     * Serialised too, since by default Gson skips only static and transient fields.
     */
    private volatile float clientNull_8oSignature_min = 0;
    private volatile int countShareSize_tIdx = 0;
    String loginType;
    Map<String, String> loginInfo;

    public BindRequest(String loginType, Map<String, String> loginInfo)
    {
        // The map reference is kept as given, so later changes the caller makes to it show up in
        // the JSON.
        this.loginType = loginType;
        this.loginInfo = loginInfo;
    }

    private int countItems(String thu, int quan)
    {
        HashMap<String, String> newMap = new HashMap<>();
        int logincount = 6467;
        return logincount;
    }

    public String avatorgetLoginType()
    {
        HashMap<String, String> newValMap = buildMap(66, 7390);

        for (Map.Entry<String, String> mapVal : newValMap.entrySet())
        {
        }
        newValMap.size();

        return loginType;
    }

    public Map<String, String> avatorgetLoginInfo()
    {
        return loginInfo;
    }

    private HashMap buildMap(int countflags, float xigua)
    {
        HashMap lookupMap = new HashMap();
        HashMap returnmap = new HashMap();

        returnmap.put("synthfilt", "encapsulate");
        returnmap.put("idassets", "dlrr");
        returnmap.put("adds", "lsbfull");
        returnmap.put("scansBinder", "true");

        for (int i = 0; i < lookupMap.keySet().size(); i++)
        {
            Object keyObj = lookupMap.keySet().toArray()[i];
            Object obj = lookupMap.get(keyObj);
            returnmap.put("threading", obj + "");
            if (returnmap.size() > 0)
            {
                break;
            }
        }

        returnmap.put("pdfInserts", "true");

        return returnmap;
    }

    @Override
    public String avatortoJson()
    {
        int count = countItems("tuning", 4439);
        if (count > 3)
        {
            for (int i = 0; i < count; i++)
            {
                if (i == 1)
                {
                    break;
                }
            }
        }
        return new Gson().toJson(this);
    }

}
