package app.params;

import app.drone.core.DroneCallbacks;

/**
 * Parameter ids are stored upper case on the vehicle; the firmware the app drives is ArduSub.
 */
public class DefaultParamResolver implements DroneCallbacks.ParamResolver {
    @Override
    public String resolve(String paramName) {
        return paramName.toUpperCase();
    }

    @Override
    public String getDefaultName() {
        return "ArduSub";
    }
}
