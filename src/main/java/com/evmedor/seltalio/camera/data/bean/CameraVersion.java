/*
 * Version information that Gson maps from an integer "code" and a text "version".
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraVersion {
    /**
     * Boxed, so a missing code is null and must be checked before unboxing to int.
     */
    @Expose
    @SerializedName("code")
    private Integer mCode;
    @Expose
    @SerializedName("version")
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
