/*
 * Snap settings that Gson maps from the keys "burst" and "format".
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraParamSnap {
    /**
     * A primitive int, so a missing burst reads as 0, while a missing format stays null.
     */
    @Expose
    @SerializedName("burst")
    private int burst;
    @Expose
    @SerializedName("format")
    private String format;

    public int getBurst() {
        return burst;
    }

    public String getFormat() {
        return format;
    }

    public void setBurst(int burst) {
        this.burst = burst;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
