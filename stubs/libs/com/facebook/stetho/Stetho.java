package com.facebook.stetho;

import android.content.Context;

/**
 * Stand-in for Stetho (com.facebook.stetho, not served by a registry here): the Chrome DevTools
 * bridge for debug builds. The host that runs this app has no DevTools to attach, so
 * initialization records only that it was asked for.
 */
public final class Stetho {
    private static Context initialized;

    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        initialized = context.getApplicationContext();
    }
}
