package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** What the control-screen tests share: waiting for the device's answers, and a tab as the pager adds it. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (the answers come back on other threads). */
    public static void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Runs what the main looper still holds once the device is gone: EventBus's main-thread poster
     * (one for all tests) stays busy for good if a test ends with events queued.
     */
    static void drain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tab of ControlPagerAdapter with its "uiMode" argument, shown in an activity. */
    static <F extends Fragment> F show(F fragment, int uiMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("uiMode", uiMode);
        fragment.setArguments(bundle);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
