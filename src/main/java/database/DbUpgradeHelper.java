/*
 * Opens the greenDAO database. On a version bump it migrates only the FishingSpotBean table
 * through MigrationHelper and logs the outcome.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evmedor.go2.greendao.FishingSpotBeanDao;

import org.greenrobot.greendao.database.Database;

import app.database.DaoMaster;

public class DbUpgradeHelper extends DaoMaster.DevOpenHelper {

    public DbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    public DbUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // 升级由 onUpgrade(SQLiteDatabase, int, int) 处理
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The inherited handler forwards to the Database overload, which is empty here, so this
        // call leaves the schema alone and the migration below does the work.
        super.onUpgrade(db, oldVersion, newVersion);
        Log.e("MyGreenDaoDbHelper", "----" + oldVersion + "---先前和更新之后的版本---" + newVersion + "----");
        if (oldVersion < newVersion) {
            Log.e("MyGreenDaoDbHelper", "进行数据库升级");
            // Results reach only this listener. The completion log after migrate prints whether
            // the migration succeeded or failed.
            new MigrationHelper().withListener(new MigrationHelper.MigrationListener() {
                @Override
                public void onSuccess() {
                    Log.e("MyGreenDaoDbHelper", "进行数据库升级 ===> 成功");

                }

                @Override
                public void onFailure(String errMsg) {
                    Log.e("MyGreenDaoDbHelper", "升级失败日志 ===> " + errMsg);
                }
            }).migrate(db, FishingSpotBeanDao.class);
            Log.e("MyGreenDaoDbHelper", "进行数据库升级--完成");
        }
    }

}
