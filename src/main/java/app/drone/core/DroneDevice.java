/*
 * Turns MAVLink messages handed to sendMavMessage into cached vehicle state, and posts a
 * DroneEvent through the EventDispatcher each time a value is stored or changes. In the other
 * direction it builds COMMAND_LONG, PARAM_* and RC values and sends them through
 * DroneManager.sendPacket. The heartbeat, compass, IMU and battery helpers are created in the
 * constructor and get this object, so incoming messages and commands flow through them. Getters
 * return the last cached values, which stay null or zero until the matching message arrives. A
 * parameter refresh runs from refreshParams until PARAM_VALUE replies fill the parameter map.
 */
package app.drone.core;

import android.os.Handler;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.calibration.BatteryMonitor;
import app.calibration.CalibrationCommands;
import app.calibration.CompassCalibration;
import app.calibration.EventDispatcher;
import app.calibration.Heartbeat;
import app.calibration.ImuCalibrationHandler;
import app.calibration.VehicleClass;
import app.parameter.DroneParameter;
import app.telemetry.Attitude;
import app.telemetry.EkfStatus;
import app.telemetry.FlightMode;
import app.telemetry.GpsRaw;
import app.telemetry.ModeCode;
import app.telemetry.RecordingState;
import app.telemetry.Vehicle;
import com.evmedor.seltalio.utils.SensorCalibrationManager;
import mavlink.DronePacket;
import mavlink.MavlinkMessage;
import mavlink.msg_attitude;
import mavlink.msg_command_long;
import mavlink.msg_gps_raw_int;
import mavlink.msg_heartbeat;
import mavlink.msg_local_position_ned;
import mavlink.msg_mag_cal_progress;
import mavlink.msg_mag_cal_report;
import mavlink.msg_param_request_list;
import mavlink.msg_param_request_read;
import mavlink.msg_param_set;
import mavlink.msg_param_value;
import mavlink.msg_raw_imu;
import mavlink.msg_rc_channels;
import mavlink.msg_scaled_pressure;
import mavlink.msg_statustext;
import mavlink.msg_sys_status;
import mavlink.msg_vfr_hud;

/**
 * The MAVLink vehicle (an ArduSub ROV): turns the messages DroneManager hands it into state and
 * DroneEvents, and sends the app's commands, parameters and RC channels to it.
 */
public class DroneDevice implements DroneCallbacks.Drone {
    public static final int MAV_MODE_FLAG_SAFETY_ARMED = 128;
    public static final int MAV_MODE_FLAG_CUSTOM_MODE_ENABLED = 1;
    public static final int MAV_CMD_DO_SET_MODE = 176;
    public static final int MAV_CMD_COMPONENT_ARM_DISARM = 400;
    /**
     * STATUSTEXT severities up to this one (MAV_SEVERITY_WARNING) are autopilot warnings.
     */
    public static final int MAV_SEVERITY_WARNING = 4;
    public static final int RC_CHANNEL_COUNT = 8;
    public static final int RC_NEUTRAL = 1500;
    public static final int RC_RANGE = 400;
    /**
     * The lights' RC channel; its level goes from -100 (off) to 100.
     */
    public static final int LIGHT_CHANNEL = 5;

    public final DroneManager manager;
    public final Handler handler;
    public final DroneCallbacks.ParamResolver paramResolver;
    public final EventDispatcher dispatcher;
    public final Heartbeat heartbeat;
    public final CompassCalibration compassCalibration;
    public final ImuCalibrationHandler imuCalibration;
    public final BatteryMonitor batteryMonitor;
    public final Map<String, DroneParameter> parameters = new ConcurrentHashMap<>();
    /**
     * RC output in PWM microseconds, one slot per channel; the constructor sets each to the 1500
     * neutral, and setDoubleParam or setPosition overwrite single slots.
     */
    public final int[] channels = new int[RC_CHANNEL_COUNT];
    public DroneCallbacks.ConnectionListener connectionListener;

    /**
     * Starts at -1 so the first supported heartbeat always differs and fires a TYPE event.
     */
    public int type = -1;
    public int autopilot;
    public int systemId;
    public boolean armed;
    /**
     * Starts at -1 so the first heartbeat carrying a non-negative custom mode fires a MODE event.
     */
    public long customMode = -1;
    public boolean telemetryActive;
    public float throttle;
    public Attitude attitude;
    public GpsRaw gpsRaw;
    public RecordingState rawImu;
    public EkfStatus localPosition;
    public double depth;
    public float temperature;
    public int lightLevel;
    public int statusSeverity;
    public String warningText;
    public String statusText;
    public String firmwareVersion;
    public boolean refreshing;

