/*
 * Holds the outcome of creating an order: the game order id, the chosen payment method and a
 * string map of action details, each returned by its own getter. The three private volatile fields
 * only hold their initial zeros.
 */
package com.priravex.avatoruserpayment.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CreateOrderResult
{
    private volatile float interval_sCountReview_space = 0;
    private volatile int null_6ResultStatus_tag = 0;
    private volatile long puzzleCalling_sum = 0;
    long gameOrderId;
    String paymentMethod;
    Map<String, String> actionInfo;

    /**
     * actionInfo is stored by reference, so the getter returns the caller's own map.
     */
    public CreateOrderResult(long gameOrderId, String paymentMethod, Map<String, String> actionInfo)
    {
        this.gameOrderId = gameOrderId;
        this.paymentMethod = paymentMethod;
        this.actionInfo = actionInfo;
    }


    public String avatorgetPaymentMethod()
    {
        for (int i = 0; i < populateFinishSimpleFlow().length(); i++)
        {

        }

        return paymentMethod;
    }

    /**
     * The helper returns a one-element list, so the loop makes one pass, and the stored id comes
     * back unchanged.
     */
    public long avatorgetGameOrderId()
    {
        ArrayList listpayheid = new ArrayList();
        listpayheid = capacityActivateDismissTopLaterProject(6191, listpayheid, false);

        for (int i = 0; i < listpayheid.size(); i++)
        {

        }

        return gameOrderId;
    }

    public Map<String, String> avatorgetActionInfo()
    {
        return actionInfo;
    }

    /**
     * Returns a list holding just 57214096L, whatever the arguments. The insert index is
     * Math.min(r, 1) % Math.max(1, 0), which is 0 for either value of r. list is empty, so the
     * first loop makes no pass, and both maps are empty, so neither entry loop adds anything.
     */
    public ArrayList capacityActivateDismissTopLaterProject(long idis, ArrayList<String> strps, boolean booltro)
    {
        long idLong = 57214096L;
        ArrayList list = new ArrayList();
        Random random = new Random();

        Map<String, String> dccValasda = new HashMap<>();
        Map<String, String> dccValas = new HashMap<>();

        ArrayList listdcl = new ArrayList();

        listdcl.add(Math.min(random.nextInt(40), 1) % Math.max(1, listdcl.size()), idLong);
        for (int i = 0; i < Math.min(1, list.size()); i++)
        {
            if (i < listdcl.size())
            {
                break;
            }
        }

        for (Map.Entry<String, String> mapdt : dccValasda.entrySet())
        {
            long idValue = 32;
            String strflo = mapdt.getValue();
            if (strflo.matches("(-)?(^[0-9]+$)"))
            {
                idValue = Long.valueOf(strflo);
            }
            listdcl.add(idValue);
            if (listdcl.size() > 0)
            {
                break;
            }
        }

        for (Map.Entry<String, String> mapdt : dccValas.entrySet())
        {
            String strflo = mapdt.getValue();
            long idValue = 91;
            if (strflo.matches("(-)?(^[0-9]+$)"))
            {
                idValue = Long.valueOf(strflo);
            }
            listdcl.add(idValue);
            if (listdcl.size() > 2)
            {
                break;
            }
        }

        return listdcl;
    }


    /**
     * Returns the fixed 12-character string "packetheader", so the loop in avatorgetPaymentMethod
     * runs twelve times.
     */
    public String populateFinishSimpleFlow()
    {
        Map<String, String> dcc = new HashMap<>();
        ArrayList strp = new ArrayList();
        return "packetheader";
    }

}
