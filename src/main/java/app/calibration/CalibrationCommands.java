/*
 * Builds MAVLink calibration messages and sends them to a drone. Each start, stop or cancel helper
 * fixes a command number and seven float parameters and hands them to sendCommand. sendCommand
 * addresses the message, registers the optional callback with the drone's message listener, and
 * then sends the packed bytes. Accepting an accelerometer position instead sends a bare
 * COMMAND_ACK.
 */
package app.calibration;

import app.drone.core.DroneCallbacks;
import mavlink.msg_command_ack;
import mavlink.msg_command_long;

/**
 * Calibration commands (COMMAND_LONG) to the vehicle. A callback, when given, hears the vehicle's
 * COMMAND_ACK through the drone's MessageListener.
 */
public class CalibrationCommands {
    /**
     * These are command numbers from MAVLink's MAV_CMD enumeration; sendCommand copies them
     * unchanged into msg.command.
     */
    public static final int MAV_CMD_PREFLIGHT_CALIBRATION = 241;
    public static final int MAV_CMD_DO_START_MAG_CAL = 42424;
    public static final int MAV_CMD_DO_ACCEPT_MAG_CAL = 42425;
    public static final int MAV_CMD_DO_CANCEL_MAG_CAL = 42426;
    public static final int MAV_CMD_ACCELCAL_VEHICLE_POS = 42429;
    /**
     * ACCELCAL_VEHICLE_POS value that ends an accelerometer calibration as failed.
     */
    public static final float ACCELCAL_VEHICLE_POS_FAILED = 16777216;

    public static void startCompassCalibration(DroneCallbacks.Drone drone, boolean retryOnFailure, boolean autosave, int startDelay, DroneCallbacks.TaskCallback callback) {
        // param1 of 0 selects all magnetometers, param2 and param3 become 1 or 0 from the two
        // flags, and param4 carries the start delay in seconds unchanged.
        sendCommand(drone, MAV_CMD_DO_START_MAG_CAL, callback, 0, retryOnFailure ? 1 : 0, autosave ? 1 : 0, startDelay, 0, 0, 0);
    }

    public static void stopCompassCalibration(DroneCallbacks.Drone drone, DroneCallbacks.TaskCallback callback) {
        sendCommand(drone, MAV_CMD_DO_ACCEPT_MAG_CAL, callback, 0, 0, 0, 0, 0, 0, 0);
    }

    public static void cancelCompassCalibration(DroneCallbacks.Drone drone, DroneCallbacks.TaskCallback callback) {
        sendCommand(drone, MAV_CMD_DO_CANCEL_MAG_CAL, callback, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Accelerometer calibration: the vehicle then asks, by status text, for each position in turn.
     */
    public static void startImuCalibration(DroneCallbacks.Drone drone, DroneCallbacks.TaskCallback callback) {
        // Only param5 is set: 1 asks PREFLIGHT_CALIBRATION for accelerometer calibration, where
        // startLevelCalibration sends 2 in the same place for level.
        sendCommand(drone, MAV_CMD_PREFLIGHT_CALIBRATION, callback, 0, 0, 0, 0, 1, 0, 0);
    }

    /**
     * Tells the vehicle it now stands in the position it asked for (the acknowledgement ArduPilot
     * takes as the key press).
     */
    public static void acceptImuCalibration(DroneCallbacks.Drone drone, DroneCallbacks.TaskCallback callback) {
        msg_command_ack ack = new msg_command_ack();
        ack.command = 0;
        ack.result = 1;
        drone.sendPacket(ack.pack());
    }

    public static void cancelImuCalibration(DroneCallbacks.Drone drone, DroneCallbacks.TaskCallback callback) {
        sendCommand(drone, MAV_CMD_ACCELCAL_VEHICLE_POS, callback, ACCELCAL_VEHICLE_POS_FAILED, 0, 0, 0, 0, 0, 0);
    }

    public static void startLevelCalibration(DroneCallbacks.Drone drone, DroneCallbacks.TaskCallback callback) {
        sendCommand(drone, MAV_CMD_PREFLIGHT_CALIBRATION, callback, 0, 0, 0, 0, 2, 0, 0);
    }

    public static void startBaroCalibration(DroneCallbacks.Drone drone, DroneCallbacks.TaskCallback callback) {
        // param3 of 1 requests the ground-pressure (barometer) calibration.
        sendCommand(drone, MAV_CMD_PREFLIGHT_CALIBRATION, callback, 0, 0, 1, 0, 0, 0, 0);
    }

    /**
     * params must hold at least seven values, or reading params[6] throws
     * ArrayIndexOutOfBoundsException; values past the seventh are ignored.
     */
    public static void sendCommand(DroneCallbacks.Drone drone, int command, DroneCallbacks.TaskCallback callback, float... params) {
        msg_command_long msg = new msg_command_long();
        // Masking keeps the low eight bits, so a system id of 257 is sent as 1.
        msg.target_system = (short) (drone.getSystemId() & 0xFF);
        msg.target_component = 1;
        msg.command = command;
        msg.param1 = params[0];
        msg.param2 = params[1];
        msg.param3 = params[2];
        msg.param4 = params[3];
        msg.param5 = params[4];
        msg.param6 = params[5];
        msg.param7 = params[6];
        // The callback is registered before the packet leaves, so the listener already holds it
        // when the vehicle's acknowledgement arrives. With a null callback the command is sent and
        // nothing waits on it.
        if (callback != null) {
            drone.getMessageListener().sendMessage(msg, callback);
        }
        drone.sendPacket(msg.pack());
    }
}
