/*
 * Draws a vertical battery gauge: a rounded outline body in the lower three quarters, a small cap
 * bar above it, an inner fill whose top edge tracks the charge percentage, and a charger bitmap
 * while charging. onSizeChanged stores the size and calls initDimensions, which derives every
 * coordinate and creates the paints that onDraw dereferences, so a size must be known before
 * drawing. The setters change shared fields (fillTop, charging) and request a redraw with
 * postInvalidate, which can be called off the UI thread.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evmedor.seltalio.R;

import android.support.annotation.Nullable;

public class VerticalBatteryView extends View {
    public Paint capPaint, outlinePaint, fillPaint;
    public float viewWidth, viewHeight, bodyHeight;
    public float strokeWidth, outlineRadius;
    public float fillLeft, fillRadius, fillRight, fillTopLimit, fillTop, fillBottom;
    public float capLeft, capTop, capRight, capBottom;
    /**
     * Starts at -1 so the first percentage passed to setRecIn_rightValue, which lies outside that
     * value, always counts as a change.
     */
    public float batteryLevel = -1;
    /**
     * Lets the first setChargeState call redraw even when the state equals the default false.
     */
    public boolean firstStateChange = true;
    public boolean charging;

    public VerticalBatteryView(Context context) {
        super(context);
        this.context = context;
    }

    public VerticalBatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VerticalBatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public Bitmap chargerBitmap;
    public int width, height;
    public Context context;
    public int batteryHeight, batteryWidth;
    public boolean firstDraw = true;

    public final void initDimensions() {

        chargerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.battery_charger);
        batteryHeight = chargerBitmap.getHeight();
        batteryWidth = chargerBitmap.getWidth();

        viewWidth = width;
        viewHeight = height;
        // The body takes the bottom three quarters; the cap is placed in the gap above it.
        bodyHeight = viewHeight / 4 * 3;
        float stroke_width = toPx(1, context);
        float fillMarginLeft = toPx(1.6666666f, context);
        float fillMarginTop = toPx(1.3333334f, context);

        strokeWidth = stroke_width;
        outlineRadius = 1.5f * stroke_width;
        fillLeft = fillMarginLeft;
        // Example: height 80px gives bodyHeight 60; with a 4px margin the fill top limit is 24 and
        // fillBottom is 76.
        fillTop = (viewHeight - bodyHeight) + fillMarginTop;
        fillTopLimit = fillTop;
        fillRight = viewWidth - fillMarginLeft;
        fillBottom = viewHeight - fillMarginTop;
        fillRadius = stroke_width;

        capLeft = viewWidth / 3;
        // The cap is outlineRadius tall, centred over the middle third of the width, and ends one
        // stroke width above the body's top edge.
        capTop = viewHeight - bodyHeight - stroke_width - outlineRadius;
        capRight = viewWidth * 2 / 3;
        capBottom = viewHeight - bodyHeight - stroke_width;

        capPaint = new Paint();
        capPaint.setColor(Color.WHITE);
        capPaint.setAntiAlias(true);
        capPaint.setStyle(Paint.Style.FILL);
        outlinePaint = new Paint();
        fillPaint = new Paint();
        capPaint = new Paint();
        capPaint.setAntiAlias(true);
        capPaint.setColor(Color.WHITE);
        capPaint.setStyle(Paint.Style.FILL);

        // Resets the fill to empty (fillTop equals fillBottom); this call also clears firstDraw
        // and uses up one of the ten forced updates.
        setRecIn_rightValue_2(0);
    }

    /**
     * Converts density-independent pixels to device pixels using the current display metrics.
     */
    public float toPx(float dp, Context context) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);
        RectF bodyRect = new RectF();
        bodyRect.left = 0;
        bodyRect.top = viewHeight - bodyHeight;
        bodyRect.right = viewWidth;
        bodyRect.bottom = viewHeight;
        canvas.drawRoundRect(bodyRect, outlineRadius, outlineRadius, outlinePaint);

        fillPaint.setAntiAlias(true);
        // The green charging colour is used only once firstDraw has been cleared; every setter
        // clears it.
        if (firstDraw) {
            firstDraw = false;
            fillPaint.setColor(Color.WHITE);
        } else {
            fillPaint.setColor(charging ? getResources().getColor(R.color.battery_charge_green) : Color.WHITE);
        }
        fillPaint.setStyle(Paint.Style.FILL);
        RectF fillRect = new RectF();
        fillRect.left = fillLeft;
        fillRect.top = fillTop;
        fillRect.right = fillRight;
        fillRect.bottom = fillBottom;
        canvas.drawRoundRect(fillRect, fillRadius, fillRadius, fillPaint);

        RectF capRect = new RectF();
        capRect.left = capLeft;
        capRect.top = capTop;
        capRect.right = capRight;
        capRect.bottom = capBottom;
        canvas.drawRect(capRect, capPaint);
        if (charging) {
            Rect rect = new Rect(0, 0, batteryWidth, batteryHeight);

            //初始数值
            float k = 0.7f;
            // The charger icon is scaled into the bottom-right 70% of the view; for 40x80 the
            // target is (12, 24, 40, 80).
            RectF rectF = new RectF(viewWidth - (viewWidth * k), viewHeight - (viewHeight * k), viewWidth, viewHeight);

            //执行图片绘制
            canvas.drawBitmap(chargerBitmap, rect, rectF, null);

        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;

        // Recomputes all geometry and recreates the paints on every size change, and also resets
        // the level to 0.
        initDimensions();
    }

    /**
     * 设置充电状态
     *
     * @param charging 充电状态
     */
    public void setChargeState(boolean charging) {
        firstDraw = false;

        // Redraws only on a real change, apart from the first call.
        if (firstStateChange || this.charging != charging) {
            firstStateChange = false;

            this.charging = charging;

            postInvalidate();
        }
    }

    /**
     * 设置电池电量
     *
     * @param value 百分数
     */
    public void setRecIn_rightValue(float value) {
        firstDraw = false;

        if (this.batteryLevel != value) {
            this.batteryLevel = value;
            // The fill grows upward from fillBottom in proportion to the percentage; with 76 and
            // 24, value 50 gives 76 - 52 * 0.5 = 50.
            fillTop = fillBottom - (fillBottom - fillTopLimit) * (value / 100f);

            postInvalidate();
        }

    }

    /**
     * Counts accepted calls to setRecIn_rightValue_2, including the one from initDimensions.
     */
    public int updateCount = 0;

    public void setRecIn_rightValue_2(float value) {
        firstDraw = false;

        // The first ten calls apply and redraw even when the level is unchanged; after that, only
        // changed values do.
        if (this.batteryLevel != value || updateCount < 10) {
            updateCount++;
            this.batteryLevel = value;
            fillTop = fillBottom - (fillBottom - fillTopLimit) * (value / 100f);

            postInvalidate();
        }
    }
}
