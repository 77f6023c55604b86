package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

/**
 * Every field is boxed and null until set; unboxing an unset value throws NullPointerException.
 */
public class CameraMediaInfo {
    @a_2
    @c_2("duration")
    private Double mDuration;
    @a_2
    @c_2("height")
    private Integer mHeight;
    @a_2
    @c_2("name")
    private String mName;
    @a_2
    @c_2("size")
    private Long mSize;
    @a_2
    @c_2("width")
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
