/*
 * Wraps one action code that Gson reads from or writes to the JSON key "action".
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraActionParam {
    @Expose
    @SerializedName("action")
    private Integer mAction;

    public Integer getAction() {
        return mAction;
    }

    public void setAction(Integer action) {
        mAction = action;
    }
}
