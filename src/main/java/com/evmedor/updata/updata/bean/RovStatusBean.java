/*
 * Holds one device status report read from JSON. Gson fills the fields by the keys named in
 * @SerializedName, and @Keep keeps the class and its members through code shrinking so that
 * reflection still finds them. A key missing from the input leaves its field at the Java default:
 * false, 0 or null.
 */
package com.evmedor.updata.updata.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RovStatusBean {

    @SerializedName("controlrole")
    private boolean controlrole;
    @SerializedName("recordingtime")
    private int recordingtime;
    /**
     * Declared as Object, so Gson keeps any JSON value here in generic form: maps, lists, numbers
     * as Double, or strings.
     */
    @SerializedName("media")
    private Object media;
    @SerializedName("sys")
    private int sys;
    /**
     * The JSON key differs from the field name, so the annotation is what links them. The getter
     * name isIsRecording plays no part in that mapping.
     */
    @SerializedName("is_recording")
    private boolean isRecording;
    @SerializedName("osd_onoff")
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
