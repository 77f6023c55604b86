package app.parameter;

import app.drone.core.DroneCallbacks;

public class ParameterSync {
    /**
     * Asks the vehicle for its whole parameter list unless it is already held.
     */
    public static void sync(DroneCallbacks.Drone drone) {
        if (drone.getParameters().isEmpty()) {
            drone.refreshParams();
        }
    }
}
