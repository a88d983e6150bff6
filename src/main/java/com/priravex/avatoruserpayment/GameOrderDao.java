/*
 * Room data access for GameOrder rows: a bulk insert that replaces any row with the same id, a
 * delete by id, and a read of all rows.
 */
package com.priravex.avatoruserpayment;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface GameOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(GameOrder... gameOrders);

    @Query("delete from GameOrder where gameOrderId=:gameOrderId")
    void deleteById(long gameOrderId);

    @Query("select * from GameOrder")
    GameOrder[] getAll();
}
