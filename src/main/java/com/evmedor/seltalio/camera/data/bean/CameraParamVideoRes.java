package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

public class CameraParamVideoRes {
    /**
     * Null until set by setRes.
     */
    @a_2
    @c_2("res")
    private String mRes;

    public String getRes() {
        return mRes;
    }

    public void setRes(String res) {
        mRes = res;
    }
}
