package com.evmedor.seltalio.utils;

import android.app.Activity;
import android.content.Context;

public class AppStateUtils {

    /**
     * False for an activity that is finishing; any other context counts as active.
     */
    public static boolean isActive(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
