/*
 * Draws an on/off switch as a rounded track with a circular thumb and animates between the two
 * states. setChecked starts a single 0-to-1 ValueAnimator. Its update listener reads state to
 * choose the direction, moves thumbX along the track and blends currentColor between offColor and
 * onColor. The end listener flips state and notifies the OnCheckListener. All drawing geometry
 * comes from onSizeChanged, and onDraw turns thumbX into a colored ring and a trail behind the
 * thumb.
 */
package com.evmedor.seltalio.view;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evmedor.seltalio.R;

import android.support.annotation.Nullable;

public class F1ToogleButton extends View {
    public static final int DEFAULT_WIDTH = 58;
    public static final int DEFAULT_HEIGHT = 36;
    public static final int STATE_ON = 0;
    public static final int STATE_OFF = 1;
    /**
     * Holds the value from before an animation until that animation ends; the switch starts off.
     */
    public int state = STATE_OFF;
    public boolean animating = false;
    public final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    public float top;
    public float left;
    public float bottom;
    public float right;
    public float trackWidth;
    public float radius;
    public float thumbRadius;
    /**
     * Thumb offset from the left end: 0 when off, and trackWidth - 2 * thumbRadius when on.
     */
    public float thumbX;
    public float centerY;
    public Paint paint;
    public int borderColor;
    public int offColor;
    public int onColor;
    public int thumbColor;
    public int currentColor;
    public int thumbBorderColor;
    public int strokeWidth;
    public int animDuration;
    public int padding;
    public OnCheckListener onCheckListener;
    public ValueAnimator animator;
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // During the animation, state holds the opposite of the target value. The update
            // listener relies on that to pick a direction.
            animating = false;
            if (state == STATE_OFF) {
                state = STATE_ON;
                if (onCheckListener != null) {
                    onCheckListener.onCheckChanged(true);
                }
            } else if (state == STATE_ON) {
                state = STATE_OFF;
                if (onCheckListener != null) {
                    onCheckListener.onCheckChanged(false);
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Thumb travel, not a fraction: w 58, h 36 and strokeWidth 1 give trackWidth 56,
            // thumbRadius 16 and travel 24, so an animated value of 0.5 going from off puts thumbX
            // at 12.
            final float fraction = trackWidth - thumbRadius * 2;
            if (state == STATE_OFF) {
                thumbX = fraction * (float) animation.getAnimatedValue();
                currentColor = (Integer) colorEvaluator.evaluate((float) animation.getAnimatedValue(), offColor, onColor);
            } else if (state == STATE_ON) {
                // Going from on, the thumb runs back from full travel and the color runs from
                // onColor to offColor.
                thumbX = fraction - (float) animation.getAnimatedValue() * fraction;
                currentColor = (Integer) colorEvaluator.evaluate((float) animation.getAnimatedValue(), onColor, offColor);
            }
            postInvalidate();
        }
    };

    public F1ToogleButton(Context context) {
        this(context, null);
    }

