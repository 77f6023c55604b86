/*
 * Holds two Strings, step and error, with plain accessors; either is null until set, and step is
 * kept as text, not a number.
 */
package com.evmedor.seltalio.upgrade.bean;

public class UpgradePayloadBean {
    private String error;
    private String step;

    public String getError() {
        return error;
    }

    public String getStep() {
        return step;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
