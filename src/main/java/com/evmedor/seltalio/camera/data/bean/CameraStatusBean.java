/*
 * Holds the status reply's fields. Gson fills recording from the is_recording key through
 * SerializedName, and fills the other fields from keys that match their names. The nested
 * MediaBean has getters only, so only deserialization can fill the card space.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v1/status: system state, recording (and its elapsed seconds), base-station mode and the card space.
 */
public class CameraStatusBean {
    private int sys;
    @SerializedName("is_recording")
    private boolean recording;
    private int recordingtime;
    private boolean station;
    /**
     * Stays null when the reply carries no media object, so getMedia can return null.
     */
    private MediaBean media;

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public int getRecordingtime() {
        return recordingtime;
    }

    public void setRecordingtime(int recordingtime) {
        this.recordingtime = recordingtime;
    }

    public boolean isStation() {
        return station;
    }

    public void setStation(boolean station) {
        this.station = station;
    }

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    /**
     * Card space in bytes: all and available.
     */
    public static class MediaBean {
        private long all;
        private long avail;

        public long getAll() {
            return all;
        }

        public long getAvail() {
            return avail;
        }
    }
}
