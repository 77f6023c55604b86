/*
 * Draws a compass face made of a resource bitmap scaled to 70dp square and a red "N" label that is
 * rotated by the current heading in val. onMeasure derives size and the geometry fields
 * (topOffset, centre, radius, innerRadius) that the drawing helpers read, so measurement must run
 * before drawing. onDraw stores the canvas it is handed in a field, and drawScaledBitmap and
 * drawNorthLabel draw into that field. Calling either helper outside onDraw would use a stale
 * canvas, or a null one before the first draw. setVal stores a heading and invalidates to trigger
 * a redraw, and drawNorthLabel copies the heading it drew into valEmpty.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.DensityUtil;

import android.support.annotation.Nullable;

public class ChaosCompassView extends View {

    public Context context;
    public int size;
    public int centerX;
    public int centerY;
    public int radius;
    public Paint redStrokePaint;
    public Paint grayStrokePaint;
    public Paint redTextPaint;
    public Paint lightGreyFillPaint;
    public Paint whiteTextPaint;
    public Paint largeWhiteTextPaint;
    public Paint smallWhiteTextPaint;
    public Paint greyTextPaint;
    public Paint redFillPaint;
    public Paint lightGreyBackPaint;
    public Paint fillPaint;
    public Paint redRingPaint;
    public Path outerPath;
    public Path innerPath;
    public int innerRadius;
    public Bitmap backgroundBitmap;
    public Rect boundsRect;
    public Rect textBounds;
    /**
     * Height of the band above the dial, set to one third of size, so the dial's top edge starts
     * this far down.
     */
    public int topOffset;
    /**
     * Reassigned at the start of every onDraw and read by both drawing helpers.
     */
    public Canvas canvas;
    /**
     * Heading in degrees; drawNorthLabel rotates by -val, so a positive value turns the label
     * counterclockwise.
     */
    public float val = 0f;
    /**
     * The val used by the most recent drawNorthLabel call.
     */
    public float valEmpty = 0f;

    public ChaosCompassView(Context context) {
        this(context, null);
    }

    public ChaosCompassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChaosCompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        redStrokePaint = new Paint();
        redStrokePaint.setStyle(Paint.Style.STROKE);
        redStrokePaint.setAntiAlias(true);
        redStrokePaint.setColor(context.getResources().getColor(R.color.red));

        grayStrokePaint = new Paint();
        grayStrokePaint.setStyle(Paint.Style.STROKE);
        grayStrokePaint.setAntiAlias(true);
        grayStrokePaint.setColor(context.getResources().getColor(R.color.gray));

        lightGreyFillPaint = new Paint();
        lightGreyFillPaint.setStyle(Paint.Style.FILL);
        lightGreyFillPaint.setAntiAlias(true);
        lightGreyFillPaint.setColor(context.getResources().getColor(R.color.light_grey));

        whiteTextPaint = new Paint();
        whiteTextPaint.setStyle(Paint.Style.STROKE);
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setTextSize(80);
        whiteTextPaint.setColor(context.getResources().getColor(R.color.white));

        redFillPaint = new Paint();
        redFillPaint.setStyle(Paint.Style.FILL);
        redFillPaint.setAntiAlias(true);
        redFillPaint.setColor(context.getResources().getColor(R.color.red));

        lightGreyBackPaint = new Paint();
        lightGreyBackPaint.setStyle(Paint.Style.FILL);
        lightGreyBackPaint.setAntiAlias(true);
        lightGreyBackPaint.setColor(context.getResources().getColor(R.color.light_grey));

        boundsRect = new Rect();

        outerPath = new Path();
        innerPath = new Path();

        redTextPaint = new Paint();
        redTextPaint.setStyle(Paint.Style.STROKE);
        redTextPaint.setAntiAlias(true);
        redTextPaint.setTextSize(20);
        redTextPaint.setColor(context.getResources().getColor(R.color.red));

        largeWhiteTextPaint = new Paint();
        largeWhiteTextPaint.setStyle(Paint.Style.STROKE);
        largeWhiteTextPaint.setAntiAlias(true);
        largeWhiteTextPaint.setTextSize(40);
        largeWhiteTextPaint.setColor(context.getResources().getColor(R.color.white));

        textBounds = new Rect();

        smallWhiteTextPaint = new Paint();
        smallWhiteTextPaint.setStyle(Paint.Style.STROKE);
        smallWhiteTextPaint.setAntiAlias(true);
        smallWhiteTextPaint.setTextSize(20);
        smallWhiteTextPaint.setColor(context.getResources().getColor(R.color.white));

        greyTextPaint = new Paint();
        greyTextPaint.setStyle(Paint.Style.STROKE);
        greyTextPaint.setAntiAlias(true);
        greyTextPaint.setTextSize(30);
        greyTextPaint.setColor(context.getResources().getColor(R.color.light_grey));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        redRingPaint = new Paint();
        redRingPaint.setStyle(Paint.Style.STROKE);
        redRingPaint.setAntiAlias(true);
        redRingPaint.setColor(context.getResources().getColor(R.color.red));

        // Decoded once per view and kept; drawScaledBitmap makes a scaled copy of it on every
        // draw.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tantoufangxiang_beijing);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        // Uses the smaller side, but a side whose mode is UNSPECIFIED carries no usable size, so
        // the other side wins; for example, width 1080 EXACTLY with height UNSPECIFIED gives size
        // = measureHeight only when the width mode is UNSPECIFIED, otherwise size = 1080.
        size = Math.min(measureWidth, measureHeight);
        if (widthModel == MeasureSpec.UNSPECIFIED) {
            size = measureHeight;
        } else if (heightModel == MeasureSpec.UNSPECIFIED) {
            size = measureWidth;
        }

        // Integer geometry, for example with size 800: topOffset 266, centerX 400, centerY 400+266
        // = 666, radius 800*3/8 = 300, innerRadius 300*4/5 = 240.
        topOffset = size / 3;
        centerX = size / 2;
        centerY = size / 2 + topOffset;
        radius = size * 3 / 8;
        innerRadius = radius * 4 / 5;

        // The extra third of height matches the topOffset band, so size 800 measures as 800 x
        // 1066.
        setMeasuredDimension(size, size + size/3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvas = canvas;

        // draw background
        Bitmap scaledBitmap = backgroundBitmap;
        // The bitmap is scaled to 70dp square, and drawScaledBitmap places it at its own fixed
        // offset.
        drawScaledBitmap(scaledBitmap, DensityUtil.dp2px(context, 70f), DensityUtil.dp2px(context, 70f),
                size / 2 - radius, topOffset, size / 2 + radius, topOffset + radius * 2, 0, whiteTextPaint);

        // draw N
        drawNorthLabel();

    }

    /**
     * Scales the bitmap with a Matrix into a new Bitmap and draws it at a fixed point 25dp right
     * and 56dp down from the view's origin, creating one new bitmap per call.
     */
    public final void drawScaledBitmap(Bitmap originalBitmap, int scaledWidth, int scaledHeight, int left, int top, int right, int bottom, float rotationAngle, Paint paint) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Independent x and y scale factors; for example, a 280px source and a 140px target give
        // 0.5.
        matrix.postScale((float) scaledWidth / (float) width, (float) scaledHeight / (float) height);
        matrix.postTranslate(DensityUtil.dp2px(context, 25), DensityUtil.dp2px(context, 56));
        // The filter flag set to true smooths the bitmap when it is scaled.
        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
        canvas.drawBitmap(scaledBitmap, DensityUtil.dp2px(context, 25), DensityUtil.dp2px(context, 56), paint);
    }

    /**
     * Measures "N" and rotates the canvas by -val around a point 36.5dp left of the horizontal
     * centre and 42.5dp above the dial's vertical middle. The loop then turns the canvas 240 times
     * by 1.5°, a full 360°, but draws text only on the first pass, so one N appears. save and
     * restore undo every rotation for whatever is drawn next.
     */
    public final void drawNorthLabel() {
        String northText = "N";
        canvas.save();
        redTextPaint.getTextBounds(northText, 0, northText.length(), textBounds);
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();
        canvas.rotate(-val, size / 2 - DensityUtil.dp2px(context, 36.5f), topOffset + radius - DensityUtil.dp2px(context, 42.5f));
        for (int i = 0; i < 240; i++) {
            if (i == 0) {
                // Centres the text on size/2 and puts its baseline 40px plus the text height below
                // the inner ring's top; with size 800 that is 266+300-240+40 = 366 plus the
                // height.
                canvas.drawText(northText, size / 2 - textWidth / 2, topOffset + radius - innerRadius + 40 + textHeight, redTextPaint);
                // Records the heading this label was drawn with.
                valEmpty = val;
            }
            canvas.rotate(1.5f, centerX, topOffset + radius);
        }
        canvas.restore();
    }

    /**
     * Stores the heading and schedules onDraw; invalidate must be called on the UI thread.
     */
    public void setVal(float val) {
        this.val = val;
        invalidate();
    }

    public float getVal() {
        return val;
    }

    public float getValEmpty() {
        return valEmpty;
    }

    /**
     * Does not redraw, and the next drawNorthLabel overwrites the value with val.
     */
    public void setValEmpty(float valEmpty) {
        this.valEmpty = valEmpty;
    }
}
