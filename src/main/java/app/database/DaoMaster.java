/*
 * Sets up greenDAO access to a schema at version 2 that holds a single table, the one managed by
 * FishingSpotBeanDao. OpenHelper creates that table when a database is first made, and
 * DevOpenHelper handles a version change by dropping every table and creating it again, so stored
 * rows are lost on upgrade. The DaoMaster constructor registers the DAO class, and newSession then
 * hands that config map to DaoSession. newDevSession chains the three steps: open a writable
 * database, register the DAO, create a session.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evmedor.go2.greendao.FishingSpotBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 2;

    /** 控制数据库创建和用作架构版本时的 AbstractDaoMaster 助手类.*/
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes ifNotExists as false because onCreate only runs on a database that has no
            // tables yet.
            DaoMaster.createAllTables(db, false);
        }
    }

    /** 升级架构版本时删除所有表并重新创建。*/
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so the drop cannot fail on a missing table; onCreate then rebuilds
            // it empty, so upgrading from version 1 to 2 discards all existing rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must happen before newSession, because DaoSession looks up this class's
        // config in daoConfigMap.
        registerDaoClass(FishingSpotBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default Session scope makes one session hand back the same entity object for the
        // same key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** 在数据库中创建所有表.*/
    public static void createAllTables(Database db, boolean ifNotExists) {
        FishingSpotBeanDao.createTable(db, ifNotExists);
    }

    /** 删除数据库中的所有表.*/
    public static void dropAllTables(Database db, boolean ifExists) {
        FishingSpotBeanDao.dropTable(db, ifExists);
    }

    /** 通过 DevOpenHelper 打开可写数据库并创建新的会话.*/
    public static DaoSession newDevSession(Context context, String name) {
        // Asking for the writable database is what runs onCreate, or onUpgrade when the stored
        // version differs from SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