    public DroneDevice(DroneManager manager, Handler handler, DroneCallbacks.ParamResolver paramResolver) {
        this.manager = manager;
        this.handler = handler;
        this.paramResolver = paramResolver;
        dispatcher = new EventDispatcher(this, handler);
        heartbeat = new Heartbeat(this, handler);
        compassCalibration = new CompassCalibration(this);
        imuCalibration = new ImuCalibrationHandler(this, handler);
        // a battery at or below 15 % is low
        batteryMonitor = new BatteryMonitor(this, new BatteryMonitor.BatteryThreshold() {
            @Override
            public boolean isLow() {
                Double remaining = batteryMonitor.averageVoltage();
                return remaining != null && remaining <= 15;
            }
        }, 10);
        // Neutral on every channel, so reading the channels before any input sends no motion.
        for (int i = 0; i < RC_CHANNEL_COUNT; i++) {
            channels[i] = RC_NEUTRAL;
        }
    }

    // ----- incoming messages -----

    @Override
    public void sendMavMessage(MavlinkMessage msg) {
        // Dispatches on message id; ids not listed here are dropped without an event.
        switch (msg.messageId) {
            case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT:
                onHeartbeat((msg_heartbeat) msg);
                break;
            case msg_sys_status.MAVLINK_MSG_ID_SYS_STATUS:
                msg_sys_status status = (msg_sys_status) msg;
                // MAVLink gives millivolts and tens of milliamps, so 12600 mV becomes 12.6 V and
                // 250 becomes 2.5 A.
                batteryMonitor.putSample((short) 0, batteryMonitor.new CellSample(status.voltage_battery / 1000.0,
                        (double) status.battery_remaining, status.current_battery / 100.0, null, null, 1, false));
                SensorCalibrationManager.getInstance().onMessage(msg);
                notifyEvent(DroneEvent.BATTERY);
                break;
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE:
                onParameter((msg_param_value) msg);
                SensorCalibrationManager.getInstance().onMessage(msg);
                break;
            case msg_gps_raw_int.MAVLINK_MSG_ID_GPS_RAW_INT:
                msg_gps_raw_int gps = (msg_gps_raw_int) msg;
                GpsRaw raw = new GpsRaw();
                // Latitude and longitude arrive as degrees times 10^7; 473977420 becomes
                // 47.397742.
                raw.setFull(gps.lat / 1E7, gps.lon / 1E7, gps.eph, gps.epv, gps.alt, gps.satellites_visible, gps.fix_type);
                // A new GpsRaw is built and then swapped in, so a reader never sees a half-filled
                // object; the same holds for attitude, rawImu and localPosition.
                gpsRaw = raw;
                notifyEvent(DroneEvent.GPS_RAW);
                break;
            case msg_raw_imu.MAVLINK_MSG_ID_RAW_IMU:
                rawImu = new RecordingState((msg_raw_imu) msg);
                notifyEvent(DroneEvent.RAW_IMU);
                break;
            case msg_scaled_pressure.MAVLINK_MSG_ID_SCALED_PRESSURE:
                // Centidegrees to degrees: 2150 becomes 21.5.
                temperature = ((msg_scaled_pressure) msg).temperature / 100f;
                notifyEvent(DroneEvent.TEMPERATURE);
                break;
            case msg_attitude.MAVLINK_MSG_ID_ATTITUDE:
                msg_attitude att = (msg_attitude) msg;
                // MAVLink sends attitude in radians; roll, pitch and yaw are stored in degrees.
                attitude = new Attitude((float) Math.toDegrees(att.roll), (float) Math.toDegrees(att.pitch), (float) Math.toDegrees(att.yaw));
                notifyEvent(DroneEvent.ATTITUDE);
                break;
            case msg_local_position_ned.MAVLINK_MSG_ID_LOCAL_POSITION_NED:
                msg_local_position_ned ned = (msg_local_position_ned) msg;
                EkfStatus position = new EkfStatus();
                position.x = ned.x;
                position.y = ned.y;
                position.z = ned.z;
                position.vx = ned.vx;
                position.vy = ned.vy;
                position.vz = ned.vz;
                localPosition = position;
                notifyEvent(DroneEvent.LOCAL_POS_NED);
                break;
            case msg_rc_channels.MAVLINK_MSG_ID_RC_CHANNELS:
                // Reads RC channel 6 back as a level from -100 to 100: 1900 gives 100, 1100 gives
                // -100, 1700 gives 50. Integer division truncates toward zero, so 1501 gives 0.
                int level = (((msg_rc_channels) msg).chan6_raw - RC_NEUTRAL) * 100 / RC_RANGE;
                // Only a change fires LIGHT, so repeated RC_CHANNELS messages with the same value
                // stay quiet.
                if (level != lightLevel) {
                    lightLevel = level;
                    notifyEvent(DroneEvent.LIGHT);
                }
                break;
            case msg_vfr_hud.MAVLINK_MSG_ID_VFR_HUD:
                // an ROV's altitude is negative under water: the depth is its opposite
                depth = -((msg_vfr_hud) msg).alt;
                notifyEvent(DroneEvent.ALTITUDE);
                break;
            case msg_statustext.MAVLINK_MSG_ID_STATUSTEXT:
                onStatusText((msg_statustext) msg);
                break;
            case msg_mag_cal_progress.MAVLINK_MSG_ID_MAG_CAL_PROGRESS:
            case msg_mag_cal_report.MAVLINK_MSG_ID_MAG_CAL_REPORT:
                compassCalibration.onMessage(msg);
                break;
        }
    }

