/*
 * Holds an error text and a step text, each null until set. @Keep keeps the class and its members
 * through shrinking.
 */
package com.evmedor.updata.updata.bean;

import android.support.annotation.Keep;

@Keep
public class UpgradePayloadBean {

    private String error;
    private String step;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

}
