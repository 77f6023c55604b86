/*
 * Tracks whether heartbeats keep arriving by rearming one delayed task on a Handler each time one
 * comes in. setMode must be called to arm the first timeout. onHeartbeat then sets the received
 * and alive flags and rearms the task. The task clears alive when it fires, and stop cancels it.
 */
package app.calibration;

import android.os.Handler;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneEvent;

/**
 * Watches the vehicle's heartbeats: the first raises HEARTBEAT_FIRST, none within the mode's
 * timeout raises HEARTBEAT_TIMEOUT, and one after a timeout raises HEARTBEAT_RESTORED.
 */
public class Heartbeat extends CalibrationBase {

    public static class Mode {
        public final long timeoutMs;

        public Mode(long timeoutMs) {
            this.timeoutMs = timeoutMs;
        }

        public static Mode create() {
            // Five seconds without a heartbeat counts as a timeout.
            return new Mode(5000);
        }
    }

    public final Handler handler;
    public Mode mode;
    public boolean received;
    public boolean alive;

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            alive = false;
            calibrationHost.notifyEvent(DroneEvent.HEARTBEAT_TIMEOUT);
        }
    };

    public Heartbeat(DroneCallbacks.Drone drone, Handler handler) {
        super(drone);
        this.handler = handler;
    }

    /**
     * Sets the timeout and starts watching; the timeout runs from now.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        restartTimeout();
    }

    public void onHeartbeat() {
        if (!received) {
            received = true;
            calibrationHost.notifyEvent(DroneEvent.HEARTBEAT_FIRST);
        } else if (!alive) {
            calibrationHost.notifyEvent(DroneEvent.HEARTBEAT_RESTORED);
        }
        alive = true;
        restartTimeout();
    }

    public boolean isAlive() {
        return alive;
    }

    public void stop() {
        handler.removeCallbacks(timeoutTask);
    }

    private void restartTimeout() {
        // Removing the task first keeps at most one timeout pending. With no mode set nothing is
        // rearmed, so no timeout fires.
        handler.removeCallbacks(timeoutTask);
        if (mode != null) {
            handler.postDelayed(timeoutTask, mode.timeoutMs);
        }
    }
}
