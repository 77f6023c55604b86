/*
 * Draws a circular joystick base with a movable button and turns touch positions into an angle in
 * degrees and a strength in percent of the border radius, which it reports to an OnMoveListener.
 * Touch events arrive through handleTouch. It reads raw screen coordinates, clamps the button to
 * the border circle and, with auto-recenter on, leaves periodic reporting to a background thread.
 * That thread is started at each touch-down and interrupted at touch-up, cancel or release. The
 * thread posts each report to the UI thread, so angle and strength are read from the shared pos
 * and center fields when the post runs. A second finger held down schedules a multi-long-press
 * callback, which a pointer lift or ten moves cancel. onDraw places the border at the base point
 * and the button at base plus its offset from center.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evmedor.seltalio.R;

public class F1JoystickViewXY extends View implements
        Runnable {
    /**
     * When true, touch-down keeps the current center instead of moving it under the finger, so the
     * first report can already show an offset.
     */
    public boolean fixedCenter;
    public boolean autoReCenter;
    public boolean stickToBorder;
    public boolean enabled;
    public final static int BLACK_COLOR = 0xFF000000;
    public static final int DEFAULT_INTERVAL = 50;
    public static final int MOVE_TOLERANCE = 10;
    public static final int BORDER_STROKE_WIDTH = 3;
    public static final boolean DEFAULT_AUTO_RECENTER = true;
    public static final boolean DEFAULT_ENABLED = true;
    public static final boolean DEFAULT_STICK_TO_BORDER = false;
    public static final int DIRECTION_LEFT = 0;
    /**
     * Copied into buttonDirection by every constructor; negative locks the button to horizontal
     * movement, positive to vertical, and zero leaves both axes free.
     */
    public static int defaultButtonDirection;
    public int buttonDirection = 0;
    public static final int DIRECTION_NONE = 0;

    public int borderRadius;
    /**
     * Set from raw screen coordinates in handleTouch and kept within borderRadius of the center
     * there.
     */
    public int posX;
    public int posY;
    /**
     * Reference point that angle, strength and the normalized values are measured from; it jumps
     * to the touch point at each touch-down unless fixedCenter is set.
     */
    public int centerX;
    public int centerY;
    /**
     * Point in view coordinates where the border is drawn; the button is drawn here plus its
     * offset from center.
     */
    public int baseX;
    public int baseY;
    /**
     * Milliseconds the reporting thread sleeps between reports; it is read on every loop, so a
     * change applies from the next sleep.
     */
    public long interval = 50;

    public int buttonRadius;
    public Bitmap buttonBitmap;
    public Paint buttonBitmapPaint;
    public Paint buttonPaint;
    public Bitmap borderBitmap;
    public Paint borderBitmapPaint;
    public Paint borderPaint;
    public Paint backgroundPaint;
    public OnMultiLongPressListener multiLongPressListener;
    /**
     * Set to 10 when a second finger goes down and decremented on each move; only reaching exactly
     * 0 cancels the pending multi-long-press.
     */
    public int longPressCountdown;
    public OnMoveListener onMoveListener;
    /**
     * Replaced with a freshly started thread at each touch-down; up, cancel and release interrupt
     * whichever thread is current.
     */
    public Thread thread = new Thread(this);
    public final Handler handler = new Handler();
    public Runnable longPressRunnable;
    public float scale;

    public F1JoystickViewXY(Context context) {
        this(context, null);
    }

    public F1JoystickViewXY(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public F1JoystickViewXY(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Button and border sizes come from the bitmap widths; if a drawable is not a
        // BitmapDrawable its radius stays 0 and onDraw falls back to circles of that radius.
        int buttonColor = getContext().getResources().getColor(android.R.color.holo_blue_light);
        int borderColor = getContext().getResources().getColor(android.R.color.holo_green_light);
        fixedCenter = false;
        autoReCenter = DEFAULT_AUTO_RECENTER;
        stickToBorder = DEFAULT_STICK_TO_BORDER;
        Drawable buttonDrawable =getContext().getResources().getDrawable(R.drawable.joystick_center_icon);
        Drawable borderDrawable =getContext().getResources().getDrawable(R.drawable.joystick_xy_bg);
        enabled = DEFAULT_ENABLED;
        buttonDirection = defaultButtonDirection;
        buttonPaint = new Paint();
        buttonPaint.setAntiAlias(true);
        buttonPaint.setColor(buttonColor);
        buttonPaint.setStyle(Paint.Style.FILL);
        if (buttonDrawable != null && buttonDrawable instanceof BitmapDrawable) {
            buttonBitmap = ((BitmapDrawable) buttonDrawable).getBitmap();
            buttonBitmapPaint = new Paint();
            buttonRadius = buttonBitmap.getWidth() / 2;
        }
        if (borderDrawable != null && borderDrawable instanceof BitmapDrawable) {
            borderBitmap = ((BitmapDrawable) borderDrawable).getBitmap();
            borderBitmapPaint = new Paint();
            borderRadius = borderBitmap.getWidth() / 2;
        }

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(BORDER_STROKE_WIDTH);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0x11000000);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Posted with a delay when a second finger goes down and run through handler; it skips the
        // callback when no listener is set.
        longPressRunnable = new Runnable() {
            public void run()
            {
                if (multiLongPressListener != null)
                {
                    multiLongPressListener.onMultiLongPress();
                }
            }
        };
    }
    /**
     * Puts button, center and base on one fixed point, so the offset and with it the strength
     * become zero; setFixedCenter(true) calls it.
     */
    public final void resetCenter()
    {
        posX = 500;
        centerX = posX;
        baseX = posX;

        posY = 800;
        centerY = posY;
        baseY = posY;
    }

    private int getAngle() {
        // Screen y grows downward, so the y difference is reversed to make up positive: a button
        // 10 px above center gives atan2(10, 0) = 90 degrees, and 10 px below gives -90, which
        // becomes 270.
        double rad = Math.atan2(centerY - posY, posX - centerX);

        int angle = (int) Math.toDegrees(rad);

        // Folds the -180..180 range of atan2 into 0..359, so listeners always get a non-negative
        // angle.
        if (angle < 0 ) {
            angle += 360;
        }
        return angle;
    }

    private int getStrength() {
        // Distance from center as a percent of borderRadius: offset (30, 40) with borderRadius 100
        // gives radius 50 and strength 50; after clamping it is at most 100.
        double radius = Math.sqrt((posX - centerX) * (posX - centerX)
                + (posY - centerY) * (posY - centerY));
        // With borderRadius 0 the double division gives infinity, which casts to
        // Integer.MAX_VALUE, or NaN at the center, which casts to 0.
        return (int) (100 * radius / borderRadius);
    }

    public boolean handleTouch(MotionEvent event) {
        // A disabled joystick returns false and leaves every position untouched.
        if (! enabled) {
            return false;
        }

        // buttonDirection below DIRECTION_NONE pins y to the center (horizontal only), and above
        // it pins x (vertical only).
        posY = buttonDirection < DIRECTION_NONE ? centerY : (int) event.getRawY();
        posX = buttonDirection > DIRECTION_NONE ? centerX : (int) event.getRawX();

        // These checks compare the unmasked action, so they match only plain up, cancel and down;
        // the switch below masks the action to catch second-finger events.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            thread.interrupt();
            if(autoReCenter) {
                // The position just read from the event is discarded here, so the clamp below sees
                // radius 0 and, with auto-recenter, no second report follows.
                resetPosToCenter();
                if (onMoveListener != null) {
                    onMoveListener.onMove(getAngle(), getStrength());
                }
            }
        }

        // Stops the reporter of an earlier gesture before the new one starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (thread != null && thread.isAlive()) {
                thread.interrupt();
            }
            thread = new Thread(this);
            thread.start();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // pos was just set from the event, so the center moves under the finger and the
                // touch-down report is angle 0, strength 0.
                if (!fixedCenter) {
                    centerX = posX;
                    centerY = posY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pointer count includes the new finger, so this fires when exactly two are
                // down; the callback waits twice the system long-press timeout.
                if (event.getPointerCount() == 2) {
                    handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout() * 2);
                    longPressCountdown = 10;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the lifting finger, so 2 means one of two fingers is
                // leaving.
                if (event.getPointerCount() == 2) {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Keeps decrementing below 0 on later moves; only the tenth move after a
                // two-finger down cancels.
                longPressCountdown--;
                if (longPressCountdown == 0) {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
            default:
                break;
        }

        double radius = Math.sqrt((posX - centerX) * (posX - centerX)
                + (posY - centerY) * (posY - centerY));

        // Keep the button inside the border circle (or on it when sticking to the border)
        if (radius > borderRadius || stickToBorder && radius != 0) {
            // Scales the offset to length borderRadius in the same direction: center (0, 0),
            // borderRadius 100 and a touch at (120, 160) give radius 200, and the button becomes
            // (60, 80). The radius != 0 test keeps stickToBorder from dividing by zero at the
            // center.
            posX = (int) ((posX - centerX) * borderRadius / radius + centerX);
            posY = (int) ((posY - centerY) * borderRadius / radius + centerY);
        }

        // With auto-recenter the thread does the reporting, after one report here at touch-down
        // (from the new center, once clamped); otherwise each touch event reports directly.
        if ((! autoReCenter || event.getAction() == MotionEvent.ACTION_DOWN) && onMoveListener != null) {
            onMoveListener.onMove(getAngle(), getStrength());
        }

        invalidate();

        return true;
    }

    /**
     * Only moves the button back; callers send the follow-up report themselves.
     */
    public void resetPosToCenter() {
        posX = centerX;
        posY = centerY;
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        // Uses the 50 ms DEFAULT_INTERVAL for the report loop.
        setMoveListener(onMoveListener, DEFAULT_INTERVAL);
    }
    public void setOnMultiLongPressListener(OnMultiLongPressListener listener) {
        this.multiLongPressListener = listener;
    }
    /**
     * Ends a gesture without a touch event: it stops the reporting thread and, with auto-recenter,
     * reports the centered position. It does not invalidate, so the drawn button stays put until
     * the next redraw.
     */
    public void release() {
        thread.interrupt();
        if (autoReCenter) {
            resetPosToCenter();
            if (onMoveListener != null) {
                onMoveListener.onMove(getAngle(), getStrength());
            }
        }
    }

    public void setMoveListener(OnMoveListener onMoveListener, int loopInterval) {
        this.onMoveListener = onMoveListener;
        this.interval = loopInterval;
    }

    /**
     * Moves base, center and button to one point, so the joystick is redrawn there at rest with
     * zero offset.
     */
    public void setPosition(int x, int y) {
        baseX = x;
        centerX = x;
        posX = x;

        baseY = y;
        centerY = y;
        posY = y;

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (borderBitmap != null) {
            // The bitmap's top-left corner is placed one radius up and left, so its middle sits on
            // base.
            canvas.drawBitmap(borderBitmap, baseX - borderRadius, baseY - borderRadius, borderBitmapPaint);
        } else {
            canvas.drawCircle(baseX, baseY, borderRadius, backgroundPaint);
            canvas.drawCircle(baseX, baseY, borderRadius, borderPaint);
        }
        if (buttonBitmap != null) {
            // base plus the offset pos - center turns the raw screen coordinates of pos into view
            // coordinates.
            canvas.drawBitmap(buttonBitmap, posX + baseX - centerX - buttonRadius,
                    posY + baseY - centerY - buttonRadius, buttonBitmapPaint);
        } else {
            canvas.drawCircle(posX + baseX - centerX, posY + baseY - centerY, buttonRadius, buttonPaint);
        }
    }

    @Override
    public void run() {
        // Report the current position every interval until the thread is interrupted
        while (!Thread.interrupted()) {
            // The report is built on the UI thread when the post runs, so it uses the position at
            // that moment, not at posting time.
            post(new Runnable() {
                public void run() {
                    if (onMoveListener != null) {
                        onMoveListener.onMove(getAngle(), getStrength());
                    }
                }
            });
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                // An interrupt during sleep clears the interrupt flag and throws, so the loop has
                // to exit here instead of relying on the while test.
                break;
            }
        }
    }



    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setButtonColor(int color) {
        buttonPaint.setColor(color);
        invalidate();
    }

    /**
     * The new bitmap is scaled to the current button diameter when buttonRadius is known; with
     * buttonRadius 0 it keeps its own size and buttonRadius stays 0.
     */
    public void setButtonDrawable(Drawable drawable) {
        if (drawable != null && drawable instanceof BitmapDrawable) {
            buttonBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (buttonRadius != 0) {
                buttonBitmap = Bitmap.createScaledBitmap(buttonBitmap, 2 * buttonRadius, 2 * buttonRadius, true);
            }

            if (buttonBitmapPaint != null) {
                buttonBitmapPaint = new Paint();
            }
        }
    }

    /**
     * Turning the option on moves center and base to the point set by resetCenter before the flag
     * is set; turning it off only clears the flag.
     */
    public void setFixedCenter(boolean fixedCenter) {
        if (fixedCenter) {
            resetCenter();
        }
        this.fixedCenter = fixedCenter;

        invalidate();
    }

    /**
     * Replaces the border bitmap with one scaled to a square of the R.dimen._122dp size and takes
     * borderRadius from it, which changes clamping and strength.
     */
    public void setmBackgroundBitmap(Drawable drawable) {
        if (drawable != null && drawable instanceof BitmapDrawable) {
            borderBitmap = ((BitmapDrawable) drawable).getBitmap();
            borderBitmap = Bitmap.createScaledBitmap(borderBitmap, (int)getContext().getResources().getDimension(R.dimen._122dp), (int)getContext().getResources().getDimension(R.dimen._122dp), true);
            borderBitmapPaint = new Paint();
            borderRadius = borderBitmap.getWidth() / 2;
        }
    }

    public boolean isAutoReCenter() {
        return autoReCenter;
    }

    public boolean isStickToBorder() {
        return stickToBorder;
    }

    public int getButtonDirection() {
        return buttonDirection;
    }

    /**
     * Offset from center as a fraction of borderRadius, within -1..1 after clamping; y grows
     * downward here, unlike in getAngle. Example: an offset of 50 with borderRadius 100 gives 0.5.
     */
    public float getNormalizedX() {
        return (float) (posX - centerX) / borderRadius;
    }

    public float getNormalizedY() {
        return (float) (posY - centerY) / borderRadius;
    }

    public int getmBorderRadius() {
        return borderRadius;
    }

    public int getmButtonDirection() {
        return buttonDirection;
    }

    public int getmButtonRadius() {
        return buttonRadius;
    }

    public int getmCenterX() {
        return centerX;
    }

    public int getmCenterY() {
        return centerY;
    }

    public int getmPosX() {
        return posX;
    }

    public int getmPosY() {
        return posY;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setAutoReCenterButton(boolean autoReCenterButton) {
        this.autoReCenter = autoReCenterButton;
    }

    public void setButtonDirection(int buttonDirection) {
        this.buttonDirection = buttonDirection;
    }

    public void setButtonStickToBorder(boolean stickToBorder) {
        this.stickToBorder = stickToBorder;
    }

    /**
     * Stores only the joystick's own flag, which handleTouch checks; the enabled state of View is
     * left as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * These raw setters do not invalidate, so the view shows a change only at the next redraw.
     */
    public void setmBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

    public void setmButtonDirection(int buttonDirection) {
        this.buttonDirection = buttonDirection;
    }

    public void setmButtonRadius(int buttonRadius) {
        this.buttonRadius = buttonRadius;
    }

    public void setmCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setmCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setmPosX(int posX) {
        this.posX = posX;
    }

    public void setmPosY(int posY) {
        this.posY = posY;
    }

    /**
     * angle runs from 0 to 359 degrees counterclockwise from the right; strength is a percent of
     * borderRadius.
     */
    public interface OnMoveListener {
        void onMove(int angle, int strength);
    }

    public interface  OnMultiLongPressListener {
        void onMultiLongPress();
    }
}
