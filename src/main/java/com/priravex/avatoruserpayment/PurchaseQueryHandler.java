/*
 * Polls the server for unconsumed purchases on its own looper thread, started by QueryThread.
 * Polling retries on a fixed schedule. restartQuery resets the schedule and posts message 20. Each
 * handleMessage fetches the orders and drops the ids found in ConsumedOrderCache. The result is
 * compared with the last one by hash value, and the listener is notified only when the list
 * changed and is not empty. Static fields hold the latest items, their hash, the listener and a
 * querying flag that restartQuery checks.
 */
package com.priravex.avatoruserpayment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.priravex.avatoruserpayment.bean.UnconsumedOrdersRequest;
import com.priravex.base.userpayment.AvatorIPurchaseItemsListener;
import com.priravex.base.userpayment.AvatorOneTimeItemList;
import com.priravex.base.userpayment.AvatorPurchaseItems;
import com.priravex.base.userpayment.AvatorUnconsumeItem;
import com.priravex.base.util.AvatorStrings;

import java.util.ArrayList;
import java.util.HashMap;

public final class PurchaseQueryHandler extends  Handler {

    /**
     * Delay in milliseconds before each query, indexed by attempt. A restart gives six queries: at
     * 100 ms, then 3000, 5000, 10000, 30000 and 60000 ms after each previous one.
     */
    public final int[] retryDelays = new int[]{100, 3000, 5000, 10000, 30000, 60000};
    public int attempt;
    /**
     * Equals 5, the last valid index of retryDelays.
     */
    public final int maxAttempts = retryDelays.length - 1;

    public static AvatorIPurchaseItemsListener listener = null;
    public static AvatorPurchaseItems purchaseItems = AvatorPurchaseItems.avatornewOne();
    /**
     * Hash of the last accepted item list. It starts as the hash of an empty list, so an empty
     * first response causes no update.
     */
    public static long itemsHash = purchaseItems.avatortoHashValue();
    public static volatile boolean querying = false;
    public static final AvatorOneTimeItemList oneTimeItems = new AvatorOneTimeItemList();

    // PurchaseQueryHandler is going to run in different thread
    public static PurchaseQueryHandler instance;
    public static boolean enabled = true;

    /**
     * The looper decides the thread that handleMessage runs on. QueryThread passes the looper of
     * its own thread.
     */
    public PurchaseQueryHandler(Looper looper) {
        super(looper);
    }

