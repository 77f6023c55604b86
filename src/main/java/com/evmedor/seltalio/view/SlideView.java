/*
 * Draws a horizontal pill-shaped track with a white thumb that starts in the centre and can be
 * dragged to either end, reporting the outcome through OnUnLockListener. onMeasure fixes the
 * width, centre and thumb radius from the offered size and the trackWidth attribute. onTouchEvent
 * updates touchX and state. onDraw paints the track, labels, icons, and the thumb and progress bar
 * for the current state. A release short of an end hands off to animHandler, which steps touchX
 * back toward the centre one message at a time and then locks the thumb again.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.seltalio.R;

/**
 * 中间滑块可向左或向右拖到两端的控件
 */
public class SlideView extends View {

    public static final String TAG = "SlideView";
    public Paint trackPaint;
    public Paint progressPaint;
    public Paint thumbPaint;
    public TextPaint leftTextPaint;
    public TextPaint rightTextPaint;

    public int viewWidth;
    public int centerX;
    public int centerY;

    /**
     * Track height in pixels, taken from the sldv03_trackWidth attribute or -1 when absent; the
     * thumb diameter and end caps both equal it.
     */
    public float trackWidth;
    public int trackColor;
    public int progressColor;
    public String leftText;
    public String rightText;
    public RectF leftArcRect;
    public RectF rightArcRect;
    public RectF leftTrackRect;
    public RectF rightTrackRect;
    /**
     * Half of trackWidth, set in onMeasure; the thumb's x range is thumbRadius to viewWidth -
     * thumbRadius.
     */
    public float thumbRadius;
    /**
     * Thumb centre x while sliding or animating back. Every sliding draw clamps it to the thumb's
     * x range.
     */
    public float touchX;


    public OnUnLockListener unlockListener;
    /**
     * True when the last handled down landed on the centred thumb; moves are ignored while it is
     * false.
     */
    public boolean pressed;

