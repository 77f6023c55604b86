package com.evmedor.seltalio.camera.data.bean;

import bb.c_2;

public class HandlerVersions {

    /**
     * Named packageX because package is a Java keyword.
     */
    @c_2("package")
    public Package packageX;

    @c_2("android")
    public Android android;

    @c_2("ios")
    public Ios ios;

    @c_2("handle")
    public Handle handle;

    @c_2("model")
    public String model;

    @c_2("upgrade")
    public String upgrade;

    /**
     * Nested classes do not override toString, so they print in the Object default form, class
     * name and hash.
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

    /**
     * All four nested classes hold one version string, null until assigned.
     */
    public static class Package {

        @c_2("version")
        public String version;
    }

    public static class Android {

        @c_2("version")
        public String version;
    }

    public static class Ios {

        @c_2("version")
        public String version;

    }

    public static class Handle {

        @c_2("version")
        public String version;

    }
}
