/*
 * Draws a vertical progress indicator: a track line with a circle at each end, a thumb circle
 * whose height follows the progress, and a square icon with a text label to the thumb's right. The
 * constructor reads styled attributes and derives the end padding from the largest of text size,
 * arrow size and thumb radius. It then builds the paints. setProgress turns progress, max and
 * measuredHeight into thumbY, and onMeasure calls it after each measure so the thumb follows the
 * view height. onDraw only reads these fields. Touches reaching the view make the parent stop
 * intercepting, and the progress listener is only stored.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.seltalio.R;


/**
 * 垂直进度条控件
 */
public class MyProgressView extends View {
    public final String tag = "MyProgressView";

    /**
     * Divisor in setProgress. The arithmetic there is integer, so a max of 0 throws
     * ArithmeticException.
     */
    public int max = 100;

    public int progress = 0;

    /** 线画笔类 */
    public Paint trackPaint;
    public Paint progressPaint;
    public Paint endCirclePaint;
    public Paint bitmapPaint;
    public Paint trianglePaint;

    /** 字体画笔类 */
    public TextPaint textPaint;

    /** 圆圈的样式配置 */
    public int bgColor;                //进度条的背景色
    public int progressColor = -1;     //进度条的绘制色
    public int strokeWidth = 10;       //线条画笔的宽度
    public int padding = 10;           //进度条两端的内边距
    public int thumbRadius = 10;       //指示器的圈圈半径
    public int endColor;               //两端的圆圈颜色
    public int endRadius;              //两端的圆圈半径
    public int bitmapColor;            //真实图片的绘制色
    public int arrowSize = 20;         //三角形的大小
    public int iconResId;              //真实图片的绘制resource id
    public int iconOffset;             //真实图片的绘制Offset
    public float textSize;             //字体的大小
    public int textColor;              //字体的颜色
    public int textOffset;             //字体的绘制与三角形间的距离

    public int width = 0;

    /**
     * onSizeChanged calls setProgress again only while this is true.
     */
    public boolean progressPending = false;

    public boolean visible = true;
    public int measuredWidth;
    /**
     * Filled in by onMeasure. setProgress reads measuredHeight, so a call made before the first
     * measure computes positions from a height of 0.
     */
    public int measuredHeight;
    /**
     * Y of the progress point counted from the top, computed by setProgress alongside thumbY.
     * onDraw reads only thumbY.
     */
    public float progressTop;
    /**
     * Y of the thumb centre in view coordinates. onDraw places the thumb circle, the icon and the
     * label on it.
     */
    public float thumbY;
    public SeekBarProgressListener progressClickListener;

    public MyProgressView(Context context) {
        this(context, null);
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 允许调用 onDraw()
        setWillNotDraw(false);

        // 初始化参数
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.progressView, defStyleAttr, 0);
        // Attributes are read by index into R.styleable.progressView. Each default applies only when
        // that attribute is absent.
        progress = a.getInt(R.styleable.progressView_pgv09_progress, 0);
        max = a.getInt(R.styleable.progressView_pgv08_max, 100);
        strokeWidth = a.getDimensionPixelSize(R.styleable.progressView_pgv03_strokeWidth, dp2px(context,2));
        bgColor = a.getColor(R.styleable.progressView_pgv00_bgColor, Color.WHITE);
        thumbRadius = a.getDimensionPixelSize(R.styleable.progressView_pgv10_thumbRadius, dp2px(context,5));
        progressColor = a.getColor(R.styleable.progressView_pgv07_progressColor, Color.WHITE);
        arrowSize = a.getDimensionPixelSize(R.styleable.progressView_pgv14_arrowSize, dp2px(context,15));
        bitmapColor = a.getColor(R.styleable.progressView_pgv11_bitmapColor, Color.WHITE);
        iconResId = a.getResourceId(R.styleable.progressView_pgv12_icon,  R.mipmap.ic_dvl_sign);
        iconOffset = a.getDimensionPixelSize(R.styleable.progressView_pgv13_iconOffset, dp2px(context,5));
        textSize = a.getDimension(R.styleable.progressView_pgv06_textSize, dp2px(context,14));
        textColor = a.getColor(R.styleable.progressView_pgv04_textColor, Color.WHITE);
        // Unlike the other dimensions, this default is a raw 14 pixels rather than a dp value
        // passed through dp2px.
        textOffset = a.getDimensionPixelSize(R.styleable.progressView_pgv05_textOffset, 14);
        endRadius = a.getDimensionPixelSize(R.styleable.progressView_pgv02_endRadius, dp2px(context,5));
        endColor = a.getColor(R.styleable.progressView_pgv01_endColor, Color.WHITE);

