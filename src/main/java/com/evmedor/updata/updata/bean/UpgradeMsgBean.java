/*
 * Plain holder for a message type code, a string payload and an int version. @Keep keeps the class
 * and its members through shrinking, so that mapping by field name still finds them.
 */
package com.evmedor.updata.updata.bean;

import android.support.annotation.Keep;

@Keep
public class UpgradeMsgBean {

    private int type;
    private String payload;
    private int version;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
