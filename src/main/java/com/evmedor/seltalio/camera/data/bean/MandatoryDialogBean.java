/*
 * Holds a description and a version code as strings; the getters never return null.
 */
package com.evmedor.seltalio.camera.data.bean;

public class MandatoryDialogBean {

    private String desc = "";
    private String versionCode = "";


    /**
     * Stores the arguments as given, so a null passed here is kept; the getters still turn it into
     * "" on read, though toString prints null.
     */
    public MandatoryDialogBean(String desc, String versionCode) {
        this.desc = desc;
        this.versionCode = versionCode;
    }

    /**
     * Null is stored as "", so toString then prints '' rather than null.
     */
    public void setDesc(String desc) {
        this.desc = desc != null ? desc : "";
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode != null ? versionCode : "";
    }

    public String getDesc() {
        return desc != null ? desc : "";
    }

    public String getVersionCode() {
        return versionCode != null ? versionCode : "";
    }

    @Override
    public String toString() {
        return "MandatoryDialogBean{" +
                "desc='" + desc + '\'' +
                ", versionCode='" + versionCode + '\'' +
                '}';
    }
}
