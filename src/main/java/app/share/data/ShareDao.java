package app.share.data;

import java.util.List;

import k.e_2;
import k.f0_2;
import k.m_2;
import k.q_2;
import app.model4.ShareRecord;

/**
 * 说明: DAO(Share)
 */
@k.b_2
public interface ShareDao {

    @q_2("select count(*) from share")
    int countShares();

    @q_2("select count(*) from share where ShareFileName = :ShareFileName")
    int countByShareFileName(String shareFileName);

    @q_2("select * from share")
    List<ShareRecord> getAllShares();

    /**
     * An unknown id gives an empty list.
     */
    @q_2("select share.id,share.ShareFileName,share.sharePlatform from share where id = :id")
    List<ShareRecord> getShareById(long id);

    /**
     * The implementation's SQL is INSERT OR REPLACE, so a record whose id already exists
     * overwrites that row.
     */
    @m_2(onConflict = 1)
    void insertShares(ShareRecord[] shares);

    @m_2(onConflict = 1)
    void insertShare(ShareRecord share);

    @q_2("update share set ShareFileName=:ShareFileName where id = :id")
    void updateShareFileName(String shareFileName, long id);

    @e_2
    int deleteShare(ShareRecord share);

    @f0_2
    int updateShare(ShareRecord share);

}
