package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for SmoothRefreshLayout (me.dkzwm.widget.srl, not served by a registry): the live tab's
 * layout root, which the code only holds as a container.
 */
public class SmoothRefreshLayout extends FrameLayout {
    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
