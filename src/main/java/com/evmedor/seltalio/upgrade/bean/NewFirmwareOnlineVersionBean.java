/*
 * Holds one firmware release record: version, file, two descriptions, a force flag, method, size
 * and id. It is Serializable, so it can be passed whole in an Intent or Bundle.
 */
package com.evmedor.seltalio.upgrade.bean;

import java.io.Serializable;

public class NewFirmwareOnlineVersionBean implements Serializable {

    private String version;
    private String file;
    private String descEn;
    private String desc;
    private String force;
    private String method;
    private String size;
    /**
     * id is an int and defaults to 0 when never set; every other field defaults to null.
     */
    private int id;


    public String getDesc() {
        return desc;
    }

    public String getDescEn() {
        return descEn;
    }

    public String getFile() {
        return file;
    }

    public String getForce() {
        return force;
    }

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    /**
     * True only when force is exactly "1": "1" gives true, while "0", "true" or " 1" give false.
     * force must be non-null here, because equals is called on it and a null field throws
     * NullPointerException.
     */
    public boolean isForceUpdate(){
        return force.equals("1");
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Each string field is quoted, so a null prints as 'null', while id prints unquoted.
     */
    @Override
    public String toString() {
        return "OnlineFirmwareVersionBean{" +
                "version='" + version + '\'' +
                ", file='" + file + '\'' +
                ", descEn='" + descEn + '\'' +
                ", desc='" + desc + '\'' +
                ", force='" + force + '\'' +
                ", method='" + method + '\'' +
                ", size='" + size + '\'' +
                ", id=" + id +
                '}';
    }
}
