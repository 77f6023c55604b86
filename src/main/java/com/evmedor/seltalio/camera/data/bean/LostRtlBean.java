package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

public class LostRtlBean {
    @c_2("autortl")
    private boolean autortl;

    /**
     * Accessors say AutoRtl while the field and key are autortl.
     */
    public boolean isAutoRtl() {
        return autortl;
    }

    public void setAutoRtl(boolean autortl) {
        this.autortl = autortl;
    }
}
