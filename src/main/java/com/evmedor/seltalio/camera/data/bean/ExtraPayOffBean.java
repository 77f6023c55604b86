package com.evmedor.seltalio.camera.data.bean;

/**
 * Reply to the bottom-release (pay-off) command.
 */
public class ExtraPayOffBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
