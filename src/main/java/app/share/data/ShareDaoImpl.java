/*
 * Implements ShareDao by hand over a RoomDatabase. The constructor builds three entity adapters
 * and one reusable update statement. Each write method runs inside a
 * beginTransaction/endTransaction bracket. Each read acquires a RoomSQLiteQuery, binds its
 * arguments from index 1, maps the cursor into a count or a ShareRecord list, and releases the
 * query after closing the cursor. The only shared state is the final fields set in the
 * constructor.
 */
package app.share.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import app.model4.ShareRecord;

/**
 * 说明: DAO实现(Share)
 */
public class ShareDaoImpl implements ShareDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter
            ;
    public final EntityDeletionOrUpdateAdapter updateAdapter
            ;
    public final SharedSQLiteStatement updateStatement;

    public ShareDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds id, shareFileName and sharePlatform to positions 1, 2 and 3, the column order
        // written in createQuery; a null file name is bound as SQL NULL.
        this.insertionAdapter = new EntityInsertionAdapter<ShareRecord>(database) {
            public void bind(SupportSQLiteStatement statement, ShareRecord value) {
                statement.bindLong(1, value.getId());
                if (value.getShareFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getShareFileName());
                }

                statement.bindLong(3, (long)value.getSharePlatform());
            }

            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL instead of 0, and any other id is written
                // as given. OR REPLACE deletes any existing row that breaks a uniqueness
                // constraint before inserting the new one.
                return "INSERT OR REPLACE INTO `share`(`id`,`shareFileName`,`sharePlatform`) VALUES (nullif(?, 0),?,?)";
            }
        };

        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ShareRecord>(database) {
            @Override
            public String createQuery() {
                // The delete matches on id alone, so only getId() of the passed record matters; an
                // id that matches no row deletes nothing.
                return "DELETE FROM `share` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShareRecord value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ShareRecord>(database) {
            public String createQuery() {
                // id is bound both as the new value at position 1 and as the match at position 4,
                // so the row keeps its id and every other column is overwritten. OR ABORT makes a
                // constraint failure throw out of handle(), which skips setTransactionSuccessful
                // in updateShare.
                return "UPDATE OR ABORT `share` SET `id` = ?,`shareFileName` = ?,`sharePlatform` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ShareRecord value) {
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

        // A single compiled statement, reused through acquire() and release() in
        // updateShareFileName; its placeholders are filled name first, then id.
        this.updateStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "update share set ShareFileName=? where id = ?";
            }
        };
    }

    @Override
    public int deleteShare(ShareRecord shareRecord) {
        // beginTransaction() comes before the try and endTransaction() sits in finally, so
        // endTransaction() runs on every path. setTransactionSuccessful() is reached only if the
        // adapter call returns without throwing.
        this.database.beginTransaction();
        int total = 0;
        try {
            // handle() returns the number of rows the DELETE changed, so the result is 0 when no
            // row has that id.
            total = this.deletionAdapter.handle(shareRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    @Override
    public int countByShareFileName(String shareFileName) {
        final String _sql = "select count(*) from share where ShareFileName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, and ShareFileName = NULL is never true in SQL, so the count is
        // then 0 even when rows have a null name.
        if (shareFileName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shareFileName);
        }

        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _result;
            // count(*) without grouping always returns one row, so the else branch only covers an
            // empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }

            return _result;
        } finally {
            // The cursor is closed before release() runs on the statement, on every path
            // including a failed read.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateShareFileName(String shareFileName, long id) {
        // The statement is taken before beginTransaction() and handed back with release() after
        // endTransaction() in finally, so it is returned even when binding or
        // executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        this.database.beginTransaction();

        try {
            int _argIndex = 1;
            if (shareFileName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, shareFileName);
            }

            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            // The changed-row count from executeUpdateDelete() is discarded, so callers cannot
            // tell whether any row had that id.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(_stmt);
        }

    }

    @Override
    public int countShares() {
        final String sql = "select count(*) from share";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor cursor = this.database.query(statement);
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
            statement.release();
        }
    }

    @Override
    public int updateShare(ShareRecord shareRecord) {
        this.database.beginTransaction();
        int total = 0;
        try {
            // Returns handle()'s changed-row count, which is 0 when no row has the record's id.
            total = this.updateAdapter.handle(shareRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    @Override
    public List<ShareRecord> getShareById(long id) {
        final String sql = "select share.id,share.ShareFileName,share.sharePlatform from share where id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);

        int argIndex = 1;
        statement.bindLong(argIndex, id);
        final Cursor cursor = this.database.query(statement);
        try  {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException when a name is missing from the result.
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int shareFileNameIndex = cursor.getColumnIndexOrThrow("shareFileName");
            final int sharePlatformIndex = cursor.getColumnIndexOrThrow("sharePlatform");

            // getCount() presizes the list; when no row matches, the loop never runs and an empty
            // list is returned, never null.
            final List<ShareRecord> shares = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ShareRecord share = new ShareRecord();
                share.setId(cursor.getLong(idIndex));
                // getString returns null for a NULL column, so a ShareRecord can come back with a
                // null file name.
                share.setShareFileName(cursor.getString(shareFileNameIndex));
                share.setSharePlatform(cursor.getInt(sharePlatformIndex));
                shares.add(share);
            }
            return shares;
        }finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertShares(ShareRecord[] share) {
        // The whole array goes through one insert() call inside a single bracket, not one bracket
        // per record.
        this.database.beginTransaction();
        try {
            // If any record in the array fails, the exception skips setTransactionSuccessful, and
            // endTransaction then rolls back every row of the array, so none of them are kept.
            this.insertionAdapter.insert(share);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ShareRecord> getAllShares() {
        final String sql = "select * from share";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor cursor = this.database.query(statement);

        try  {
            // Uses the same mapping as getShareById, applied to every row of the table through
            // select *.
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
            statement.release();
        }
    }

    @Override
    public void insertShare(ShareRecord share) {
        // Same bracketing as deleteShare, with the single-record insert() call.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(share);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
