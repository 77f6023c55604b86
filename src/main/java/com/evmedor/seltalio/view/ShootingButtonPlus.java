/*
 * Draws a round shutter button as a stroked outer ring plus an inner red or gray shape chosen by
 * the current mode, and turns clicks into listener calls and a shared remote-lock flag. onLayout
 * derives the ring radius, centre and inner size from the view bounds, and onDraw reads them on
 * every frame, so layout must run before a meaningful draw. setMode stores the mode, recolours the
 * fill and invalidates. The click path reads the same mode field to decide what to report. Photo
 * mode draws a rounded square, record, disabled and error modes draw a disc, and wait mode draws
 * only the ring.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.utils.Logger;

import app.config3.AppConfig;
import android.support.annotation.Nullable;

public class ShootingButtonPlus extends ImageView implements View.OnClickListener {
    public static final String TAG = "RecordButton";

    public static final float SCALE_FACTOR = 0.6f;

    public static final int MODE_PHOTO = 1;
    public static final int MODE_RECORD = 2;
    public static final int MODE_DISABLED = 5;
    public static final int MODE_WAIT = 6;
    public static final int MODE_ERROR = 7;
    public Paint ringPaint;
    public Paint fillPaint;


    public float radius;
    /**
     * Pixel space between the view edge and the ring; the constructor replaces this initial value
     * with 3dp.
     */
    public float outerGap = 5;
    public float outerSize;
    /**
     * Ring stroke width in pixels; the constructor replaces this initial value with 2dp before the
     * ring paint reads it.
     */
    public float strokeWidth = 10;
    public static final float MIN_MARGIN = 2;
    public static final float MAX_MARGIN = 4;
    public int centerX;
    public int centerY;
    public static final int DURATION_MS = 300;

    public static final int WHITE_BACK_COLOR = R.color.back_color_white_FFC5C5D4;
    public static final int RED_BACK_COLOR = R.color.back_color_red_FFDE2F2F;
    public static final int BLUE_COLOR = R.color.blue;
    public static final int GRAY_COLOR = R.color.gray;

    /**
     * Starts disabled, so the first frame shows a gray disc and a first click disables the view
     * until setMode picks photo or record.
     */
    public int mode = MODE_DISABLED;
    public RectF rect;
    /**
     * Code stored by setCanRecord and passed unchanged to RecordErrorListener when the button is
     * clicked in error mode.
     */
    public int canRecord = 0;
    public ModeChangedListener modeListener;
    public RecordErrorListener recordErrorListener;

    public ShootingButtonPlus(Context context) {
        this(context, null);
    }


    public ShootingButtonPlus(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both dp values are converted before initPaints runs, so the ring paint gets the 2dp stroke
     * rather than the initial 10px.
     */
    public ShootingButtonPlus(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outerGap = DensityUtil.dp2px(App.getAppContext(), 3);
        strokeWidth = DensityUtil.dp2px(App.getAppContext(), 2);
        initPaints();
        initRect();
        setOnClickListener(this);
    }

    /**
     * Acts on the current mode and never changes it. Disabled clears the remote lock and disables
     * the view, which then gets no clicks until setMode re-enables it. Photo clears the lock and
     * reports idle. Record sets the lock and reports recording. Error reports canRecord. Wait does
     * nothing.
     */
    public void handleClick() {
        switch (mode) {
            case MODE_DISABLED:
                AppConfig.isRemoteLocked = false;
                setEnabled(false);
                break;
            case MODE_PHOTO:
                setEnabled(true);
                AppConfig.isRemoteLocked = false;
                if (modeListener != null) {
                    modeListener.onModeIdle();
                }
                break;
            case MODE_RECORD:
                setEnabled(true);
                AppConfig.isRemoteLocked = true;
                if (modeListener != null) {
                    modeListener.onModeRecording();
                }
                break;
            case MODE_ERROR:
                Logger.INSTANCE.verbose(TAG, "clickView Record STATE_ERROR canRecord：" + canRecord);
                if (recordErrorListener != null)
                    recordErrorListener.onRecordError(canRecord);
                break;
        }
    }

    /**
     * The square's side is the inner size minus 17dp, centred on the view. Example at density 1:
     * radius 60 gives outerSize about 100, so an 83px square with 4px corners.
     */
    public final void drawRectButton(Canvas canvas) {
        float left, top;
        float side1 = this.outerSize - DensityUtil.dp2px(App.getAppContext(), 17);
        left = this.centerX - side1 / 2;
        top = this.centerY - side1 / 2;
        float right = left + side1;
        float bottom = top + side1;
        rect.set(left, top, right, bottom);
        float cornerRadius = DensityUtil.dp2px(App.getAppContext(), 4);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
    }

    /**
     * The disc radius is 4dp less than the ring radius, so it sits inside the ring's stroke with a
     * gap between them.
     */
    public final void drawCircleButton(Canvas canvas) {
        float outRadius = radius - DensityUtil.dp2px(App.getAppContext(), 4);
        canvas.drawCircle(centerX, centerY, outRadius, fillPaint);
    }

    /**
     * A single RectF is refilled by every drawRectButton call.
     */
    public final void initRect() {
        rect = new RectF();
    }

    /**
     * The fill paint starts gray, matching the initial MODE_DISABLED. Its colour is set again on
     * each mode change and each draw.
     */
    public final void initPaints() {
        ringPaint = new Paint();
        ringPaint.setColor(getResources().getColor(WHITE_BACK_COLOR));
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(GRAY_COLOR));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * The ring is drawn first in every mode, so the inner shape lands on top of it. MODE_WAIT
     * matches no case and leaves only the ring.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        switch (mode) {
            case MODE_PHOTO:
                fillPaint.setColor(getResources().getColor(RED_BACK_COLOR));
                drawRectButton(canvas);
                break;
            case MODE_RECORD:
                fillPaint.setColor(getResources().getColor(RED_BACK_COLOR));
                drawCircleButton(canvas);
                break;
            case MODE_DISABLED:
            case MODE_ERROR:
                fillPaint.setColor(getResources().getColor(GRAY_COLOR));
                drawCircleButton(canvas);
                break;
        }
    }

    /**
     * The radius is half the shorter side minus outerGap, and the inner size is about five thirds
     * of that radius. Example: 200x150 with a 3px gap gives radius 72, centre (100,75) and
     * outerSize about 120.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        float radius;
        // Both branches yield half the shorter side; for a square view that is half the width.
        if (width != height) {
            radius = width > height ? height / 2f : width / 2f;
        } else {
            radius = getWidth() / 2f;
        }

        this.radius = radius - outerGap;
        centerX = width / 2;
        centerY = height / 2;

        outerSize = (float) (this.radius * 1.6666);
    }

    /**
     * Only stores and logs the value; the mode and the drawing are left as they are.
     */
    public void setCanRecord(int canRecord) {
        this.canRecord = canRecord;
        Logger.INSTANCE.verbose(TAG, "setCanRecord canRecord:" + canRecord);

    }

    /**
     * Stores the mode, recolors and redraws; PHOTO and RECORD also re-enable the view. The remote
     * lock and listeners change only on click.
     */
    public void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case MODE_PHOTO:
                setEnabled(true);
                fillPaint.setColor(getResources().getColor(RED_BACK_COLOR));
                break;
            case MODE_RECORD:
                setEnabled(true);
                fillPaint.setColor(getResources().getColor(RED_BACK_COLOR));
                break;
            case MODE_ERROR:
            case MODE_DISABLED:
                fillPaint.setColor(getResources().getColor(GRAY_COLOR));
                break;
        }
        this.invalidate();
    }


    public int getMode() {
        return mode;
    }

    @Override
    public void onClick(View v) {
        handleClick();
    }

    /**
     * A null listener is ignored, so this method can replace a listener but never clear it.
     */
    public void setOnModeChangedListener(ModeChangedListener listener) {
        if (listener != null) {
            this.modeListener = listener;
        }
    }

    /**
     * As with the mode listener, null is ignored and the previous listener is kept.
     */
    public void setRecordErrorListener(RecordErrorListener listener) {
        if (listener != null) {
            this.recordErrorListener = listener;
        }
    }

    /**
     * Called from handleClick: onModeIdle on a click in photo mode, onModeRecording on a click in
     * record mode.
     */
    public interface ModeChangedListener {
        void onModeIdle();

        void onModeRecording();
    }

    /**
     * Receives the stored canRecord value when the button is clicked in error mode.
     */
    public interface RecordErrorListener {
        void onRecordError(int canRecord);
    }
}
