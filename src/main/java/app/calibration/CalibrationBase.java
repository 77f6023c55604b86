/*
 * Holds the drone host that each calibration subclass receives in its constructor and uses to send
 * commands and events.
 */
package app.calibration;

import app.drone.core.DroneCallbacks;

public abstract class CalibrationBase {
  public DroneCallbacks.Drone calibrationHost;

  public CalibrationBase(DroneCallbacks.Drone calibrationHost) {
    this.calibrationHost = calibrationHost;
  }
}
