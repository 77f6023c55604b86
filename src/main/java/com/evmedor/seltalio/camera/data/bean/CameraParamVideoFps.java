package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

public class CameraParamVideoFps {
    @a_2
    @c_2("fps")
    private Integer mFps;

    public Integer getFps() {
        return mFps;
    }

    /**
     * Despite its name, this sets mFps; the class has no setFps.
     */
    public void setRes(Integer fps) {
        mFps = fps;
    }
}
