/*
 * Reusable Room delete statement that removes one GameOrder row. Its single placeholder takes the
 * order id when the statement is bound.
 */
package com.priravex.avatoruserpayment;

import androidx.room.SharedSQLiteStatement;

import com.priravex.avatoruserpayment.services.local.GameOrderDatabase;

public final class GameOrderDeleteStatement extends SharedSQLiteStatement {
    public GameOrderDeleteStatement(GameOrderDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from GameOrder where gameOrderId=?";
    }
}
