/*
 * Lists the kinds of drone state change passed to StateListener.onEvent, running from link
 * lifecycle through heartbeat, calibration, arming and mode to telemetry updates.
 */
package app.drone.core;

public enum DroneEvent {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    CONNECTION_FAILED,
    TYPE,
    FIRMWARE,

    HEARTBEAT_FIRST,
    HEARTBEAT_RESTORED,
    HEARTBEAT_TIMEOUT,
    CALIBRATION_IMU,
    CALIBRATION_TIMEOUT,
    STATE,
    AUTOPILOT_WARNING,
    AUTOPILOT_OTHER_WARNING,
    ARMING,
    MODE,
    EKF_STATUS_UPDATE,
    EKF_POSITION_STATE_UPDATE,
    ALTITUDE,
    ATTITUDE,
    TEMPERATURE,
    LIGHT,
    BATTERY,
    BATTERY_LOW,
    CALIBRATION_COMPASS,
    CALIBRATION_COMPASS_CANCELED,
    CALIBRATION_COMPASS_COMPLETED,
    LOCAL_POS_NED,
    RAW_IMU,
    GPS_RAW,
    GLOBAL_POSITION,
}
