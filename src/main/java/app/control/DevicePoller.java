package app.control;

import app.drone.core.DroneCallbacks;
import mavlink.msg_heartbeat;

/**
 * The ground station's heartbeat, which keeps the vehicle's link to the app alive.
 */
public class DevicePoller {
    public static final short MAV_TYPE_GCS = 6;
    public static final short MAV_AUTOPILOT_INVALID = 8;

    public static void poll(DroneCallbacks.Drone drone) {
        if (drone == null) {
            return;
        }
        msg_heartbeat heartbeat = new msg_heartbeat();
        heartbeat.type = MAV_TYPE_GCS;
        heartbeat.autopilot = MAV_AUTOPILOT_INVALID;
        heartbeat.mavlink_version = 3;
        drone.sendPacket(heartbeat.pack());
    }
}
