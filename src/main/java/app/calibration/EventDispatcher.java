/*
 * Queues drone events and hands them to registered listeners on a Handler, one event per frame of
 * FRAME_DELAY_MS. postEvent adds an event and, through the scheduled flag, posts dispatchTask only
 * when no chain is running. Each run delivers one event to every listener and reposts itself, and
 * a run that finds the queue empty ends the chain.
 */
package app.calibration;

import android.os.Handler;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneEvent;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @描述 这个事件分派器定期向状态监听器分派事件，周期约为 1/30 秒。
 */
public class EventDispatcher extends CalibrationBase {
  /**
   * Integer division gives 33 ms.
   */
  public static final long FRAME_DELAY_MS = 1000 / 30;
  public final ConcurrentLinkedQueue<DroneCallbacks.StateListener> listeners = new ConcurrentLinkedQueue<>();
  public final ConcurrentLinkedQueue<DroneEvent> pendingEvents = new ConcurrentLinkedQueue<>();
  /**
   * True while a dispatchTask post is pending, so postEvent schedules a run only when no chain is
   * active.
   */
  public final AtomicBoolean scheduled = new AtomicBoolean(false);
  public Handler handler;
  public final Runnable dispatchTask = new Runnable() {
    @Override
    public void run() {
      handler.removeCallbacks(this);
      DroneEvent event = pendingEvents.poll();
      if (event == null) {
        // Clearing the flag and then checking the queue again catches an event added between the
        // poll and this point; compareAndSet stops a concurrent postEvent from starting a second
        // chain.
        scheduled.set(false);
        if (!pendingEvents.isEmpty() && scheduled.compareAndSet(false, true)) {
          handler.postDelayed(this, FRAME_DELAY_MS);
        }
      } else {
        for (DroneCallbacks.StateListener listener : listeners) {
          listener.onEvent(event, calibrationHost);
        }
        handler.removeCallbacks(this);
        handler.postDelayed(this, FRAME_DELAY_MS);
        scheduled.set(true);
      }
    }
  };

  public EventDispatcher(DroneCallbacks.Drone calibrationHost, Handler handler) {
    super(calibrationHost);
    this.handler = handler;
  }

  public void addListener(DroneCallbacks.StateListener listener) {
    if (listener == null || listeners.contains(listener)) return;
    listeners.add(listener);
  }

  public void postEvent(DroneEvent msg) {
    // With no listeners, the event is dropped rather than queued. An event already pending is not
    // added again, so repeats within a frame collapse into one delivery.
    if (msg == null || listeners.isEmpty()) return;
    if (!pendingEvents.contains(msg)) {
      pendingEvents.add(msg);
    } else {
      return;
    }
    if (scheduled.compareAndSet(false, true)) {
      handler.postDelayed(dispatchTask, FRAME_DELAY_MS);
    }
  }

  public void removeListener(DroneCallbacks.StateListener listener) {
    if (listener != null && listeners.contains(listener)) {
      listeners.remove(listener);
    }
  }
}
