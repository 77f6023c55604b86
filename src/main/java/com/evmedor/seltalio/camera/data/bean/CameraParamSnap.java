package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

public class CameraParamSnap {
    /**
     * Unlike most fields here, burst is a primitive int and defaults to 0.
     */
    @a_2
    @c_2("burst")
    private int burst;
    @a_2
    @c_2("format")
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
