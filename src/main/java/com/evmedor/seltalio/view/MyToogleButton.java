/*
 * Draws an on/off switch made of a rounded track, a backgroundColor fill that widens from the left
 * end up to the thumb, and a bordered round thumb. setChecked starts a single 0-to-1
 * ValueAnimator. Its update listener uses the current state to pick the direction, moves thumbX,
 * blends backgroundColor between white and checkedColor, and redraws. The state flips, and
 * CheckListener hears the new value, only in onAnimationEnd. The geometry fields shared by onDraw
 * and the update listener come from onSizeChanged, so they stay zero until it has run.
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

/**
 * FileName: MyToogleButton
 *
 */
public class MyToogleButton extends View {

    /**
     * Used as raw pixels, not dp, when onMeasure sees an AT_MOST spec.
     */
    public static final int DEFAULT_WIDTH = 58;
    public static final int DEFAULT_HEIGHT = 36;
    public static final int STATE_CHECKED = 0;
    public static final int STATE_UNCHECKED = 1;

    public int strokeWidth;
    public int uncheckedColor;
    public int backgroundColor;
    public int checkedColor;
    public int thumbBorderColor;
    public int thumbColor;
    /**
     * Animation length in milliseconds, 200 by default. It is copied into the animator when the
     * view is built.
     */
    public int animDuration;

    /**
     * state changes only when the animation ends. While it runs, state holds the opposite of the
     * target value, and the update listener uses it to pick the direction.
     */
    public int state = STATE_UNCHECKED;
    /**
     * True from animateToChecked or animateToUnchecked until onAnimationEnd. setChecked reads it
     * to decide whether to reverse a running animation.
     */
    public boolean animating = false;
    /**
     * Blends two ARGB colours channel by channel at the fraction it is given.
     */
    public final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    public Paint paint;
    public ValueAnimator animator;
    /**
     * The track bounds, inset by strokeWidth on every side so that the outline stroke stays inside
     * the view.
     */
    public float rectLeft, rectTop, rectRight, rectBottom;
    public float trackWidth;
    public float radius;
    public float centerY;
    /**
     * Set to radius minus strokeWidth, which leaves a strokeWidth gap between the thumb and the
     * track edge.
     */
    public float thumbRadius;
    /**
     * The thumb centre's x is thumbX + thumbRadius + strokeWidth. thumbX 0 puts the thumb at the
     * left end, and trackWidth - 2 * thumbRadius puts it at the right end.
     */
    public float thumbX;

    public CheckListener checkListener;

    public MyToogleButton(Context context) {
        this(context, null);
    }

