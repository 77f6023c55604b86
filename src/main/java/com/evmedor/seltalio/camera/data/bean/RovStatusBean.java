/*
 * Holds one status reading as six fields that Gson fills from JSON or writes back to it. The
 * fields are exposed through plain getters and setters that neither check nor convert values.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The strings in the SerializedName annotations are wire keys that differ from the Java names (for example
 * "is_recording" for isRecording), so renaming a field leaves its key unchanged.
 */
public class RovStatusBean {
    /**
     * A key missing from the JSON leaves its field at the Java default: 0 for the ints, false for
     * the booleans and null for media.
     */
    @SerializedName("sys")
    private int sys;
    @SerializedName("osd_onoff")
    private boolean osdOnoff;
    @SerializedName("controlrole")
    private boolean controlrole;
    @SerializedName("is_recording")
    private boolean isRecording;
    @SerializedName("recordingtime")
    private int recordingtime;
    /**
     * Typed as Object, so Gson fills it with a generic map, list, string, number or boolean,
     * whatever the JSON holds under this key.
     */
    @SerializedName("media")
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
        // Prints all six fields; media shows through its own toString, or as null when unset.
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
