/*
 * Carries media details that Gson maps from the keys duration, height, name, size and width. Each
 * field is boxed, so an absent key reads back as null.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraMediaInfo {
    /**
     * A Double, so a fractional duration such as 12.5 keeps its fraction.
     */
    @Expose
    @SerializedName("duration")
    private Double mDuration;
    @Expose
    @SerializedName("height")
    private Integer mHeight;
    @Expose
    @SerializedName("name")
    private String mName;
    /**
     * A Long rather than an Integer, so sizes beyond the int range fit; callers unboxing it must
     * handle null.
     */
    @Expose
    @SerializedName("size")
    private Long mSize;
    @Expose
    @SerializedName("width")
    private Integer mWidth;

    public Double getDuration() {
        return mDuration;
    }

    public Integer getHeight() {
        return mHeight;
    }

    public String getName() {
        return mName;
    }

    public Long getSize() {
        return mSize;
    }

    public Integer getWidth() {
        return mWidth;
    }

    public void setDuration(Double duration) {
        mDuration = duration;
    }

    public void setHeight(Integer height) {
        mHeight = height;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSize(Long size) {
        mSize = size;
    }

    public void setWidth(Integer width) {
        mWidth = width;
    }
}
