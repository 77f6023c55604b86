/*
 * Draws a round capture button as a white ring around a filled disc whose colour shows the mode:
 * gray for MODE_PHOTO, white for MODE_RECORD and blue for MODE_RECORDING. The view starts in
 * MODE_PHOTO, and touches do nothing until a caller switches it to MODE_RECORD with setMode. In
 * that mode a press calls startRecording, which needs a listener: it fires onRecordStart, moves to
 * MODE_RECORDING and plays the sound that initPaints loaded into the SoundPlayer. onLayout sizes
 * the circles to the shorter side of the view, and onDraw only reads the centre and radius it
 * stored.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.SoundPlayer;

import android.support.annotation.Nullable;

public class TakePhotoButton extends View {

    /*
     * <p>
     * mode change:MODE_RECORD--->MODE_RECORDING
     * <p>
     */
    public static final String TAG = "RecordButton";
    public static final int MODE_RECORD = 3;
    public static final int MODE_RECORDING = 4;
    public static final int MODE_PHOTO = 5;
    /**
     * The only mode in which startRecording acts; it is MODE_RECORD under another name.
     */
    public static final int LEGACY_MODE = MODE_RECORD;
    public static final float DEFAULT_STROKE_WIDTH = 2.0F;
    public static final float MAX_STROKE_WIDTH = 4.0f;
    public static final float RING_STROKE_WIDTH = 5.0f;
    public static final float SCALE_FACTOR = 0.6f;
    public static final int RECORD_DURATION_MS = 300;
    //白色颜色
    public static final int WHITE_COLOR_RES = R.color.white;
    //红色颜色
    public static final int RED_COLOR_RES = R.color.red;
    //灰色颜色
    public static final int GRAY_COLOR_RES = R.color.gray;
    public static final int BLUE_COLOR_RES = R.color.blue;
    //控件中心点坐标
    public int centerX;
    public int centerY;
    //半径
    public float radius;
    public float ringWidth = DEFAULT_STROKE_WIDTH;
    //画笔
    public Paint ringPaint;
    //画笔
    public Paint fillPaint;
    //mode-->default photo
    public int mode = MODE_PHOTO;
    public Context context;
    /**
     * Without a listener startRecording does nothing, so this must be set before a press can start
     * recording.
     */
    public OnModeChangedListener modeListener;
    public float lastRadius;
    /**
     * Created and loaded in initPaints; startRecording plays it after switching to MODE_RECORDING.
     */
    public SoundPlayer recorder;

    public TakePhotoButton(Context context) {
        this(context, null);
    }

    public TakePhotoButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePhotoButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context is stored before initPaints, because the sound loading there uses it.
        this.context = context;
        initPaints();
    }

    public int getMode() {
        return mode;
    }

    public void startRecording() {
        // Acts only in MODE_RECORD and only with a listener set, so a second press while recording
        // does nothing. The listener runs before the mode changes, so getMode still returns
        // MODE_RECORD inside onRecordStart.
        if (this.mode == LEGACY_MODE) {
            if (modeListener != null) {
                modeListener.onRecordStart();
                this.setMode(MODE_RECORDING);
                if (recorder != null) {
                    recorder.playLoadedSound();
                }

            }
        }
    }

    /**
     * 画笔初始化
     */
    public final void initPaints() {
        //画笔创建
        RectF r = new RectF();
        ringPaint = new Paint();
        ringPaint.setColor(getResources().getColor(WHITE_COLOR_RES));
        ringPaint.setStrokeWidth(RING_STROKE_WIDTH);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        // The fill starts gray to match the initial MODE_PHOTO; setMode recolours it later.
        fillPaint.setColor(getResources().getColor(GRAY_COLOR_RES));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        recorder = new SoundPlayer();
        recorder.loadSound(context, 1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        // The disc is 6 px smaller than the ring's radius, and the ring's 5 px stroke reaches 2.5
        // px inward, which leaves a 3.5 px gap between them.
        canvas.drawCircle(centerX, centerY, radius - 6.0F, fillPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        int diameter;
        // The diameter is the shorter side, so the circle fits in a non-square view; a 200 by 160
        // view gives a radius of 77 after the inset, centred at (100, 80).
        if (w == h) {
            diameter = w;
        } else if (w > h) {
            diameter = h;
        } else {
            diameter = w;
        }
        radius = diameter / 2f;
        // The 3 px inset keeps the outer 2.5 px of the 5 px ring stroke, which is centred on the
        // circle, inside the view.
        radius = radius - 3f;
        centerX = w / 2;
        centerY = h / 2;
    }

    //定义点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        switch (event.getAction()) {
            //down
            case MotionEvent.ACTION_DOWN:

                // Every press reaches startRecording, which decides from the mode whether anything
                // happens; all events are consumed because handled is always true.
                startRecording();

                break;
        }
        return handled;
    }

    public void setMode(int mode) {
        // Any value is stored, but only the three known modes recolour the fill; invalidate,
        // unlike postInvalidate, expects to be called on the UI thread.
        this.mode = mode;
        switch (this.mode) {

            case MODE_RECORD:
                fillPaint.setColor(getResources().getColor(WHITE_COLOR_RES));
                break;
            case MODE_RECORDING:
                fillPaint.setColor(getResources().getColor(BLUE_COLOR_RES));

                break;
            case MODE_PHOTO:
                fillPaint.setColor(getResources().getColor(GRAY_COLOR_RES));
                break;
        }
        invalidate();
    }

    public void setOnModeChangedListener(OnModeChangedListener listener) {
        // A null argument is ignored, so once a listener is set it cannot be cleared.
        if (listener != null) {
            modeListener = listener;
        }

    }

    /**
     * Receives one call each time recording starts, made from startRecording just before the
     * button switches to MODE_RECORDING.
     */
    public interface OnModeChangedListener {
        void onRecordStart();
    }


}
