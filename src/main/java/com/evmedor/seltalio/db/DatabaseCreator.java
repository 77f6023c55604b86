/*
 * Declares a Room database whose single entity is ShareRecord, at schema version 1, and hands out
 * one shared instance. getInstance builds it lazily with double-checked locking on the class, and
 * clearInstance drops the reference so the next getInstance call builds a fresh one.
 */
package com.evmedor.seltalio.db;

import android.content.Context;

import app.model4.ShareRecord;
import app.share.data.ShareDao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {ShareRecord.class}, version = 1,exportSchema = true)
public abstract class DatabaseCreator extends RoomDatabase {
    // Volatile so the unlocked first null check in getInstance sees a fully built database.
    public static volatile DatabaseCreator instance = null;

    public abstract ShareDao shareDao();

    public static DatabaseCreator getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseCreator.class) {
                if (instance == null) {
                    // The application context is passed, so the cached database does not keep the
                    // caller's context alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseCreator.class, "if_dory_2019.db")
                            .build();
                }
            }
        }
        return instance;
    }


    public static void clearInstance() {
        instance = null;
    }

}
