/*
 * Keeps pending order IDs in a static set guarded by the class lock; removeConsumed drops an ID
 * from both the set and the order database, so GameOrderDatabase.instance must already be open.
 */
package com.priravex.avatoruserpayment;

import com.priravex.avatoruserpayment.services.local.GameOrderDatabase;

import java.util.HashSet;

/**
 * 待消耗订单ID的内存缓存，移除时同步删除本地数据库中的记录
 */
public final class ConsumedOrderCache {
    public static final HashSet<Long> consumedIds = new HashSet<Long>();

    public static void removeConsumed(long id) {
        synchronized (ConsumedOrderCache.class) {
            consumedIds.remove(id);
            GameOrderDatabase.instance.getGameOrderDao().deleteById(id);
        }
    }
}
