package com.evmedor.seltalio.utils;

import android.content.ComponentName;
import android.content.Intent;

import com.evmedor.seltalio.App;

/**
 * Which system settings page this phone has for sharing its connection.
 */
public class DeviceUtils {

    /**
     * True when the settings app has no TetherSettings page to open directly.
     */
    public static boolean isTetherSettingsHidden() {
        Intent tether = new Intent().setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
        return App.getAppContext().getPackageManager().resolveActivity(tether, 0) == null;
    }

    /**
     * Without a tether page, the airplane-mode page (which lists the network settings) is used.
     */
    public static boolean usesAirplaneSettings() {
        return isTetherSettingsHidden();
    }
}
