/*
 * Measures the display once and scales a 1080 × 1920 design to it. getInstance keeps the first
 * instance created, whose constructor stores the shorter side as width and the longer side minus
 * the status bar as height, and the scale getters divide those by the design size.
 */
package com.evmedor.seltalio.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenMetrics {
    public static final float DESIGN_WIDTH = 1080;
    public static final float DESIGN_HEIGHT = 1920;

    public int screenWidth;
    public int screenHeight;

    public static ScreenMetrics instance;

    public static ScreenMetrics getInstance(Context ctx) {
        if (instance == null) {
            instance = new ScreenMetrics(ctx);
        }

        return instance;
    }

    public ScreenMetrics(Context context) {
        if (screenWidth == 0 || screenHeight == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Without a WindowManager both sizes stay 0, so both scales come out as 0.
            if (windowManager != null) {
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;

                // Normalises to portrait: a 2340 × 1080 landscape reading with a 72 px status bar
                // yields width 1080 and height 2268, giving scales 1.0 and 1.18125.
                if (width > height) {
                    screenWidth = height;
                    screenHeight = width - getStatusBarHeight(context);
                } else {
                    screenWidth = width;
                    screenHeight = height - getStatusBarHeight(context);
                }
            }
        }
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the framework dimen up by name; 0 is returned when none is found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public float getWidthScale() {
        return screenWidth / DESIGN_WIDTH;
    }

    public float getHeightScale() {
        return screenHeight / DESIGN_HEIGHT;
    }
}
