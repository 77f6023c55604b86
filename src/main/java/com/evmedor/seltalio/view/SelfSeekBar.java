/*
 * Extends the support seek bar with a white rounded marker, drawn over the normal bar at the
 * position of a chosen value, which appears only after setTagValue has been called.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

/**
 * 带标记的SeekBar
 */
public class SelfSeekBar extends AppCompatSeekBar {

    public Paint paint;
    public float tagValue;
    public RectF tagRect;
    public float tagX;
    public boolean showTag = false;

    public SelfSeekBar(Context context) {
        super(context);
        initPaint();
    }

    public SelfSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SelfSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画标记
        if (showTag) {
            drawTag(canvas);
        }
    }

    public final void drawTag(Canvas canvas) {
        // The marker is 10 px wide and covers the middle 40% of the height; its left edge sits at
        // tagX after the translate.
        tagRect = new RectF();
        tagRect.left = 0;
        tagRect.top = getHeight() * 0.3f;
        tagRect.right = 10;
        tagRect.bottom = getHeight() * 0.7f;
        // Scales tagValue against getMax across the width minus twice the left padding: width 500,
        // padding 20, max 100 and tag 25 give 0.25·460 + 20 = 135.
        tagX = (tagValue / getMax()) * (getWidth() - getPaddingLeft() * 2) + getPaddingLeft();
        // The translation is not undone; drawTag is the last step in onDraw, so nothing drawn
        // after it is shifted.
        canvas.translate(tagX, 0);
        canvas.drawRoundRect(tagRect, 8, 8, paint);
    }

    public void setTagValue(float value) {
        showTag = true;
        tagValue = value;
        invalidate();
    }
}
