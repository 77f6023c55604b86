/*
 * Draws a dial shaped as the left half of a circle, with a draggable thumb that slides along it
 * between 120° and 240°, and maps the thumb's angle to an integer between min and max. All angles
 * use the screen convention shared by polarToPoint, angleOf and Path.addArc: 0° points right and
 * angles grow clockwise because y grows downward, so 180° is the arc's leftmost point. init reads
 * the XML attributes and then builds the paints from them. onDraw paints the gray half disc, the
 * white arc, the knob, the ticks with labels and finally the thumb bitmap. A drag that starts near
 * the thumb turns each finger position into an angle, clamps it, moves thumbRect through
 * setThumbPosition, fades the dial paints and sends the mapped value to the ProgressListener;
 * setProgress runs the reverse mapping without notifying.
 */
package com.evmedor.seltalio.view;

import com.evmedor.seltalio.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import android.support.annotation.Nullable;

/**
 * 姿态仪View
 */
public class PitchView extends View {

    public Paint mGrayArcPaint;//灰的半圆弧
    public Paint mArcPaint;//白的半圆弧
    /**
     * Ticks in drawTicks run from the arc radius inward by this many pixels.
     */
    public float mArcWidth;//刻度长度
    public Paint mKnobPaint;//大头针旋转的部分
    public Paint mTickPaint;//刻度
    public Paint mTextPaint;//文本
    private int grayColor;
    private int mArcColor;
    private int mKnobColor;

    /**
     * Side of the square thumb rect; half of it is added to centerX so that a thumb centred on the
     * arc's leftmost point starts at x = 0.
     */
    public float thumbSize;//补助高度宽度
    public Bitmap thumbBitmap;
    public float radius;//半径

    public Paint bitmapPaint;

    /**
     * Null until drawThumb or setThumbPosition first runs; ACTION_DOWN grows it into the touch
     * area, so it must exist before the first touch.
     */
    public Rect thumbRect;//补助矩形

    /**
     * Both centre values come from radius and thumbSize. They are set when the attributes are read
     * and again in onSizeChanged.
     */
    public float centerX;//圆心
    public float centerY;//圆心

    /**
     * Set only by an ACTION_DOWN inside the touch area and cleared on ACTION_UP or ACTION_CANCEL;
     * ACTION_MOVE is ignored while it is false.
     */
    public boolean dragging = false;//正在拖动

    public float height;
    public float strokeWidth;//线宽

    /**
     * With min = -45 and max = 45, dragging reports 0 at 180°, -45 at the 120° end and 45 at the
     * 240° end.
     */
    public int max;//能够滑到的最大值
    public int min;//能够滑到的最小值
    public Drawable drawable;
    public ProgressListener progressListener;//滑动时的监听器

    /**
     * Reused on every ACTION_DOWN, where it is set to thumbRect grown by 30 px on each side.
     */
    public Rect touchRect = new Rect();

    /**
     * @param len   长度
     * @param angle 角度
     * @return 该角度所在直线的终点
     */
    public float[] polarToPoint(int len, float angle) {
        // Every branch reduces to (centerX + len·cos a, centerY + len·sin a) with y pointing down.
        // Example: centre (120, 100), len 100 and angle 120 give (70, 186.6), below and left of
        // the centre. The length is an int, so callers that pass radius lose its fraction.
        float[] value = new float[2];
        double radios = Math.toRadians(angle);
        double valueAngle;
        if (angle < 90) {
            value[0] = (float) (centerX + len * Math.cos(radios));
            value[1] = (float) (centerY + len * Math.sin(radios));
        } else if (angle == 90) {
            value[0] = centerX;
            value[1] = centerY + len;
        } else if (angle > 90 && angle < 180) {
            valueAngle = ((float) (180 - angle) * Math.PI / 180);
            value[0] = (float) (centerX - len * Math.cos(valueAngle));
            value[1] = (float) (centerY + len * Math.sin(valueAngle));
        } else if (angle == 180) {
            value[0] = centerX - len;
            value[1] = centerY;
        } else if (angle > 180 && angle < 270) {
            valueAngle = ((float) (angle - 180) * Math.PI / 180);
            value[0] = (float) (centerX - len * Math.cos(valueAngle));
            value[1] = (float) (centerY - len * Math.sin(valueAngle));
        } else if (angle == 270) {
            value[0] = centerX;
            value[1] = centerY - len;
        } else {
            valueAngle = ((float) (360 - angle) * Math.PI / 180);
            value[0] = (float) (centerX + len * Math.cos(valueAngle));
            value[1] = (float) (centerY - len * Math.sin(valueAngle));
        }
        return value;
    }

