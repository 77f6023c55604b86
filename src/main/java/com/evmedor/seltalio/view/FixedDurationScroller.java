/*
 * A Scroller that replaces the duration of every startScroll call with scrollDuration, which is
 * 1500 ms unless changed. Both overloads therefore animate for the same time, whatever the caller
 * asks. setScrollDuration affects only scrolls started after the call.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 设置固定的滚动时间（忽略传入的滚动时长）
 */
public class FixedDurationScroller extends Scroller {
    /**
     * 滚动时间
     */
    private int scrollDuration = 1500;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration passed by the caller is discarded.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would use Scroller's own default duration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
