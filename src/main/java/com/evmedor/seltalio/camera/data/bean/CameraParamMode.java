package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

public class CameraParamMode {
    /**
     * Null until set; CameraMode.isSnap and isVideo throw if given null.
     */
    @a_2
    @c_2("mode")
    private String mMode;

    public String getMode() {
        return mMode;
    }

    public void setMode(String mode) {
        mMode = mode;
    }
}
