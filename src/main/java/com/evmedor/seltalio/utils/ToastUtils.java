package com.evmedor.seltalio.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evmedor.seltalio.App;

/**
 * Short toasts over the app context, from any thread (they are shown on the main thread).
 */
public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void showCustomRes(int resId) {
        showCustom(App.getAppContext().getString(resId));
    }

    public void showCustom(String text) {
        showTextTimed(text, 0);
    }

    /**
     * Shows the text and, for a positive duration, takes it away after that many milliseconds.
     */
    public void showTextTimed(final String text, final int durationMs) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final Toast toast = Toast.makeText(App.getAppContext(), text, Toast.LENGTH_SHORT);
                toast.show();
                if (durationMs > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, durationMs);
                }
            }
        });
    }
}
