/*
 * Gson target for an app release record: version code and name, download URL, size, two
 * descriptions, timestamps, and the values that mark a required update. Gson fills the fields by
 * reflection from the SerializedName keys, so the setters run only when other code calls them.
 */
package com.evmedor.seltalio.upgrade.bean;

import com.google.gson.annotations.SerializedName;

public class OnlineAPPVersion  {

    /**
     * appVersionCode and mustUpdateVerCode are ints: a missing key leaves 0, and a JSON value Gson
     * cannot read as a number makes parsing fail.
     */
    @SerializedName("appVersionCode")
    private int appVersionCode;
    @SerializedName("size")
    private String size;
    @SerializedName("url")
    private String url;
    /**
     * createdAt and updatedAt are kept as raw strings, with no date parsing.
     */
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("descCN")
    private String descCN;
    @SerializedName("mustUpdateVerCode")
    private int mustUpdateVerCode;
    @SerializedName("descEN")
    private String descEN;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * isMustUpdate stays a string, so callers decide on a required update by comparing its text;
     * nothing here relates it to mustUpdateVerCode.
     */
    @SerializedName("isMustUpdate")
    private String isMustUpdate;


    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescCN() {
        return descCN;
    }

    public int getMustUpdateVerCode() {
        return mustUpdateVerCode;
    }

    public String getDescEN() {
        return descEN;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }


    public String getIsMustUpdate() {
        return isMustUpdate;
    }



    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescCN(String descCN) {
        this.descCN = descCN;
    }

    public void setMustUpdateVerCode(int mustUpdateVerCode) {
        this.mustUpdateVerCode = mustUpdateVerCode;
    }

    public void setDescEN(String descEN) {
        this.descEN = descEN;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public void setIsMustUpdate(String isMustUpdate) {
        this.isMustUpdate = isMustUpdate;
    }

}
