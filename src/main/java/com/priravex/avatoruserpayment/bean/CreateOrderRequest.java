/*
 * Carries the four values of an order request, item id, payment method, cp order id and an
 * extra-info map, which the constructor stores and the avatorget accessors return. avatortoJson
 * serializes the whole object with Gson, so every non-transient field, the volatile ones included,
 * ends up in the JSON. The private helpers build only local values and return fixed results, so no
 * call changes the object's state and calls may come in any order.
 */
package com.priravex.avatoruserpayment.bean;

import com.priravex.avatoruserpayment.inter.JsonPayload;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateOrderRequest implements JsonPayload
{
    /**
     * Starts null, so Gson leaves it out until it is set; a set list is written as a JSON array.
     */
    volatile ArrayList<Boolean> gradleResetArray;
    volatile HashMap<String, Boolean> soccerSubscription_map;
    volatile String unitParam_string;
    /**
     * Starts at 0, so Gson writes it as 0.0.
     */
    volatile double rescueStateBodyOffset = 0;
    String itemId;
    String paymentMethod;
    String cpOrderId;
    /**
     * Gson writes this map as a nested JSON object keyed by its String keys.
     */
    Map<String, String> extraInfo;

    /**
     * Stores each argument as given, with no checks; any null one is left out of the JSON, and
     * extraInfo is kept by reference.
     */
    public CreateOrderRequest(String itemId, String paymentMethod, String cpOrderId, Map<String, String> extraInfo)
    {
        this.itemId = itemId;
        this.paymentMethod = paymentMethod;
        this.cpOrderId = cpOrderId;
        this.extraInfo = extraInfo;
    }

    /**
     * Always returns 0.0.
     */
    private double zeroDouble(float beyond)
    {
        HashMap finGraph = new HashMap();
        double retZero = 0;
        return retZero;
    }

    /**
     * Both lookup maps are empty, so neither loop runs. The result always has seven entries, with
     * "proresdata" set to "YMENC".
     */
    private HashMap buildAttributeMap()
    {

        HashMap limitLookup = new HashMap();
        HashMap limLookupVal = new HashMap();
        HashMap dataMap = new HashMap();

        dataMap.put("icons", "primaries");
        dataMap.put("miller", "ctor");
        dataMap.put("tesedge", "assembled");
        dataMap.put("prod", "tagging");
        dataMap.put("platforms", "cmap");
        dataMap.put("scalars", "oddavg");
        for (int j = 0; j < limitLookup.keySet().size(); j++)
        {
            String keyStr = limitLookup.keySet().toArray()[j].toString();
            Object obj = limitLookup.get(keyStr);
            dataMap.put("stroked", obj + "");
            if (dataMap.size() > 2)
            {
                break;
            }
        }

        for (int i = 0; i < limLookupVal.keySet().size(); i++)
        {
            String keyStr = limLookupVal.keySet().toArray()[i].toString();
            Object obj = limLookupVal.get(keyStr);
            dataMap.put("multxmult", obj + "");
            if (dataMap.size() > 2)
            {
                break;
            }
        }

        dataMap.put("proresdata", "ymenc".toUpperCase());

        return dataMap;
    }

    /**
     * Maps five String keys to Integer values. The raw HashMap lets avatorgetExtraInfo assign it
     * to HashMap<String, Integer>.
     */
    private HashMap buildOriginMap()
    {

        HashMap biteCurve = new HashMap();
        biteCurve.put("multiend", 624);
        biteCurve.put("impossible", 844);
        biteCurve.put("vibranceStrtagApic", 0);
        biteCurve.put("xgas", 6);
        biteCurve.put("generatorsFingersBerries", 6516);

        return biteCurve;
    }

    /**
     * Always returns "luhn", so the loop in avatorgetPaymentMethod runs four times.
     */
    private String getLabel()
    {
        ArrayList filterHistogram = new ArrayList();
        HashMap valueFilter = new HashMap();
        HashMap addshistogram = new HashMap();

        String reunson = "luhn";

        return reunson;
    }

    /**
     * Gson leaves out null fields here, such as the two collections and unitParam_string while
     * they are unset.
     */
    @Override
    public String avatortoJson()
    {
        HashMap mapVal = buildAttributeMap();
        mapVal.size();

        // Reads nothing from the seven entries; the JSON below comes only from this object's
        // fields.
        for (Object mapEntry : mapVal.entrySet())
        {
        }

        return new Gson().toJson(this);
    }

    public String avatorgetItemId()
    {
        // The int 3774 widens to the float parameter, and the 0.0 result does not affect the
        // returned itemId.
        double zero = zeroDouble(3774);
        return itemId;
    }

    public String avatorgetPaymentMethod()
    {
        String void1 = getLabel();

        for (int i = 0; i < void1.length(); i++)
        {

        }

        return paymentMethod;
    }

    public Map<String, String> avatorgetExtraInfo()
    {
        HashMap<String, Integer> mapval = buildOriginMap();

        // Each value put by buildOriginMap is an int literal boxed to Integer, so the
        // Map.Entry<String, Integer> view matches what is stored.
        for (Map.Entry<String, Integer> map : mapval.entrySet())
        {
        }
        mapval.size();

        // Returns the constructor's map itself, so changes made through it also change the JSON.
        return extraInfo;
    }

    public String avatorgetCpOrderId()
    {
        return cpOrderId;
    }

}