    /**
     * STATE_LEFT and STATE_RIGHT keep the thumb parked at an end until reset or a new drag.
     * STATE_SLIDING follows touchX and also lasts through the animation back.
     */
    public static final int STATE_LOCKED = 1;
    public static final int STATE_LEFT = 2;
    public static final int STATE_SLIDING = 3;
    public static final int STATE_RIGHT = 4;
    public int state;
    public Bitmap leftIcon;
    public Bitmap rightIcon;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The labels come from the leftText and rightText attributes, and the two icons are decoded
     * once here and reused on every draw.
     */
    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        leftArcRect = new RectF(0, 6, trackWidth, trackWidth - 6);
        rightArcRect = new RectF(viewWidth - trackWidth, 6, viewWidth, trackWidth - 6);
        leftTrackRect = new RectF(thumbRadius, 6, centerX, trackWidth - 6);
        rightTrackRect = new RectF(centerX, 6, viewWidth - thumbRadius, trackWidth - 6);
        // A new view starts with the thumb centred.
        state = STATE_LOCKED;

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.SlideView);
        trackWidth = ta.getDimension(R.styleable.SlideView_sldv03_trackWidth, -1);
        trackColor = ta.getColor(R.styleable.SlideView_sldv00_trackColor, getResources().getColor(android.R.color.darker_gray));
        progressColor = ta.getColor(R.styleable.SlideView_sldv06_progressColor, getResources().getColor(android.R.color.holo_blue_dark));
        leftText = ta.getString(R.styleable.SlideView_sldv04_leftText);
        rightText = ta.getString(R.styleable.SlideView_sldv05_rightText);
        // The TypedArray is recycled once every attribute has been read from it.
        ta.recycle();
        leftIcon = BitmapFactory.decodeResource(getResources(), R.drawable.slide_view_left);
        rightIcon = BitmapFactory.decodeResource(getResources(), R.drawable.slide_view_right);
        initPaints();
    }

    /**
     * Track and progress colours come from the attributes, so this must run after they are read.
     * Both labels start at text size 40.
     */
    public final void initPaints() {
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        thumbPaint = new Paint();
        thumbPaint.setColor(getResources().getColor(android.R.color.white));
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        leftTextPaint = new TextPaint();
        leftTextPaint.setColor(getResources().getColor(android.R.color.holo_red_light));
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setTextSize(40);
        rightTextPaint = new TextPaint();
        rightTextPaint.setColor(getResources().getColor(android.R.color.white));
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setTextSize(40);
    }


    /**
     * Compares the Euclidean distance between two points with half the track width, the thumb
     * radius. The arguments are two x values, then two y values. Example: centre (300,40), touch
     * (320,55) and trackWidth 80 give distance 25, which is inside.
     */
    public boolean isInsideThumb(float originX, float centerX, float originY, float centerY) {
        float pointRadius = (float) Math.sqrt(Math.abs(originX - centerX) * Math.abs(originX - centerX) + Math.abs(originY - centerY) * Math.abs(originY - centerY));
        return pointRadius <= trackWidth / 2;
    }

    /**
     * Puts a parked thumb back in the centre; postInvalidate allows the call from any thread.
     */
    public void reset() {
        state = STATE_LOCKED;
        postInvalidate();
    }


    /**
     * Stores the width, centre and thumb radius, so they are set before the first draw. Example:
     * 600x80 with trackWidth 80 gives centre (300,40), thumb radius 40, a left fill from 40 to 300
     * and a right fill from 300 to 560.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Exact sizes (a fixed size, match_parent) and wrap_content both take the size offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        viewWidth = width;
        centerX = viewWidth / 2;
        centerY = height / 2;
        thumbRadius = trackWidth / 2;
        leftTrackRect = new RectF(thumbRadius, 6, centerX, trackWidth - 6);
        rightTrackRect = new RectF(centerX, 6, viewWidth - thumbRadius, trackWidth - 6);
        setMeasuredDimension(width, height);
    }

    /**
     * msg.what picks the direction: 1 moves touchX left toward the centre, 0 moves it right. Each
     * step moves one hundredth of the width and reposts with no delay until the centre is reached.
     * Example: at width 600 a release at 420 takes 20 steps of 6px.
     */
    public Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (touchX > centerX) {
                        touchX = touchX - getWidth() * .5f / 50;
                        postInvalidate();
                        animHandler.sendEmptyMessage(1);
                    } else {
                        // Clearing pending messages ends the loop; the locked state then draws the
                        // thumb at the centre whatever touchX holds.
                        animHandler.removeCallbacksAndMessages(null);
                        state = STATE_LOCKED;
                        Log.i(TAG, "state---lock.....");
                    }
                    break;
                case 0:
                    if (touchX < centerX) {
                        touchX = touchX + getWidth() * .5f / 50;
                        postInvalidate();
                        animHandler.sendEmptyMessage(0);
                    } else {
                        animHandler.removeCallbacksAndMessages(null);
                        state = STATE_LOCKED;
                        Log.i(TAG, "state---lock.....");
                    }
                    break;
            }
        }
    };


    @Override
    public void onDraw(Canvas canvas) {
        // The track is a left and a right half-ellipse joined by two rectangles that meet at
        // centerX, all inset 6px from the top and bottom of a trackWidth-tall band.
        super.onDraw(canvas);
        //draw arc

        canvas.drawArc(new RectF(0, 6, trackWidth, trackWidth - 6), 90, 180, true, trackPaint);
        // This cap sweeps from 270 degrees through 0 to 90, the right half.
        canvas.drawArc(new RectF(viewWidth - trackWidth, 6, viewWidth, trackWidth - 6), 270, 180, true, trackPaint);
        //draw rect
        canvas.drawRect(new RectF(thumbRadius, 6, centerX, trackWidth - 6), trackPaint);
        canvas.drawRect(new RectF(centerX, 6, viewWidth - thumbRadius, trackWidth - 6), trackPaint);
        //draw text
        Paint.FontMetricsInt fontMetrics = leftTextPaint.getFontMetricsInt();
        //文字的 baseline
        int baseline = getHeight() / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
        // The left icon's left edge sits at thumbRadius, and it is centred vertically on the line
        // y = thumbRadius.
        canvas.drawBitmap(leftIcon, thumbRadius, thumbRadius - leftIcon.getHeight() / 2, null);
        // A label containing a newline is drawn one line at a time at size 18, starting from y 10.
        // Otherwise a single line is drawn at the shared baseline, which centres it on the view
        // height.
        if (leftText.contains("\n")) {
            leftTextPaint.setTextSize(18);
            Paint.FontMetricsInt fm = leftTextPaint.getFontMetricsInt();
            // h is one line's height; since ascent is negative, y - ascent turns each line's top
            // into its baseline.
            int h = fm.descent - fm.ascent;
            int y = 10;
            for (String line : leftText.split("\n")) {
                canvas.drawText(line, trackWidth - 10, y - fm.ascent, leftTextPaint);
                y += h;
            }

        } else {
            canvas.drawText(leftText, trackWidth, baseline, leftTextPaint);
        }

        if (rightText.contains("\n")) {
            rightTextPaint.setTextSize(18);
            Paint.FontMetricsInt fm = rightTextPaint.getFontMetricsInt();
            int h = fm.descent - fm.ascent;
            int y = 10;
            for (String line : rightText.split("\n")) {
                // Right-label lines start at centerX plus 0.8 of trackWidth, shifted 10px left
                // like the left label's lines.
                canvas.drawText(line, centerX + trackWidth * .8f - 10, y - fm.ascent, rightTextPaint);
                y += h;
            }
            Log.e(TAG, "onDraw: " + h + "..");
        } else {
            Log.e(TAG, "onDraw: ");
            canvas.drawText(rightText, centerX + trackWidth * .8f, baseline, rightTextPaint);
        }
        // The right icon is centred on the right end cap's centre.
        canvas.drawBitmap(rightIcon, getWidth() - trackWidth / 2 - rightIcon.getWidth() / 2, trackWidth / 2 - rightIcon.getHeight() / 2, null);

        switch (state) {
            case STATE_LOCKED: {
                // The locked thumb uses centerY as its y, while the other states use thumbRadius;
                // the two match when the height equals trackWidth.
                canvas.drawCircle(centerX, centerY, thumbRadius, thumbPaint);
                break;
            }
            case STATE_SLIDING: {
                // The clamp writes back into touchX, so after a sliding draw the field never lies
                // past either end. Progress fills from the thumb to the centre.
                if (touchX < centerX) {
                    if (touchX < thumbRadius) {
                        touchX = thumbRadius;
                    }
                    canvas.drawRect(new RectF(touchX, 6, centerX, trackWidth - 6), progressPaint);
                } else {
                    if (touchX > viewWidth - thumbRadius) {
                        touchX = viewWidth - thumbRadius;
                    }
                    canvas.drawRect(new RectF(centerX, 6, touchX, trackWidth - 6), progressPaint);
                }

                if (touchX < thumbRadius) {
                    canvas.drawCircle(thumbRadius, thumbRadius, thumbRadius, thumbPaint);
                } else if (touchX > viewWidth - thumbRadius) {
                    canvas.drawCircle(viewWidth - thumbRadius, thumbRadius, thumbRadius, thumbPaint);
                } else {
                    canvas.drawCircle(touchX, thumbRadius, thumbRadius, thumbPaint);
                }
                break;
            }
            // Parked left: the full left fill with the thumb at the left end. STATE_RIGHT mirrors
            // this on the right.
            case STATE_LEFT: {
                canvas.drawRect(leftTrackRect, progressPaint);
                canvas.drawCircle(thumbRadius, thumbRadius, thumbRadius, thumbPaint);
                break;
            }
            case STATE_RIGHT: {
                canvas.drawRect(rightTrackRect, progressPaint);
                canvas.drawCircle(viewWidth - thumbRadius, thumbRadius, thumbRadius, thumbPaint);
                break;
            }
        }
    }

    /**
     * Always returns true, so the view gets the whole gesture. A down only records whether it hit
     * the centred thumb, a move drags only a pressed thumb, and an up or cancel settles a slide.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A down while the state is sliding, which includes the animation back, is ignored
                // and leaves pressed as it was.
                if (state != STATE_SLIDING) {
                    touchX = event.getX();
                    float touchY = event.getY();
                    // The hit test is always made against the view centre, whatever the current
                    // state.
                    pressed = isInsideThumb(centerX, touchX, centerY, touchY);
                    Log.i(TAG, "down......................" + pressed);
                    postInvalidate();
                }

                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pressed) {
                    touchX = event.getX();
                    event.getY();
                    // Any move of a pressed thumb enters STATE_SLIDING, even from a parked state.
                    state = STATE_SLIDING;
                    Log.i(TAG, "move......................");
                    postInvalidate();
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // A release between an end and the centre reports false and animates back to the
                // centre. A release at an end parks the thumb there and reports true. A cancelled
                // drag reports nothing and animates back to the centre.
                if (state == STATE_SLIDING) {

                    if (action == MotionEvent.ACTION_CANCEL) {
                        // Message 0 moves a thumb on the left half rightward to the centre, and 1
                        // moves a thumb on the right half leftward.
                        animHandler.sendEmptyMessageDelayed(touchX <= centerX ? 0 : 1, 10);
                    } else if (touchX > thumbRadius && touchX <= centerX) {
                        animHandler.sendEmptyMessageDelayed(0, 10);
                        if (unlockListener != null) {
                            unlockListener.onSlideLeft(false);
                        }
                    } else if (touchX < viewWidth - thumbRadius && touchX > centerX) {
                        animHandler.sendEmptyMessageDelayed(1, 10);
                        if (unlockListener != null) {
                            unlockListener.onSlideRight(false);
                        }
                    } else if (touchX <= thumbRadius) {
                        state = STATE_LEFT;
                        if (unlockListener != null) {
                            unlockListener.onSlideLeft(true);
                        }
                    } else if (touchX >= viewWidth - thumbRadius) {
                        state = STATE_RIGHT;
                        if (unlockListener != null) {
                            unlockListener.onSlideRight(true);
                        }
                    }

                    // pressed is cleared only after a slide; a tap that never moved keeps it set
                    // until the next handled down.
                    pressed = false;
                    postInvalidate();
                }

                break;
            }

        }
        return true;
    }

    /**
     * Compares the point with the view's width and height only.
     */
    public boolean isInsideBounds(int touchX, int touchY) {
        return touchX <= getWidth() && touchY <= getHeight();
    }

    /**
     * 设置解锁监听
     */
    public void setOnUnLockListener(OnUnLockListener listener) {
        this.unlockListener = listener;
    }

    /**
     * At most one method is called per released slide: false after a release short of that end,
     * true when the thumb parks at it. A cancel calls neither.
     */
    public interface OnUnLockListener {
        void onSlideLeft(boolean success);

        void onSlideRight(boolean success);
    }
}