    public F1ToogleButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public F1ToogleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.F1ToogleButton, defStyleAttr, 0);
        // Indices point into the R.styleable.F1ToogleButton array. The stroke defaults to 1dp and
        // the animation to 200 ms.
        strokeWidth = (int) a.getDimension(R.styleable.F1ToogleButton_f1tb03_strokeWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        borderColor = a.getColor(R.styleable.F1ToogleButton_f1tb02_borderColor, getResources().getColor(R.color.grey_500));
        offColor = a.getColor(R.styleable.F1ToogleButton_f1tb06_offColor, getResources().getColor(R.color.white));
        onColor = a.getColor(R.styleable.F1ToogleButton_f1tb07_onColor, getResources().getColor(R.color.main_color));
        thumbBorderColor = a.getColor(R.styleable.F1ToogleButton_f1tb08_thumbBorderColor, getResources().getColor(R.color.grey_500));
        thumbColor = a.getColor(R.styleable.F1ToogleButton_f1tb04_thumbColor, getResources().getColor(R.color.white));
        animDuration = a.getInt(R.styleable.F1ToogleButton_f1tb01_animDuration, 200);
        padding = (int) a.getDimension(R.styleable.F1ToogleButton_f1tb05_padding, 0);
        currentColor = offColor;
        a.recycle();

        // Runs after animDuration is read, because the animator takes its duration when it is
        // created.
        initPaintAndAnimator();
    }

    public final void initPaintAndAnimator() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);

        animator = ValueAnimator.ofFloat(0, 1).setDuration(animDuration);
        animator.setRepeatCount(0);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
    }

    /**
     * Both helpers start the same animator; the direction comes from state in the update listener,
     * not from which helper was called.
     */
    public final void animateToOff() {
        animating = true;
        animator.start();
    }

    public final void animateToOn() {
        animating = true;
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(offColor);
        paint.setStyle(Paint.Style.FILL);
        drawTrack(canvas, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        drawTrack(canvas, paint);
        // Ring thickness grows with thumbX: with trackWidth 56 and radius 17 the divisor is 22, so
        // full travel 24 gives v of about 9.3. That is a stroke of about 18.5 inset by v, which
        // covers the whole half-height and fills the track with currentColor.
        float v = thumbX * radius / (trackWidth - radius * 2) * 0.5f;
        paint.setColor(currentColor);
        paint.setStrokeWidth(v * 2);
        paint.setStyle(Paint.Style.STROKE);
        // At v 0 the stroke width is 0, which Paint draws as a hairline, so the ring is pulled
        // inside the border by strokeWidth.
        if (v == 0) {
            final RectF rectF = new RectF(left + v + strokeWidth, top + v + strokeWidth, right - v - strokeWidth, bottom - v - strokeWidth);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            final RectF rectF = new RectF(left + v, top + v, right - v, bottom - v);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        // The left end cap plus a rectangle up to the thumb form a colored trail behind it;
        // strokeWidth + radius equals centerY because top is strokeWidth.
        canvas.drawCircle(left + strokeWidth + radius, strokeWidth + radius, radius - strokeWidth, paint);
        canvas.drawRect(left + radius + strokeWidth, top + strokeWidth, radius + thumbX - strokeWidth, top + radius * 2 - strokeWidth, paint);
        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        // Thumb fill, then its outline in the same place with strokeWidth; padding shrinks both.
        canvas.drawCircle(thumbRadius + thumbX + strokeWidth, centerY, thumbRadius - padding, paint);
        paint.setColor(thumbBorderColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(thumbRadius + thumbX + strokeWidth, centerY, thumbRadius - padding, paint);
    }

    public final void drawTrack(Canvas canvas, Paint paint) {
        final RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newW = widthMeasureSpec;
        int newH = heightMeasureSpec;
        // wrap_content (AT_MOST) gets the fixed defaults, passed as pixels; exact and unspecified
        // specs pass through unchanged.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            newW = MeasureSpec.makeMeasureSpec(DEFAULT_WIDTH, MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(newH) == MeasureSpec.AT_MOST) {
            newH = MeasureSpec.makeMeasureSpec(DEFAULT_HEIGHT, MeasureSpec.EXACTLY);
        }
        super.onMeasure(newW, newH);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets everything by strokeWidth so the border stroke stays inside the view: w 58, h 36
        // and strokeWidth 1 give trackWidth 56, radius 17, thumbRadius 16, right 57, bottom 35 and
        // centerY 18.
        trackWidth = w - strokeWidth - strokeWidth;
        radius = (h - strokeWidth - strokeWidth) * 0.5f;
        thumbRadius = radius - strokeWidth;
        left = strokeWidth;
        top = strokeWidth;
        right = w - strokeWidth;
        bottom = h - strokeWidth;
        centerY = (top + bottom) * 0.5f;
    }

    public void setChecked(boolean checked) {
        // While animating, a request for the target value is dropped; when idle, a request for the
        // current state does nothing.
        if (animating) {
            // A request back to the starting value turns the running animation around.
            if (checked == (state == STATE_ON)) {
                long played = animator.getCurrentPlayTime();
                state = checked ? STATE_OFF : STATE_ON;
                // Mirrors the elapsed time after flipping state: 50 ms into a 200 ms run jumps to
                // 150 ms in the other direction, which with the default symmetric easing keeps the
                // thumb where it was.
                animator.setCurrentPlayTime(Math.max(0, animDuration - played));
            }
            return;
        }
        if (checked) {
            if (state != STATE_ON) {
                animateToOn();
            }
        } else {
            if (state != STATE_OFF) {
                animateToOff();
            }
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Called only when an animation ends, with the new state.
     */
    public interface OnCheckListener {
        void onCheckChanged(boolean isChecked);
    }
}
