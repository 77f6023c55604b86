/*
 * Maps a JSON object of firmware entries, keyed by the seven names in the SerializedName
 * annotations, onto one field per key, each holding a nested FirwareBean. Gson sets the fields
 * reflectively, so a key missing from the JSON leaves its getter returning null; nothing here
 * validates or compares entries. All values inside an entry are strings, so numeric or flag checks
 * fall to the code that reads them.
 */
package com.evmedor.seltalio.upgrade.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The wrapper itself does not implement Serializable; only its nested entries do.
 */
public class FirmwareOnlineVersionsBean {

    /**
     * Explicit key names are needed because keys such as "3.7.0" hold dots and others hold spaces,
     * and neither is allowed in a Java identifier.
     */
    @SerializedName("3.7.0")
    private FirwareBean ap370;
    @SerializedName("dory_ap")
    private FirwareBean doryAp;
    @SerializedName("CHASING F1 RC")
    private FirwareBean f1Handler;
    @SerializedName("CHASING F1 AP")
    private FirwareBean f1Ap;
    @SerializedName("CHASING F1 ROV")
    private FirwareBean f1Rov;
    @SerializedName("3.8.0")
    private FirwareBean rov380;
    @SerializedName("dory_rov")
    private FirwareBean rovDory;



    /**
     * Accessors are bare field reads and writes, with no defaults for absent entries.
     */
    public FirwareBean getAp370() {
        return ap370;
    }

    public FirwareBean getDoryAp() {
        return doryAp;
    }

    public FirwareBean getF1Handler() {
        return f1Handler;
    }

    public FirwareBean getF1Ap() {
        return f1Ap;
    }

    public FirwareBean getF1Rov() {
        return f1Rov;
    }

    public FirwareBean getRov380() {
        return rov380;
    }

    public FirwareBean getRovDory() {
        return rovDory;
    }

    public void setAp370(FirwareBean ap370) {
        this.ap370 = ap370;
    }

    public void setDoryAp(FirwareBean doryAp) {
        this.doryAp = doryAp;
    }

    public void setF1Handler(FirwareBean f1Handler) {
        this.f1Handler = f1Handler;
    }

    public void setF1Ap(FirwareBean f1Ap) {
        this.f1Ap = f1Ap;
    }

    public void setF1Rov(FirwareBean f1Rov) {
        this.f1Rov = f1Rov;
    }

    public void setRov380(FirwareBean rov380) {
        this.rov380 = rov380;
    }

    public void setRovDory(FirwareBean rovDory) {
        this.rovDory = rovDory;
    }

    /**
     * The output covers rovDory, doryAp, f1Ap and f1Rov only; ap370, f1Handler and rov380 do not
     * appear.
     */
    @Override
    public String toString() {
        return "FirmwareOnlineVersionBean{" +
                "rovDory=" + rovDory +
                ", doryAp=" + doryAp +
                ", f1Ap=" + f1Ap +
                ", f1Rov=" + f1Rov +
                '}';
    }

    /**
     * A single firmware entry; implementing Serializable lets one be put into a Bundle or Intent
     * extra on its own.
     */
    public static class FirwareBean implements Serializable {

        /**
         * mustUpdate and mustUpdateVersion are both text, and this class draws no link between
         * them.
         */
        @SerializedName("mustUpdate")
        private String mustUpdate;
        @SerializedName("desc")
        private String desc;
        /**
         * The three limit keys, general, Android and iOS, are each kept verbatim, with no
         * comparison logic.
         */
        @SerializedName("limitVersion")
        private String limitVersion;
        @SerializedName("limitVersionAndroid")
        private String limitVersionAndroid;
        @SerializedName("mustUpdateVersion")
        private String mustUpdateVersion;
        /**
         * size is text, not a number, so any arithmetic on it needs a parse that copes with null
         * or malformed input.
         */
        @SerializedName("size")
        private String size;
        @SerializedName("limitVersioniOS")
        private String limitVersioniOS;
        /**
         * versionCode is likewise a string; compared as strings, "10" sorts before "9", so a
         * numeric comparison needs parsing first.
         */
        @SerializedName("versionCode")
        private String versionCode;
        /**
         * descCN sits alongside desc, and picking one is left to callers.
         */
        @SerializedName("descCN")
        private String descCN;
        @SerializedName("url")
        private String url;
        @SerializedName("version")
        private String version;
        /**
         * createdAt and updatedAt keep the raw JSON text; nothing parses them into dates.
         */
        @SerializedName("createdAt")
        private String createdAt;
        @SerializedName("updatedAt")
        private String updatedAt;


        /**
         * No getter supplies a default, so any of them may return null for a key the JSON lacked.
         */
        public String getMustUpdate() {
            return mustUpdate;
        }

        public String getDesc() {
            return desc;
        }

        public String getLimitVersion() {
            return limitVersion;
        }

        public String getLimitVersionAndroid() {
            return limitVersionAndroid;
        }

        public String getMustUpdateVersion() {
            return mustUpdateVersion;
        }

        public String getSize() {
            return size;
        }

        public String getLimitVersioniOS() {
            return limitVersioniOS;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getDescCN() {
            return descCN;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setMustUpdate(String mustUpdate) {
            this.mustUpdate = mustUpdate;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLimitVersion(String limitVersion) {
            this.limitVersion = limitVersion;
        }

        public void setLimitVersionAndroid(String limitVersionAndroid) {
            this.limitVersionAndroid = limitVersionAndroid;
        }

        public void setMustUpdateVersion(String mustUpdateVersion) {
            this.mustUpdateVersion = mustUpdateVersion;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setLimitVersioniOS(String limitVersioniOS) {
            this.limitVersioniOS = limitVersioniOS;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setDescCN(String descCN) {
            this.descCN = descCN;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Prints all thirteen fields in declared order; string values are wrapped in single
         * quotes, so a missing one appears as 'null'.
         */
        @Override
        public String toString() {
            return "DoryApBean{" +
                    "mustUpdate='" + mustUpdate + '\'' +
                    ", desc='" + desc + '\'' +
                    ", limitVersion='" + limitVersion + '\'' +
                    ", limitVersionAndroid='" + limitVersionAndroid + '\'' +
                    ", mustUpdateVersion='" + mustUpdateVersion + '\'' +
                    ", size='" + size + '\'' +
                    ", limitVersioniOS='" + limitVersioniOS + '\'' +
                    ", versionCode='" + versionCode + '\'' +
                    ", descCN='" + descCN + '\'' +
                    ", url='" + url + '\'' +
                    ", version='" + version + '\'' +
                    ", createdAt='" + createdAt + '\'' +
                    ", updatedAt='" + updatedAt + '\'' +
                    '}';
        }
    }
}
