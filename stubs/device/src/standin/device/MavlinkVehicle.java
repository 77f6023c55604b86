package standin.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import mavlink.DronePacket;
import mavlink.MavlinkMessage;
import mavlink.PacketParser;
import mavlink.msg_attitude;
import mavlink.msg_command_ack;
import mavlink.msg_command_long;
import mavlink.msg_gps_raw_int;
import mavlink.msg_heartbeat;
import mavlink.msg_mag_cal_progress;
import mavlink.msg_mag_cal_report;
import mavlink.msg_param_request_read;
import mavlink.msg_param_set;
import mavlink.msg_param_value;
import mavlink.msg_raw_imu;
import mavlink.msg_rc_channels;
import mavlink.msg_rc_channels_override;
import mavlink.msg_scaled_pressure;
import mavlink.msg_statustext;
import mavlink.msg_sys_status;
import mavlink.msg_vfr_hud;

/**
 * Stands in for the drone's autopilot (an ArduSub ROV) on the MAVLink link, as a service of the
 * {@link DeviceStandIn} frame: from the device's address it sends MAVLink 2 to the phone's UDP port
 * (mavlink.port, 14550) on 127.0.0.1 four times a second and answers what the app sends. It keeps
 * its state (mode, arming, depth, battery ... in the frame's DeviceState; parameters, RC channels,
 * lights and calibrations here) and reports it: heartbeat, attitude, GPS, battery, depth,
 * temperature, IMU, RC channels and status texts, parameter list/read/set, command acks,
 * arm/disarm, mode change, and level, accelerometer, barometer and compass calibrations.
 */
public class MavlinkVehicle implements DeviceStandIn.Service {
    public static final int SYSTEM_ID = 1;
    public static final int COMPONENT_ID = 1;
    public static final int MAV_TYPE_SUBMARINE = 12;
    public static final int MAV_AUTOPILOT_ARDUPILOTMEGA = 3;
    public static final String FIRMWARE = "ArduSub V4.1.0 (5d6a0e57)";

    public static final long PERIOD_MS = 250;

    private final PacketParser parser = new PacketParser();
    private DatagramSocket socket;
    private ScheduledExecutorService executor;
    private Thread receiver;

    // vehicle state
    public final Map<String, Float> parameters = new LinkedHashMap<>();
    public final int[] rcChannels = {1500, 1500, 1500, 1500, 1500, 1500, 1500, 1500};
    private DeviceStandIn device;
    private DeviceState state;
    private int appPort;
    public volatile double lat = 31.2304, lon = 121.4737;
    public volatile int satellites = 9;
    public volatile int voltageMv = 16200;
    public volatile boolean gcsSeen;
    // calibrations: the accelerometer's next text (-1 = none running), compass progress (-1 = none)
    public volatile int accelPosition = -1;
    private int accelRounds;
    public volatile int compassProgress = -1;
    public volatile boolean levelCalibrated;
    public volatile boolean baroCalibrated;

    public MavlinkVehicle() {
        parameters.put("AGING_ENABLE", 0f);
        parameters.put("GND_BASE_RESET", 0f);
        parameters.put("SENSOR_CALI_STA", 1f);
        parameters.put("PILOT_SPEED_UP", 100f);
        parameters.put("LIGHTS_STEPS", 8f);
    }

