/*
 * Describes a firmware build as a model name plus three version parts, each holding a numeric code
 * and a version string. Gson matches fields by their own names, except the package part, which is
 * stored in packageX because package is a reserved word in Java.
 */
package com.evmedor.seltalio.upgrade.bean;

import com.google.gson.annotations.SerializedName;

public class FirmwareVersion {

    /**
     * Any missing part stays null, so callers must check android, packageX and system before
     * reading their code.
     */
    private AndroidBean android;
    private String model;
    @SerializedName("package")
    private PackageBean packageX;
    private SystemBean system;

    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public PackageBean getPackageX() {
        return packageX;
    }

    public void setPackageX(PackageBean packageX) {
        this.packageX = packageX;
    }

    public SystemBean getSystem() {
        return system;
    }

    public void setSystem(SystemBean system) {
        this.system = system;
    }

    /**
     * In each nested part, code is an int, so an absent code reads as 0 and cannot be told apart
     * from an explicit 0; version stays null when it is absent.
     */
    public static class AndroidBean {

        private int code;
        private String version;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    public static class PackageBean {

        private int code;
        private String version;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    public static class SystemBean {

        private int code;
        private String version;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
