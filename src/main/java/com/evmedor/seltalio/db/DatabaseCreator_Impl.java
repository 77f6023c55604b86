package com.evmedor.seltalio.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.share.data.ShareDao;
import app.share.data.ShareDaoImpl;

import k.n_2;
import k.v_2;
import k.x_2;

/**
 * The share table is created, dropped and checked here by hand, so these statements must stay in
 * step with ShareRecord and the ShareDao queries.
 */
public class DatabaseCreator_Impl extends DatabaseCreator {
    public volatile ShareDao shareDaoInstance;

    @Override
    public i.d_2 g(k.d_2 configuration) {
        x_2 openHelperCallback = new x_2(configuration, new x_2.a_2(1) {
            @Override
            public void c(i.c_2 db) {
                if (DatabaseCreator_Impl.getCreateCallbacks(DatabaseCreator_Impl.this) != null) {
                    int size = DatabaseCreator_Impl.getCreateCallbackList(DatabaseCreator_Impl.this).size();
                    for (int index = 0; index < size; index++) {
                        ((v_2.b_2) DatabaseCreator_Impl.getCreateCallbackItems(DatabaseCreator_Impl.this).get(index)).a(db);
                    }
                }

            }

            @Override
            public void a(i.c_2 db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `share` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shareFileName` TEXT, `sharePlatform` INTEGER NOT NULL)");
                // There is no IF NOT EXISTS here, so running this again on a database that already
                // has the index fails.
                db.execSQL("CREATE UNIQUE INDEX `index_share_id` ON `share` (`id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first of the two hash strings passed along with this
                // callback.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dc2143a118baca88329ca673d2151fab\")");
            }

            @Override
            public void b(i.c_2 db) {
                db.execSQL("DROP TABLE IF EXISTS `share`");
            }

            @Override
            public void d(i.c_2 db) {
                // The database is stored and n(db) runs before any open callback, so callbacks see
                // an initialised instance.
                DatabaseCreator_Impl.setDatabase(DatabaseCreator_Impl.this, db);
                DatabaseCreator_Impl.internalInit(DatabaseCreator_Impl.this, db);
                if (DatabaseCreator_Impl.getOpenCallbacks(DatabaseCreator_Impl.this) != null) {
                    int size = DatabaseCreator_Impl.getOpenCallbackList(DatabaseCreator_Impl.this).size();
                    for (int index = 0; index < size; index++) {
                        ((v_2.b_2) DatabaseCreator_Impl.getOpenCallbackItems(DatabaseCreator_Impl.this).get(index)).b(db);
                    }
                }

            }

            @Override
            public void e(i.c_2 db) {
                // The expected schema mirrors the CREATE statement. The third argument is true for
                // NOT NULL columns and the fourth is the primary-key position, so only id gets 1.
                HashMap columns = new HashMap(3);
                columns.put("id", new n.b_2.a_2("id", "INTEGER", true, 1));
                columns.put("shareFileName", new n.b_2.a_2("shareFileName", "TEXT", false, 0));
                columns.put("sharePlatform", new n.b_2.a_2("sharePlatform", "INTEGER", true, 0));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new n.b_2.d_2("index_share_id", true, Arrays.asList(new String[]{"id"})));
                n.b_2 expected = new n.b_2("share", columns, foreignKeys, indices);
                n.b_2 existing = n.b_2.a(db, "share");
                // Any difference in columns, nullability, key position or the unique id index
                // throws, and the message shows both schemas.
                if(!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle share(com.evmedor.seltalio.home.gallery.common.bean.ShareBean).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
                }
            }
        }, "dc2143a118baca88329ca673d2151fab", "cf90661ae8ea678ad326425818e54629");
        i.d_2.b_2 sqliteConfig = i.d_2.b_2.a(configuration.b).c(configuration.c).b(openHelperCallback).a();
        return configuration.a.a(sqliteConfig);
    }

    @Override
    public n_2 f() {
        return new n_2(this, new String[]{"share"});
    }

    // Empties the share table, then checkpoints and vacuums the database.
    @Override
    public void c() {
        // The DELETE runs inside a transaction. The finally block always ends it, even when the
        // delete throws.
        super.a();
        i.c_2 cpack = super.k().c();

        try {
            super.b();
            cpack.execSQL("DELETE FROM `share`");
            super.t();
        } finally {
            super.h();
            // The checkpoint returns a result row, so that cursor is closed straight away.
            cpack.j0("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so it runs only when none is
            // active.
            if (!cpack.inTransaction()) {
                cpack.execSQL("VACUUM");
            }
        }

    }

    @Override
    public ShareDao shareDao() {
        // The volatile field plus the locked re-check ensure only one ShareDaoImpl is ever created
        // per database instance.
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
     * All the callback-list getters return the same list f.
     */
    public static i.c_2 setDatabase(DatabaseCreator_Impl impl, i.c_2 db) {
        impl.a = db;
        return db;
    }
    public static void internalInit(DatabaseCreator_Impl impl, i.c_2 db) {
        impl.n(db);
    }
    public static List getOpenCallbacks(DatabaseCreator_Impl impl) {
        return impl.f;
    }
    public static List getOpenCallbackList(DatabaseCreator_Impl impl) {
        return impl.f;
    }
    public static List getOpenCallbackItems(DatabaseCreator_Impl impl) {
        return impl.f;
    }
    public static List getCreateCallbacks(DatabaseCreator_Impl impl) {
        return impl.f;
    }
    public static List getCreateCallbackList(DatabaseCreator_Impl impl) {
        return impl.f;
    }
    public static List getCreateCallbackItems(DatabaseCreator_Impl impl) {
        return impl.f;
    }
}
