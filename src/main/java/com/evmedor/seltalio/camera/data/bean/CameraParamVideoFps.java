/*
 * Single-field Gson wrapper for the "fps" value, boxed so it is null when absent; the setter named
 * setRes is the one that writes it.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraParamVideoFps {
    @Expose
    @SerializedName("fps")
    private Integer mFps;

    public Integer getFps() {
        return mFps;
    }

    public void setRes(Integer fps) {
        mFps = fps;
    }
}
