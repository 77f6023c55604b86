/*
 * Usable sizes come from the context's resource display metrics, full sizes from the display's
 * real metrics, and bar sizes from the platform's named dimension resources.
 */
package com.evmedor.seltalio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes in pixels: the usable area (getScreenWidth/Height), the whole display with the
 * system bars (getFullScreenWidth/Height), and the bars themselves.
 */
public class ScreenUtils2 {

    public static int getScreenWidth(Context context) {
        // Resource metrics may leave out space taken by a navigation bar, so this can be smaller
        // than getFullScreenWidth.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getFullScreenWidth(Activity activity) {
        return realMetrics(activity).widthPixels;
    }

    public static int getFullScreenHeight(Activity activity) {
        return realMetrics(activity).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarWidth() {
        // Read from the system resources rather than an app context, so no context is needed.
        return dimen(Resources.getSystem(), "navigation_bar_width");
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    private static int dimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        // A name the platform does not define gives id 0, and the size is then reported as 0
        // instead of throwing.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
