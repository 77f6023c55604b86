/*
 * Draws a round capture button: a white ring around an inner shape that follows mode, which is a
 * gray circle when idle, a red rounded square when recording and a red circle when paused; any
 * other mode draws only the ring. onLayout derives the ring radius and square size from the view's
 * size, and the draw methods read them. Each click goes to handleClick, which switches between
 * PAUSED and RECORDING, tells the ModeListener and sets the shared AppConfig.isRemoteLocked flag.
 * From IDLE it only clears that flag and disables the button.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.DensityUtil;

import app.config3.AppConfig;
import android.support.annotation.Nullable;

/**
 * 拍摄按钮
 */
public class ShootingButton extends View implements View.OnClickListener {

    public static final String TAG = "RecordButton";
    public Paint ringPaint;
    public Paint fillPaint;

    public static final float RATIO = 0.6f;
    public static final int MODE_RECORDING = 1;//录像模式
    public static final int MODE_PAUSED = 2;//暂停模式
    public static final int MODE_IDLE = 5;//正常模式
    public static final int MODE_UNUSED = 6;

    public float radius;
    public int centerX;
    public int centerY;
    /**
     * This and ringStrokeWidth start as raw pixels, but the constructor replaces them with 2 dp
     * and 3 dp.
     */
    public float inset = 5f;//环内边距
    public float ringStrokeWidth = 10f;//线宽

    public int mode = MODE_IDLE;//默认模式

    public static final float MIN_STROKE = 2.0f;
    public static final float MAX_STROKE = 4.0f;
    public static final int DURATION = 300;
    public ModeListener modeListener;//模式监听器
    /**
     * These hold colour resource ids, not colour values; each use resolves them through
     * getResources().getColor.
     */
    public static final int COLOR_WHITE = R.color.white;
    public static final int COLOR_RED = R.color.red;
    public static final int COLOR_GRAY = R.color.gray;
    public static final int COLOR_BLUE = R.color.blue;

    public float squareSize;//正方形的边长;
    public RectF squareRect;

    public int getMode() {
        return mode;
    }

    public ShootingButton(Context context) {
        this(context, null);
    }

    public ShootingButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShootingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dp values are set before initPaints, which copies ringStrokeWidth into the ring
        // paint.
        inset = DensityUtil.dp2px(App.getAppContext(), 2);
        ringStrokeWidth = DensityUtil.dp2px(App.getAppContext(), 3);
        initPaints();
        initRect();
        setOnClickListener(this);
    }

    /**
     * 初始化矩形
     */
    public final void initRect() {
        squareRect = new RectF();
    }

    public final void initPaints() {
        ringPaint = new Paint();
        ringPaint.setColor(getResources().getColor(COLOR_WHITE));
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(COLOR_GRAY));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画外面的环
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        switch (mode) {
            // The colour is set again on every draw, so the drawing always matches mode even when
            // mode changes without setMode.
            case MODE_IDLE:
                fillPaint.setColor(getResources().getColor(COLOR_GRAY));
                drawCircle(canvas);
                break;
            case MODE_RECORDING:
                fillPaint.setColor(getResources().getColor(COLOR_RED));
                drawSquare(canvas);
                break;
            case MODE_PAUSED:
                fillPaint.setColor(getResources().getColor(COLOR_RED));
                drawCircle(canvas);
                break;
        }
    }

    /**
     * 画正方形
     * @param canvas
     */
    public final void drawSquare(Canvas canvas) {
        // This is the square's side, not a radius: squareSize minus 15 dp. Example: for a 100×80
        // px view with a 4 px inset, radius is 36 and squareSize ≈ 60, and if 15 dp is 30 px the
        // result is a 30 px square centred on the button.
        float radius = squareSize - DensityUtil.dp2px(App.getAppContext(), 15);
        float left = centerX - radius / 2;
        float top = centerY - radius / 2;
        float right = left + radius;
        float bottom = top + radius;
        squareRect.set(left, top, right, bottom);
        canvas.drawRoundRect(squareRect, 16, 16, fillPaint);
    }

    /**
     * 画小圆形
     * @param canvas
     */
    public final void drawCircle(Canvas canvas) {
        // The inner circle's radius is 4 dp smaller than the ring's.
        canvas.drawCircle(centerX, centerY, radius - DensityUtil.dp2px(App.getAppContext(), 4), fillPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // Both branches give half the smaller side minus inset; for example, 100×80 with a 4 px
        // inset gives radius 36 and centre (50, 40).
        if (width == height) {
            radius = (getWidth() / 2f) - inset;
        } else {
            radius = (width > height ? height : width) / 2f - inset;
        }
        centerX = width / 2;
        centerY = height / 2;
        // With radius 36 this gives 1.6666 × 36 ≈ 60.
        squareSize = (float) (1.6666 * radius);
    }

    /**
     * 处理点击事件
     */
    public void handleClick() {
        switch (mode) {
            case MODE_IDLE:
                // From IDLE the mode stays IDLE and no listener is called; a disabled view does
                // not report clicks, so taps do nothing until something calls setEnabled(true).
                AppConfig.isRemoteLocked = false;
                setEnabled(false);//禁用
                break;
            case MODE_PAUSED:
                setEnabled(true);
                AppConfig.isRemoteLocked = true;
                // The listener runs before setMode, so getMode() inside the callback still returns
                // the old mode. From PAUSED the listener gets onStartRecord and the button moves to
                // RECORDING.
                if (modeListener != null) modeListener.onStartRecord();
                setMode(MODE_RECORDING);
                break;
            case MODE_RECORDING:
                setEnabled(true);
                AppConfig.isRemoteLocked = false;
                // From RECORDING the listener gets onStopRecord and the button moves to PAUSED.
                if (modeListener != null) modeListener.onStopRecord();
                setMode(ShootingButton.MODE_PAUSED);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        handleClick();
    }

    /**
     * 设置拍摄模式 正常模式 录像模式 暂停模式
     * @param mode
     */
    public void setMode(int mode) {
        // Any int is stored; values other than the three handled leave the paint colour unchanged.
        this.mode = mode;
        switch (mode) {
            case MODE_IDLE:
                fillPaint.setColor(getResources().getColor(COLOR_GRAY));
                break;
            case MODE_RECORDING:
                fillPaint.setColor(getResources().getColor(COLOR_RED));
                break;
            case MODE_PAUSED:
                fillPaint.setColor(getResources().getColor(COLOR_RED));
                break;
        }
        // invalidate must run on the UI thread, unlike the postInvalidate used elsewhere.
        invalidate();
    }

    public void setOnModeChangedListener(ModeListener modeListener) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // method.
        if (modeListener != null) {
            this.modeListener = modeListener;
        }
    }

    public interface ModeListener {

        void onStartRecord();

        void onStopRecord();

    }
}
