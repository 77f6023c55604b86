package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for OkGo's download table (not served): each download's Progress, by tag, in the
 * database "okgo.db" of the application OkGo was given.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final SQLiteOpenHelper helper;

    private DownloadManager() {
        helper = new SQLiteOpenHelper(OkGo.getInstance().getContext(), "okgo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Each Progress is kept as one Java-serialized blob under its tag; OkGo's own
                // download table stores each Progress field in its own column.
                db.execSQL("CREATE TABLE download (tag TEXT PRIMARY KEY, date INTEGER, progress BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized void replace(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("date", progress.date);
        values.put("progress", toBytes(progress));
        helper.getWritableDatabase().replace("download", null, values);
    }

    public synchronized Progress get(String tag) {
        List<Progress> list = query("tag=?", new String[]{tag});
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized List<Progress> getAll() {
        return query(null, null);
    }

    public synchronized void delete(String tag) {
        helper.getWritableDatabase().delete("download", "tag=?", new String[]{tag});
    }

    private List<Progress> query(String selection, String[] args) {
        List<Progress> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query("download", new String[]{"progress"}, selection, args, null, null, "date ASC")) {
            while (c.moveToNext()) {
                list.add(fromBytes(c.getBlob(0)));
            }
        }
        return list;
    }

    private static byte[] toBytes(Progress progress) {
        Throwable exception = progress.exception;
        progress.exception = null;
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream(); ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(progress);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            progress.exception = exception;
        }
    }

    private static Progress fromBytes(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Progress) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
