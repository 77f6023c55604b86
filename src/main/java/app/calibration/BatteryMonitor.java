/*
 * Polls a supplied low-battery check on a background thread and raises BATTERY_LOW on the host
 * each time the check reports low. Polling starts when a heartbeat first arrives or returns and
 * stops on disconnect. The same object also keeps a map of per-key cell samples that callers fill
 * through putSample and read through getSamples or averageVoltage. The schedule lives in one
 * executor that startMonitoring creates and stopMonitoring shuts down and clears; both methods are
 * synchronized on the monitor, so their check-then-create and check-then-clear steps cannot
 * interleave.
 */
package app.calibration;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneEvent;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BatteryMonitor extends CalibrationBase implements DroneCallbacks.StateListener {
  /**
   * Null until the first startMonitoring and again after stopMonitoring; each start builds a new
   * executor because a shut-down executor cannot be reused.
   */
  public ScheduledExecutorService executor;
  public BatteryThreshold threshold;
  public int intervalSeconds;
  /**
   * Keyed by a short id; putSample keeps the first object stored for a key and copies later values
   * into it.
   */
  public ConcurrentHashMap<Short, CellSample> samples = new ConcurrentHashMap<>();
  /**
   * Runs on the executor thread, not the caller's thread. Each run that finds the level low sends
   * the event again, so a battery that stays low repeats BATTERY_LOW once per interval.
   */
  public final Runnable batteryCheckTask = new Runnable() {
    @Override
    public void run() {
      if (threshold.isLow()) {
        calibrationHost.notifyEvent(DroneEvent.BATTERY_LOW);
      }
    }
  };

  public interface BatteryThreshold {
    //check battery is below its threshold
    boolean isLow();
  }

  public BatteryMonitor(DroneCallbacks.Drone calibrationHost, BatteryThreshold threshold, int intervalSeconds) {
    super(calibrationHost);
    this.threshold = threshold;
    this.intervalSeconds = intervalSeconds;
    // Registers this object so onEvent receives the connection events that start and stop the
    // poll.
    calibrationHost.setVehicleListener(this);
  }

  @Override
  public void onEvent(DroneEvent event, DroneCallbacks.Drone drone) {
    switch (event) {
      case DISCONNECTED:
        stopMonitoring();
        break;
      // Both heartbeat cases start polling; a start while already running does nothing because the
      // executor exists and is not shut down.
      case HEARTBEAT_RESTORED:
      case HEARTBEAT_FIRST:
        startMonitoring();
        break;
    }
  }

  public final synchronized void startMonitoring() {
    if (executor == null || executor.isShutdown()) {
      executor = Executors.newSingleThreadScheduledExecutor();
      // An initial delay of 0 runs the first check at once, and later runs wait intervalSeconds
      // after the previous run ends: 10 gives checks at 0 s, about 10 s and about 20 s. An
      // interval of 0 or less makes scheduleWithFixedDelay throw IllegalArgumentException.
      executor.scheduleWithFixedDelay(batteryCheckTask, 0, intervalSeconds, TimeUnit.SECONDS);
    }
  }

  public final synchronized void stopMonitoring() {
    if (executor != null && !executor.isShutdown()) {
      // shutdownNow interrupts a check in progress and drops the pending one; nulling the field
      // lets the next start build a fresh executor.
      executor.shutdownNow();
      executor = null;
    }
  }

  /**
   * Returns null when there are no samples or none has sampleB. Each value is divided by the number
   * of samples that have sampleB: 12.0 and 12.6 give 6.0 + 6.3 = 12.3.
   */
  public Double averageVoltage() {
    // The first pass counts only samples with a non-null sampleB, so the divisor matches the
    // values summed in the second pass.
    int count = 0;
    for (CellSample sample : samples.values()) {
      if (sample.getSampleB() != null) {
        count++;
      }
    }
    Double average = null;
    for (CellSample sample : samples.values()) {
      Double val = sample.getSampleB();
      if (val != null) {
        if (average == null) {
          average = val / count;
        } else {
          average += val / count;
        }
      }
    }
    return average;
  }

  public void putSample(short key, CellSample value) {
    // An existing sample is updated in place: its five value fields take the new values, while
    // count and flag keep what the first stored sample had.
    CellSample sample = samples.get(key);
    if (sample != null) {
      sample.setSampleC(value.getSampleC());
      sample.setSampleD(value.getSampleD());
      sample.setSampleB(value.getSampleB());
      sample.setSampleE(value.getSampleE());
      sample.setVoltage(value.getVoltage());
      samples.put(key, sample);
      return;
    }

    samples.put(key, value);
  }

  public ConcurrentHashMap<Short, CellSample> getSamples() {
    return samples;
  }

  /**
   * A non-static inner class, so each instance is tied to a BatteryMonitor and has to be created
   * through one.
   */
  public class CellSample {
    public Double sampleC;
    public Double sampleD;
    public Double sampleB;
    public Double sampleE;
    public double voltage;
    public int count;
    public boolean flag;

    public CellSample(double voltage, Double sampleB, Double sampleC,
                      Double sampleD, Double sampleE, int count, boolean flag) {
      this.voltage = voltage;
      this.sampleB = sampleB;
      this.sampleC = sampleC;
      this.sampleD = sampleD;
      this.sampleE = sampleE;
      this.count = count;
      this.flag = flag;
    }

    public Double getSampleC() {
      return sampleC;
    }

    public Double getSampleD() {
      return sampleD;
    }

    public Double getSampleB() {
      return sampleB;
    }

    public Double getSampleE() {
      return sampleE;
    }

    public double getVoltage() {
      return voltage;
    }

    public int getCount() {
      return count;
    }

    public boolean isFlag() {
      return flag;
    }

    public void setSampleC(Double sampleC) {
      this.sampleC = sampleC;
    }

    public void setSampleD(Double sampleD) {
      this.sampleD = sampleD;
    }

    public void setSampleB(Double sampleB) {
      this.sampleB = sampleB;
    }

    public void setSampleE(Double sampleE) {
      this.sampleE = sampleE;
    }

    public void setVoltage(double voltage) {
      this.voltage = voltage;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public void setFlag(boolean flag) {
      this.flag = flag;
    }
  }
}
