package com.luck.picture.lib.entity;

/**
 * Stands in for PictureSelector 2.x's picked item (not served): a local file path, its duration,
 * media kind and type; compressed copies are not made here.
 */
public class LocalMedia {
    private String path;
    private String compressPath;
    private long duration;
    private int mimeType;
    private String pictureType;
    private boolean compressed;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
