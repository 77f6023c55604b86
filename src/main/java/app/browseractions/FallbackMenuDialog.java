/*
 * Dialog whose content view scales in from 0 when shown and scales out to 0 before it really
 * closes. show clears the window background and starts the grow animation. dismiss only starts the
 * shrink animation, and the real dismissal runs from the animation's end callback, so dismiss
 * calls, including the one made on a touch, go through the animation first.
 */
package app.browseractions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import anim.AnimInterpolator;

/**
 * A {@link Dialog} that shows the fallback menu with a scale animation.
 */
public class FallbackMenuDialog extends Dialog {
    public static final long SHOW_DURATION_MS = 250;
    public static final long HIDE_DURATION_MS = 150;

    public final View contentView;

    public FallbackMenuDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
    }

    public final void animateVisibility(final boolean show) {
        // Showing scales from 0 to 1 over 250 ms, and hiding scales from 1 to 0 over the shorter
        // 150 ms.
        float initialScale = (show) ? 0.f : 1.f;
        float finalScale = (show) ? 1.f : 0.f;
        long duration = (show) ? SHOW_DURATION_MS : HIDE_DURATION_MS;

        // The start scale is set explicitly so the animation begins from exactly 0 or 1, even if
        // an earlier animation left the view at another scale.
        contentView.setScaleX(initialScale);
        contentView.setScaleY(initialScale);

        contentView.animate().scaleX(finalScale).scaleY(finalScale)
                .setDuration(duration)
                .setInterpolator(new AnimInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only the hide animation ends in superDismiss; calling dismiss() here
                        // would start the hide animation again instead of closing.
                        if (!show) {
                            superDismiss();
                        }
                    }
                })
                .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent receives touches that no view inside the window consumed, so a press
        // there starts the animated dismiss.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void show() {
        // ColorDrawable(0) is fully transparent, so no window background shows around the scaled
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        animateVisibility(true);

        // The scale was set to 0 just before super.show, so the content first appears at zero size
        // and then grows.
        super.show();
    }

    @Override
    public void dismiss() {
        animateVisibility(false);
    }

    private void superDismiss() {
        super.dismiss();
    }
}
