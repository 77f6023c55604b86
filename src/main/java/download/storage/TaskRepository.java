/*
 * Thin wrapper over the app database's share queries; every call looks up the database again
 * through DatabaseProvider.getAppDatabase(context).
 */
package download.storage;

import android.content.Context;

import app.model4.ShareRecord;

import database.DatabaseProvider;

import java.util.List;

/**
 * The deferred shares (Room table "share"), read and written off the main thread by its callers.
 */
public class TaskRepository {

    public List<ShareRecord> getAllTasks(Context context) {
        return DatabaseProvider.getAppDatabase(context).getAllShares();
    }

    public int getTaskCount(Context context) {
        return DatabaseProvider.getAppDatabase(context).countShares();
    }

    /**
     * Counts the stored shares whose file name matches; a result above 0 means a share for that
     * file already exists.
     */
    public int getTaskCountByName(Context context, String fileName) {
        return DatabaseProvider.getAppDatabase(context).countByShareFileName(fileName);
    }

    public void addTask(ShareRecord record, Context context) {
        DatabaseProvider.getAppDatabase(context).insertShare(record);
    }

    public void deleteTask(ShareRecord record, Context context) {
        DatabaseProvider.getAppDatabase(context).deleteShare(record);
    }
}