    @Override
    public synchronized void start(DeviceStandIn device) throws IOException {
        this.device = device;
        state = device.state;
        appPort = Integer.getInteger("mavlink.port", 14550);
        socket = new DatagramSocket(0, InetAddress.getByName(device.host));
        receiver = new Thread(this::receiveLoop, "mavlink-vehicle");
        receiver.setDaemon(true);
        receiver.start();
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(this::tick, 0, PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /** One telemetry round: heartbeat and the sensors, and the compass calibration's next step. */
    private void tick() {
        boolean armed;
        synchronized (state) {
            armed = state.armed;
        }
        msg_heartbeat hb = new msg_heartbeat();
        hb.type = MAV_TYPE_SUBMARINE;
        hb.autopilot = MAV_AUTOPILOT_ARDUPILOTMEGA;
        hb.base_mode = (short) (1 | (armed ? 128 : 0));
        hb.custom_mode = state.mode;
        hb.system_status = (short) (armed ? 4 : 3);
        hb.mavlink_version = 3;
        send(hb);

        msg_sys_status status = new msg_sys_status();
        status.onboard_control_sensors_present = 0x7;
        status.onboard_control_sensors_enabled = 0x7;
        status.onboard_control_sensors_health = 0x7;
        status.voltage_battery = voltageMv;
        status.current_battery = (short) (armed ? 350 : 40);
        status.battery_remaining = (byte) state.battery;
        send(status);

        msg_attitude attitude = new msg_attitude();
        attitude.roll = (float) Math.toRadians(state.roll);
        attitude.pitch = (float) Math.toRadians(state.pitch);
        attitude.yaw = (float) Math.toRadians(state.yaw);
        send(attitude);

        msg_gps_raw_int gps = new msg_gps_raw_int();
        // The position and a 3D fix with a fixed satellite count are sent every round whatever the
        // depth, whereas a GPS receiver on a vehicle under water gets no fix.
        gps.lat = (int) Math.round(lat * 1E7);
        gps.lon = (int) Math.round(lon * 1E7);
        gps.alt = (int) (-state.depth * 1000);
        gps.eph = 120;
        gps.epv = 200;
        gps.fix_type = 3;
        gps.satellites_visible = (short) satellites;
        send(gps);

        msg_vfr_hud hud = new msg_vfr_hud();
        hud.alt = (float) -state.depth;
        hud.heading = (short) state.yaw;
        send(hud);

        msg_scaled_pressure pressure = new msg_scaled_pressure();
        pressure.press_abs = (float) (1013.25 + state.depth * 98.1);
        pressure.temperature = (short) Math.round(state.temperature * 100);
        send(pressure);

        // The IMU and magnetometer readings are constants, so they never follow the roll, pitch
        // and yaw that the attitude message reports.
        msg_raw_imu imu = new msg_raw_imu();
        imu.zacc = -1000;
        imu.xmag = 210;
        imu.ymag = -35;
        imu.zmag = 410;
        send(imu);

        msg_rc_channels rc = new msg_rc_channels();
        rc.chancount = 8;
        synchronized (rcChannels) {
            rc.chan1_raw = rcChannels[0];
            rc.chan2_raw = rcChannels[1];
            rc.chan3_raw = rcChannels[2];
            rc.chan4_raw = rcChannels[3];
            rc.chan5_raw = rcChannels[4];
            rc.chan6_raw = rcChannels[5];
            rc.chan7_raw = rcChannels[6];
            rc.chan8_raw = rcChannels[7];
        }
        send(rc);

        if (compassProgress >= 0) {
            compassStep();
        }
        // the accelerometer's texts, a second apart at least: a position is found once the drone is turned so
        int next = accelPosition;
        if (next >= 0 && ++accelRounds >= 4 && (next % 2 == 0 || next >= 2 * ACCEL_POSES.length || facing(ACCEL_POSES[next / 2]))) {
            accelRounds = 0;
            accelPosition = next + 1 == ACCEL_TEXTS.length ? -1 : next + 1;
            statusText(6, ACCEL_TEXTS[next]);
        }
    }

    private boolean facing(int[] pose) {
        synchronized (state) {
            return Math.abs(state.roll - pose[0]) < 20 && Math.abs(state.pitch - pose[1]) < 20;
        }
    }

    private void compassStep() {
        // Progress rises by 25 points per round, so a calibration ends after four rounds (one
        // second) without the vehicle being turned, unlike ArduPilot, which completes only as the
        // vehicle is rotated through its orientations; the report's offsets and fitness are fixed
        // and it is marked autosaved, so DO_ACCEPT_MAG_CAL changes nothing here.
        compassProgress = Math.min(100, compassProgress + 25);
        msg_mag_cal_progress progress = new msg_mag_cal_progress();
        progress.compass_id = 0;
        progress.cal_status = (short) (compassProgress == 100 ? 14 : 11); // this firmware's codes: 10 waiting, 11.. running, 14 success, 15 failed
        progress.attempt = 1;
        progress.completion_pct = (short) compassProgress;
        progress.direction_x = 1;
        send(progress);
        if (compassProgress == 100) {
            compassProgress = -1;
            msg_mag_cal_report report = new msg_mag_cal_report();
            report.compass_id = 0;
            report.cal_status = 4; // success
            report.autosaved = 1;
            report.fitness = 8.5f;
            report.ofs_x = 12;
            report.ofs_y = -30;
            report.ofs_z = 41;
            report.diag_x = report.diag_y = report.diag_z = 1;
            send(report);
        }
    }

    private void receiveLoop() {
        byte[] buffer = new byte[2048];
        DatagramPacket datagram = new DatagramPacket(buffer, buffer.length);
        while (true) {
            DatagramSocket s = socket;
            if (s == null) {
                return;
            }
            try {
                datagram.setLength(buffer.length);
                s.receive(datagram);
            } catch (IOException e) {
                return;
            }
            if (!device.reachable) {
                continue;
            }
            for (int i = 0; i < datagram.getLength(); i++) {
                DronePacket packet = parser.mavlink_parse_char(buffer[i] & 0xFF);
                if (packet != null) {
                    MavlinkMessage msg = packet.unpack();
                    if (msg != null) {
                        handle(msg);
                    }
                }
            }
        }
    }

    private void handle(MavlinkMessage msg) {
        switch (msg.messageId) {
            case 0:
                if (!gcsSeen) {
                    gcsSeen = true;
                    statusText(6, FIRMWARE);
                }
                break;
            case 21: // PARAM_REQUEST_LIST
                int index = 0;
                // Only the five parameters put in the constructor are listed, where ArduSub lists
                // its whole parameter table.
                for (String name : parameters.keySet()) {
                    sendParam(name, index++);
                }
                break;
            case 20:
                msg_param_request_read read = (msg_param_request_read) msg;
                // The parameter is always looked up by its name and param_index is ignored,
                // whereas MAVLink uses the name only when param_index is -1.
                String name = read.getParam_Id();
                if (parameters.containsKey(name)) {
                    sendParam(name, indexOf(name));
                }
                break;
            case 23:
                msg_param_set set = (msg_param_set) msg;
                String setName = set.getParam_Id();
                if (parameters.containsKey(setName)) {
                    parameters.put(setName, set.param_value);
                    sendParam(setName, indexOf(setName));
                }
                break;
            case 70:
                msg_rc_channels_override rc = (msg_rc_channels_override) msg;
                synchronized (rcChannels) {
                    int[] values = {rc.chan1_raw, rc.chan2_raw, rc.chan3_raw, rc.chan4_raw, rc.chan5_raw, rc.chan6_raw, rc.chan7_raw, rc.chan8_raw};
                    for (int i = 0; i < values.length; i++) {
                        // 0 and UINT16_MAX leave a channel as it is
                        if (values[i] != 0 && values[i] != 0xFFFF) {
                            // MAVLink treats 0 in channels 1 to 8 as releasing the channel back to
                            // the RC radio; this stub keeps the last override value instead.
                            rcChannels[i] = values[i];
                        }
                    }
                }
                break;
            case 76:
                command((msg_command_long) msg);
                break;
        }
    }

    private void command(msg_command_long cmd) {
        int result = 0; // MAV_RESULT_ACCEPTED
        switch (cmd.command) {
            case 176: // DO_SET_MODE
                synchronized (state) {
                    state.mode = (int) cmd.param2;
                }
                break;
            case 400: // COMPONENT_ARM_DISARM
                synchronized (state) {
                    state.armed = cmd.param1 == 1;
                }
                statusText(6, cmd.param1 == 1 ? "Arming motors" : "Disarming motors");
                break;
            case 241: // PREFLIGHT_CALIBRATION
                if (state.armed) {
                    result = 1; // temporarily rejected
                } else if (cmd.param5 == 2) {
                    levelCalibrated = true;
                } else if (cmd.param3 == 1) {
                    baroCalibrated = true;
                    parameters.put("GND_BASE_RESET", 0f);
                } else if (cmd.param5 == 1) {
                    accelRounds = 0;
                    accelPosition = 0;
                }
                break;
            case 42429: // ACCELCAL_VEHICLE_POS: FAILED cancels
                // Every position value but FAILED is acknowledged and ignored, and the
                // accelerometer steps advance from the attitude checked in tick instead, whereas
                // ArduPilot moves to the next position when the ground station sends
                // ACCELCAL_VEHICLE_POS for it.
                if (cmd.param1 == 16777216f) {
                    accelPosition = -1;
                    statusText(2, "Calibration FAILED");
                }
                break;
            case 42424: // DO_START_MAG_CAL
                compassProgress = 0;
                break;
            case 42425: // DO_ACCEPT_MAG_CAL
                break;
            case 42426: // DO_CANCEL_MAG_CAL
                compassProgress = -1;
                break;
            default:
                result = 3; // unsupported
        }
        msg_command_ack ack = new msg_command_ack();
        ack.command = cmd.command;
        ack.result = (short) result;
        send(ack);
    }

    /** This firmware's accelerometer texts: it asks for each position, and finds it once the vehicle is turned so. */
    public static final String[] ACCEL_TEXTS = {"Pending: level", "detected level", "Pending: left", "detected left",
            "Pending: right", "detected right", "Pending: nose down", "detected nose down", "Pending: nose up",
            "detected nose up", "Pending: back", "detected back", "Calibration successful", "Initialising APM"};

    /** The positions asked for, as the drone's roll and pitch in degrees: level, left, right, nose down, nose up, back. */
    public static final int[][] ACCEL_POSES = {{0, 0}, {-90, 0}, {90, 0}, {0, -90}, {0, 90}, {180, 0}};

    private int indexOf(String name) {
        int i = 0;
        for (String key : parameters.keySet()) {
            if (key.equals(name)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    private void sendParam(String name, int index) {
        msg_param_value value = new msg_param_value();
        value.setParam_Id(name);
        value.param_value = parameters.get(name);
        value.param_type = 9; // REAL32
        value.param_count = parameters.size();
        value.param_index = index;
        send(value);
    }

    public void statusText(int severity, String text) {
        msg_statustext msg = new msg_statustext();
        msg.severity = (short) severity;
        msg.setText(text);
        send(msg);
    }

    private void send(MavlinkMessage msg) {
        DronePacket packet = msg.pack();
        packet.systemId = SYSTEM_ID;
        packet.componentId = COMPONENT_ID;
        packet.isMavlink2 = true;
        byte[] frame = packet.encodePacket();
        DatagramSocket s = socket;
        if (s == null || !device.reachable) {
            return;
        }
        try {
            s.send(new DatagramPacket(frame, frame.length, InetAddress.getLoopbackAddress(), appPort));
        } catch (IOException ignored) {
        }
    }
}
