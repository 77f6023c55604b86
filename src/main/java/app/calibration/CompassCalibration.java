/*
 * Tracks a compass calibration run from MAVLink traffic. start clears earlier reports and sends
 * the start command. onMessage turns progress and report messages into per-compass Vehicle entries
 * and fires host events. cancel, or a lost link, sends the cancel command and marks the run
 * cancelled. Two atomic flags record whether progress is arriving and whether the run was
 * cancelled, and getReports exposes the map keyed by compass id.
 */
package app.calibration;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneEvent;
import app.model.RecordBean;
import app.telemetry.Vehicle;
import com.evmedor.seltalio.utils.SensorCalibrationManager;
import com.orhanobut.logger.Logger;
import mavlink.MavlinkMessage;
import mavlink.msg_mag_cal_progress;
import mavlink.msg_mag_cal_report;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @描述 航空电子的磁力计校准器。
 */

public class CompassCalibration extends CalibrationBase implements DroneCallbacks.StateListener {
  /**
   * Keyed by compass_id; an entry is created the first time either message type names a compass,
   * so the progress and the final report for one compass land in the same Vehicle.
   */
  public final HashMap<Short, Vehicle> reports = new HashMap<>();
  public AtomicBoolean cancelled = new AtomicBoolean(false);
  public AtomicBoolean calibrating = new AtomicBoolean(false);

  public CompassCalibration(DroneCallbacks.Drone calibrationHost) {
    super(calibrationHost);
    calibrationHost.setVehicleListener(this);
  }

  @Override
  public void onEvent(DroneEvent event, DroneCallbacks.Drone drone) {
    switch (event) {
      case HEARTBEAT_TIMEOUT:
      case DISCONNECTED:
        // Heartbeat timeout and disconnect both go through cancel, so the cancel command and
        // CALIBRATION_COMPASS_CANCELED are sent even when no run is in progress.
        cancel();
        break;
    }
  }

  public void cancel() {
    CalibrationCommands.cancelCompassCalibration(calibrationHost, null);
    cancelled.set(true);
    calibrating.set(false);
    calibrationHost.notifyEvent(DroneEvent.CALIBRATION_COMPASS_CANCELED);
  }

  public void onMessage(MavlinkMessage msg) {
    switch (msg.messageId) {
      case msg_mag_cal_progress.MAVLINK_MSG_ID_MAG_CAL_PROGRESS:
        msg_mag_cal_progress fb = (msg_mag_cal_progress) msg;
        // Progress is forwarded to SensorCalibrationManager before the local Vehicle is looked up
        // or updated.
        SensorCalibrationManager.getInstance().onMessage(msg);
        Vehicle vehicle = reports.get(fb.compass_id);
        if (vehicle == null) {
          vehicle = new Vehicle(fb.compass_id);
          reports.put(fb.compass_id, vehicle);
        }
        // Logs the progress held before this message is applied, since update runs on the next
        // line.
        Logger.e("MAVLINK_MSG_ID_MAG_CAL_PROGRESS   " + vehicle.getPosition().getProgress());
        vehicle.getPosition().update(fb.completion_pct, fb.direction_x, fb.direction_y, fb.direction_z);
        // calibrating becomes true only when progress arrives, not on start, and goes back to
        // false on a report or on cancel.
        calibrating.set(true);
        calibrationHost.notifyEvent(DroneEvent.CALIBRATION_COMPASS);
        break;
      case msg_mag_cal_report.MAVLINK_MSG_ID_MAG_CAL_REPORT:
        msg_mag_cal_report report = (msg_mag_cal_report) msg;
        Logger.d("compass    report:" + report);
        // The report is also posted on the default EventBus inside a RecordBean built with type
        // 21, for subscribers outside this class.
        RecordBean recordBean = new RecordBean(21);
        recordBean.setData(report);
        EventBus.getDefault().post(recordBean);

        vehicle = reports.get(report.compass_id);
        if (vehicle == null) {
          vehicle = new Vehicle(report.compass_id);
          reports.put(report.compass_id, vehicle);
        }

        // The first argument is true only when cal_status equals 4, and the second only when
        // autosaved equals 1; fitness, offsets, diagonal and off-diagonal values are passed as
        // received.
        vehicle.getStatus().setResult(
            report.cal_status == 4,
            report.autosaved == 1,
            report.fitness,
            report.ofs_x,
            report.ofs_y,
            report.ofs_z,
            report.diag_x,
            report.diag_y,
            report.diag_z,
            report.offdiag_x,
            report.offdiag_y,
            report.offdiag_z
        );
        calibrating.set(false);
        calibrationHost.notifyEvent(DroneEvent.CALIBRATION_COMPASS_COMPLETED);
        break;
    }
  }

  public void start(boolean retryOnFailure, boolean saveAutomatically, int startDelay) {
    // Clearing reports and the cancelled flag before sending keeps entries from an earlier run out
    // of the new one; calibrating stays as it was until progress arrives.
    reports.clear();
    cancelled.set(false);
    CalibrationCommands.startCompassCalibration(calibrationHost,
        retryOnFailure,
        saveAutomatically,
        startDelay,
        null);
  }

  /**
   * Only sends the stop command; the flags and reports are left unchanged.
   */
  public void stop() {
    CalibrationCommands.stopCompassCalibration(calibrationHost, null);
  }

  public HashMap<Short, Vehicle> getReports() {
    return reports;
  }

  public boolean isCalibrating() {
    return calibrating.get();
  }

  public boolean isCancelled() {
    return cancelled.get();
  }
}
