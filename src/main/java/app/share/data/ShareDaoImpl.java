package app.share.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import k.a0_2;
import k.h_2;
import k.i_2;
import k.v_2;
import k.y_2;
import app.model4.ShareRecord;

/**
 * 说明: DAO实现(Share)
 */
public class ShareDaoImpl implements ShareDao {
    public final v_2 database;
    public final i_2 insertionAdapter;
    public final h_2 deletionAdapter
            ;
    public final h_2 updateAdapter
            ;
    public final a0_2 updateStatement;

    public ShareDaoImpl(v_2 database) {
        this.database = database;
        this.insertionAdapter = new i_2<ShareRecord>(database) {
            public void g(i.h_2 statement, ShareRecord value) {
                statement.bindLong(1, value.getId());
                // A null file name is stored as SQL NULL.
                if (value.getShareFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getShareFileName());
                }

                statement.bindLong(3, (long)value.getSharePlatform());
            }

            public String d() {
                // nullif(?, 0) sends an id of 0 as NULL, so the table picks the id. Any other id,
                // e.g. 7, is written as given, and OR REPLACE replaces the row already holding 7.
                return "INSERT OR REPLACE INTO `share`(`id`,`shareFileName`,`sharePlatform`) VALUES (nullif(?, 0),?,?)";
            }
        };

        this.deletionAdapter = new h_2<ShareRecord>(database) {
            @Override
            public String d() {
                return "DELETE FROM `share` WHERE `id` = ?";
            }

            @Override
            public void g(i.h_2 statement, ShareRecord value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new h_2<ShareRecord>(database) {
            public String d() {
                // The id is bound twice from the same record, once in SET and once in WHERE. The
                // row is matched by id and keeps it; only file name and platform change.
                return "UPDATE OR ABORT `share` SET `id` = ?,`shareFileName` = ?,`sharePlatform` = ? WHERE `id` = ?";
            }

            public void g(i.h_2 statement, ShareRecord value) {
                statement.bindLong(1, value.getId());
                if (value.getShareFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getShareFileName());
                }

                statement.bindLong(3, (long)value.getSharePlatform());
                statement.bindLong(4, value.getId());
            }
        };

        this.updateStatement = new a0_2(database) {
            public String d() {
                // Placeholder 1 is the file name and placeholder 2 the id, the order
                // updateShareFileName binds them in.
                return "update share set ShareFileName=? where id = ?";
            }
        };
    }

    @Override
    public int deleteShare(ShareRecord shareRecord) {
        // b() comes before the try and h() sits in finally, so h() runs on every path. t() is
        // reached only if the adapter call returns without throwing.
        this.database.b();
        int total = 0;
        try {
            total = this.deletionAdapter.h(shareRecord);
            this.database.t();
        } finally {
            this.database.h();
        }
        return total;
    }

    @Override
    public int countByShareFileName(String shareFileName) {
        final String _sql = "select count(*) from share where ShareFileName = ?";
        final y_2 _statement = y_2.d(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as NULL. In SQL, = NULL is never true, so the count for null is 0,
        // not the number of rows without a name.
        if (shareFileName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shareFileName);
        }

        final Cursor _cursor = this.database.p(_statement);
        try {
            final int _result;
            // count(*) yields one row; the 0 branch only covers a cursor with no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }

            return _result;
        } finally {
            // The cursor is closed before r() runs on the statement, on every path including a
            // failed read.
            _cursor.close();
            _statement.r();
        }
    }

    @Override
    public void updateShareFileName(String shareFileName, long id) {
        // The statement is taken before b() and handed back with f() after h() in finally, so it
        // is returned even when binding or z() throws.
        final i.h_2 _stmt = this.updateStatement.a();
        this.database.b();

        try {
            int _argIndex = 1;
            if (shareFileName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, shareFileName);
            }

            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.z();
            this.database.t();
        } finally {
            this.database.h();
            this.updateStatement.f(_stmt);
        }

    }

    @Override
    public int countShares() {
        final String sql = "select count(*) from share";
        final y_2 statement = y_2.d(sql, 0);
        final Cursor cursor = this.database.p(statement);
        try {
            final int count;
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            } else {
                count = 0;
            }
            return count;
        } finally {
            cursor.close();
            statement.r();
        }
    }

    @Override
    public int updateShare(ShareRecord shareRecord) {
        // Same bracketing as deleteShare.
        this.database.b();
        int total = 0;
        try {
            total = this.updateAdapter.h(shareRecord);
            this.database.t();
        } finally {
            this.database.h();
        }
        return total;
    }

    @Override
    public List<ShareRecord> getShareById(long id) {
        final String sql = "select share.id,share.ShareFileName,share.sharePlatform from share where id = ?";
        final y_2 statement = y_2.d(sql, 1);

        int argIndex = 1;
        statement.bindLong(argIndex, id);
        final Cursor cursor = this.database.p(statement);
        try  {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the
            // column, before any row is read.
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int shareFileNameIndex = cursor.getColumnIndexOrThrow("shareFileName");
            final int sharePlatformIndex = cursor.getColumnIndexOrThrow("sharePlatform");

            // Sized from the row count. No match gives an empty list, never null.
            final List<ShareRecord> shares = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ShareRecord share = new ShareRecord();
                share.setId(cursor.getLong(idIndex));
                share.setShareFileName(cursor.getString(shareFileNameIndex));
                share.setSharePlatform(cursor.getInt(sharePlatformIndex));
                shares.add(share);
            }
            return shares;
        }finally {
            cursor.close();
            statement.r();
        }
    }

    @Override
    public void insertShares(ShareRecord[] share) {
        // The whole array goes through one j() call inside a single bracket, not one bracket per
        // record.
        this.database.b();
        try {
            this.insertionAdapter.j(share);
            this.database.t();
        } finally {
            this.database.h();
        }
    }

    @Override
    public List<ShareRecord> getAllShares() {
        final String sql = "select * from share";
        final y_2 statement = y_2.d(sql, 0);
        final Cursor cursor = this.database.p(statement);

        try  {
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int shareFileNameIndex = cursor.getColumnIndexOrThrow("shareFileName");
            final int sharePlatformIndex = cursor.getColumnIndexOrThrow("sharePlatform");

            final List<ShareRecord> shares = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ShareRecord share = new ShareRecord();
                share.setId(cursor.getLong(idIndex));
                share.setShareFileName(cursor.getString(shareFileNameIndex));
                share.setSharePlatform(cursor.getInt(sharePlatformIndex));
                shares.add(share);
            }
            return shares;
        }finally {
            cursor.close();
            statement.r();
        }
    }

    @Override
    public void insertShare(ShareRecord share) {
        // Same bracketing as deleteShare, with the single-record i() call.
        this.database.b();
        try {
            this.insertionAdapter.i(share);
            this.database.t();
        } finally {
            this.database.h();
        }
    }
}
