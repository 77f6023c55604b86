/*
 * Draws a signal-strength icon of five vertical bars, each 1 dp wide and 3 dp apart, all ending at
 * y = 14 dp, with their tops rising from 12 dp to 0 dp. Bars numbered up to signalLevel are white
 * and the rest use the signal_gray colour. setType stores the level and requests a redraw with
 * postInvalidate, which can be called from a non-UI thread.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evmedor.seltalio.R;

import android.support.annotation.Nullable;

/**
 * 信号强度View
 */
public class RovSignalView extends View {
    public Context context;
    /**
     * Number of lit bars: 0 or less leaves all five gray, and 5 or more lights all five.
     */
    public int signalLevel; //信号类型

    public Paint linePaint = null;

    public RovSignalView(Context context) {
        super(context);
        // The context is kept because initPaint and onDraw convert every dp value through its
        // display density.
        this.context = context;
        initPaint();
    }

    public RovSignalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public RovSignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(context, 1));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        // Each block below sets the colour for one bar before drawing it; for example, level 3
        // lights the bars at 0, 3 and 6 dp and grays the two tallest.
        if (signalLevel >= 1) {
            linePaint.setColor(Color.WHITE);
        } else {
            linePaint.setColor(context.getResources().getColor(R.color.signal_gray));
        }
        canvas.drawLine(dpToPx(context, 0), dpToPx(context, 12), dpToPx(context, 0),
                dpToPx(context, 14), linePaint);

        if (signalLevel >= 2) {
            linePaint.setColor(Color.WHITE);
        } else {
            linePaint.setColor(context.getResources().getColor(R.color.signal_gray));
        }
        canvas.drawLine(dpToPx(context, 3), dpToPx(context, 9), dpToPx(context, 3),
                dpToPx(context, 14), linePaint);

        if (signalLevel >= 3) {
            linePaint.setColor(Color.WHITE);
        } else {
            linePaint.setColor(context.getResources().getColor(R.color.signal_gray));
        }
        canvas.drawLine(dpToPx(context, 6), dpToPx(context, 6), dpToPx(context, 6),
                dpToPx(context, 14), linePaint);

        if (signalLevel >= 4) {
            linePaint.setColor(Color.WHITE);
        } else {
            linePaint.setColor(context.getResources().getColor(R.color.signal_gray));
        }
        canvas.drawLine(dpToPx(context, 9), dpToPx(context, 3), dpToPx(context, 9),
                dpToPx(context, 14), linePaint);

        if (signalLevel >= 5) {
            linePaint.setColor(Color.WHITE);
        } else {
            linePaint.setColor(context.getResources().getColor(R.color.signal_gray));
        }
        canvas.drawLine(dpToPx(context, 12), dpToPx(context, 0), dpToPx(context, 12),
                dpToPx(context, 14), linePaint);
    }

    /**
     * 设置显示的信号格子数
     * @param type
     */
    public void setType(int type) {
        signalLevel = type;
        postInvalidate();
    }

    /**
     * 单位换算
     */
    public int dpToPx(Context context, float value) {
        // Rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5 + 0.5 = 5 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((value * scale) + 0.5f);
    }

}
