/*
 * Latitude and longitude sit in int fields that are both zero until set, so an unset home point
 * reads as zero, zero.
 */
package com.evmedor.seltalio.camera.data.bean;

/**
 * Home point in microdegrees (AppUtils.toMicrodegrees).
 */
public class HomePositionBean {
    private int lat;
    private int lon;

    public int getLat() {
        return lat;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public int getLon() {
        return lon;
    }

    public void setLon(int lon) {
        this.lon = lon;
    }
}
