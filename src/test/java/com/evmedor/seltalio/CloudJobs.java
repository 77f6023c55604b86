package com.evmedor.seltalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * What the tests of the cloud jobs share: typing and tapping in a screen, and running the main
 * looper while the requests go to the cloud stand-in on other threads.
 */
public final class CloudJobs {
    private CloudJobs() {
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    public static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    public static void tap(Activity a, int id) {
        idle();
        a.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds (ten seconds at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
