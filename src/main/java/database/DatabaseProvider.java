/*
 * Fetches the ShareDao through DatabaseCreator.getInstance on every call, so callers never handle
 * the creator directly.
 */
package database;

import android.content.Context;

import com.evmedor.seltalio.db.DatabaseCreator;

import app.share.data.ShareDao;

public class DatabaseProvider {
    /**
     * 从 DatabaseCreator 实例中获取 ShareDao。
     */
    public static ShareDao getAppDatabase(Context context){
        return DatabaseCreator.getInstance(context).shareDao();
    }
}
