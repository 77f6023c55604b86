package app.model4;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 分享记录表
 */
@Entity(tableName = "share",
        indices = {@Index(value = "id",unique = true)})
public class ShareRecord {

    // Room treats an id of 0 as unset on insert and assigns the next value, so new records should
    // leave it at 0.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "shareFileName")
    public String shareFileName;


    @ColumnInfo(name = "sharePlatform")
    public int sharePlatform;

    public long getId() {
        return id;
    }

    public String getShareFileName() {
        return shareFileName;
    }

    public int getSharePlatform() {
        return sharePlatform;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setShareFileName(String shareFileName) {
        this.shareFileName = shareFileName;
    }

    public void setSharePlatform(int sharePlatform) {
        this.sharePlatform = sharePlatform;
    }
}
