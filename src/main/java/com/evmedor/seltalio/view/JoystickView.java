package com.evmedor.seltalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The camera drone screen's sticks: an F1JoystickViewXY placed where the finger lands, fed the
 * screen's touch events, and put back to its centre (its reports stopped) by resetButton.
 */
public class JoystickView extends F1JoystickViewXY {
    public interface OnJoystickMoveListener extends OnMoveListener {
    }

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return handleTouch(event);
    }

    public void setCenterPosition(int x, int y) {
        setPosition(x, y);
    }

    public void resetButton() {
        release();
        resetPosToCenter();
        invalidate();
    }
}
