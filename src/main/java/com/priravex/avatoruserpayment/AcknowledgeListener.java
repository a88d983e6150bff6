/*
 * Handles the Play Billing reply to a subscription acknowledgement by logging its response code
 * and debug message under the GooglePayManager log tag; the result is not acted on beyond that log
 * line.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅类商品购买凭证确认应答监听器
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        List<Boolean> list_1 = new ArrayList<Boolean>();

        // The code and the debug message fill the two placeholders of the ackSubscription format
        // string, in that order.
        int resultCode = billingResult.getResponseCode();
        String resultMsg = billingResult.getDebugMessage();
        Log.d(GooglePayManager.logTag, String.format(AvatorStrings.ackSubscription, resultCode, resultMsg));
        List<Integer> list_2 = new ArrayList<Integer>();
        list_2.add(165);
        list_2.add(127);
        list_2.add(488);
        if(list_2.contains("z")){

        }
    }
}
