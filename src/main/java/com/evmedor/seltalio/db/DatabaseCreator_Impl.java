/*
 * Supplies the concrete database behind DatabaseCreator for the single share table.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table. It also builds the helper from the configuration's factory. On open, the database
 * reference and invalidation tracker are set before the registered callbacks run. The class also
 * tracks changes to share, empties it on request, and lazily builds one ShareDaoImpl. Static
 * helpers let the anonymous delegate reach the base class's mDatabase and mCallbacks fields.
 */
package com.evmedor.seltalio.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.share.data.ShareDao;
import app.share.data.ShareDaoImpl;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

public class DatabaseCreator_Impl extends DatabaseCreator {
    /**
     * Volatile so the unlocked check in shareDao sees a fully constructed DAO.
     */
    public volatile ShareDao shareDaoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) carries schema version 1, matching the @Database version. The two hash
        // strings passed after the delegate are what RoomOpenHelper compares against the value
        // kept in room_master_table.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // A null callback list means no callbacks were registered, so the loop is skipped;
                // otherwise each callback's onCreate runs in list order.
                if (DatabaseCreator_Impl.getCreateCallbacks(DatabaseCreator_Impl.this) != null) {
                    int size = DatabaseCreator_Impl.getCreateCallbackList(DatabaseCreator_Impl.this).size();
                    for (int index = 0; index < size; index++) {
                        ((RoomDatabase.Callback) DatabaseCreator_Impl.getCreateCallbackItems(DatabaseCreator_Impl.this).get(index)).onCreate(db);
                    }
                }

            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the auto-incremented key, shareFileName may be null, and sharePlatform
                // must be set; validateMigration expects exactly these types and null rules.
                db.execSQL("CREATE TABLE IF NOT EXISTS `share` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shareFileName` TEXT, `sharePlatform` INTEGER NOT NULL)");
                // validateMigration looks this index up by name and uniqueness, so changing it
                // here alone makes validation throw.
                db.execSQL("CREATE UNIQUE INDEX `index_share_id` ON `share` (`id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash; INSERT OR REPLACE keeps a single row
                // there for later opens to compare.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dc2143a118baca88329ca673d2151fab\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only share is dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `share`");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and internalInitInvalidationTracker runs before any open callback, so callbacks see
                // an initialised instance.
                DatabaseCreator_Impl.setDatabase(DatabaseCreator_Impl.this, db);
                DatabaseCreator_Impl.internalInit(DatabaseCreator_Impl.this, db);
                if (DatabaseCreator_Impl.getOpenCallbacks(DatabaseCreator_Impl.this) != null) {
                    int size = DatabaseCreator_Impl.getOpenCallbackList(DatabaseCreator_Impl.this).size();
                    for (int index = 0; index < size; index++) {
                        ((RoomDatabase.Callback) DatabaseCreator_Impl.getOpenCallbackItems(DatabaseCreator_Impl.this).get(index)).onOpen(db);
                    }
                }

            }

            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                // TableInfo.Column takes name, type, not-null flag and primary-key position, so id
                // is key column 1 and the other two columns are not keys.
                HashMap columns = new HashMap(3);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                columns.put("shareFileName", new TableInfo.Column("shareFileName", "TEXT", false, 0));
                columns.put("sharePlatform", new TableInfo.Column("sharePlatform", "INTEGER", true, 0));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new TableInfo.Index("index_share_id", true, Arrays.asList(new String[]{"id"})));
                TableInfo expected = new TableInfo("share", columns, foreignKeys, indices);
                // Reads the live schema of share; any difference in columns, indices or foreign
                // keys from the expected description throws below, failing the open.
                TableInfo existing = TableInfo.read(db, "share");
                if(!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle share(com.evmedor.seltalio.home.gallery.common.bean.ShareBean).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
                }
            }
        }, "dc2143a118baca88329ca673d2151fab", "cf90661ae8ea678ad326425818e54629");
        // The configured database name and the RoomOpenHelper callback go into the helper, and the
        // configuration's factory decides which helper implementation is built.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only share is tracked, so observers are notified just for writes to that table.
        return new InvalidationTracker(this, new String[]{"share"});
    }

    // Empties the share table, then checkpoints and vacuums the database.
    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase cpack = super.getOpenHelper().getWritableDatabase();

        try {
            // The delete runs in a transaction; if execSQL throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the delete back.
            super.beginTransaction();
            cpack.execSQL("DELETE FROM `share`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and vacuum run in finally, even after a failed delete; VACUUM is
            // skipped while a transaction is still open because SQLite rejects it there.
            cpack.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!cpack.inTransaction()) {
                cpack.execSQL("VACUUM");
            }
        }

    }

    @Override
    public ShareDao shareDao() {
        // Double-checked creation: the unlocked read serves the common case, and the locked
        // re-check stops two threads from each building a DAO.
        if (shareDaoInstance != null) {
            return shareDaoInstance;
        } else {
            synchronized(this) {
                if(shareDaoInstance == null) {
                    shareDaoInstance = new ShareDaoImpl(this);
                }
                return shareDaoInstance;
            }
        }
    }


    /**
     * These static helpers give the anonymous open-helper callback access to base-class fields.
     * All the callback-list getters return the same list mCallbacks.
     */
    public static SupportSQLiteDatabase setDatabase(DatabaseCreator_Impl impl, SupportSQLiteDatabase db) {
        // Must be set before internalInit so the tracker and open callbacks work with the opened
        // database.
        impl.mDatabase = db;
        return db;
    }
    public static void internalInit(DatabaseCreator_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }
    public static List getOpenCallbacks(DatabaseCreator_Impl impl) {
        return impl.mCallbacks;
    }
    public static List getOpenCallbackList(DatabaseCreator_Impl impl) {
        return impl.mCallbacks;
    }
    public static List getOpenCallbackItems(DatabaseCreator_Impl impl) {
        return impl.mCallbacks;
    }
    public static List getCreateCallbacks(DatabaseCreator_Impl impl) {
        return impl.mCallbacks;
    }
    public static List getCreateCallbackList(DatabaseCreator_Impl impl) {
        return impl.mCallbacks;
    }
    public static List getCreateCallbackItems(DatabaseCreator_Impl impl) {
        return impl.mCallbacks;
    }
}
