/*
 * Runs the app's drone path over a real UDP link to the device started in connect(). Each test
 * starts from App's camera-link callback, waits for DroneManager to connect and name the vehicle's
 * firmware, then drives the vehicle and checks both the device's state and the TaggedValue events
 * App posts. This class subscribes itself to EventBus and collects every event; posted(name) and
 * last(name) filter them by label. await polls, advancing the Robolectric main looper and real
 * time in turn. Teardown stops the link in order and resets the process-wide calibration
 * singleton.
 */
package app.drone.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.drone.params.Parameter;
import com.evmedor.seltalio.utils.SensorCalibrationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.calibration.BatteryMonitor;
import app.config3.AppConfig;
import app.model.TaggedValue;
import app.params.ParameterList;
import app.params.ParamsConverter;
import app.poll.NoOpCallback;
import app.telemetry.Attitude;
import app.telemetry.CompassCalibrationInfo;
import app.telemetry.FlightMode;
import app.telemetry.GpsRaw;
import app.telemetry.ParameterValue;
import app.telemetry.SensorReading;
import app.telemetry.ToggleState;
import mavlink.msg_heartbeat;
import standin.device.DeviceStandIn;
import standin.device.MavlinkVehicle;

/**
 * The drone jobs over MAVLink/UDP against the device stand-in, as App joins them: the camera
 * link's coming up (App's doryConnectionListener) opens App's DroneManager, and App's drone
 * listeners republish what the vehicle reports as TaggedValue events for the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DroneLinkTest {
    /**
     * Every label checked is this prefix plus a short name, matched exactly in posted(name).
     */
    static final String TAG = "com.evmedor.seltalio.date.droneManager.";
    DeviceStandIn device;
    MavlinkVehicle vehicle;
    DroneManager manager;
    DroneDevice drone;
    /**
     * Events may arrive on link threads while await iterates the list on the test thread, hence a
     * copy-on-write list.
     */
    final List<TaggedValue<?>> posted = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onTagged(TaggedValue<?> value) {
        posted.add(value);
    }

    /** The payloads App posted under droneManager.NAME, in order. */
    List<Object> posted(String name) {
        List<Object> payloads = new ArrayList<>();
        for (TaggedValue<?> value : posted) {
            if ((TAG + name).equals(value.getLabel())) {
                payloads.add(value.getPayload());
            }
        }
        return payloads;
    }

    Object last(String name) {
        List<Object> payloads = posted(name);
        // Null when nothing has been posted yet, which lets await conditions test last(...) !=
        // null.
        return payloads.isEmpty() ? null : payloads.get(payloads.size() - 1);
    }

    /**
     * Gives up after 10 s of wall time, with the manager's connection state in the failure
     * message.
     */
    void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; vehicle connected: " + (manager != null && manager.isConnected()), System.currentTimeMillis() < end);
            // Main-thread posts run only when the paused looper is advanced; the real sleep that
            // follows lets the UDP threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void connect() throws Exception {
        device = new DeviceStandIn().start();
        vehicle = device.mavlink;
        EventBus.getDefault().register(this);
        // Called directly as if the camera link had come up, which is what opens App's
        // DroneManager.
        App.getInstance().doryConnectionListener.onConnected();
        manager = App.getDroneManager();
        // getVehicle() is null until an accepted heartbeat arrives, so it is read only after the
        // connection is up.
        await(() -> manager.isConnected());
        drone = manager.getVehicle();
        // the vehicle has heard the app and named its firmware: the link works both ways
        await(() -> drone.getFirmwareName() != null);
    }

    @After
    public void close() {
        // Unregistering first keeps teardown events out of this test's list.
        EventBus.getDefault().unregister(this);
        App.getInstance().dataManager.stop();
        manager.close();
        device.stop();
        // Waits until the link's state reads 0 after close, so the next test does not meet the old
        // socket.
        await(() -> manager.link.getState() == 0);
        // the calibration state is a singleton of the process: the next test's App finds it new
        SensorCalibrationManager.instance = new SensorCalibrationManager();
        // Runs whatever the teardown posted to the main thread before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heartbeatMarksConnected() {
        // The type is the one the device's heartbeat reports.
        assertEquals(12, drone.getType());
        // once for the link, once for the vehicle's first heartbeat
        await(() -> posted("connected").size() == 2 && !posted("type").isEmpty());
        // the app's own heartbeat reached the vehicle, which then named its firmware
        assertTrue(vehicle.gcsSeen);
        assertEquals("4.1.0", drone.getFirmwareName());

        // the link's end: App reports it, and what the vehicle would be sent is dropped
        manager.close();
        await(() -> !posted("disconnected").isEmpty());
        assertFalse(manager.isConnected());
        // Once closed, sendPacket returns false instead of sending.
        assertFalse(drone.sendPacket(new msg_heartbeat().pack()));

        // a vehicle again only from an ArduPilot ROV's heartbeat: not a quadrotor, not another autopilot
        msg_heartbeat quadrotor = new msg_heartbeat();
        quadrotor.type = 2;
        quadrotor.autopilot = 3;
        msg_heartbeat otherAutopilot = new msg_heartbeat();
        otherAutopilot.type = 12;
        otherAutopilot.autopilot = 8;
        // Packets are fed straight to handlePacket, without the network.
        manager.handlePacket(quadrotor.pack());
        manager.handlePacket(otherAutopilot.pack());
        // Neither heartbeat creates a vehicle, so getVehicle() stays null after the close.
        assertNull(manager.getVehicle());
        otherAutopilot.autopilot = 3;
        // The same type 12 heartbeat, now with autopilot 3, is accepted and a vehicle exists
        // again.
        manager.handlePacket(otherAutopilot.pack());
        assertEquals(12, manager.getVehicle().getType());
    }

    @Test
    public void telemetryReachesEvents() {
        // Each value comes from its own message, so the test waits until all five have been posted
        // before checking any.
        await(() -> last("attitude") != null && last("alt") != null && last("gpsraw") != null
                && last("battery") != null && last("temperature") != null);
        assertEquals(90, ((Attitude) last("attitude")).getYaw(), 0.01);
        assertEquals(2.5, (Double) last("alt"), 0.001);
        assertEquals(31.2304, ((GpsRaw) last("gpsraw")).getLat(), 1e-6);
        assertEquals(9, ((GpsRaw) last("gpsraw")).getSatellitesVisible());
        assertEquals(87.0, ((BatteryMonitor) last("battery")).averageVoltage(), 0.001);
        assertEquals(18f, (Float) last("temperature"), 0.001);
    }

    @Test
    public void parametersAreReadAndSet() {
        // the parameter screen: refresh, show the list, write an edited value
        drone.refreshParams();
        await(() -> !posted("parameters.refresh.completed").isEmpty());
        // One start and five received events for one refresh, matching the five parameters loaded
        // below.
        assertEquals(1, posted("parameters.refresh.start").size());
        assertEquals(5, posted("parameters.received").size());
        ParamsConverter converter = new ParamsConverter();
        ParameterList list = converter.loadParameters(drone);
        assertEquals(5, list.getParameters().size());
        // The lowercase lookup still finds the parameter.
        assertEquals(8, list.findParameter("lights_steps").getValue(), 0);

        ParameterList changed = new ParameterList();
        changed.addParameter(new Parameter("AGING_ENABLE", 1, 9));
        converter.saveParameters(drone, changed);
        // The write first shows on the vehicle's own table, then comes back as a sixth received
        // event.
        await(() -> vehicle.parameters.get("AGING_ENABLE") == 1f);
        await(() -> posted("parameters.received").size() == 6);
        ParameterValue echo = (ParameterValue) last("parameters.received");
        assertEquals("AGING_ENABLE", echo.getName());
        assertEquals(1.0, echo.getValue(), 0);
        // The lowercase name finds the value written as "AGING_ENABLE", so the lookup does not
        // depend on case.
        assertEquals(1.0, drone.getParameter("aging_enable").getValue(), 0);
    }

    @Test
    public void commandsAndChannelsAreSent() {
        drone.setThrottle(1);
        // Recording on is seen as the device arming and as an enabled ToggleState event.
        drone.setRecording(true);
        await(() -> device.state.armed);
        await(() -> last("state") != null && ((ToggleState) last("state")).isEnabled());

        drone.setMode(FlightMode.ROV_DEPTH_HOLD);
        await(() -> device.state.mode == 2);
        // The mode arrives as a Long, so it is compared as Long.valueOf(2).
        await(() -> Long.valueOf(2).equals(last("mode")));
        // After the commands, AppConfig's firmware path holds the firmware name the vehicle
        // reported.
        assertEquals("4.1.0", AppConfig.apFirmwarePath);

        drone.setDoubleParam(2, 0.5);
        await(() -> vehicle.rcChannels[2] == 1700);

        // lights: channel 5, level 40
        drone.setPosition(5, 40);
        await(() -> vehicle.rcChannels[5] == 1660);
        // The light level is also posted as an Integer event under switchLight.
        await(() -> Integer.valueOf(40).equals(last("switchLight")));

        drone.setRecording(false);
        // Recording off disarms the device and posts a disabled state.
        await(() -> !device.state.armed);
        await(() -> !((ToggleState) last("state")).isEnabled());
    }

    @Test
    public void calibrationsRunThroughTheirMessages() {
        // One counter serves every step, so each await waits for the next total (1, then 2).
        AtomicInteger done = new AtomicInteger();
        NoOpCallback success = new NoOpCallback() {
            @Override
            public void onSuccess() {
                done.incrementAndGet();
            }
        };
        // level
        drone.startCalibration(success);
        await(() -> done.get() == 1 && vehicle.levelCalibrated);

        // accelerometer: six positions, each asked for by a status text and found once the vehicle is turned
        drone.setCallback(success);
        await(() -> done.get() == 2);
        for (int i = 0; i < MavlinkVehicle.ACCEL_POSES.length; i++) {
            // The prompt for pose i is at even index 2*i of ACCEL_TEXTS.
            String prompt = MavlinkVehicle.ACCEL_TEXTS[2 * i];
            await(() -> posted("calibration.imu.cal").contains(prompt));
            // The pose is set only after its prompt has been posted, as a user would turn the
            // vehicle.
            device.state.roll = MavlinkVehicle.ACCEL_POSES[i][0];
            device.state.pitch = MavlinkVehicle.ACCEL_POSES[i][1];
        }
        await(() -> !drone.imuCalibration.isCalibrating());

        // compass: progress, then the report
        drone.startMonitoring();
        await(() -> last("calibration.compass.cal.completed") != null);
        CompassCalibrationInfo progress = (CompassCalibrationInfo) last("calibration.compass.cal");
        // The last progress event before the report is at 100.
        assertEquals(100, progress.getProgress());
        SensorReading report = (SensorReading) last("calibration.compass.cal.completed");
        assertTrue(report.valid);
        assertEquals(8.5f, report.getValue(), 0);
        assertEquals(12, report.getVector().xComponent, 0);
    }
}