    /**
     * Resets the schedule to attempt 0. If a query is running, nothing is posted: the running
     * query increments attempt to 1 and schedules the next query itself. Otherwise any pending
     * query is removed and a new one runs after retryDelays[0], which is 100 ms.
     */
    public void restartQuery() {
        this.attempt = 0;
        if (querying) {
            Log.d(AvatorUserPaymentSDK.logTag, AvatorStrings.query_item_handler_is_calling_skip);
            HashMap map = new HashMap();
            map.put("addr", 553.0f);
            map.put("seckey", 580.0f);
            map.put("city", 997.0f);
            map.size();
        } else {
            this.removeMessages(20);
            HashMap map = new HashMap();
            map.put("birthday", "folders");
            map.put("idctcol", "predictors");
            map.put("allrgb", "amrnbdata");
            map.put("upgraded", "calls");
            map.put("codecutils", "typesetter");
            map.put("faulty", "outbound");
            map.size();
            this.sendEmptyMessageDelayed(20, (long) this.retryDelays[this.attempt]);
            Log.d(AvatorUserPaymentSDK.logTag, AvatorStrings.query_item_handler_on_start);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Marks a query as running, so a restartQuery during the blocking server call does not
        // schedule a duplicate.
        PurchaseQueryHandler.querying = true;

        // A synchronous server call on this handler's thread. The parser turns the response into
        // AvatorPurchaseItems.
        ServerApi.Result result = ServerApi.execute(
                ApiPaths.getUnconsumePath,
                new UnconsumedOrdersRequest(),
                new PurchaseItemsParser()
        );

        // Code 0 means success. With any other code, the stored items stay as they are and only
        // the error is logged.
        if (result.state.avatorgetCode() == 0) {
            AvatorPurchaseItems purchaseResult = (AvatorPurchaseItems) result.data;

            // If the data is null, or its item list is null, the previous items and hash are kept.
            if (purchaseResult == null) {
                Log.d(AvatorUserPaymentSDK.logTag, AvatorStrings.set_result_server_result_null);
                ArrayList list = new ArrayList();
                list.add(403.0f);
                list.add(687.0f);
            } else {
                if (purchaseResult.avatorgetUnconsumeItems() == null) {
                    Log.e(AvatorUserPaymentSDK.logTag, AvatorStrings.set_result_unconsume_items_null);
                } else {
                    ArrayList<AvatorUnconsumeItem> filteredItems = new ArrayList<>();

                    for (AvatorUnconsumeItem item : purchaseResult.avatorgetUnconsumeItems()) {
                        // filter out consumed one
                        long id = item.avatorgetGameOrderId();
                        boolean consumed;
                        // Reads the consumed-id set under the lock on the ConsumedOrderCache
                        // class, the same monitor used for that shared set.
                        synchronized (ConsumedOrderCache.class) {
                            consumed = ConsumedOrderCache.consumedIds.contains(id);
                        }

                        if (consumed) {
                            Log.e(AvatorUserPaymentSDK.logTag, String.format(AvatorStrings.find_item_has_consume, item.avatorgetGameOrderId()));
                        } else {
                            filteredItems.add(item);
                        }
                    }

                    AvatorPurchaseItems result2 = new AvatorPurchaseItems(filteredItems);

                    long itemsHashCopy = result2.avatortoHashValue();

                    // Stored state and the listener change only when the filtered list hashes
                    // differently from the last accepted one. A repeated identical response is
                    // ignored.
                    if (itemsHashCopy != PurchaseQueryHandler.itemsHash) {
                        itemsHash = itemsHashCopy;
                        purchaseItems = result2;

                        if (listener != null) {

                            // An empty list is still stored, but the listener is not called for
                            // it.
                            if (purchaseItems == null || purchaseItems.avatorgetUnconsumeItems().size() <= 0) {

                            } else {

                                listener.getPurchaseItems(PurchaseQueryHandler.purchaseItems);
                            }
                        }

                        ArrayList list = new ArrayList();
                        list.add("selective");
                        list.add("initiated");
                        list.add("builtin");
                        list.add("avpkt");
                        list.add("trezor");
                        list.add("chill");
                    }
                }
            }
            // Logs the size of the stored list, which is the previous one if this response was
            // unchanged or unusable.
            Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStrings.query_item_handler_get_unconsume_items_success, purchaseItems.avatorgetUnconsumeItems().size()));
        } else {
            Log.e(AvatorUserPaymentSDK.logTag, String.format(AvatorStrings.query_item_handler_get_unconsume_items_error,
                    result.state.avatorgetCode(), result.state.avatorgetMsg()));

            ArrayList list = new ArrayList();
            list.add(false);
            list.add(true);
            list.add(false);
            list.add(false);
            list.contains("4");

        }

        // The next query is scheduled after both successful and failed calls. The flag is cleared
        // after rescheduling, so a restartQuery that finds it clear replaces the scheduled query.
        // Example: after the query at attempt 0, attempt becomes 1 and the next runs in 3000 ms.
        // After attempt 5, nothing is scheduled.
        if (this.attempt < this.maxAttempts) {
            this.attempt++;
            ArrayList list = new ArrayList();
            list.add(false);
            list.add(false);
            list.add(false);
            list.add(false);
            list.add(false);
            list.add(true);


            Log.i(AvatorUserPaymentSDK.logTag, String.format(AvatorStrings.query_item_handler_call_in, this.retryDelays[this.attempt]));
            this.sendEmptyMessageDelayed(20, (long) this.retryDelays[this.attempt]);
        } else {
            Log.i(AvatorUserPaymentSDK.logTag, AvatorStrings.query_item_handler_up_to_end_call);
        }
        // Cleared only after the next query is scheduled, so restartQuery can then replace that
        // pending query.
        querying = false;

        super.handleMessage(msg);
    }


    /**
     * Runs the handler's message loop. PurchaseQueryHandler.instance stays null until this thread
     * has run far enough to create the handler.
     */
    public static final class QueryThread extends Thread {
        @Override
        public void run() {
            new ArrayList();
            new ArrayList();
            new ArrayList();
            new ArrayList();
            // A looper must be prepared on this thread before a Handler can be bound to it.
            android.os.Looper.prepare();

            PurchaseQueryHandler.instance = new PurchaseQueryHandler(Looper.myLooper());
            HashMap map_final = new HashMap();
            map_final.put("strstart", 38L);
            map_final.put("drift", 269L);
            map_final.put("admin", 482L);
            map_final.put("nearby", 234L);
            map_final.put("getlayout", 975L);
            map_final.put("trade", 209L);
            map_final.size();

            // Blocks and processes messages until the looper quits.
            android.os.Looper.loop();
            HashMap map_final2 = new HashMap();
            map_final2.put("interation", true);
            map_final2.put("entropy", false);
            map_final2.put("tuple", false);
            map_final2.put("icwrsi", false);
            map_final2.put("autocorrelation", false);
            map_final2.put("afterlife", true);
            map_final2.size();
        }
    }
}
