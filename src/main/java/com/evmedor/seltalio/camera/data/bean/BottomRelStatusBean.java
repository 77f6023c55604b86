package com.evmedor.seltalio.camera.data.bean;

/**
 * Bottom-release state as the CenterLink status reports it.
 */
public class BottomRelStatusBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
