/*
 * Describes one video entry for a list adapter that mixes header and content rows. getItemType
 * returns the stored itemType, and the class defines TYPE_HEADER and TYPE_CONTENT as the two row
 * kinds. Besides file details, it holds checked, playback and download flags. compareTo gives a
 * natural order based on the numeric stem of the file name.
 */
package app.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class VideoBean implements MultiItemEntity, Serializable,
        Comparable<VideoBean> {
    /**
     * These are the two itemType values the adapter can use to tell header rows from content rows.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CONTENT = 2;
    public String date;
    public String thumbnailUrl;
    public String playUrl;
    public boolean checked;
    public String name;
    public long size;
    public boolean canPlayback;
    public boolean downloadFinished;
    public int itemType;

    public VideoBean() {
    }

    // Orders by the numeric part of the file name before the extension
    @Override
    public int compareTo(VideoBean another) {
        // Worked example: "12.mp4" against "3.mp4" parses 12 and 3 and returns 9, so 12 sorts
        // after 3, unlike string order. Any exception, such as a null name, a name with no dot
        // (substring with end -1 throws) or a non-numeric stem, returns 0, so the pair counts as
        // equal.
        try {
            String name1 = this.getName();
            // lastIndexOf keeps any inner dots in the stem, so "1.2.mp4" yields "1.2". That stem
            // fails to parse, and the pair compares as 0.
            name1 = this.getName().substring(0, name1.lastIndexOf('.'));
            String name2 = another.getName();
            name2 = another.getName().substring(0, name2.lastIndexOf('.'));
            int number1 = Integer.parseInt(name1);
            int number2 = Integer.parseInt(name2);
            return number1 - number2;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getDate() {
        return this.date;
    }

    public String getName() {
        return this.name;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public long getSize() {
        return this.size;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public boolean isCanPlayback() {
        return this.canPlayback;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isDownloadFinished() {
        return this.downloadFinished;
    }

    public void setCanPlayback(boolean canPlayback) {
        this.canPlayback = canPlayback;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDownloadFinished(boolean downloadFinished) {
        this.downloadFinished = downloadFinished;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String toString() {
        return "VideoBean{date='" + this.date + '\'' + ", thumbnailURL='" +
                this.thumbnailUrl + '\'' + ", playUrl='" + this.playUrl + '\'' +
                ", isChecked=" + this.checked + ", name='" + this.name + '\'' +
                ", size=" + this.size + ", canplayback=" + this.canPlayback +
                ", downloadFinish=" +
                this.downloadFinished + ", itemType=" + this.itemType + '}';
    }
}