    public MyToogleButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToogleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.toogleButton, defStyleAttr, 0);
        // Defaults to 1 dp. The int cast truncates the float from getDimension.
        strokeWidth = (int) array.getDimension(R.styleable.toogleButton_tgb03_strokeWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        uncheckedColor = array.getColor(R.styleable.toogleButton_tgb02_uncheckedColor, getResources().getColor(R.color.grey_500));
        backgroundColor = array.getColor(R.styleable.toogleButton_tgb01_backgroundColor, getResources().getColor(R.color.white));
        checkedColor = array.getColor(R.styleable.toogleButton_tgb05_checkedColor, getResources().getColor(R.color.main_color));
        thumbBorderColor = array.getColor(R.styleable.toogleButton_tgb06_thumbBorderColor, getResources().getColor(R.color.grey_500));
        thumbColor = array.getColor(R.styleable.toogleButton_tgb04_thumbColor, getResources().getColor(R.color.white));
        animDuration = array.getInt(R.styleable.toogleButton_tgb00_animDuration, 200);
        array.recycle();

        initPaintAndAnimator();
    }

    public final void initPaintAndAnimator() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);

        // One animator serves both directions. The listeners are fields whose initialisers run
        // before the constructor body, so they are already set here.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animDuration);
        animator.setRepeatCount(0);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
    }

    public final void animateToUnchecked() {
        animating = true;
        animator.start();
    }

    /**
     * Identical to animateToUnchecked. The direction comes from state, which updateListener reads,
     * not from which method started the animator.
     */
    public final void animateToChecked() {
        animating = true;
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the track white first, then strokes its outline in uncheckedColor over it.
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);

        drawTrack(canvas, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(uncheckedColor);

        drawTrack(canvas, paint);

        // This local width shadows the field and grows linearly with thumbX, giving a
        // backgroundColor ring that thickens inward. Example: thumbX 11, radius 16 and trackWidth
        // 54 give 11 * 16 / 22 * 0.5 = 4, which draws a stroke 8 wide on a rect inset by 4.
        float strokeWidth = (thumbX * radius / (trackWidth - radius * 2f)) * 0.5f;
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(strokeWidth * 2);
        paint.setStyle(Paint.Style.STROKE);
        // At thumbX 0 the width is 0, which Paint draws as a hairline. Insetting by the field
        // strokeWidth keeps that line inside the outline.
        if (strokeWidth == 0){
            RectF rectF = new RectF(
                    rectLeft + strokeWidth + this.strokeWidth,
                    rectTop + strokeWidth + this.strokeWidth,
                    rectRight - strokeWidth - this.strokeWidth,
                    rectBottom - strokeWidth - this.strokeWidth);

            canvas.drawRoundRect(rectF, radius, radius, paint);
        }else {
            RectF rectF = new RectF(
                    rectLeft + strokeWidth,
                    rectTop + strokeWidth,
                    rectRight - strokeWidth,
                    rectBottom - strokeWidth);

            canvas.drawRoundRect(rectF, radius, radius, paint);
        }

        // The fill covers a circle at the left end plus a rectangle reaching to thumbX + radius,
        // so the coloured area ends under the thumb.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        canvas.drawCircle(rectLeft + this.strokeWidth + radius, this.strokeWidth + radius, radius - this.strokeWidth, paint);

        canvas.drawRect(rectLeft + radius + this.strokeWidth, rectTop + this.strokeWidth,
                thumbX + radius - this.strokeWidth, rectTop + radius * 2 - this.strokeWidth, paint);

        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(this.strokeWidth);
        // The thumb is filled first, then outlined in thumbBorderColor with the same centre and
        // radius.
        canvas.drawCircle(thumbX + thumbRadius + this.strokeWidth, centerY, thumbRadius, paint);

        paint.setColor(thumbBorderColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(thumbX + thumbRadius + this.strokeWidth, centerY, thumbRadius, paint);
    }

    public final void drawTrack(Canvas canvas, Paint paint){
        RectF rectF = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        canvas.drawRoundRect(rectF, radius, radius, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int width;
        int height;

        // An AT_MOST spec becomes an exact 58 by 36 pixel size, whatever the parent's limit.
        // EXACTLY and UNSPECIFIED specs pass through unchanged.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            width = MeasureSpec.makeMeasureSpec(DEFAULT_WIDTH, MeasureSpec.EXACTLY);
        } else {
            width = widthMeasureSpec;
        }

        if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = MeasureSpec.makeMeasureSpec(DEFAULT_HEIGHT, MeasureSpec.EXACTLY);
        } else {
            height = heightMeasureSpec;
        }

        super.onMeasure(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: w 58, h 36 and strokeWidth 2 give trackWidth 54, radius 16, thumbRadius 14, a
        // rect of 2..56 by 2..34 and centerY 18. The thumb then spans 2..30 at thumbX 0 and 28..56
        // at thumbX 26.
        trackWidth = w - strokeWidth - strokeWidth;
        radius = (h - strokeWidth - strokeWidth) * 0.5f;
        thumbRadius = radius - strokeWidth;

        rectLeft = rectTop = strokeWidth;
        rectRight = w - strokeWidth;
        rectBottom = h - strokeWidth;
        centerY = (rectTop + rectBottom) * 0.5f;
    }

    public void setOnCheckListener(CheckListener l){
        this.checkListener = l;
    }

    public void setChecked(boolean checked) {
        // While an animation runs, state still holds the old value, so a request for that old
        // value reverses it. Example: in a 200 ms run toward checked, setChecked(false) at 50 ms
        // sets state to CHECKED and the play time to 150. The reversed formula then gives the same
        // thumbX, and onAnimationEnd later reports false.
        if (animating && checked == (state == STATE_CHECKED)) {
            // Reverse the running animation from the thumb's current position.
            long playTime = animator.getCurrentPlayTime();
            state = checked ? STATE_UNCHECKED : STATE_CHECKED;
            animator.setCurrentPlayTime(Math.max(0, animDuration - playTime));
            return;
        }
        // If no animation is running and the view already shows the requested value, nothing
        // starts and no callback fires.
        if (checked) {
            if (state != STATE_CHECKED) {
                animateToChecked();
            }
        } else {
            if (state != STATE_UNCHECKED) {
                animateToUnchecked();
            }
        }
    }

    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // state flips here to the value the animation just reached, and the listener is told
            // that same value.
            animating = false;
            if (state == STATE_UNCHECKED) {
                state = STATE_CHECKED;
                if (null != checkListener){
                    checkListener.onCheckedChanged(true);
                }
            } else if (state == STATE_CHECKED) {
                state = STATE_UNCHECKED;
                if (null != checkListener){
                    checkListener.onCheckedChanged(false);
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
            // trackRadius is the thumb's travel, trackWidth - 2 * thumbRadius, for example 54 - 28
            // = 26. With state UNCHECKED and an animated value of 0.5, thumbX is 13 and
            // backgroundColor is halfway from white to checkedColor. With state CHECKED, both run
            // the other way.
            float trackRadius = trackWidth - thumbRadius * 2;
            if (state == STATE_UNCHECKED) {
                thumbX = trackRadius * ((float) animation.getAnimatedValue());
                backgroundColor = (int) ARGB_EVALUATOR.evaluate((float) animation.getAnimatedValue(), getResources().getColor(R.color.white), checkedColor);
            } else if (state == STATE_CHECKED) {
                thumbX = trackRadius - (((float) animation.getAnimatedValue()) * trackRadius);
                backgroundColor = (int) ARGB_EVALUATOR.evaluate((float) animation.getAnimatedValue(), checkedColor, getResources().getColor(R.color.white));
            }
            // Schedules onDraw, which reads the new thumbX and backgroundColor.
            postInvalidate();
        }
    };

    public interface CheckListener{
        /**
         * Called once per finished animation with the new checked value.
         */
        void onCheckedChanged(boolean isChecked);
    }

}
