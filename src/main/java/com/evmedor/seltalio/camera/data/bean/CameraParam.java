package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

/**
 * All fields are boxed or String and null until set; mode can be tested with CameraMode, which
 * throws on null.
 */
public class CameraParam {

    @a_2
    @c_2("br")
    private Integer br;
    @a_2
    @c_2("fps")
    private Integer fps;
    @a_2
    @c_2("mode")
    private String mode;
    @a_2
    @c_2("res")
    private String res;

    public Integer getBr() {
        return br;
    }

    public Integer getFps() {
        return fps;
    }

    public String getMode() {
        return mode;
    }

    public String getRes() {
        return res;
    }

    public void setBr(Integer br) {
        this.br = br;
    }

    public void setFps(Integer fps) {
        this.fps = fps;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