    public PitchView(Context context) {
        super(context);
        init(context, null);
    }

    public PitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化各项参数
     *
     * @param context
     * @param attrs
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        // Attributes must be read first, because the paints copy strokeWidth and the colours when
        // they are created; building them earlier would leave zero widths and zero colours.
        readAttributes(context, attrs);
        initGrayArcPaint();
        initArcPaint();
        initKnobPaint();
        initTickPaint();
        initTextPaint();
        initBitmapPaint();
    }

    public final void readAttributes(Context context, AttributeSet set) {
        // Each index below is a position in R.styleable.pitchView. Missing attributes read as 0,
        // except colours, which default to gray and white.
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.pitchView);
        thumbSize = a.getDimension(R.styleable.pitchView_ptv09_thumbSize, 0);
        radius = a.getDimension(R.styleable.pitchView_ptv10_radius, 0);
        // Example: radius 100 and thumbSize 40 give centre (120, 100) and height 200, so the arc's
        // leftmost point is at x = 20 and a thumb centred there spans x = 0 to 40.
        centerX = radius + thumbSize / 2;
        centerY = radius;
        height = 2 * radius;
        strokeWidth = a.getDimension(R.styleable.pitchView_ptv01_strokeWidth, 0);
        grayColor = a.getColor(R.styleable.pitchView_ptv00_grayColor, Color.GRAY);
        mArcWidth = a.getDimension(R.styleable.pitchView_ptv07_arcWidth, 0);
        mArcColor = a.getColor(R.styleable.pitchView_ptv06_arcColor, Color.WHITE);
        mKnobColor = a.getColor(R.styleable.pitchView_ptv02_knobColor, Color.WHITE);
        max = a.getInt(R.styleable.pitchView_ptv03_max, 0);
        min = a.getInt(R.styleable.pitchView_ptv04_min, 0);
        int mCurrentValue = a.getInt(R.styleable.pitchView_ptv05_current, 0);
        int resId = a.getResourceId(R.styleable.pitchView_ptv08_thumb, 0);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), resId);
        a.recycle();
    }

    public final void initBitmapPaint() {
        bitmapPaint = new Paint();
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAntiAlias(true);
    }

    public final void initTextPaint() {
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        // The size is 40 raw pixels and is not scaled by screen density.
        mTextPaint.setTextSize(40);
    }

    public final void initTickPaint() {
        mTickPaint = new Paint();
        mTickPaint.setAntiAlias(true);
        mTickPaint.setStyle(Paint.Style.FILL);
        mTickPaint.setColor(Color.WHITE);
        mTickPaint.setStrokeCap(Paint.Cap.ROUND);
        mTickPaint.setStrokeWidth(strokeWidth);
    }

    public final void initGrayArcPaint() {
        mGrayArcPaint = new Paint();
        mGrayArcPaint.setAntiAlias(true);
        // FILL_AND_STROKE fills the region enclosed by the open arc, so this paints a solid half
        // disc rather than a line.
        mGrayArcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mGrayArcPaint.setColor(grayColor);
        mGrayArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void initArcPaint() {
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setColor(mArcColor);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(strokeWidth);
    }

    public final void initKnobPaint() {
        mKnobPaint = new Paint();
        mKnobPaint.setAntiAlias(true);
        mKnobPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mKnobPaint.setColor(mKnobColor);
        mKnobPaint.setStrokeCap(Paint.Cap.ROUND);
        // The circle in drawKnob has radius strokeWidth and this stroke adds strokeWidth on each
        // side, so it appears about twice strokeWidth in radius.
        mKnobPaint.setStrokeWidth(strokeWidth * 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Later calls paint over earlier ones, so the thumb bitmap ends up above the knob, the
        // ticks and the arcs.
        drawGrayArc(canvas);
        drawProgressArc(canvas);
        drawKnob(canvas);
        drawTicks(canvas);
        drawThumb(canvas);
    }

    /**
     * 设置已经画布的透明度
     *
     * @param alpha
     */
    private void setPaintAlpha(int alpha) {
        // The knob and bitmap paints are left alone, so the knob and thumb stay fully opaque while
        // the rest of the dial fades.
        mGrayArcPaint.setAlpha(alpha);
        mArcPaint.setAlpha(alpha);
        mTickPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    /**
     * 画灰的圆弧
     *
     * @param canvas
     */
    public final void drawGrayArc(Canvas canvas) {
        Path path = new Path();
        // The oval is a square of side height centred on (centerX, centerY); a start of 90 with a
        // sweep of 180 runs clockwise from the bottom, through the left, to the top.
        RectF rectGrayF = new RectF(thumbSize / 2, 0, height + thumbSize / 2, height);
        path.addArc(rectGrayF, 90, 180);
        canvas.drawPath(path, mGrayArcPaint);
        path.close();
    }

    /**
     * 画圆弧
     *
     * @param canvas
     */
    public final void drawProgressArc(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(thumbSize / 2, 0, height + thumbSize / 2, height);
        // The white arc covers 120° to 240°, the same span that touch input is clamped to.
        path.addArc(rectF, 120, 120);
        canvas.drawPath(path, mArcPaint);
        path.close();
    }

    /**
     * 画大头针旋转的部分
     *
     * @param canvas
     */
    public final void drawKnob(Canvas canvas) {
        // x = thumbSize / 2 equals centerX minus radius, which is the arc's 180° point and where
        // the thumb rests before any drag.
        canvas.drawCircle(thumbSize / 2, height / 2, strokeWidth, mKnobPaint);
    }

    /**
     * 画刻度
     *
     * @param canvas
     */
    public final void drawTicks(Canvas canvas) {
        // i from 1 to 17 gives angles 132 to 228 in steps of 6, leaving the 120° and 240° ends for
        // the text labels.
        for (int i = 1; i < 18; i++) {
            float angle = 126 + (6 * i);
            float[] point = polarToPoint((int) radius, angle);
            float[] pointEnd = polarToPoint((int) (radius - mArcWidth), angle);
            canvas.drawLine(point[0], point[1], pointEnd[0], pointEnd[1], mTickPaint);
        }
        float[] leftPoint = polarToPoint((int) radius, 120);
        // drawText puts the text's left baseline on the arc point; the "+45" label at 240° is
        // moved 30 px down.
        canvas.drawText("-45", leftPoint[0], leftPoint[1], mTextPaint);
        float[] rightPoint = polarToPoint((int) radius, 240);
        canvas.drawText("+45", rightPoint[0], rightPoint[1] + 30, mTextPaint);
    }

    /**
     * 画大头针
     *
     * @param canvas
     */
    public final void drawThumb(Canvas canvas) {
        // Built once, centred on the 180° point; after setThumbPosition has created or moved the
        // rect, this branch is skipped.
        if (thumbRect == null) {
            int left = 0;
            int top = (int) (height / 2 - thumbSize / 2);
            int right = (int) thumbSize;
            int bottom = (int) (height / 2 + thumbSize / 2);
            thumbRect = new Rect(left, top, right, bottom);
        }
        if (thumbBitmap != null) {
            // The whole bitmap is scaled into thumbRect; a null bitmap leaves the thumb undrawn.
            canvas.drawBitmap(thumbBitmap, new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight()), thumbRect, bitmapPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Both modes become EXACTLY with the parent's size, so the view always takes the full size
        // it is offered; under UNSPECIFIED that size may be 0.
        if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST) {
            widthMode = MeasureSpec.EXACTLY;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            heightMode = MeasureSpec.EXACTLY;
        }
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // w and h are not used, so the dial's geometry comes only from the radius and thumbSize
        // attributes, not from the laid-out size.
        centerX = radius + thumbSize / 2;
        height = 2 * radius;
        centerY = radius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit area is thumbRect grown by 30 px on every side, so a press slightly
                // outside the thumb still starts a drag.
                touchRect.left = thumbRect.left - 30;
                touchRect.top = thumbRect.top - 30;
                touchRect.right = thumbRect.right + 30;
                touchRect.bottom = thumbRect.bottom + 30;
                if (touchRect.contains((int) event.getX(), (int) event.getY())) {
                    float y = event.getY();
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float moveAngle = angleOf(event.getX(), event.getY());
                    // Angles outside 120–240 snap to 122 or 238; for example, a finger straight
                    // right of the centre gives about 0°, which becomes 122.
                    if (moveAngle < 120) {
                        moveAngle = 122;
                    } else if (moveAngle > 240) {
                        moveAngle = 238;
                    }
                    setThumbPosition(moveAngle);
                    //计算移动了的值
                    int s = (int) (((max - min) / 116f) * (moveAngle - 180) + (max + min) / 2);
                    if (progressListener != null) {
                        progressListener.onProgressChanged(s);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true for every action keeps ACTION_MOVE and ACTION_UP events coming to this
        // view.
        return true;
    }

    /**
     * 设置大头针位置
     *
     * @param moveAngle
     */
    private void setThumbPosition(float moveAngle) {
        float[] pointF = polarToPoint((int) radius, moveAngle);
        if (thumbRect == null) {
            thumbRect = new Rect();
        }
        // The square of side thumbSize is centred on the arc point at moveAngle, with its edges
        // truncated to int.
        thumbRect.left = (int) (pointF[0] - thumbSize / 2);
        thumbRect.right = (int) (pointF[0] + thumbSize / 2);
        thumbRect.top = (int) (pointF[1] - thumbSize / 2);
        thumbRect.bottom = (int) (pointF[1] + thumbSize / 2);

        // Within 10° of the centre the dial paints drop to alpha 30. Elsewhere alpha is the
        // whole-degree distance from 180 times 4, so 195.7° gives 15·4 = 60 and 238° gives 232.
        if (moveAngle <= 190 && moveAngle >= 170) {
            setPaintAlpha(30);
        } else {
            setPaintAlpha((int) (Math.abs(moveAngle - 180)) * 4);
        }
        invalidate();
    }

    /**
     * 计算当前角度
     *
     * @param x
     * @param y
     * @return
     */
    public final float angleOf(float x, float y) {
        // The radian result is scaled by 180 / 3.14, and negative values get 360 added, which puts
        // the angle in the same clockwise, 0-at-right convention as polarToPoint.
        float angle = (float) (Math.atan2(y - centerY, x - centerX) * 180 / 3.14f);
        if (angle < 0) {
            angle = 360.0f + angle;
        }
        return angle;
    }

    public void setOnProgressChangeListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * 设置进度
     *
     * @param value
     */
    public void setProgress(int value) {
        // Values outside min..max are ignored, and the listener is not called here, so only drags
        // report progress.
        if (value >= min && value <= max) {
            // (min + max) / 2 is integer division. With min -45 and max 45 the scale is 236 / 90 /
            // 2 ≈ 1.311, so 45 maps to 239° and -45 maps to 121°.
            float tempAngle = (value - (min + max) / 2) * (236f / (max - min) / 2f) + 180;
            setThumbPosition(tempAngle);
        }

    }

    /**
     * Receives the mapped value on every ACTION_MOVE while a drag is in progress.
     */
    public interface ProgressListener {
        void onProgressChanged(int progress);
    }
}
