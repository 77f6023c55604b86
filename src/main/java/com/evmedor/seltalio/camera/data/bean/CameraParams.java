/*
 * Full camera parameter set as Gson maps it: the mode and stream strings, plus nested
 * CameraParamSnap and CameraParamVideo objects under "snap" and "video". Each nested object is
 * parsed from its own JSON object. When a key is missing its getter returns null, so callers must
 * check before reading snap or video values.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraParams {

    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("snap")
    private CameraParamSnap snap;
    @Expose
    @SerializedName("stream")
    private String stream;
    @Expose
    @SerializedName("video")
    private CameraParamVideo video;

    public String getMode() {
        return mode;
    }

    public CameraParamSnap getSnap() {
        return snap;
    }

    public String getStream() {
        return stream;
    }

    public CameraParamVideo getVideo() {
        return video;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSnap(CameraParamSnap snap) {
        this.snap = snap;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setVideo(CameraParamVideo video) {
        this.video = video;
    }
}
