package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

public class CameraActionParam {
    /**
     * Integer rather than int, so getAction returns null when unset and unboxing it throws.
     */
    @a_2
    @c_2("action")
    private Integer mAction;

    public Integer getAction() {
        return mAction;
    }

    public void setAction(Integer action) {
        mAction = action;
    }
}
