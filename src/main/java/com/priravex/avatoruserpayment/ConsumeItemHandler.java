/*
 * Submits pending order IDs to the server one at a time on a dedicated looper thread. When it is
 * given a non-null activity, ConsumeInitThread builds the shared handler, opens the Room order
 * database and loads every stored order ID into ConsumedOrderCache before it starts the loop. Each
 * message then takes one ID from that set and posts it to the consume-item path. On code 0 it
 * removes the ID from the cache and the database and queues the next message; on any other code it
 * queues a retry 5000 ms later. The chain ends when the set is empty.
 */
package com.priravex.avatoruserpayment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.room.Room;

import com.priravex.avatoruserpayment.bean.ConsumeItemPayload;
import com.priravex.avatoruserpayment.services.local.GameOrderDatabase;
import com.priravex.base.util.AvatorStrings;

/**
 * 在独立线程中逐个向服务器提交未消耗的订单ID，成功后从缓存和本地数据库中移除并继续处理下一个，失败则5秒后重试
 */
public final class ConsumeItemHandler extends Handler {
    /**
     * Assigned by ConsumeInitThread on its own thread; messages sent to it are handled on that
     * looper thread, not on the sender's.
     */
    public static ConsumeItemHandler instance = null;

    public static final class ConsumeInitThread extends Thread {
        public Activity activity = null;

        public ConsumeInitThread(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            Looper.prepare();
            instance = new ConsumeItemHandler(Looper.myLooper());
            Context context = activity;
            if (context != null) {
                // 打开本地订单数据库，并把其中的订单ID载入缓存
                GameOrderDatabase.instance = Room.databaseBuilder(context.getApplicationContext(),
                        GameOrderDatabase.class, "priravex-gameorder-db").fallbackToDestructiveMigration().build();
                // Messages reach handleMessage only after Looper.loop starts, so this load
                // finishes before any consume attempt, even if instance is used as soon as it is
                // assigned.
                synchronized (ConsumedOrderCache.class) {
                    for (GameOrder order : GameOrderDatabase.instance.getGameOrderDao().getAll()) {
                        ConsumedOrderCache.consumedIds.add(order.gameOrderId);
                    }
                }
            }
            Looper.loop();
        }
    }

    public static final String logTag = AvatorUserPaymentSDK.logTag + AvatorStrings.consume_item_handler;

    public ConsumeItemHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        long orderId;
        synchronized (ConsumedOrderCache.class) {
            if (ConsumedOrderCache.consumedIds.size() > 0) {
                // HashSet order is unspecified, so which pending order goes first is arbitrary; -1
                // marks an empty set, and only positive IDs are submitted.
                orderId = ConsumedOrderCache.consumedIds.iterator().next();
            } else {
                orderId = -1;
            }
        }

        if (orderId > 0) {
            Log.i(logTag, String.format(AvatorStrings.start_to_consume_item_id, orderId));
            ConsumeItemPayload consumePayload = new ConsumeItemPayload(orderId);
            // The request runs synchronously on this handler thread, so each message processes
            // exactly one order.
            ServerApi.Result result = ServerApi.execute(ApiPaths.consumeItemPath,
                    consumePayload,
                    new AdapterJsonParser());
            if (result.state.avatorgetCode() == 0) {
                ConsumedOrderCache.removeConsumed(orderId);
                Log.i(logTag, String.format(AvatorStrings.consume_item_handler_success, orderId));
                Message msgNext = new Message(); // 继续消耗下一个订单
                sendMessage(msgNext);
            } else {
                Log.e(logTag, String.format(AvatorStrings.consume_item_handler_error, orderId, result.state.avatorgetCode(), result.state.avatorgetMsg()));
                Message msgAgain = new Message(); // 5秒后重新消耗物品
                sendMessageDelayed(msgAgain, 5000);
            }

        } else {
            Log.i(logTag, AvatorStrings.find_no_unconsume_item_exit);
        }
        super.handleMessage(msg);
    }
}
