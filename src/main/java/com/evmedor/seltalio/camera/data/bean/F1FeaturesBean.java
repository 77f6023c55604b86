/*
 * Ten independent boolean feature flags that Gson fills from a JSON object, one key per flag. Each
 * field starts false, so a flag the JSON omits reads as off. Adding a flag takes a field, a
 * @SerializedName key and an is/set pair.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class F1FeaturesBean {
    @SerializedName("autowiring")
    private boolean autowiring;

    @SerializedName("camerastable")
    private boolean camerastable;

    @SerializedName("channelsel")
    private boolean channelsel;

    @SerializedName("photo")
    private boolean photo;

    @SerializedName("snapsync")
    private boolean snapsync;

    @SerializedName("station")
    private boolean station;

    @SerializedName("unit")
    private boolean unit;

    @SerializedName("video")
    private boolean video;

    @SerializedName("videosync")
    private boolean videosync;

    /**
     * The JSON key has an underscore that the Java field drops, so this annotation is the only
     * link between "wifi_5g" and wifi5g.
     */
    @SerializedName("wifi_5g")
    private boolean wifi5g;

    /**
     * Explicit no-argument constructor, which Gson uses to create the instance before setting its
     * fields.
     */
    public F1FeaturesBean() {
    }


    /**
     * Each getter returns its own stored flag unchanged; no flag is derived from another.
     */
    public boolean isAutowiring() {
        return autowiring;
    }

    public boolean isCamerastable() {
        return camerastable;
    }

    public boolean isChannelsel() {
        return channelsel;
    }

    public boolean isPhoto() {
        return photo;
    }

    public boolean isSnapsync() {
        return snapsync;
    }

    public boolean isStation() {
        return station;
    }

    public boolean isUnit() {
        return unit;
    }

    public boolean isVideo() {
        return video;
    }


    public boolean isVideosync() {
        return videosync;
    }

    public boolean isWifi5g() {
        return wifi5g;
    }

    public void setAutowiring(boolean autowiring) {
        this.autowiring = autowiring;
    }

    public void setCamerastable(boolean camerastable) {
        this.camerastable = camerastable;
    }

    public void setChannelsel(boolean channelsel) {
        this.channelsel = channelsel;
    }

    public void setPhoto(boolean photo) {
        this.photo = photo;
    }

    public void setSnapsync(boolean snapsync) {
        this.snapsync = snapsync;
    }

    public void setStation(boolean station) {
        this.station = station;
    }

    public void setUnit(boolean unit) {
        this.unit = unit;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setVideosync(boolean videosync) {
        this.videosync = videosync;
    }

    public void setWifi5g(boolean wifi5g) {
        this.wifi5g = wifi5g;
    }
}
