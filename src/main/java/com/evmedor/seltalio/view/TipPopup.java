package com.evmedor.seltalio.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small tip bubble over the fish-finder screen; a tap outside it closes it.
 */
public class TipPopup extends PopupWindow {
    public TipPopup(Activity activity, boolean focusable) {
        super(new TextView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        setOutsideTouchable(true);
    }
}
