/*
 * Drives F1JoystickViewXY by calling handleTouch with synthetic touches and records each
 * onMove(angle, strength) pair in a list. Reports made while the stick is held come from the
 * view's reporting thread through View.post, so they only reach the list once the test has slept a
 * few report intervals and idled the main looper. Touch-down, release and cancel report at once,
 * inside handleTouch. After release or cancel, the test checks that the reporting thread has
 * ended.
 */
package com.evmedor.seltalio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The rocker's joystick reports angle and strength while it is held (from its reporting thread,
 * on the UI thread), clamps the knob to its border, and reports the centre when let go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class F1JoystickViewXYTest {

    @Test
    public void reportsMovesWhileHeldAndRecentersOnRelease() throws Exception {
        final List<int[]> moves = new ArrayList<>();
        F1JoystickViewXY joystick = joystickReportingTo(moves);
        // Offsets are scaled by the border radius in pixels, so the expected strengths do not
        // depend on the size of the background drawable.
        int border = joystick.getmBorderRadius();
        assertTrue("border radius from joystick_xy_bg", border > 0);

        joystick.handleTouch(event(MotionEvent.ACTION_DOWN, 200, 200));
        // Half the radius straight up (y shrinks on screen) should read as angle 90 and about 50
        // of a full 100 strength.
        joystick.handleTouch(event(MotionEvent.ACTION_MOVE, 200, 200 - border / 2));
        // Drops the touch-down report and any earlier ones, so only reports made at the new
        // position are checked.
        moves.clear();
        // Sleeps in real time, because the reporting thread is a real thread that ticks on
        // DEFAULT_INTERVAL, not on the looper's clock.
        Thread.sleep(3 * F1JoystickViewXY.DEFAULT_INTERVAL);
        // The reports are posted to the main looper, and Robolectric runs them only when the test
        // idles it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the reporting thread posts while held", moves.isEmpty());
        // The newest report matches the current knob position; earlier ones may still be from the
        // move in progress.
        int[] last = moves.get(moves.size() - 1);
        assertEquals("up", 90, last[0]);
        assertEquals(50, last[1], 5);

        // far past the border to the right: clamped to full strength
        joystick.handleTouch(event(MotionEvent.ACTION_MOVE, 200 + 4 * border, 200));
        moves.clear();
        Thread.sleep(3 * F1JoystickViewXY.DEFAULT_INTERVAL);
        shadowOf(Looper.getMainLooper()).idle();
        last = moves.get(moves.size() - 1);
        assertEquals("right", 0, last[0]);
        // Four radii out is well past the border, yet strength is exactly 100 because the knob is
        // clamped to the border.
        assertEquals(100, last[1]);

        moves.clear();
        joystick.handleTouch(event(MotionEvent.ACTION_UP, 200 + 4 * border, 200));
        // No looper idle before reading, so this centre report was made inside handleTouch. It
        // reads 0 even though the finger was lifted four radii away.
        assertEquals("released at the centre", 0, moves.get(0)[1]);
        // Waits at most a second for the reporting thread to exit before checking it.
        joystick.thread.join(1000);
        assertFalse("reporting stops on release", joystick.thread.isAlive());
    }

    @Test
    public void cancelledDragRecentersAndStopsReporting() throws Exception {
        final List<int[]> moves = new ArrayList<>();
        F1JoystickViewXY joystick = joystickReportingTo(moves);
        int border = joystick.getmBorderRadius();
        joystick.handleTouch(event(MotionEvent.ACTION_DOWN, 200, 200));
        // Moves exactly to the border, so the cancel below starts from full strength.
        joystick.handleTouch(event(MotionEvent.ACTION_MOVE, 200 + border, 200));
        moves.clear();
        joystick.handleTouch(event(MotionEvent.ACTION_CANCEL, 200 + border, 200));
        // Like ACTION_UP, ACTION_CANCEL reports the centre at once.
        assertEquals("cancelled at the centre", 0, moves.get(0)[1]);
        joystick.thread.join(1000);
        assertFalse("reporting stops on cancel", joystick.thread.isAlive());
    }

    @Test
    public void touchDownAtANewSpotReportsFromThatSpot() throws Exception {
        final List<int[]> moves = new ArrayList<>();
        F1JoystickViewXY joystick = joystickReportingTo(moves);
        int border = joystick.getmBorderRadius();
        joystick.handleTouch(event(MotionEvent.ACTION_DOWN, 200, 200));
        joystick.handleTouch(event(MotionEvent.ACTION_UP, 200, 200));

        // the floating centre follows the finger: the first report is the stick at rest there
        moves.clear();
        // Three radii off on both axes from the earlier touch, which would be full strength
        // against the old centre.
        joystick.handleTouch(event(MotionEvent.ACTION_DOWN, 200 + 3 * border, 200 + 3 * border));
        // Exactly one report and no idle, so it comes from the touch-down itself and not from the
        // thread.
        assertEquals("touch-down reports at once", 1, moves.size());
        assertEquals("at rest where the finger landed", 0, moves.get(0)[1]);
        // Releases so that the reporting thread started by this touch-down stops.
        joystick.handleTouch(event(MotionEvent.ACTION_UP, 200 + 3 * border, 200 + 3 * border));
    }

    private static F1JoystickViewXY joystickReportingTo(final List<int[]> moves) {
        // setup() takes the activity through create, start and resume, so it is a live activity to
        // attach the view to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        F1JoystickViewXY joystick = new F1JoystickViewXY(activity);
        activity.setContentView(joystick); // its reports go through View.post, which needs a window
        joystick.setOnMoveListener(new F1JoystickViewXY.OnMoveListener() {
            @Override
            public void onMove(int angle, int strength) {
                // Stores angle first, then strength; the assertions index the pairs in that order.
                moves.add(new int[] {angle, strength});
            }
        });
        return joystick;
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, with meta state 0; handleTouch is given the raw
        // event.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
