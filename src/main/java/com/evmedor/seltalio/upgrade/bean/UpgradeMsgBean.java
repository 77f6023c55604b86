/*
 * Carries a message with an int type, an int version and a String payload; the payload stays raw
 * text that must be parsed separately, and both ints read 0 when never set.
 */
package com.evmedor.seltalio.upgrade.bean;

public class UpgradeMsgBean {
    private String payload;
    private int type;
    private int version;

    public String getPayload() {
        return payload;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