        // 两端的圆圈不大于指示器的圈圈
        if (endRadius > thumbRadius) {
            endRadius = thumbRadius;
        }
        // 取字体大小、三角形大小和指示器半径中最大的作为填充
        if (textSize > arrowSize) {
            // The track ends sit this many pixels inside the view's own padding, which leaves room
            // for the thumb, icon and text at either end. Example: thumbRadius 10, arrowSize 30
            // and textSize 28.0. textSize is not above arrowSize, and arrowSize exceeds
            // thumbRadius, so padding becomes 30.
            if (textSize > thumbRadius) {
                padding = (int) textSize;
            } else {
                padding = thumbRadius;
            }
        } else {
            if (arrowSize > thumbRadius) {
                padding = arrowSize;
            } else {
                padding = thumbRadius;
            }
        }

        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        a.recycle();

        // Called last because the paints copy bgColor, progressColor and the other values read
        // above. A later change to one of these fields reaches its paint only where a setter
        // updates it, as setBgColor does.
        initPaints(context);
    }

    /**
     * 转化
     *
     * @param context  context
     * @param dipValue dp
     * @return px
     */
    public int dp2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, which becomes 8.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asked on every event so that a scrolling parent does not take over a drag on this view.
        // If getParent() returns null, the resulting exception is swallowed and dispatch goes on.
        try {
            getParent().requestDisallowInterceptTouchEvent(true);
        } catch (Exception e) {

        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 初始化画笔样式
     */
    public final void initPaints(Context context) {
        // The track is stroked with round caps, so the line has rounded ends. The thumb and
        // end-circle paints use FILL instead.
        trackPaint = new Paint();
        trackPaint.setColor(bgColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);

        endCirclePaint = new Paint();
        endCirclePaint.setColor(endColor);
        endCirclePaint.setStyle(Paint.Style.FILL);
        endCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        endCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        endCirclePaint.setStrokeWidth(strokeWidth);
        endCirclePaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setColor(bitmapColor);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setStrokeWidth(strokeWidth);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
    }


    /**
     * 绘制进度条状态
     *
     * @param canvas Canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int offset = 0;
        final int ct = getPaddingTop();
        final int cb = getHeight() + offset - getPaddingBottom();
        // cx puts the vertical centre line thumbRadius to the right of the left padding, so the
        // thumb's left edge touches that padding.
        final float cx = getPaddingLeft() + thumbRadius;
        final float cy = cb - padding;

        // 进度条顶端和底端的纵坐标
        int cYT = ct + padding;
        // cYT and cYB equal thumbY at progress max and at progress 0. Example: height 400, no view
        // padding and padding 30 give a track from y 30 to y 370.
        int cYB = (int) cy;

        canvas.save();

        // 绘制背景
        canvas.drawLine(cx, cYT, cx, cYB, trackPaint);
        // 绘制顶部
        canvas.drawCircle(cx, cYT, endRadius, endCirclePaint);
        // 绘制底部
        canvas.drawCircle(cx, cYB, endRadius, endCirclePaint);
        // 绘制进度
        canvas.drawCircle(cx + 0, thumbY, thumbRadius, progressPaint);

        // 绘制三角形
        // Create a path object to draw a triangle
        Path path = new Path();
        path.moveTo(cx + 0 + thumbRadius + iconOffset, thumbY);
        path.lineTo(cx + 0 + thumbRadius + iconOffset + arrowSize, thumbY - arrowSize / 2);
        path.lineTo(cx + 0 + thumbRadius + iconOffset + arrowSize, thumbY + arrowSize / 2);
        path.lineTo(cx + 0 + thumbRadius + iconOffset, thumbY);
        path.close();

        Bitmap btpDrawable = BitmapFactory.decodeResource(getResources(), iconResId);
        int bmpWidth = btpDrawable.getWidth();
        int bmpHeight = btpDrawable.getHeight();

        Matrix matrix = new Matrix();
        // Each axis is scaled to arrowSize separately, so the icon becomes an arrowSize square
        // whatever its aspect ratio. A 60x40 bitmap with arrowSize 30 gets factors 0.5 and 0.75.
        matrix.postScale((float) arrowSize / bmpWidth, (float) arrowSize / bmpHeight);

        Bitmap resizeBmp = Bitmap.createBitmap(btpDrawable, 0, 0, bmpWidth, bmpHeight, matrix, true);

        // The icon's left edge sits iconOffset to the right of the thumb's right edge. Its top is
        // thumbY - arrowSize / 2 in integer division, which centres it on the thumb.
        canvas.drawBitmap(resizeBmp, cx + 0 + thumbRadius + iconOffset, thumbY - arrowSize / 2, bitmapPaint);

        // The label starts textOffset past the icon. Adding a quarter of textSize to the baseline
        // roughly centres the glyphs on thumbY.
        canvas.drawText("ssss", cx + 0 + thumbRadius + arrowSize + iconOffset + textOffset, thumbY + textSize / 4, textPaint);

        canvas.restore();
    }

    /**
     * 测量视图大小, 默认为200dp.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);

        int w;
        // resolveSize uses the 200 dp default, capped by the limit for AT_MOST and taken as is for
        // UNSPECIFIED. An EXACTLY spec uses the spec size.
        w = View.resolveSize(dp2px(getContext(), 200), widthMeasureSpec);
        measuredWidth = w;

        int h;
        h = View.resolveSize(dp2px(getContext(), 200), heightMeasureSpec);
        measuredHeight = h;

        setMeasuredDimension(w, h);

        // Recomputes thumbY from the new measuredHeight, which keeps the thumb on the track after
        // each measure pass.
        setProgress(progress);
    }

    /**
     * 记录尺寸, 必要时重新计算进度位置.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);

        width = h;
        if (progressPending) {
            setProgress(progress);
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // The paint holds its own copy of the colour, so it must be updated along with the field.
        trackPaint.setColor(bgColor);
        this.invalidate();
    }

    public int get() {
        return progressColor;
    }

    public int getBgColor() {
        return bgColor;
    }


    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        // Only redraws. thumbY keeps its value from the last setProgress, so the thumb moves to
        // the new scale only once setProgress or the next measure runs.
        this.invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;

        // contentHeight is the thumb's travel between the end paddings. Example: measuredHeight
        // 400, no view padding and padding 30 give 340. Progress 25 of 100 then gives 25 * 340 /
        // 100 = 85 and thumbY = 400 - (85 + 30) = 285.
        int contentHeight = (measuredHeight - padding * 2) - getPaddingTop() - getPaddingBottom();

        progressTop = progress * contentHeight / max + (padding + getPaddingTop());
        // Counted up from the bottom: progress 0 lands on cYB and progress max on cYT. Values
        // outside 0..max are not clamped and put the thumb beyond the track ends.
        thumbY = measuredHeight - (progress * contentHeight / max + (padding + getPaddingBottom()));

        this.invalidate();
    }

    public void setSeekBarProgressClickListener(SeekBarProgressListener progressListener) {
        // Only stores the listener for later use.
        progressClickListener = progressListener;
    }

    public interface SeekBarProgressListener {
        /**
         * Each callback receives the view and a progress value.
         */
        void onProgressChanged(MyProgressView seekBar, int progress);

        void onStartTracking(MyProgressView seekBar, int progress);

        void onStopTracking(MyProgressView seekBar, int progress);
    }

}
