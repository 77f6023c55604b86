/*
 * Reads the first item of the system clipboard as text through the application context.
 */
package com.evmedor.seltalio.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.evmedor.seltalio.App;

public class ClipboardUtils {

    /**
     * The text on the clipboard, "" when there is none.
     */
    public static String getClipboardText() {
        ClipboardManager cm = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // No clipboard service, no clip, an empty clip or a first item without text all give "",
        // so callers never get null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
