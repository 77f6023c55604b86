/*
 * Version record parsed by Gson: package, android, ios and handle each map to a small object
 * holding one version string, next to the plain model and upgrade strings. All fields are public
 * and start null.
 */
package com.evmedor.seltalio.camera.data.bean;

import com.google.gson.annotations.SerializedName;

public class HandlerVersions {

    /**
     * "package" is a Java keyword, so the field is named packageX and the annotation restores the
     * JSON key.
     */
    @SerializedName("package")
    public Package packageX;

    @SerializedName("android")
    public Android android;

    @SerializedName("ios")
    public Ios ios;

    @SerializedName("handle")
    public Handle handle;

    @SerializedName("model")
    public String model;

    @SerializedName("upgrade")
    public String upgrade;

    /**
     * The nested classes do not override toString, so they appear here as class name and hash code
     * rather than as their version text.
     */
    @Override
    public String toString() {
        return "HandlerVersions{" +
                "packageX=" + packageX +
                ", android=" + android +
                ", ios=" + ios +
                ", handle=" + handle +
                ", model='" + model + '\'' +
                ", upgrade='" + upgrade + '\'' +
                '}';
    }

    public static class Package {

        @SerializedName("version")
        public String version;
    }

    public static class Android {

        @SerializedName("version")
        public String version;
    }

    public static class Ios {

        @SerializedName("version")
        public String version;

    }

    public static class Handle {

        @SerializedName("version")
        public String version;

    }
}
