/*
 * Declares the Room database type for game orders, exposing its one DAO through an abstract
 * getter.
 */
package com.priravex.avatoruserpayment.services.local;

import androidx.room.RoomDatabase;

import com.priravex.avatoruserpayment.GameOrderDao;

public abstract class GameOrderDatabase extends RoomDatabase {
    public static volatile GameOrderDatabase instance;

    public abstract GameOrderDao getGameOrderDao();
}
