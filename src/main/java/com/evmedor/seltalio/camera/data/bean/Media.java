/*
 * Pairs a status code with storage figures that Gson parses from a nested "media" object holding
 * the long values "all" and "avail".
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class Media {
    /**
     * This field has no annotation. When the JSON lacks it, the 0 set here remains, because Gson
     * builds the object through the implicit no-argument constructor.
     */
    private int status = 0;

    @SerializedName("media")
    private MediaBean media;

    public MediaBean getMedia() {
        return media;
    }

    public int getStatus() {
        return status;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Media{" +
                "status=" + status +
                ", media=" + media +
                '}';
    }

    /**
     * Both values are longs, so byte counts beyond the int range fit; each is 0 when its key is
     * absent.
     */
    public static class MediaBean {

        @SerializedName("all")
        private long all;
        @SerializedName("avail")
        private long avail;

        public long getAll() {
            return all;
        }

        public long getAvail() {
            return avail;
        }

        public void setAll(long all) {
            this.all = all;
        }

        public void setAvail(long avail) {
            this.avail = avail;
        }
    }
}
