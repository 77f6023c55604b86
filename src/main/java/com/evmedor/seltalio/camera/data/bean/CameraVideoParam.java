/*
 * Gson form of video settings under the keys br, fps and res, with the same layout as
 * CameraParamVideo. The numbers are boxed Integers, so each can be null when its key is absent,
 * and res is kept as text.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraVideoParam {

    @Expose
    @SerializedName("br")
    private Integer br;
    @Expose
    @SerializedName("fps")
    private Integer fps;
    @Expose
    @SerializedName("res")
    private String res;

    public Integer getBr() {
        return br;
    }

    public Integer getFps() {
        return fps;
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

    public void setRes(String res) {
        this.res = res;
    }


}
