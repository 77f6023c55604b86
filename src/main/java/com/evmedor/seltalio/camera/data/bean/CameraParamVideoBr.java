package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

public class CameraParamVideoBr {
    /**
     * Integer, so getBr returns null when unset.
     */
    @a_2
    @c_2("br")
    private Integer mBr;

    public Integer getBr() {
        return mBr;
    }

    public void setBr(Integer br) {
        mBr = br;
    }
}
