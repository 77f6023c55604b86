/*
 * Flat Gson form of camera settings: br and fps as boxed Integers, and mode and res as strings,
 * each under a JSON key of the same name. Unlike CameraParams, the video values sit beside mode
 * rather than in a nested object. A key that is absent leaves its field null.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraParam {

    @Expose
    @SerializedName("br")
    private Integer br;
    @Expose
    @SerializedName("fps")
    private Integer fps;
    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("res")
    private String res;

    public Integer getBr() {
        return br;
    }

    public Integer getFps() {
        return fps;
    }

    public String getMode() {
        return mode;
    }

    public String getRes() {
        return res;
    }

    public void setBr(Integer br) {
        this.br = br;
    }

    public void setFps(Integer fps) {
        this.fps = fps;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
