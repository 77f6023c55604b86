/*
 * Collects string constants for drone-manager events and commands: connection state, telemetry,
 * calibration results, parameter refresh, recording time, warnings and upgrades. Each value is a
 * full dotted name that starts with the same text as BASE_ACTION and adds a suffix. Nothing here
 * sends, receives or builds these names, so code elsewhere must compare or attach the exact
 * strings.
 */
package app.drone.core;

/**
 * Holds only static final String fields with literal values, so the compiler inlines each value
 * into the code that reads it, and changing one means recompiling every user.
 */
public class DroneBroadcasts {
    public static final String AGING_TIME_TO_CHECK_PARAM = "com.evmedor.seltalio.date.droneManager.aging.time.to.check.param";
    public static final String ALTITUDE = "com.evmedor.seltalio.date.droneManager.alt";
    public static final String ATTITUDE = "com.evmedor.seltalio.date.droneManager.attitude";
    /**
     * BASE_ACTION is a literal, not a part the others are built from: every other value repeats
     * its text, so editing it alone changes nothing else. Because it is a prefix of all of them,
     * matching by prefix would accept any of these names, and only exact equality tells them
     * apart.
     */
    public static final String BASE_ACTION = "com.evmedor.seltalio.date.droneManager";
    public static final String BATTERY = "com.evmedor.seltalio.date.droneManager.battery";
    /**
     * COMPASS_CAL is a prefix of the canceled and completed values below, so these three, like
     * IMU_CAL and IMU_CAL_TIMEOUT, are distinct only under exact string comparison.
     */
    public static final String COMPASS_CAL = "com.evmedor.seltalio.date.droneManager.calibration.compass.cal";
    public static final String COMPASS_CAL_CANCELED = "com.evmedor.seltalio.date.droneManager.calibration.compass.cal.canceled";
    public static final String COMPASS_CAL_COMPLETED = "com.evmedor.seltalio.date.droneManager.calibration.compass.cal.completed";
    /**
     * CONNECTED also prefixes CONNECTED_MOBILE and CONNECTED_WIFI, while START_CONNECTED and
     * STOP_CONNECTED further down are separate names, not extensions of it.
     */
    public static final String CONNECTED = "com.evmedor.seltalio.date.droneManager.connected";
    public static final String CONNECTED_MOBILE = "com.evmedor.seltalio.date.droneManager.connected.mobile";
    public static final String CONNECTED_WIFI = "com.evmedor.seltalio.date.droneManager.connected.wifi";
    public static final String CONNECTION_ERROR = "com.evmedor.seltalio.date.droneManager.connection.error";
    public static final String CONNECT_MACHINE_NET = "com.evmedor.seltalio.date.droneManager.connect.machine.net";
    public static final String DISCONNECTED = "com.evmedor.seltalio.date.droneManager.disconnected";
    public static final String DISCONNECT_NET = "com.evmedor.seltalio.date.droneManager.disconnect.net";
    /**
     * The recording-time names sit under different sub-paths: this one, the master and slave
     * device variants, and the show and hide pair under model.
     */
    public static final String GLADIUS_UI_UPDATE_RECORDING_TIME = "com.evmedor.seltalio.date.droneManager.updateRecordingTime.gladius.ui";
    public static final String GLOBAL_POS = "com.evmedor.seltalio.date.droneManager.global.pos";
    public static final String GPS_RAW = "com.evmedor.seltalio.date.droneManager.gpsraw";
    public static final String HIDE_RECORDING_TIME = "com.evmedor.seltalio.date.droneManager.model.hideRecordingTime";
    public static final String IMU_CAL = "com.evmedor.seltalio.date.droneManager.calibration.imu.cal";
    public static final String IMU_CAL_TIMEOUT = "com.evmedor.seltalio.date.droneManager.calibration.imu.cal.timeout";
    /**
     * Level calibration has done, failed and timeout names, IMU calibration has a start and a
     * timeout name, and compass calibration has start, canceled and completed.
     */
    public static final String LEVEL_CAL_DONE = "com.evmedor.seltalio.date.droneManager.calibration.level.cal.done";
    public static final String LEVEL_CAL_FAILED = "com.evmedor.seltalio.date.droneManager.calibration.level.cal.failed";
    public static final String LEVEL_CAL_TIMEOUT = "com.evmedor.seltalio.date.droneManager.calibration.level.cal.timeout";
    public static final String MASTER_DEVICE_UPDATE_RECORDING_TIME = "com.evmedor.seltalio.date.droneManager.master.device.updateRecordingTime";
    public static final String MAV_SEVERITY_WARNING = "com.evmedor.seltalio.date.droneManager.mav_severity_warning";
    public static final String MODE = "com.evmedor.seltalio.date.droneManager.mode";
    public static final String PARAMETERS_RECEIVED = "com.evmedor.seltalio.date.droneManager.parameters.received";
    public static final String PARAMETERS_REFRESH_COMPLETED = "com.evmedor.seltalio.date.droneManager.parameters.refresh.completed";
    public static final String PARAMETERS_REFRESH_START = "com.evmedor.seltalio.date.droneManager.parameters.refresh.start";
    /**
     * PARAM_CHECK and AGING_TIME_TO_CHECK_PARAM are unrelated strings, and neither value extends
     * the other.
     */
    public static final String PARAM_CHECK = "com.evmedor.seltalio.date.droneManager.param.check";
    public static final String POS = "com.evmedor.seltalio.date.droneManager.pos";
    public static final String RAW_IMU = "com.evmedor.seltalio.date.droneManager.rawimu";
    public static final String RECEIVE_STATUS_TEXT = "com.evmedor.seltalio.date.droneManager.receive.status.text";
    public static final String RESET_CHANNEL_RAW = "com.evmedor.seltalio.date.droneManager.resetChannelRaw";
    public static final String ROV_SIGNAL = "com.evmedor.seltalio.date.droneManager.rov.signal";
    public static final String SHOW_RECORDING_TIME = "com.evmedor.seltalio.date.droneManager.model.showRecordingTime";
    public static final String SLAVE_DEVICE_UPDATE_RECORDING_TIME = "com.evmedor.seltalio.date.droneManager.slave.device.updateRecordingTime";
    public static final String START_CONNECTED = "com.evmedor.seltalio.date.droneManager.start.connected";
    public static final String STATE = "com.evmedor.seltalio.date.droneManager.state";
    public static final String STOP_CONNECTED = "com.evmedor.seltalio.date.droneManager.stop.connected";
    public static final String SWITCH_LIGHT = "com.evmedor.seltalio.date.droneManager.switchLight";
    public static final String TEMPERATURE = "com.evmedor.seltalio.date.droneManager.temperature";
    public static final String TEST_HEARTBEAT_F1_MODE = "com.evmedor.seltalio.date.droneManager.test.dron.heartbeat.f1mode";
    public static final String TEST_HEARTBEAT_MODE = "com.evmedor.seltalio.date.droneManager.test.dron.heartbeat.mode";
    public static final String TYPE = "com.evmedor.seltalio.date.droneManager.type";
    public static final String UNCONNECT_MACHINE_NET = "com.evmedor.seltalio.date.droneManager.unconnect.machine.net";
    /**
     * All upgrade values share the upgrade sub-path: a have and a no pair for a new apk, plus
     * machine and public.
     */
    public static final String UPGRADE_HAVE_NEWAPK = "com.evmedor.seltalio.date.droneManager.upgrade.have.newapk";
    public static final String UPGRADE_MACHINE = "com.evmedor.seltalio.date.droneManager.upgrade.machine";
    public static final String UPGRADE_NO_NEWAPK = "com.evmedor.seltalio.date.droneManager.upgrade.no.newapk";
    public static final String UPGRADE_PUBLIC = "com.evmedor.seltalio.date.droneManager.upgrade.public";
    /**
     * WARNING prefixes WARNING_OTHER, so the exact-match rule above applies here too.
     */
    public static final String WARNING = "com.evmedor.seltalio.date.droneManager.warning";
    public static final String WARNING_OTHER = "com.evmedor.seltalio.date.droneManager.warning.other";
}