    public void onHeartbeat(msg_heartbeat msg) {
        // Heartbeats from unsupported vehicle classes leave every field unchanged and do not feed
        // the heartbeat monitor.
        if (!VehicleClass.isSupported(msg.type)) {
            return;
        }
        systemId = msg.systemId;
        autopilot = msg.autopilot;
        if (type != msg.type) {
            type = msg.type;
            notifyEvent(DroneEvent.TYPE);
        }
        // Bit 128 of base_mode is the MAVLink safety-armed flag.
        boolean nowArmed = (msg.base_mode & MAV_MODE_FLAG_SAFETY_ARMED) != 0;
        if (nowArmed != armed) {
            armed = nowArmed;
            notifyEvent(DroneEvent.ARMING);
        }
        if (msg.custom_mode != customMode) {
            customMode = msg.custom_mode;
            notifyEvent(DroneEvent.MODE);
        }
        // Each accepted heartbeat marks telemetry active again, even after stop() cleared it.
        telemetryActive = true;
        heartbeat.onHeartbeat();
    }

    public void onParameter(msg_param_value msg) {
        DroneParameter parameter = new DroneParameter(msg);
        // Keyed by name, so a repeated PARAM_VALUE replaces the entry and does not raise the
        // count.
        parameters.put(parameter.getName(), parameter);
        // The listener is read once, so the update and onStop calls in this method go to the same
        // listener.
        DroneCallbacks.ConnectionListener listener = connectionListener;
        if (listener != null) {
            listener.onParameterUpdate(parameter, msg.param_index, msg.param_count);
        }
        // A refresh ends once the map holds at least param_count entries; with 100 parameters the
        // hundredth distinct name calls onStop. Outside a refresh, updates are still stored and
        // forwarded.
        if (refreshing && parameters.size() >= msg.param_count) {
            refreshing = false;
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    public void onStatusText(msg_statustext msg) {
        String text = msg.getText();
        statusSeverity = msg.severity;
        // the firmware announces itself as "<name> V<version> ..."
        String name = paramResolver.getDefaultName() + " V";
        if (text.startsWith(name)) {
            int end = text.indexOf(' ', name.length());
            firmwareVersion = end < 0 ? text.substring(name.length()) : text.substring(name.length(), end);
        }
        // MAVLink severities 0 to 4 count as warnings and go to warningText; higher ones go to
        // statusText, with a different event.
        if (msg.severity <= MAV_SEVERITY_WARNING) {
            warningText = text;
            notifyEvent(DroneEvent.AUTOPILOT_WARNING);
        } else {
            statusText = text;
            notifyEvent(DroneEvent.AUTOPILOT_OTHER_WARNING);
        }
        // Every STATUSTEXT also reaches the IMU calibration handler, which can follow calibration
        // prompts.
        imuCalibration.handleMessage(msg);
    }

    // ----- commands -----

    @Override
    public boolean sendPacket(DronePacket droneMessage) {
        return manager.sendPacket(droneMessage);
    }

    public void sendCommand(int command, float param1, float param2, DroneCallbacks.TaskCallback callback) {
        // Remaining COMMAND_LONG parameters 3 to 7 are sent as zero.
        CalibrationCommands.sendCommand(this, command, callback, param1, param2, 0, 0, 0, 0, 0);
    }

    @Override
    public void setMode(FlightMode mode) {
        setFlightMode((int) mode.getModeId());
    }

    @Override
    public void setFlightMode(int mode) {
        // param1 set to 1 marks the mode number in param2 as a custom mode.
        sendCommand(MAV_CMD_DO_SET_MODE, MAV_MODE_FLAG_CUSTOM_MODE_ENABLED, mode, null);
    }

    /**
     * Arms (true) or disarms (false) the vehicle.
     */
    @Override
    public void setRecording(boolean arm) {
        // param1 is 1 to arm and 0 to disarm.
        sendCommand(MAV_CMD_COMPONENT_ARM_DISARM, arm ? 1 : 0, 0, null);
    }

    @Override
    public void startCalibration(DroneCallbacks.TaskCallback callback) {
        CalibrationCommands.startLevelCalibration(this, callback);
    }

    @Override
    public void setCallback(DroneCallbacks.TaskCallback callback) {
        imuCalibration.startCalibration(callback);
    }

    @Override
    public void registerCallback(DroneCallbacks.TaskCallback callback) {
        CalibrationCommands.startBaroCalibration(this, callback);
    }

    @Override
    public void startMonitoring() {
        compassCalibration.start(false, true, 0);
    }

    @Override
    public void setDoubleParam(int channelId, double value) {
        // The value is clamped to -1..1, then scaled by the range and the throttle: 0.5 at
        // throttle 0.8 gives 1500 + round(160) = 1660, and 3.0 is treated as 1.0. With throttle
        // left at 0 every channel stays at 1500.
        channels[channelId] = RC_NEUTRAL + (int) Math.round(Math.max(-1, Math.min(1, value)) * RC_RANGE * throttle);
    }

    /**
     * Sets a channel to a level from -100 to 100 (the lights on channel 5, RC channel 6).
     */
    @Override
    public void setPosition(int channelId, int level) {
        // Integer math: level 50 gives 1500 + 200 = 1700, and -100 gives 1100. The level is not
        // clamped, unlike setDoubleParam.
        channels[channelId] = RC_NEUTRAL + level * RC_RANGE / 100;
    }

    @Override
    public int[] getChannels() {
        // Returns the live array, so callers see later writes and their own writes change what is
        // sent.
        return channels;
    }

    @Override
    public void setThrottle(float throttle) {
        this.throttle = throttle;
    }

    // ----- parameters -----

    @Override
    public DroneParameter getParameter(String parameterName) {
        // The name goes through the resolver first, so callers can use a name that differs from
        // the key stored from PARAM_VALUE.
        return parameters.get(paramResolver.resolve(parameterName));
    }

    @Override
    public Map<String, DroneParameter> getParameters() {
        // Returns the live concurrent map, which refreshParams clears in place.
        return parameters;
    }

    @Override
    public void refreshParams() {
        // Clearing before setting refreshing matters: stale entries left in the map would reach
        // param_count early and end the refresh too soon.
        parameters.clear();
        refreshing = true;
        if (connectionListener != null) {
            connectionListener.onStart();
        }
        requestParams();
    }

    @Override
    public void requestParams() {
        msg_param_request_list msg = new msg_param_request_list();
        msg.target_system = (short) systemId;
        // Component 1 is the autopilot component of the target system.
        msg.target_component = 1;
        sendPacket(msg.pack());
    }

    @Override
    public void setParameter(DroneParameter parameter) {
        msg_param_set msg = new msg_param_set();
        msg.target_system = (short) systemId;
        msg.target_component = 1;
        // The parameter's name is resolved before sending, the same mapping used when reading.
        msg.setParam_Id(paramResolver.resolve(parameter.getName()));
        msg.param_value = (float) parameter.getValue();
        msg.param_type = (short) parameter.getType();
        sendPacket(msg.pack());
    }

    /**
     * Asks the vehicle for one parameter by name.
     */
    @Override
    public void sendText(String parameterName) {
        msg_param_request_read msg = new msg_param_request_read();
        msg.target_system = (short) systemId;
        msg.target_component = 1;
        msg.setParam_Id(paramResolver.resolve(parameterName));
        // An index of -1 tells the vehicle to look the parameter up by its id string.
        msg.param_index = -1;
        sendPacket(msg.pack());
    }

    // ----- life cycle and listeners -----

    @Override
    public void reset() {
        imuCalibration.reset();
    }

    @Override
    public void start() {
        telemetryActive = true;
        batteryMonitor.startMonitoring();
    }

    @Override
    public void stop() {
        telemetryActive = false;
        batteryMonitor.stopMonitoring();
    }

    @Override
    public void destroy() {
        // Stops battery monitoring and the heartbeat monitor before DISCONNECTED is posted, so
        // listeners handling it see telemetry already inactive.
        stop();
        heartbeat.stop();
        notifyEvent(DroneEvent.DISCONNECTED);
    }

    @Override
    public void setVehicleListener(DroneCallbacks.StateListener vehicleListener) {
        // Adds rather than replaces, the same as addVehicleListener.
        dispatcher.addListener(vehicleListener);
    }

    @Override
    public void addVehicleListener(DroneCallbacks.StateListener vehicleListener) {
        dispatcher.addListener(vehicleListener);
    }

    @Override
    public void setConnectionListener(DroneCallbacks.ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    @Override
    public void notifyEvent(DroneEvent droneEvent) {
        // Every state change in this class goes out through the dispatcher, which was built with
        // the handler.
        dispatcher.postEvent(droneEvent);
    }

    @Override
    public DroneCallbacks.MessageListener getMessageListener() {
        return manager.getMessageListener();
    }

    // ----- state -----

    @Override
    public boolean isReady() {
        // Readiness is the same as the armed flag from the last heartbeat.
        return armed;
    }

    @Override
    public boolean isArmed() {
        return armed;
    }

    @Override
    public String getName() {
        // Returns the IMU calibration handler's status text.
        return imuCalibration.getStatusText();
    }

    @Override
    public Collection<Vehicle> getSensors() {
        // Returns one entry per compass report held by the compass calibration.
        return compassCalibration.getReports().values();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public byte getAutopilotType() {
        // Cast to byte, so values above 127 come out negative.
        return (byte) autopilot;
    }

    @Override
    public byte getSystemId() {
        return (byte) systemId;
    }

    @Override
    public String getStatusMessage() {
        // The last text with severity 0 to 4.
        return warningText;
    }

    @Override
    public String getFirmwareName() {
        // The version parsed out of the firmware's own STATUSTEXT, or null until one arrives.
        return firmwareVersion;
    }

    @Override
    public String getFirmwareVersion() {
        // The last text with severity above 4.
        return statusText;
    }

    @Override
    public int getState() {
        return statusSeverity;
    }

    @Override
    public Attitude getWarningInfo() {
        return attitude;
    }

    @Override
    public BatteryMonitor getLocation() {
        return batteryMonitor;
    }

    @Override
    public FlightMode getBatteryInfo() {
        // Built from the last custom mode and vehicle type; before any heartbeat both are -1.
        return FlightMode.fromModeAndType(customMode, type);
    }

    @Override
    public double getVoltage() {
        // Returns the depth, the negated VFR_HUD altitude.
        return depth;
    }

    @Override
    public int getMode() {
        return (int) customMode;
    }

    @Override
    public ModeCode getSensorData() {
        // A new ModeCode on each call, built from the custom mode cast to int.
        return new ModeCode((int) customMode);
    }

    @Override
    public RecordingState getRecordingState() {
        return rawImu;
    }

    @Override
    public Heartbeat getHeartbeat() {
        return heartbeat;
    }

    @Override
    public boolean isHeartbeatAlive() {
        return heartbeat.isAlive();
    }

    @Override
    public float getAltitude() {
        // Returns the temperature from SCALED_PRESSURE in degrees.
        return temperature;
    }

    @Override
    public GpsRaw getPositionData() {
        return gpsRaw;
    }

    @Override
    public EkfStatus getEkfStatus() {
        // Local NED position and velocity, with z pointing down.
        return localPosition;
    }

    @Override
    public boolean isUpgrading() {
        return compassCalibration.isCalibrating();
    }

    @Override
    public int getRssi() {
        // Returns the light level read back from RC channel 6.
        return lightLevel;
    }

    @Override
    public boolean isTelemetryActive() {
        // Set by heartbeats and start(), and cleared only by stop() or destroy().
        return telemetryActive;
    }
}
