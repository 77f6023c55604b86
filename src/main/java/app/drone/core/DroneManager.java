/*
 * Owns the link to the drone. Bytes from the Connection are parsed into MAVLink packets and
 * routed: command acknowledgements go to the MessageListener and everything else goes to a
 * DroneDevice, which is created from the first heartbeat of a supported vehicle. Link start and
 * stop events reach the VehicleCallback and start or stop the periodic router and the channel
 * monitor. open() stores the listeners and connects, and close() destroys the vehicle and clears
 * the callbacks, so the next supported heartbeat creates a new vehicle.
 */
package app.drone.core;

import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import app.calibration.Heartbeat;
import app.calibration.VehicleClass;
import app.config3.AppSettings;
import app.drone.core.DroneCallbacks.ConnectionListener;
import app.drone.core.DroneCallbacks.MessageListener;
import app.drone.core.DroneCallbacks.ParamResolver;
import app.drone.core.DroneCallbacks.StateListener;
import app.poll.ChannelMonitor;
import app.poll.PeriodicTask;
import app.telemetry.FirmwareType;
import app.transport.Connection;
import app.transport.ReceiveListener;
import mavlink.DronePacket;
import mavlink.MavlinkMessage;
import mavlink.PacketParser;
import mavlink.msg_command_ack;
import mavlink.msg_heartbeat;

@Singleton
public class DroneManager {

    public static final int DEFAULT_CHANNEL = 1;

    @Inject
    public ChannelMonitor vehicleRegistry;

    @Inject
    public ParamResolver paramResolver;

    @Inject
    public MessageListener messageListener;
    public DroneDevice vehicle;
    public StateListener stateListener;
    public ConnectionListener connectionListener;
    public VehicleCallback callback;
    public Handler handler;
    public Connection link;
    public PacketParser parser;
    public PeriodicTask router;

    public interface VehicleCallback {

        void onConnected();

        void onDisconnected();

        void onStatusText(String text);
    }

    @Inject
    public DroneManager(@Named("mavlink") Handler mHandler, Connection mLink, PacketParser parser) {
        handler = mHandler;
        link = mLink;
        this.parser = parser;
        // vehicle is still null here, so the router starts without a listener; createVehicle
        // attaches the vehicle later through setListener.
        router = new PeriodicTask(DEFAULT_CHANNEL, getVehicle());
        ReceiveListener mReceiveListener = new ReceiveListener() {
            @Override
            public void onTextReceived(String text) {
                if (callback != null) {
                    callback.onStatusText(text);
                }
            }

            @Override
            public void onStop() {
                if (callback != null) {
                    callback.onDisconnected();
                }
                router.stop();
                vehicleRegistry.stop();
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onConnected();
                }
                router.start();
                vehicleRegistry.start();
            }

            @Override
            public void onData(byte[] data, int length) {
                if (length < 1) {
                    return;
                }
                int i = 0;
                // length, not data.length, bounds the loop, so it must not exceed the array size.
                while (i < length) {
                    try {
                        // & 0xff turns the signed byte into 0..255 (byte -1 becomes 255). The
                        // parser takes one byte per call and returns a packet only on the byte
                        // that completes one.
                        DronePacket dronePacket = parser.mavlink_parse_char(data[i] & 0xff);
                        if (dronePacket != null) {
                            handlePacket(dronePacket);
                        }
                        i++;
                    } catch (Exception ignored) {
                        return;
                    }
                }
            }
        };
        link.setReceiveListener(mReceiveListener);
    }

    public void open(StateListener vehicleListener, VehicleCallback callback, ConnectionListener connectionChangeCallback) {
        stateListener = vehicleListener;
        this.callback = callback;
        connectionListener = connectionChangeCallback;
        // Until a vehicle exists isConnected is false, so open connects the link and resets the
        // parser statistics; when the link is already connected, the callback is told at once
        // instead.
        if (!isConnected()) {
            link.connect(null);
            parser.stats.resetStats();
            return;
        }
        this.callback.onConnected();
    }

    public void close() {
        link.close();
        DroneDevice droneDevice = vehicle;
        // Clearing vehicle and the registry's device lets the next supported heartbeat build a
        // fresh DroneDevice.
        if (droneDevice != null) {
            droneDevice.destroy();
            vehicle = null;
            vehicleRegistry.setDevice(null);
        }
        if (stateListener != null) {
            stateListener = null;
        }
        if (callback != null) {
            callback = null;
        }
        Connection connection = link;
        if (connection != null) {
            connection.close();
        }
    }

    public boolean isConnected() {
        DroneDevice droneDevice = vehicle;
        // Returns true only when a vehicle exists, the link is non-null, its state equals 2 and
        // the vehicle reports active telemetry.
        return (droneDevice == null || link == null || link.getState() != 2 || !droneDevice.isTelemetryActive()) ? false : true;
    }

    public void createVehicle(FirmwareType droneType) {
        // Runs once per vehicle, so later heartbeats find vehicle set and change nothing.
        // Listeners are copied from the last open(); later open() calls update only this manager's
        // fields, not the vehicle's.
        if (vehicle == null) {
            switch (droneType) {
                case ARDU_ROV:
                    DroneDevice droneDevice = new DroneDevice(this, handler, paramResolver);
                    vehicle = droneDevice;
                    vehicleRegistry.setDevice(droneDevice);
                    vehicle.setThrottle(AppSettings.getPowerLevel());
                    router.setListener(vehicle);
                    vehicle.setVehicleListener(stateListener);
                    vehicle.setConnectionListener(connectionListener);
                    Heartbeat heartbeat = vehicle.getHeartbeat();
                    if (heartbeat != null) {
                        heartbeat.setMode(Heartbeat.Mode.create());
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public boolean sendPacket(DronePacket droneMessage) {
        // Returns false without writing while isConnected is false, for example before the first
        // supported heartbeat.
        if (!isConnected()) {
            return false;
        }
        byte[] buffer = droneMessage.encodePacket();
        link.write(buffer, buffer.length, null);
        return true;
    }

    public final void handlePacket(DronePacket de) {
        MavlinkMessage mavlinkMessage = de.unpack();
        if (mavlinkMessage == null) {
            return;
        }
        // Command acknowledgements stop here and never reach the vehicle.
        if (mavlinkMessage.messageId == msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK) {
            messageListener.onMessage(msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK, mavlinkMessage);
            return;
        }
        if (mavlinkMessage.messageId == msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT) {
            msg_heartbeat heartbeat = (msg_heartbeat) mavlinkMessage;
            // Only a heartbeat whose autopilot field is 1 or 3 and whose type VehicleClass accepts
            // creates the vehicle. That heartbeat then falls through and is forwarded, so the
            // first one reaches the new vehicle.
            if ((heartbeat.autopilot == 1 || heartbeat.autopilot == 3) && VehicleClass.isSupported(heartbeat.type)) {
                createVehicle(FirmwareType.ARDU_ROV);
            }
        }
        if (vehicle != null) {
            vehicle.sendMavMessage(mavlinkMessage);
        }
    }

    public MessageListener getMessageListener() {
        return messageListener;
    }

    public DroneDevice getVehicle() {
        return vehicle;
    }
}
