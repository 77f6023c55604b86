/*
 * Runs DevicePoller.poll(listener) on one background thread, first at once and then with period
 * seconds between the end of one run and the start of the next. start does nothing while the
 * executor is alive. stop shuts it down, so a later start creates a new one.
 */
package app.poll;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneDevice;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.control.DevicePoller;

public class PeriodicTask {
    public int period;
    public ScheduledExecutorService executor;
    public DroneCallbacks.Drone listener;

    public PeriodicTask(int period, DroneCallbacks.Drone listener) {
        this.period = period;
        this.listener = listener;
    }

    public synchronized void start() {
        if (executor != null && !executor.isShutdown()) {
            return;
        }

        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(poller, 0, period, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public final Runnable poller = new Runnable() {
        @Override
        public void run() {
            // The listener field is read on each run, so setListener takes effect at the next
            // poll. An exception escaping poll cancels all later runs of this schedule.
            DevicePoller.poll(listener);
        }
    };

    /**
     * The DroneDevice is stored as the Drone listener and passed to every later poll.
     */
    public void setListener(DroneDevice listener) {
        this.listener = listener;
    }
}
