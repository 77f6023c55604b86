/*
 * Static helpers that start property animations on views: fades, fades combined with a horizontal
 * slide, a rotation, and fixed-distance slides along X or Y. Each call builds new animators and
 * starts them at once without returning them, so callers cannot cancel or chain them. The fade
 * methods keep their start, end and alpha values in public static fields shared by all calls and
 * all views. Fades and rotate take their length from duration, while translateX and translateY
 * always use 300 ms.
 */
package com.evmedor.seltalio.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.utils.DensityUtil;

public class ViewAnimations {
    /**
     * Milliseconds used by the fade and rotate methods. Because it is a public static, changing it
     * affects every later call of those methods, but not translateX or translateY.
     */
    public static int duration = 300;
    /**
     * Working values written by the fade methods before each animator is built. They are static,
     * so every view and every call shares them.
     */
    public static float shiftStart;
    public static float shiftEnd;
    public static float negShiftStart;
    public static float negShiftEnd;
    public static int alphaStart;
    public static int alphaEnd;

    /**
     * direction 0 fades in while moving right away from 0. Any other value fades out while moving
     * back to 0. Alpha and translationX run together for duration ms.
     */
    public static void animateFadeSlideRight(ImageView imageView, int direction) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (direction == 0) {
            shiftStart = 0.0F;
            shiftEnd += DensityUtil.dp2px(App.getAppContext(), 55.0F);
            alphaStart = 0;
            alphaEnd = 1;
        } else {
            shiftStart += DensityUtil.dp2px(App.getAppContext(), 55.0F);
            shiftEnd = 0.0F;
            alphaStart = 1;
            alphaEnd = 0;
        }
        // The int alpha fields widen to the floats 0 and 1 in the array. Alpha and translation
        // start from the given values, not from the view's current ones.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(imageView, "alpha", new float[] { alphaStart, alphaEnd });
        objectAnimator1.setDuration(duration);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(imageView, "translationX", new float[] { shiftStart, shiftEnd });
        objectAnimator2.setDuration(duration);
        // playTogether starts both animators at the same moment, and they share the same duration,
        // so the fade and the slide finish together.
        animatorSet.playTogether(new Animator[] { objectAnimator1, objectAnimator2 });
        animatorSet.start();
    }

    /**
     * direction 0 fades from 0 to 1, and any other value fades from 1 to 0. Translation is left as
     * it is.
     */
    public static void animateFade(ImageView imageView, int direction) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (direction == 0) {
            alphaStart = 0;
            alphaEnd = 1;
        } else {
            alphaStart = 1;
            alphaEnd = 0;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "alpha", new float[] { alphaStart, alphaEnd });
        objectAnimator.setDuration(duration);
        animatorSet.playTogether(new Animator[] { objectAnimator });
        animatorSet.start();
    }

    /**
     * Mirrors animateFadeSlideRight with a negative translationX. Direction 0 fades in while
     * moving left from 0, and any other value fades out while returning to 0.
     */
    public static void animateFadeSlideLeft(ImageView imageView, int direction){
        AnimatorSet animatorSet = new AnimatorSet();
        if (direction == 0) {
            negShiftStart = 0.0F;
            negShiftEnd += -DensityUtil.dp2px(App.getAppContext(),
                    55.0F);
            alphaStart = 0;
            alphaEnd = 1;
        }
        else{
            negShiftStart += -DensityUtil.dp2px(App.getAppContext(), 55.0F);
            negShiftEnd = 0.0F;
            alphaStart = 1;
            alphaEnd = 0;
        }
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(imageView, "alpha", new float[] { alphaStart, alphaEnd });
        objectAnimator1.setDuration(duration);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(imageView, "translationX", new float[] { negShiftStart, negShiftEnd });
        objectAnimator2.setDuration(duration);
        animatorSet.playTogether(new Animator[] { objectAnimator1, objectAnimator2 });
        animatorSet.start();
    }

    /**
     * The view jumps to alpha 0.2 and rises to fully opaque over one second. It plays once and
     * does not repeat.
     */
    public static void pulseAlpha(ImageView imageView) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{0.2F, 1.0F});
        alphaAnimator.setDuration(1000L);
        animatorSet.playTogether(new Animator[]{alphaAnimator});
        animatorSet.start();
    }

    /**
     * flag true turns the view from 90 degrees back to 0, and false turns it from 0 to 90, each
     * over duration ms.
     */
    public static void rotate(ImageView imageView, boolean flag) {
        float fromDegrees;
        float toDegrees;
        if (flag) {
            fromDegrees = 90F;
            toDegrees = 0.0F;
        } else {
            toDegrees = 90F;
            fromDegrees = 0.0F;
        }
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(imageView, "rotation", fromDegrees, toDegrees);

        animator.setDuration(ViewAnimations.duration);
        animator.start();
    }

    /**
     * The values are pixel offsets from the view's layout position. The first value is applied at
     * the start, so the view jumps there before moving.
     */
    public static void translateX(View view, float[] values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", values);
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * The -800 px distance is fixed and is not scaled by screen size or density.
     */
    public static void slideInFromLeft(View view) {
        translateX(view, new float[] { -800.0F, 0.0F });
    }

    public static void slideOutToLeft(View view) {
        translateX(view, new float[] { 0.0F, -800.0F });
    }

    /**
     * Moves along translationX from 360 px to 0 over 300 ms. spinTranslateXOut runs the reverse.
     */
    public static void spinTranslateXIn(View view) {
        translateX(view, new float[] { 360.0F, 0.0F });
    }

    public static void spinTranslateXOut(View view) {
        translateX(view, new float[] { 0.0F, 360.0F });
    }

    /**
     * Works like translateX on the vertical axis, where negative values place the view above its
     * layout position.
     */
    public static void translateY(View view, float[] values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        animator.setDuration(300L);
        animator.start();
    }

    public static void slideInFromTop(View view) {
        translateY(view, new float[] { -800.0F, 0.0F });
    }

    public static void slideOutToTop(View view) {
        translateY(view, new float[] { 0.0F, -800.0F });
    }
}
