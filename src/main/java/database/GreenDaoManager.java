/*
 * Holds one process-wide greenDAO session over the chasing_detect_db database. Under a class lock,
 * getInstance builds the helper, opens a writable database and creates the session. The helper,
 * database and session are static fields shared by every caller.
 */
package database;

import android.content.Context;

import com.evmedor.seltalio.App;

import org.greenrobot.greendao.database.Database;

import app.database.DaoMaster;
import app.database.DaoSession;

public class GreenDaoManager {

    public static final String ENCRYPTED_DB_PASSWORD = "DB_PASSWORD_PLACEHOLDER";
    public static  final String DB_NAME = "chasing_detect_db";
    public static DbUpgradeHelper openHelper;
    public static DaoSession daoSession;
    public static Database database;
    public static volatile GreenDaoManager instance;

    public GreenDaoManager(Context context) {
        openHelper = new DbUpgradeHelper(context, DB_NAME, null);
    }

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    // The constructor must run first because it assigns the static openHelper used
                    // on the next line.
                    GreenDaoManager manager = new GreenDaoManager(App.getAppContext());
                    database= openHelper.getWritableDb();
                    daoSession = new DaoMaster(database).newSession();
                    instance = manager;
                }
            }

        }
        return instance;
    }

    public void close() {
        daoSession.clear();
        openHelper.close();
    }

    public DaoSession getEncryptedSession() {
        // The encrypted database is opened only while no session exists, so once getInstance has
        // set a session, this returns that session.
        if (daoSession == null) {
            database = openHelper.getEncryptedWritableDb(ENCRYPTED_DB_PASSWORD);
            daoSession = new DaoMaster(database).newSession();
        }
        return daoSession;
    }
}
