package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

/**
 * The nested snap and video objects are null until set, so check them before chained calls.
 */
public class CameraParams {

    @a_2
    @c_2("mode")
    private String mode;
    @a_2
    @c_2("snap")
    private CameraParamSnap snap;
    @a_2
    @c_2("stream")
    private String stream;
    @a_2
    @c_2("video")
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
