package com.evmedor.updata.updata.bean;

import android.support.annotation.Keep;

import json.JsonKey;

@Keep
public class RovStatusBean {

    @JsonKey("controlrole")
    private boolean controlrole;
    @JsonKey("recordingtime")
    private int recordingtime;
    @JsonKey("media")
    private Object media;
    @JsonKey("sys")
    private int sys;
    @JsonKey("is_recording")
    private boolean isRecording;
    @JsonKey("osd_onoff")
    private boolean osdOnoff;

    public boolean isControlrole() {
        return controlrole;
    }

    public void setControlrole(boolean controlrole) {
        this.controlrole = controlrole;
    }

    public int getRecordingtime() {
        return recordingtime;
    }

    public void setRecordingtime(int recordingtime) {
        this.recordingtime = recordingtime;
    }

    public Object getMedia() {
        return media;
    }

    public void setMedia(Object media) {
        this.media = media;
    }

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public boolean isIsRecording() {
        return isRecording;
    }

    public void setIsRecording(boolean isRecording) {
        this.isRecording = isRecording;
    }

    public boolean isOsdOnoff() {
        return osdOnoff;
    }

    public void setOsdOnoff(boolean osdOnoff) {
        this.osdOnoff = osdOnoff;
    }
}
