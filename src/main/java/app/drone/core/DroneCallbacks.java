/*
 * Declares the callback contracts that link the drone manager, the vehicle object and the app:
 * listeners for connection, state events and MAVLink messages, a progress callback for long tasks,
 * a parameter-name resolver, and the Drone contract itself. DroneManager passes its StateListener
 * and ConnectionListener into a newly created vehicle and sends command acknowledgements to the
 * MessageListener.
 */
package app.drone.core;

import java.util.Collection;
import java.util.Map;

import app.calibration.BatteryMonitor;
import app.calibration.Heartbeat;
import mavlink.DronePacket;
import mavlink.MavlinkMessage;
import app.parameter.DroneParameter;
import app.telemetry.Attitude;
import app.telemetry.EkfStatus;
import app.telemetry.FlightMode;
import app.telemetry.GpsRaw;
import app.telemetry.ModeCode;
import app.telemetry.RecordingState;
import app.telemetry.Vehicle;

public interface DroneCallbacks {
    public interface ConnectionListener {
        /**
         * Delivers each parameter with its position and the total count, so progress can be shown
         * as paramIndex out of paramCount.
         */
        void onParameterUpdate(DroneParameter parameter, int paramIndex, int paramCount);
        void onStart();
        void onStop();
    }

    public interface TaskCallback {
        void onSuccess();
        /**
         * progress is a plain int, and this contract fixes no range for it.
         */
        void onProgress(int progress);
        void onCancel();
    }

    public interface StateListener {
        /**
         * DroneManager keeps the listener given to open() and hands it to the vehicle through
         * setVehicleListener when the vehicle is created.
         */
        void onEvent(DroneEvent vehicleEvent, Drone vehicle);
    }

    public interface MessageListener {
        /**
         * DroneManager.handlePacket calls this only for command acknowledgements, with the MAVLink
         * message id as channelId and the unpacked message as content; those messages never reach
         * the vehicle.
         */
        void onMessage(int channelId, Object content);
        void sendMessage(MavlinkMessage mavMessage, TaskCallback callback);
    }

    public interface ParamResolver {
        String resolve(String paramName);
        String getDefaultName();
    }

    /**
     * Full vehicle contract; DroneManager itself calls destroy, isTelemetryActive, setThrottle,
     * the listener setters, getHeartbeat and sendMavMessage on its DroneDevice.
     */
    public interface Drone {
        boolean isReady();
        String getName();

        void reset();
        void start();
        void stop();

        void destroy();


        void setVehicleListener(StateListener vehicleListener);
        void addVehicleListener(StateListener vehicleListener);
        void setConnectionListener(ConnectionListener connectionListener);

        DroneParameter getParameter(String parameterName);
        Map<String, DroneParameter> getParameters();
        void refreshParams();
        void requestParams();
        void setParameter(DroneParameter parameter);
        void setDoubleParam(int channelId, double value);
        void sendText(String text);
        void setPosition(int posX, int posY);
        Collection<Vehicle> getSensors();
        int getType();
        byte getAutopilotType();
        byte getSystemId();

        String getStatusMessage();
        String getFirmwareName();
        String getFirmwareVersion();

        Attitude getWarningInfo();
        int getState();
        BatteryMonitor getLocation();
        boolean isArmed();
        FlightMode getBatteryInfo();
        double getVoltage();
        void setMode(FlightMode mode);
        int getMode();
        ModeCode getSensorData();
        void setFlightMode(int options);
        void setRecording(boolean options);
        RecordingState getRecordingState();
        Heartbeat getHeartbeat();
        boolean isHeartbeatAlive();
        void sendMavMessage(MavlinkMessage mavMessage);
        void registerCallback(TaskCallback callback);
        float getAltitude();
        void startCalibration(TaskCallback callback);
        GpsRaw getPositionData();
        EkfStatus getEkfStatus();
        void setCallback(TaskCallback callback);
        boolean isUpgrading();
        int getRssi();
        MessageListener getMessageListener();
        boolean isTelemetryActive();
        boolean sendPacket(DronePacket droneMessage);
        void startMonitoring();
        void setThrottle(float throttle);
        void notifyEvent(DroneEvent droneEvent);
        int[] getChannels();
    }
}
