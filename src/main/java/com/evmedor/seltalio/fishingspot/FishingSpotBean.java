/*
 * Mutable holder for one fishing spot: position, depth, temperature, an update time and a remark.
 * It also carries two UI fields, a selection flag and a grouping letter, which the full
 * constructor leaves at false and null. The letter drives the ordering in
 * FishingSpotLetterComparator.
 */
package com.evmedor.seltalio.fishingspot;

public class FishingSpotBean {

    /**
     * Boxed, so it may be null; getId returns it unchanged.
     */
    public Long id;
    public String title;
    public double lat;
    public double lon;
    public double depth;
    public double temperature;
    public Long lastUpdateTime;
    public String remark;
    public boolean isSelected;
    /**
     * Must be set before sorting with FishingSpotLetterComparator, which puts "#" last and calls
     * compareTo on any other value.
     */
    public String letter;

    public FishingSpotBean() {
    }

    public FishingSpotBean(Long id, String title, double lat, double lon, double depth,
                           double temperature, Long lastUpdateTime, String remark) {
        this.id = id;
        this.title = title;
        this.lat = lat;
        this.lon = lon;
        this.depth = depth;
        this.temperature = temperature;
        this.lastUpdateTime = lastUpdateTime;
        this.remark = remark;
    }

    public double getDepth() {
        return depth;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Primitive overload: an int or long argument such as setId(5) binds here by widening and is
     * boxed into the same field, while setId(null) can only bind to the Long version.
     */
    public void setId(long id) {
        this.id = id;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists every field, including the two UI fields; the update time appears under the key
     * lastupdatetime.
     */
    @Override
    public String toString() {
        return "FishingSpotBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", depth=" + depth +
                ", temperature=" + temperature +
                ", lastupdatetime=" + lastUpdateTime +
                ", remark='" + remark + '\'' +
                ", isSelected=" + isSelected +
                ", letter='" + letter + '\'' +
                '}';
    }
}
