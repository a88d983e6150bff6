/*
 * Login request body. The constructor captures a login type, a string map of login details, device
 * and game identifiers, a system string and pn, and avatortoJson turns the whole object into JSON
 * with Gson. The getters return the stored values unchanged. Gson reflects every non-static,
 * non-transient field, so the volatile boolean and int are sent too, at false and 0 unless
 * changed.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class LoginRequest implements JsonPayload
{
    volatile boolean isDurationCopy_7Module = false;
    private volatile int cocosbridgeSetsFoundSum = 0;
    String loginType;
    Map<String, String> loginInfo;
    String deviceId;
    String gameId;
    String system;
    String pn;

    /**
     * All six references are stored as given. Any left null is dropped from the JSON, since Gson
     * skips null fields by default.
     */
    public LoginRequest(String loginType, Map<String, String> loginInfo,
                 String deviceId, String gameId, String system, String pn)
    {
        this.loginType = loginType;
        this.loginInfo = loginInfo;
        this.deviceId = deviceId;
        this.gameId = gameId;
        this.system = system;
        this.pn = pn;
    }

    private int zeroValue()
    {
        int zw = 0;
        return zw;
    }

    /**
     * Returns [189L, 1818L]. The map is empty, so its loop adds nothing, and 1818L goes in at
     * index 0. For 189L the index is Math.min(r, 1) % 1, which is 0, so it is put in front.
     */
    private ArrayList buildValues(ArrayList logs, int quality, double speed)
    {
        HashMap<String, String> newMap = new HashMap<>();

        ArrayList filterHistogram = new ArrayList();

        for (Map.Entry<String, String> newmapEntry : newMap.entrySet())
        {
            filterHistogram.add(newmapEntry.getValue());
            if (filterHistogram.size() > 2)
            {
                break;
            }
        }

        for (int i = 0; i < Math.min(1, 6); i++)
        {

        }

        filterHistogram.add(Math.min(new Random().nextInt(73), 1) % Math.max(1, filterHistogram.size()), 1818L);

        filterHistogram.add(Math.min(new Random().nextInt(43), 1) % Math.max(1, filterHistogram.size()), 189L);

        return filterHistogram;
    }

    /**
     * Always yields four strings, but their order depends on the random draws. "false" goes in at
     * 0, and "3606" also lands at 0 because the modulus is 1. "5987.0" then uses Math.min(r, 1) %
     * 2, so it lands at 0 when r is 0 and at 1 otherwise, and "7000" uses % 3 the same way. "7000"
     * therefore never ends up last.
     */
    private ArrayList buildFlags(boolean bigbrain, long seed, ArrayList newFlags)
    {
        ArrayList flagsList = new ArrayList();

        flagsList.add(Math.min(new Random().nextInt(92), 1) % Math.max(1, flagsList.size()), "false");

        flagsList.add(Math.min(new Random().nextInt(5), 1) % Math.max(1, flagsList.size()), "3606");

        flagsList.add(Math.min(new Random().nextInt(49), 1) % Math.max(1, flagsList.size()), "5987.0");

        flagsList.add(Math.min(new Random().nextInt(91), 1) % Math.max(1, flagsList.size()), "7000");

        return flagsList;
    }

    private int zeroCount(HashMap attributeLookup, int cryptovar, ArrayList cnt)
    {
        ArrayList tmpList = new ArrayList();
        HashMap attrGraph = new HashMap();
        int retint = 0;

        return retint;
    }

    /**
     * Returns -121264 whatever the arguments.
     */
    private int countMap(HashMap ory, float buc)
    {
        int zeroMapCnt = -121264;
        HashMap newMap = new HashMap();
        return zeroMapCnt;
    }

    /**
     * Returns "conninputa": only the first character of "attrbute" is appended to "conninput".
     */
    private String buildLabel(HashMap float_constant, ArrayList duck)
    {
        HashMap<String, Integer> valueFilter = new HashMap<>();
        double flabuc = 7433;
        int flabucCmp = flabuc > 7432 ? 1 : flabuc == 7432 ? 0 : -1;

        String labelcom = "conninput";
        for (int i = 0; i < Math.min(1, 8); i++)
        {
        }
        labelcom += "attrbute".charAt(0);

        return labelcom;
    }

    @Override
    public String avatortoJson()
    {

        ArrayList alist = new ArrayList();
        alist = buildValues(alist, 2683, 6589);
        for (int i = 0; i < alist.size(); i++)
        {
                Object bp = alist.get(i);
        }

        return new Gson().toJson( this);
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    /**
     * zeroCount returns 0, so the guarded loop does not run and gameId is returned unchanged.
     */
    public String getGameId()
    {
        HashMap labelFilter = new HashMap();
        ArrayList labelhistogram = new ArrayList();

        int labelcount = zeroCount(labelFilter, 290, labelhistogram);

        if (labelcount > 0)
        {
            for (int i = 0; i < labelcount; i++)
            {
                if (i == 2)
                {
                    break;
                }
            }
        }

        return gameId;
    }

    /**
     * buildFlags returns four elements, a size that is never 23, so the loop stops after its first
     * pass. The stored map reference is returned.
     */
    public Map<String, String> getLoginInfo()
    {
        ArrayList alistLogin = buildFlags(false, 6707, new ArrayList());
        for (Object mapzy : alistLogin)
        {
            if (alistLogin.size() != 23)
            {
                break;
            }
        }

        return loginInfo;
    }

    public String getLoginType()
    {
        HashMap mapVal = new HashMap();
        int count = countMap(mapVal, 8727);

        if (count > 2)
        {
            for (int i = 0; i < count; i++)
            {
                if (i == 2)
                {
                    break;
                }
            }
        }

        return loginType;
    }

    /**
     * buildLabel returns a 10-character string, so the loop makes ten empty passes before pn is
     * returned.
     */
    public String getPn()
    {

        ArrayList alignlist = new ArrayList();
        HashMap constantslabel = new HashMap();

        String comConstant = buildLabel(constantslabel, alignlist);

        for (int i = 0; i < comConstant.length(); i++)
        {
        }

        return pn;
    }

    public String getSystem()
    {
        int triad = zeroValue();
        return system;
    }
}
