// Stand-in for com.luck.picture.lib.tools.DoubleUtils (PictureSelector, not served): the click
// debounce the control screen's gamepad keys use.
package com.luck.picture.lib.tools;

public class DoubleUtils {
    /** Clicks closer than this to the previous one count as a double click. */
    public static final long TIME = 800;
    public static long lastClickTime;

    /** True when this call comes within TIME ms of the previous one. */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
