/*
 * Room insertion adapter that writes GameOrder rows with insert-or-replace, so storing an order id
 * that already exists overwrites its status.
 */
package com.priravex.avatoruserpayment;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priravex.avatoruserpayment.services.local.GameOrderDatabase;

public final class GameOrderInsertAdapter extends EntityInsertionAdapter<GameOrder> {
    public GameOrderInsertAdapter(GameOrderDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `GameOrder` (`gameOrderId`,`status`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, GameOrder value) {
        // Bind indexes start at 1 and follow the column order in the query; status is widened to
        // long for binding.
        stmt.bindLong(1, value.gameOrderId);
        stmt.bindLong(2, value.status);
    }
}
