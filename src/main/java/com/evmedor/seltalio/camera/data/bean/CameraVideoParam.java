package com.evmedor.seltalio.camera.data.bean;

import bb.a_2;
import bb.c_2;

public class CameraVideoParam {

    /**
     * All three fields stay null until set; unboxing br or fps then throws.
     */
    @a_2
    @c_2("br")
    private Integer br;
    @a_2
    @c_2("fps")
    private Integer fps;
    @a_2
    @c_2("res")
    private String res;

    public Integer getBr() {
        return br;
    }

    public Integer getFps() {
        return fps;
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

    public void setRes(String res) {
        this.res = res;
    }


}
