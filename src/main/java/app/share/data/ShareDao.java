/*
 * Declares the counts, reads, inserts, name-only update and whole-record delete and update on the
 * share table, with ShareDaoImpl supplying the bodies.
 */
package app.share.data;

import java.util.List;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;
import app.model4.ShareRecord;

/**
 * 说明: DAO(Share)
 */
@Dao
public interface ShareDao {

    @Query("select count(*) from share")
    int countShares();

    @Query("select count(*) from share where ShareFileName = :ShareFileName")
    int countByShareFileName(String shareFileName);

    @Query("select * from share")
    List<ShareRecord> getAllShares();

    @Query("select share.id,share.ShareFileName,share.sharePlatform from share where id = :id")
    List<ShareRecord> getShareById(long id);

    /**
     * In ShareDaoImpl both inserts run INSERT OR REPLACE, so a row that clashes on a unique key is
     * replaced rather than making the insert fail.
     */
    @Insert(onConflict = 1)
    void insertShares(ShareRecord[] shares);

    @Insert(onConflict = 1)
    void insertShare(ShareRecord share);

    @Query("update share set ShareFileName=:ShareFileName where id = :id")
    void updateShareFileName(String shareFileName, long id);

    @Delete
    int deleteShare(ShareRecord share);

    @Update
    int updateShare(ShareRecord share);

}
