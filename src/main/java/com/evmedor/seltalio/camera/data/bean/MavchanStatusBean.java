package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

public class MavchanStatusBean {
    @c_2("useflg")
    private boolean useflg;

    /**
     * getResult and setResult read and write the useflg field.
     */
    public boolean getResult() {
        return useflg;
    }

    public void setResult(boolean result) {
        this.useflg = result;
    }
}
