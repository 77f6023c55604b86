/*
 * Two modes, each holding the same text as its constant name.
 */
package com.evmedor.seltalio.camera.data.bean;

public enum CameraMode {

    SNAP("SNAP"),
    VIDEO("VIDEO");

    private final String mName;

    CameraMode(String mode) {
        mName = mode;
    }

    /**
     * Case-sensitive: "SNAP" matches and "snap" does not; a null mode throws NullPointerException
     * because equals is called on it, and isVideo behaves the same way.
     */
    public static boolean isSnap(String mode) {
        return mode.equals(SNAP.getName());
    }

    public static boolean isVideo(String mode) {
        return mode.equals(VIDEO.getName());
    }


    public String getName() {
        return mName;
    }
}
