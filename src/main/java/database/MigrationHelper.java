/*
 * Migrates each DAO's table in turn through a rename, a create and a copy, then reports once
 * through the optional listener: onSuccess after every table is done, or onFailure with the first
 * exception's text.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades the tables of the given greenDAO DAOs keeping their rows: each table is renamed to a
 * temporary one, created anew by its DAO, and the columns both versions share are copied back.
 */
public class MigrationHelper {

    public interface MigrationListener {
        void onSuccess();

        void onFailure(String errMsg);
    }

    private MigrationListener listener;

    public MigrationHelper withListener(MigrationListener listener) {
        this.listener = listener;
        return this;
    }

    @SafeVarargs
    public final void migrate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        try {
            for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                String table = new DaoConfig(db, daoClass).tablename;
                String temp = table + "_TEMP";
                boolean existed = !columns(db, table).isEmpty();
                if (existed) {
                    db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
                }
                // Calls the DAO's static createTable(Database, boolean) by reflection, with true
                // for "if not exists"; the rename has freed the name, so the table is built with
                // the new schema. A DAO without this method throws, and the error goes to
                // onFailure.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
                if (existed) {
                    List<String> shared = columns(db, temp);
                    // Only columns present in both the old and new tables are copied, and they are
                    // copied under the same quoted names.
                    shared.retainAll(columns(db, table));
                    String names = "\"" + TextUtils.join("\",\"", shared) + "\"";
                    String values = names;
                    try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            // New NOT NULL columns with no default and no primary-key role get a
                            // filler value. For example, old (ID, NAME) and new (ID, NAME, AGE
                            // INTEGER NOT NULL) produce INSERT INTO T ("ID","NAME","AGE") SELECT
                            // "ID","NAME",0 FROM T_TEMP.
                            if (!shared.contains(name) && cursor.getInt(cursor.getColumnIndex("notnull")) == 1
                                    && cursor.isNull(cursor.getColumnIndex("dflt_value"))
                                    && cursor.getInt(cursor.getColumnIndex("pk")) == 0) {
                                String type = cursor.getString(cursor.getColumnIndex("type"));
                                names += ",\"" + name + "\"";
                                values += "TEXT".equalsIgnoreCase(type) ? ",''" : "BLOB".equalsIgnoreCase(type) ? ",X''" : ",0";
                            }
                        }
                    }
                    db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + values + " FROM \"" + temp + "\"");
                    db.execSQL("DROP TABLE \"" + temp + "\"");
                }
            }
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e.toString());
            }
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return names;
    }
}
