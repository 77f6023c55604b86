package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

public class CameraVersion {
    /**
     * Integer code is null when unset; unboxing it throws.
     */
    @a_2
    @c_2("code")
    private Integer mCode;
    @a_2
    @c_2("version")
    private String mVersion;

    public Integer getCode() {
        return mCode;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setCode(Integer code) {
        mCode = code;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
