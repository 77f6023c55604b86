package com.evmedor.seltalio.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The fish-finder screen's horizontal stick: an F1JoystickViewXY whose knob keeps to the X axis
 * (its Y stays at the centre), placed where the finger lands.
 */
public class JoystickViewNoY extends F1JoystickViewXY {
    public JoystickViewNoY(Context context) {
        this(context, null);
    }

    public JoystickViewNoY(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonDirection = -1;
    }

    public void setCenterPosition(int x, int y) {
        setPosition(x, y);
    }
}
