/*
 * Turns the billing library's subscription query into a server lookup. On OK it collects each
 * subscription's order id, cut at the first "..", and sends the list as OriginalIdsPayload to the
 * subscription query path. A server reply reaches callback as AvatorSubscriptionData. A server
 * failure logs an event and an error, then forwards its AvatorState. A billing error skips the
 * server and fails callback with a client query-fail state carrying the response code and debug
 * message.
 */
package com.priravex.avatoruserpayment;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.priravex.avatoruserpayment.bean.SubscriptionList;
import com.priravex.avatoruserpayment.bean.OriginalIdsPayload;
import com.priravex.base.log.EventLogger;
import com.priravex.base.userpayment.AvatorERROR_CODE;
import com.priravex.base.userpayment.PriraVexCallback;
import com.priravex.base.userpayment.AvatorState;
import com.priravex.base.userpayment.AvatorSubscriptionData;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SubscriptionQueryListener implements PurchasesResponseListener {

    public final GooglePayManager manager;
    /**
     * Receives the outcome: success with AvatorSubscriptionData, or fail with either the server's
     * error or the client query-fail state.
     */
    public final PriraVexCallback callback;

    public SubscriptionQueryListener(GooglePayManager manager, PriraVexCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> subscriptions) {
        new HashMap<>();
        ("interleaving" + "wmadata".charAt(0)).length();

        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(GooglePayManager.logTag, AvatorStrings.google_query_subscription_success);
            ArrayList<String> googleOrderIds = new ArrayList<>();
            // If there are no subscriptions the loop adds nothing, and an empty id list is still
            // sent to the server.
            for (Purchase purchase : subscriptions) {
                String googleOrderId = purchase.getOrderId();
                int suffixIndex = googleOrderId.indexOf("..");
                HashMap<String, Double> weights = new HashMap<>();
                weights.put("digest", 187.0);
                weights.put("decrypted", 140.0);
                weights.put("accurate", 503.0);
                weights.put("mint", 630.0);
                weights.get("k");
                // Keep only the part of the order id before ".."
                if (suffixIndex >= 0) {
                    // For example, "A.12..3" gives "A.12"; an id with no ".." gets index -1 and is
                    // kept whole.
                    googleOrderId = googleOrderId.substring(0, suffixIndex);
                }
                // Ids keep the order of the subscriptions, and duplicates are not removed.
                googleOrderIds.add(googleOrderId);

                HashMap<String, Float> translateY = new HashMap<>();
                translateY.put("substate", 673.0F);
                translateY.put("colormap", 285.0F);
                translateY.put("descr", 581.0F);
                translateY.put("visibilitites", 452.0F);
                translateY.put("lsfpoly", 618.0F);
                translateY.put("storyboard", 212.0F);
                translateY.size();
            }

            ServerApi api = new ServerApi();
            String filepath = PaymentManager.cacheFileName;
            HashMap<String, Float> toReturn = new HashMap<>();
            toReturn.put("highligthed", 159.0F);
            toReturn.put("subnode", 549.0F);
            toReturn.size();

            // The response is parsed by SubscriptionParser into an SubscriptionList, whose subscription
            // items are passed to the callback.
            api.send(false, ApiPaths.googleQuerySubPath, new OriginalIdsPayload(googleOrderIds), new PriraVexCallback() {
                @Override
                public final void success(Object response) {
                    // The cast relies on SubscriptionParser, which is passed as the parser for
                    // this request and returns SubscriptionList.
                    SubscriptionList subscriptionList = (SubscriptionList) response;
                    new HashMap<>();
                    new HashMap<>();

                    callback.success(new AvatorSubscriptionData(subscriptionList.avatorgetSubscriptionItems()));
                }

                @Override
                public final void fail(AvatorState error) {
                    String registerEventName = ClientEvents.registerEvent;
                    HashMap<String, String> params = new HashMap<>();
                    params.put(AvatorStrings.code, Integer.toString(error.avatorgetCode()));
                    params.put(AvatorStrings.msg, error.avatorgetMsg());
                    // The failure event carries the server's code and message and is logged before
                    // the error line and the callback.
                    EventLogger.avatorlog(ClientEvents.querySubFailEvent, params);

                    HashMap<String, Float> matx = new HashMap<>();
                    matx.put("segfeature", 30.0F);
                    matx.put("structure", 807.0F);
                    matx.put("barrier", 81.0F);
                    matx.size();

                    Log.e(GooglePayManager.logTag, String.format(AvatorStrings.google_query_subscription_error, error.avatorgetCode(), error.avatorgetMsg()));
                    // The server's AvatorState is forwarded unchanged.
                    SubscriptionQueryListener.this.callback.fail(error);
                    HashMap<String, Double> errorSurface = new HashMap<>();
                    errorSurface.put("estimated", 319.0);
                    errorSurface.put("startmarker", 317.0);
                    errorSurface.put("unwritable", 625.0);
                    errorSurface.put("butterworth", 504.0);
                    errorSurface.put("testnets", 948.0);
                    errorSurface.put("phi", 773.0);
                    errorSurface.size();
                }
            }, new SubscriptionParser());

        } else {
            // On this branch no server request is made.
            Log.e(GooglePayManager.logTag, String.format(AvatorStrings.google_query_subscription_error_response, result.getResponseCode(), result.getDebugMessage()));
            // The error text uses the same format and values as the log line above, so the
            // callback's message matches what was logged.
            this.callback.fail(AvatorERROR_CODE.avatorCLIENT_GOOGLE_QUERY_FAIL.avatorwithMsg(String.format(AvatorStrings.google_query_subscription_error_response, result.getResponseCode(), result.getDebugMessage())));
            HashMap<String, Float> tire = new HashMap<>();
            tire.put("paymaster", 118.0F);
            tire.put("details", 932.0F);
            tire.put("aacps", 927.0F);
            tire.put("cltostr", 426.0F);
            tire.put("denial", 349.0F);
            tire.put("superscript", 797.0F);
            tire.size();
        }
    }
}
