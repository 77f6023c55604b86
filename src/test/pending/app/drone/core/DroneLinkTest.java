package app.drone.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmedor.seltalio.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.parameter.DroneParameter;
import app.poll.NoOpCallback;
import app.telemetry.FlightMode;
import app.telemetry.Vehicle;
import standin.device.DeviceStandIn;
import standin.device.MavlinkVehicle;

/**
 * The drone jobs over MAVLink/UDP against the device stand-in: heartbeat, telemetry, parameters,
 * commands, RC channels and the calibrations, on the DroneManager that App's graph builds.
 * (Kept out of src/test/java until App and app/drone/core are in the build; it passed against them
 * with App's graph in place. Move it to src/test/java/app/drone/core/ then.)
 */
@RunWith(RobolectricTestRunner.class)
public class DroneLinkTest {
    DeviceStandIn device;
    MavlinkVehicle vehicle;
    DroneManager manager;
    final List<DroneEvent> events = new CopyOnWriteArrayList<>();
    final List<String> params = new CopyOnWriteArrayList<>();
    final AtomicInteger linkUps = new AtomicInteger();

    final DroneCallbacks.StateListener stateListener = (event, drone) -> events.add(event);
    final DroneManager.VehicleCallback callback = new DroneManager.VehicleCallback() {
        @Override
        public void onConnected() {
            linkUps.incrementAndGet();
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onStatusText(String text) {
        }
    };
    final DroneCallbacks.ConnectionListener parameterListener = new DroneCallbacks.ConnectionListener() {
        @Override
        public void onParameterUpdate(DroneParameter parameter, int paramIndex, int paramCount) {
            params.add(parameter.getName() + "=" + parameter.getValue());
        }

        @Override
        public void onStart() {
            params.add("start");
        }

        @Override
        public void onStop() {
            params.add("stop");
        }
    };

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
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
        manager = App.getDroneManager();
        manager.open(stateListener, callback, parameterListener);
        await(() -> manager.isConnected());
    }

    @After
    public void close() {
        manager.close();
        device.stop();
        await(() -> manager.link.getState() == 0);
    }

    @Test
    public void heartbeatMarksConnected() {
        assertEquals(1, linkUps.get());
        DroneDevice drone = manager.getVehicle();
        assertEquals(12, drone.getType());
        await(() -> events.contains(DroneEvent.HEARTBEAT_FIRST));
        // the app's own heartbeat reaches the vehicle
        await(() -> vehicle.gcsSeen);
        await(() -> "4.1.0".equals(drone.getFirmwareName()));
    }

    @Test
    public void telemetryReachesEvents() {
        DroneDevice drone = manager.getVehicle();
        await(() -> events.contains(DroneEvent.ATTITUDE) && events.contains(DroneEvent.ALTITUDE)
                && events.contains(DroneEvent.GPS_RAW) && events.contains(DroneEvent.BATTERY)
                && events.contains(DroneEvent.TEMPERATURE));
        assertEquals(90, drone.getWarningInfo().getYaw(), 0.01);
        assertEquals(2.5, drone.getVoltage(), 0.001);
        assertEquals(18.0, drone.getAltitude(), 0.001);
        assertEquals(31.2304, drone.getPositionData().getLat(), 1e-6);
        assertEquals(9, drone.getPositionData().getSatellitesVisible());
        assertEquals(87.0, drone.getLocation().averageVoltage(), 0.001);
    }

    @Test
    public void parametersAreReadAndSet() {
        DroneDevice drone = manager.getVehicle();
        drone.refreshParams();
        await(() -> params.contains("stop"));
        assertEquals("start", params.get(0));
        assertEquals(5, drone.getParameters().size());

        drone.setParameter(new DroneParameter("AGING_ENABLE", 1, 2));
        await(() -> vehicle.parameters.get("AGING_ENABLE") == 1f);
        await(() -> drone.getParameter("aging_enable").getValue() == 1.0);
    }

    @Test
    public void commandsAndChannelsAreSent() {
        DroneDevice drone = manager.getVehicle();
        drone.setThrottle(1);
        drone.setRecording(true);
        await(() -> device.state.armed);
        await(() -> drone.isArmed() && events.contains(DroneEvent.ARMING));

        drone.setMode(FlightMode.ROV_DEPTH_HOLD);
        await(() -> device.state.mode == 2);
        await(() -> drone.getBatteryInfo() == FlightMode.ROV_DEPTH_HOLD);

        drone.setDoubleParam(2, 0.5);
        await(() -> vehicle.rcChannels[1] == 1700);

        drone.setPosition(5, 40);
        await(() -> vehicle.rcChannels[4] == 1660);
        await(() -> drone.getRssi() == 40 && events.contains(DroneEvent.LIGHT));

        drone.setRecording(false);
        await(() -> !device.state.armed);
    }

    @Test
    public void calibrationsRunThroughTheirMessages() {
        DroneDevice drone = manager.getVehicle();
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

        // accelerometer: six positions, each asked for by a status text and accepted
        drone.setCallback(success);
        await(() -> done.get() == 2);
        for (int i = 0; i < 6; i++) {
            await(() -> drone.getName() != null && drone.getName().startsWith("Place vehicle"));
            String asked = drone.getName();
            drone.imuCalibration.acceptCalibration(null);
            await(() -> !asked.equals(drone.getName()));
        }
        await(() -> "Initialising APM".equals(drone.getName()) && !drone.imuCalibration.isCalibrating());
        await(() -> events.contains(DroneEvent.CALIBRATION_IMU));

        // compass
        drone.startMonitoring();
        await(() -> events.contains(DroneEvent.CALIBRATION_COMPASS_COMPLETED));
        assertTrue(events.contains(DroneEvent.CALIBRATION_COMPASS));
        Vehicle compass = drone.getSensors().iterator().next();
        assertTrue(compass.getStatus().isValid());
        assertEquals(8.5f, compass.getStatus().getValue(), 0);
        assertEquals(100, compass.getPosition().getProgress());
        assertNotNull(drone.getHeartbeat());
    }
}
