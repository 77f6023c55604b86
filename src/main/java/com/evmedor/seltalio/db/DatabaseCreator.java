package com.evmedor.seltalio.db;

import android.content.Context;

import app.model4.ShareRecord;
import app.share.data.ShareDao;

import k.u_2;
import k.v_2;

/**
 * Only one entity and schema version 1 are declared.
 */
@k.c_2(entities = {ShareRecord.class}, version = 1,exportSchema = true)
public abstract class DatabaseCreator extends v_2 {
    public static DatabaseCreator instance = null;

    public abstract ShareDao shareDao();

    // Lazily creates one shared instance. The application context is used so the singleton never
    // holds on to an activity.
    public static DatabaseCreator getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseCreator.class) {
                if (instance == null) {
                    instance = u_2.a(context.getApplicationContext(), DatabaseCreator.class, "if_dory_2019.db")
                            .d();
                }
            }
        }
        return instance;
    }


    // This does not close the current instance. The next getInstance call builds a new one.
    public static void clearInstance() {
        instance = null;
    }

}
