package com.evmedor.seltalio.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "get code" button of the sign-up and password screens: startCountDown shows the seconds left
 * of the default time and keeps the button disabled until they run out; reset (or resetTimer)
 * stops the countdown and brings back the button's own text.
 */
public class CountTextView extends AppCompatTextView {
    private long defaultTime = 60000L;
    private CharSequence originalText;
    private CountDownTimer timer;

    public CountTextView(Context context) {
        super(context);
    }

    public CountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultTime(long millis) {
        this.defaultTime = millis;
    }

    public void startCountDown() {
        reset();
        originalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(defaultTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (originalText != null) {
            setText(originalText);
            originalText = null;
        }
        setEnabled(true);
    }

    public void resetTimer() {
        reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
