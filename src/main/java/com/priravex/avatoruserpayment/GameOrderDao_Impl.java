/*
 * Room-style DAO for GameOrder rows: it deletes one order by id, inserts several orders and reads
 * them all back. Each method first asserts that it is not inside a suspending transaction. The two
 * write methods run inside begin/setTransactionSuccessful/endTransaction, so an exception rolls
 * the change back. The pooled statement, the cursor and the query are each released in finally
 * blocks.
 */
package com.priravex.avatoruserpayment;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priravex.avatoruserpayment.services.local.GameOrderDatabase;

public final class GameOrderDao_Impl implements GameOrderDao {
    public final RoomDatabase database;
    public final GameOrderInsertAdapter insertAdapter;
    public final GameOrderDeleteStatement deleteStatement;

    public GameOrderDao_Impl(GameOrderDatabase database) {
        this.database = database;
        insertAdapter = new GameOrderInsertAdapter(database);
        deleteStatement = new GameOrderDeleteStatement(database);
    }

    @Override
    public final void deleteById(long gameOrderId) {
        database.assertNotSuspendingTransaction();
        // The delete statement is pooled: acquire hands one out and release returns it, which is
        // why release sits in finally even when execution throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, gameOrderId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Setting success before endTransaction makes it commit. If executeUpdateDelete
            // throws, this is skipped and endTransaction rolls back. An id with no row deletes
            // nothing and raises nothing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public final long[] insertAll(GameOrder... orders) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long[] ids;
        try {
            // Returns one row id per order, in argument order. An empty varargs call yields an
            // empty array.
            ids = insertAdapter.insertAndReturnIdsArray(orders);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    @Override
    public final GameOrder[] getAll() {
        // index counts the rows filled so far. The array is sized from getCount, so with three
        // rows the loop writes slots 0, 1 and 2.
        int index = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from GameOrder", 0);
        database.assertNotSuspendingTransaction();
        // The query has no bind arguments, hence 0 in acquire. false asks for no cursor copy, and
        // null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        GameOrder[] orders;
        try {
            // Column positions are looked up once. A missing column throws
            // IllegalArgumentException before any row is read.
            int gameOrderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gameOrderId");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            orders = new GameOrder[cursor.getCount()];
            while (cursor.moveToNext()) {
                long gameOrderId = cursor.getLong(gameOrderIdColumn);
                int status = cursor.getInt(statusColumn);
                orders[index] = new GameOrder(gameOrderId, status);
                index++;
            }
        } finally {
            cursor.close();
            query.release();
        }
        // An empty table gives a zero-length array, never null.
        return orders;
    }
}
