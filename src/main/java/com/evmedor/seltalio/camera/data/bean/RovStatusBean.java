package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

/**
 * The strings in the c_2 annotations are wire keys that differ from the Java names (for example
 * "is_recording" for isRecording), so renaming a field leaves its key unchanged.
 */
public class RovStatusBean {
    @c_2("sys")
    private int sys;
    @c_2("osd_onoff")
    private boolean osdOnoff;
    @c_2("controlrole")
    private boolean controlrole;
    @c_2("is_recording")
    private boolean isRecording;
    @c_2("recordingtime")
    private int recordingtime;
    /**
     * Declared as Object, so callers must check the runtime type before using it.
     */
    @c_2("media")
    private Object media;

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public boolean isOsdOnoff() {
        return osdOnoff;
    }

    public void setOsdOnoff(boolean osdOnoff) {
        this.osdOnoff = osdOnoff;
    }

    public boolean isControlrole() {
        return controlrole;
    }

    public void setControlrole(boolean controlrole) {
        this.controlrole = controlrole;
    }

    /**
     * The doubled "Is" comes from the field isRecording; renaming it changes the accessor name
     * that callers use.
     */
    public boolean isIsRecording() {
        return isRecording;
    }

    public void setIsRecording(boolean isRecording) {
        this.isRecording = isRecording;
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

    @Override
    public String toString() {
        return "RovStatusBean{" +
                "sys=" + sys +
                ", osdOnoff=" + osdOnoff +
                ", controlrole=" + controlrole +
                ", isRecording=" + isRecording +
                ", recordingtime=" + recordingtime +
                ", media=" + media +
                '}';
    }
}
