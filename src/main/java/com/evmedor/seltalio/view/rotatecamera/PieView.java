/*
 * Draws a round four-way pad as a pie of slices and turns touches into direction callbacks. The
 * constructor builds four equal slices and passes them to setData, whose layoutSlices turns their
 * values into sweep angles. onSizeChanged stores the size that onDraw uses to centre the pie and
 * set its radius. A press inside the circle goes through angleAt to get a clockwise angle, then
 * notifyDirection maps it to a slice index, which onDraw highlights, and calls the matching
 * PieRegionListener method with true. The release repeats that call with false and clears the
 * highlight.
 */
package com.evmedor.seltalio.view.rotatecamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pie.PieSlice;

import com.evmedor.seltalio.R;

import java.util.ArrayList;

public class PieView extends View {

    /**
     * May stay null; every callback in notifyDirection checks it first.
     */
    public PieRegionListener listener;
    /**
     * Written only by onSizeChanged, so both are 0 before the first layout, and onDraw's radius is
     * then 0.
     */
    public int viewWidth;
    public int viewHeight;

    public PieView(Context context) {
        this(context, null);
    }

    public int[] sliceColors = {
            0xffccff00,
            0xff6495ed,
            0xffe32636,
            0xff800000,
            0xff808000,
            0xffff8c69,
            0xff808080,
            0xffe6b800,
            0xff7cfc00
    };
    /**
     * Colour of every unselected slice. layoutSlices applies it, and onDraw applies it again on
     * every frame.
     */
    public int dimColor = 0x4D000000;
    public int highlightColor = 0x4D59D0CF;
    /**
     * Degrees clockwise from the 3 o'clock direction, as Canvas arcs measure them, at which slice
     * 0 starts. notifyDirection's fixed 45/135/225/315 bounds match the drawn slices only while
     * this is 45 and there are four equal slices.
     */
    public float startAngle = 45;

    public ArrayList<PieSlice> slices;
    public Paint fillPaint = new Paint();
    public Paint outlinePaint = new Paint();
    public Paint dividerPaint = new Paint();
    public Paint iconPaint = new Paint();

    public Bitmap shangIcon1;
    public Bitmap shangIcon2;
    public Bitmap shangIcon3;

    /**
     * -1 means nothing is highlighted. notifyDirection sets it and ACTION_UP resets it.
     */
    public int selectedIndex = -1;
    /**
     * Keeps the angle of the press, so the release reports the same region even if the finger has
     * moved.
     */
    public int touchAngle = 0;

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Four values of 25 become four 90-degree slices in layoutSlices.
        ArrayList<PieSlice> slices = new ArrayList<>();

        PieSlice slice1 = new PieSlice(25f);
        PieSlice slice2 = new PieSlice(25f);
        PieSlice slice3 = new PieSlice(25f);
        PieSlice slice4 = new PieSlice(25f);

        slices.add(slice1);
        slices.add(slice2);
        slices.add(slice3);
        slices.add(slice4);

