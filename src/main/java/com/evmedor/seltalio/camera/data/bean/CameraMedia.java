/*
 * Describes one media item as Gson reads it: a playback flag, a name and a byte size at the top
 * level, plus a nested OriginBean with integer stream details. No field has an initializer, so
 * keys missing from the JSON leave false, 0 or null.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class CameraMedia {
    /**
     * The key matches the field name here, so the annotation only pins the key against any field
     * naming policy set on the Gson instance.
     */
    @SerializedName("canplayback")
    private boolean canplayback;

    @SerializedName("name")
    private String name;

    @SerializedName("origin")
    private OriginBean origin;

    /**
     * A long, so sizes above 2147483647 bytes, such as a 3 GB file, still fit.
     */
    @SerializedName("size")
    private long size;


    /**
     * Explicit no-argument constructor, which Gson calls to create the object before filling its
     * fields.
     */
    public CameraMedia() {
    }

    public String getName() {
        return name;
    }

    public OriginBean getOrigin() {
        return origin;
    }

    public long getSize() {
        return size;
    }

    public boolean isCanplayback() {
        return canplayback;
    }

    public void setCanplayback(boolean canplayback) {
        this.canplayback = canplayback;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(OriginBean origin) {
        this.origin = origin;
    }

    public void setSize(long size) {
        this.size = size;
    }


    /**
     * Static nested, so it can be created without an enclosing CameraMedia instance.
     */
    public static class OriginBean {

        /**
         * All six values are ints; a missing key leaves 0, so 0 cannot be told apart from an
         * absent value.
         */
        @SerializedName("br")
        private int br;
        @SerializedName("duration")
        private int duration;
        @SerializedName("fps")
        private int fps;
        @SerializedName("height")
        private int height;
        @SerializedName("stat")
        private int stat;
        @SerializedName("width")
        private int width;


        public OriginBean() {
        }


        public int getBr() {
            return br;
        }

        public int getDuration() {
            return duration;
        }

        public int getFps() {
            return fps;
        }

        public int getHeight() {
            return height;
        }

        public int getStat() {
            return stat;
        }

        public int getWidth() {
            return width;
        }

        public void setBr(int br) {
            this.br = br;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        public void setWidth(int width) {
            this.width = width;
        }

    }
}
