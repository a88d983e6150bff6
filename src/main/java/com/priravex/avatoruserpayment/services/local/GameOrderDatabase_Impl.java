/*
 * Builds and maintains the SQLite store behind the game order database through Room's open helper.
 * createOpenHelper wires a delegate that creates the GameOrder table on first open, drops it on
 * destructive migration, validates its columns on open, and forwards each lifecycle event to
 * registered callbacks through static accessors that all read the inherited mCallbacks list.
 * onOpen stores the connection and starts the invalidation tracker, which watches only GameOrder.
 * The DAO is built lazily once per instance, and clearAllTables empties the table, then compacts
 * the file.
 */
package com.priravex.avatoruserpayment.services.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.priravex.avatoruserpayment.GameOrderDao;
import com.priravex.avatoruserpayment.GameOrderDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation for schema version 1 with a single GameOrder table. The DAO it hands out is
 * a GameOrderDao_Impl.
 */
public final class GameOrderDatabase_Impl extends GameOrderDatabase {
    /**
     * Written only under the lock in getGameOrderDao; volatile so the unlocked first read there
     * sees a fully published instance.
     */
    public volatile GameOrderDao gameOrderDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 is handed to RoomOpenHelper together with the two hash strings passed after
        // the delegate; the first matches the value createAllTables stores in room_master_table,
        // and Room compares the stored and expected hashes on open to detect a changed schema.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `GameOrder` (`gameOrderId` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`gameOrderId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash; INSERT OR REPLACE keeps a single row even if
                // this runs again on an existing table.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b986aae3e3f0a98e69e2689acc896da7')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only GameOrder is dropped; room_master_table stays, and createAllTables later
                // replaces its row.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `GameOrder`");
                // mCallbacks is null when no callbacks were configured, so the loop is skipped;
                // otherwise each callback gets onDestructiveMigration with the live database, in
                // list order.
                if (GameOrderDatabase_Impl.getCallbacks(GameOrderDatabase_Impl.this) != null) {
                    int size = GameOrderDatabase_Impl.getDropCallbacks(GameOrderDatabase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GameOrderDatabase_Impl.getDestructiveCallbacks(GameOrderDatabase_Impl.this).get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (GameOrderDatabase_Impl.getCreateCallbacks(GameOrderDatabase_Impl.this) != null) {
                    int size = GameOrderDatabase_Impl.getCreateCallbacksSize(GameOrderDatabase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GameOrderDatabase_Impl.getCreateCallbacksList(GameOrderDatabase_Impl.this).get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored first so the invalidation tracker and the open
                // callbacks below all act on this same connection.
                GameOrderDatabase_Impl.setDatabase(GameOrderDatabase_Impl.this, supportSQLiteDatabase);
                GameOrderDatabase_Impl.initInvalidationTracker(GameOrderDatabase_Impl.this, supportSQLiteDatabase);
                if (GameOrderDatabase_Impl.getOpenCallbacksCheck(GameOrderDatabase_Impl.this) != null) {
                    int size = GameOrderDatabase_Impl.getOpenCallbacks(GameOrderDatabase_Impl.this).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GameOrderDatabase_Impl.getOpenCallbacksList(GameOrderDatabase_Impl.this).get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected shape: two non-null INTEGER columns, gameOrderId at primary key
                // position 1 and status outside the key at position 0, with no foreign keys and no
                // indices.
                HashMap hashMap = new HashMap(2);
                hashMap.put("gameOrderId", new TableInfo.Column("gameOrderId", "INTEGER", true, 1, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("GameOrder", hashMap, new HashSet(0), new HashSet(0));
                // Reads the real table from SQLite metadata; any difference in column names,
                // types, nullability or key position makes equals return false.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "GameOrder");
                if (!tableInfo.equals(read)) {
                    // The failure message embeds both the expected and the found description, so
                    // the exact mismatch can be read from the error.
                    return new RoomOpenHelper.ValidationResult(false, "GameOrder(com.priravex.avatoruserpayment.services.local.GameOrder).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b986aae3e3f0a98e69e2689acc896da7", "19e7ef48b494a3ad65e0c2046dd0af34")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no view mappings are registered; only writes to GameOrder notify
        // observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "GameOrder");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Rejects the main thread because the delete, the checkpoint and VACUUM below are blocking
        // disk work.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction, so it either fully applies or rolls back.
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `GameOrder`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending pages into the main
            // file, and its cursor is closed at once. VACUUM then shrinks the file, but only with
            // no transaction open, since SQLite rejects VACUUM inside one. For example, if a
            // caller runs this inside its own transaction, the endTransaction here leaves that
            // transaction open and VACUUM is skipped.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.priravex.avatoruserpayment.services.local.GameOrderDatabase
    public final GameOrderDao getGameOrderDao() {
        GameOrderDao gameOrderDao;
        // Double-checked locking: once the DAO exists, the fast path skips the lock, and the
        // second check inside the lock stops two racing threads from each building a
        // GameOrderDao_Impl.
        if (this.gameOrderDao != null) {
            return this.gameOrderDao;
        }
        synchronized (this) {
            if (this.gameOrderDao == null) {
                this.gameOrderDao = new GameOrderDao_Impl(this);
            }
            // The field is copied into the local while the lock is still held, so the method
            // returns the instance this call saw.
            gameOrderDao = this.gameOrderDao;
        }
        return gameOrderDao;
    }

    /**
     * Each static accessor below returns the same inherited mCallbacks list; the delegate hooks
     * null-check through one accessor and size and index through others, so all of them read a
     * single list.
     */
    public static List getCallbacks(GameOrderDatabase_Impl gameOrderDatabase_Impl) {
        return gameOrderDatabase_Impl.mCallbacks;
    }

    public static void setDatabase(GameOrderDatabase_Impl gameOrderDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        gameOrderDatabase_Impl.mDatabase = supportSQLiteDatabase;
    }

    public static void initInvalidationTracker(GameOrderDatabase_Impl gameOrderDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        gameOrderDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    public static List getCreateCallbacks(GameOrderDatabase_Impl gameOrderDatabase_Impl) {
        return gameOrderDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacks(GameOrderDatabase_Impl gameOrderDatabase_Impl) {
        return gameOrderDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacks(GameOrderDatabase_Impl gameOrderDatabase_Impl) {
        return gameOrderDatabase_Impl.mCallbacks;
    }

    public static List getDestructiveCallbacks(GameOrderDatabase_Impl gameOrderDatabase_Impl) {
        return gameOrderDatabase_Impl.mCallbacks;
    }

    public static List getCreateCallbacksSize(GameOrderDatabase_Impl gameOrderDatabase_Impl) {
        return gameOrderDatabase_Impl.mCallbacks;
    }

    public static List getCreateCallbacksList(GameOrderDatabase_Impl gameOrderDatabase_Impl) {
        return gameOrderDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacksCheck(GameOrderDatabase_Impl gameOrderDatabase_Impl) {
        return gameOrderDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacksList(GameOrderDatabase_Impl gameOrderDatabase_Impl) {
        return gameOrderDatabase_Impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto migrations are declared, so the list is empty and the map argument is not used.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO is registered with an empty list, meaning it needs no type converters.
        hashMap.put(GameOrderDao.class, Collections.emptyList());
        return hashMap;
    }
}
