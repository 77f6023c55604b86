package com.evmedor.seltalio.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

/**
 * Android 8.0 refuses a fixed orientation on a translucent or floating activity; such an activity
 * drops its orientation before it is created.
 */
public class ActivityOrientationUtils {

    public static boolean shouldFixOrientation(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean translucent = ta.getBoolean(0, false) || ta.getBoolean(1, false);
        ta.recycle();
        return translucent;
    }

    /**
     * Sets the activity's declared orientation to unspecified.
     */
    public static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (ReflectiveOperationException e) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
