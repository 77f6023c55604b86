/*
 * Loads the auto_color_tool native library when the class initializes and exposes two static
 * native image routines that take long arguments.
 */
package com.evmedor.seltalio.utils.autocolor;

public class JniImageOperate {

    static {
        System.loadLibrary("auto_color_tool");
    }

    // 去雾
    public static native void AutoColorDefog(long srcBitmap, long dstBitmap);

    public static native void AutoRedPoint(long srcBitmap);
}
