/*
 * Room entity: one row per game order, keyed by its id, holding an integer status.
 */
package com.priravex.avatoruserpayment;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public final class GameOrder {

    @PrimaryKey
    public final long gameOrderId;
    public final int status;
    public GameOrder(long gameOrderId, int status) {
        super();
        this.gameOrderId = gameOrderId;
        this.status = status;
    }
}
