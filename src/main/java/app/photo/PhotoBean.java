package app.photo;

import app.video.VideoBean;

/**
 * A device photo in the gallery grid: the video bean's fields (name, thumbnail, size, check state,
 * item type, the numeric-name order) plus its file type and full-size URL.
 */
public class PhotoBean extends VideoBean {
    public int fileType;
    public String sourceUrl;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