        setData(slices);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1);
        outlinePaint.setColor(0xff9d9d9d);

        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(0.5f);
        dividerPaint.setColor(0x4DFFFFFF);

        iconPaint.setAntiAlias(true);

        // icon初始化
        shangIcon1 = ((BitmapDrawable) context.getDrawable(R.drawable.caokong_icon_shang_1)).getBitmap();
        // Like the line above, the cast needs a bitmap drawable resource, or a ClassCastException
        // is thrown.
        shangIcon2 = ((BitmapDrawable) context.getDrawable(R.drawable.caokong_icon_shang_2)).getBitmap();
        shangIcon3 = ((BitmapDrawable) context.getDrawable(R.drawable.caokong_icon_shang_3)).getBitmap();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (slices == null) {
            return;
        }

        float curAngle = startAngle;

        // 转canvas坐标系到中心点
        canvas.translate(viewWidth / 2, viewHeight / 2);

        // The division is on ints. For example, a 400x300 view gives 300 / 2 = 150, so the arc box
        // spans -150..150 around the centre.
        float cr = Math.min(viewWidth, viewHeight) / 2;
        RectF boundingRect = new RectF(-cr, -cr, cr, cr);

        // 绘制扇形
        for (int i = 0; i < slices.size(); i++) {
            PieSlice slice = slices.get(i);
            // Colours are chosen again on each draw, which overrides what layoutSlices set.
            if (selectedIndex == i) {
                slice.setColor(highlightColor);
            } else {
                slice.setColor(dimColor);
            }
            fillPaint.setColor(slice.getColor());
            canvas.drawArc(boundingRect, curAngle, slice.getAngle(), true, fillPaint);
            curAngle += slice.getAngle();
        }

        // 画边框
        canvas.drawCircle(0, 0, cr - 2, outlinePaint);

        // Moves the origin to the top-left of the square around the circle. Nothing is drawn after
        // this point.
        shiftCanvas(canvas, cr);

    }

    public final void shiftCanvas(Canvas canvas, float cr) {
        // 把canvas原点移动到左上角
        canvas.translate(-cr, -cr);
    }

    /**
     * Rotates about the bitmap origin; createBitmap sizes the result to fit the rotated bounds. A
     * null input gives null.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, float rotateDegree) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();

        mtx.setRotate(rotateDegree);
        Bitmap rotatedBMP = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
        // Both paths return what createBitmap gave, whether that is a new bitmap or the same
        // instance.
        if (!rotatedBMP.equals(bitmap)) {
            return rotatedBMP;
        }
        return rotatedBMP;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        // 检测是否点在圆内，不是就不向下了
        if (event.getAction() == MotionEvent.ACTION_DOWN && !isInsideCircle(x, y)) {
            // A press outside the circle returns false, so by Android's dispatch rules this view
            // gets no further events for that gesture and no listener is called.
            invalidate();
            return false;
        }

        // Other actions, such as ACTION_MOVE, change no state but are still consumed and redrawn.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchAngle = angleAt(x, y);
                notifyDirection(touchAngle, true);
                break;
            case MotionEvent.ACTION_UP:
                // up事件返回一次按下位置的方向
                notifyDirection(touchAngle, false);
                // The reset must follow notifyDirection, because that call sets selectedIndex
                // again.
                touchAngle = 0;
                selectedIndex = -1;
                break;
        }
        invalidate();
        return true;
    }

    public final boolean isInsideCircle(float x, float y) {
        // The centre comes from getWidth/getHeight and the radius from the stored size. The
        // comparison is strict, so a point exactly on the rim counts as outside.
        double distance = Math.sqrt(Math.pow(x - getWidth() / 2, 2) + Math.pow(y - getHeight() / 2, 2));
        return distance < Math.min(viewWidth, viewHeight) / 2;
    }

    public final void notifyDirection(int angle, boolean status) {
        // Ranges are half-open, with upper bounds inclusive. Angle 90 (directly below the centre)
        // gives index 0 and calls onLeftPressed; 135 also gives index 0. Angles 0..45 and 315..360
        // fall to the else branch, giving index 3 and onTopPressed.
        if (angle > 45 && angle <= 135) {
            selectedIndex = 0;
            if (listener != null) listener.onLeftPressed(status);
        } else if (angle > 135 && angle <= 225) {
            selectedIndex = 1;
            if (listener != null) listener.onRightPressed(status);
        } else if (angle > 225 && angle <= 315) {
            selectedIndex = 2;
            if (listener != null) listener.onBottomPressed(status);
        } else {
            selectedIndex = 3;
            if (listener != null) listener.onTopPressed(status);
        }
    }

    /**
     * 触摸点到中心点的角度
     */
    public final int angleAt(float x, float y) {
        // The result is in degrees clockwise from the positive x axis, with screen y pointing
        // down, and lies in 0..360. On the axes several conditions match and the last one wins.
        // For a point directly right of the centre, the fourth branch divides by 0, giving
        // +Infinity, so atan gives 90 and the result is 360. At the exact centre the last branch
        // computes 0/0, which is NaN, and casting it to int gives 0.
        int angle = 0;

        if (x >= getMeasuredWidth() / 2 && y >= getMeasuredHeight() / 2) {
            angle = (int) (Math.atan((y - getMeasuredHeight() / 2) * 1.0F / (x - getMeasuredWidth() / 2)) * 180 / Math.PI);
        }

        if (x <= getMeasuredWidth() / 2 && y >= getMeasuredHeight() / 2) {
            angle = (int) (Math.atan((getMeasuredWidth() / 2 - x) / (y - getMeasuredHeight() / 2)) * 180 / Math.PI + 90);
        }

        if (x <= getMeasuredWidth() / 2 && y <= getMeasuredHeight() / 2) {
            angle = (int) (Math.atan((getMeasuredHeight() / 2 - y) / (getMeasuredWidth() / 2 - x)) * 180 / Math.PI + 180);
        }

        if (x >= getMeasuredWidth() / 2 && y <= getMeasuredHeight() / 2) {
            angle = (int) (Math.atan((x - getMeasuredWidth() / 2) / (getMeasuredHeight() / 2 - y)) * 180 / Math.PI + 270);
        }

        return angle;
    }

    public void setData(ArrayList<PieSlice> slices) {
        this.slices = slices;
        // The angles are computed before invalidate so the next draw uses them. The list is kept
        // by reference, so later changes made by the caller affect drawing.
        layoutSlices(slices);
        invalidate();
    }

    public final void layoutSlices(ArrayList<PieSlice> slices) {

        // A null or empty list leaves every angle untouched, and onDraw returns early on null.
        if (slices == null || slices.size() == 0) {
            return;
        }

        // 计算总占比
        float totalPer = 0;
        for (int i = 0; i < slices.size(); i++) {
            PieSlice slice = slices.get(i);
            totalPer += slice.getValue();
            slice.setColor(dimColor);
        }

        for (int i = 0; i < slices.size(); i++) {
            PieSlice slice = slices.get(i);
            // 算出各部分占比 和 各部分角度
            float p = slice.getValue() / totalPer;
            slice.setPercentage(p);
            slice.setAngle(360 * p);
        }
    }

    /**
     * This only rotates the drawing; the touch ranges in notifyDirection stay fixed.
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setOnPressedListener(PieRegionListener listener) {
        this.listener = listener;
    }

    public interface PieRegionListener {
        void onTopPressed(boolean status);

        void onBottomPressed(boolean status);

        void onLeftPressed(boolean status);

        void onRightPressed(boolean status);
    }
}
