package standin.device;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device (drone, camera and CenterLink box) on 127.0.0.1: the frame that starts
 * one class a protocol over one {@link DeviceState}. Tests and the start run it in-process:
 * <pre>
 *   DeviceStandIn device = DeviceStandIn.onFreePorts().start();   // or new DeviceStandIn()
 *   device.setAppProperties();                                     // points the app's settings at it
 *   ... device.state ...
 *   device.stop();
 * </pre>
 * A protocol class implements {@link Service} and is added to the list in the constructor.
 */
public class DeviceStandIn {

    public interface Service {
        /** Opens its sockets (a port of 0 in the frame: any free one, written back) and runs. */
        void start(DeviceStandIn device) throws IOException;

        void stop();
    }

    public static final String HOST = "127.0.0.1";

    public final DeviceState state = new DeviceState();
    /** The device's ports (the code's values by default). */
    public int netcodePort = 40000, centerLinkPort = 8600;
    public int[] httpPorts = {80, 8082};
    /** The phone's ports the device sends to. */
    public int discoveryPort = 8500;

    private final List<Service> services = new ArrayList<>();

    public DeviceStandIn() {
        services.add(new NetcodePeer());
        services.add(new CenterLinkPeer());
        services.add(new CameraHttp());
    }

    /** A stand-in on free ports, device and phone side, so that runs side by side do not meet. */
    public static DeviceStandIn onFreePorts() throws IOException {
        DeviceStandIn device = new DeviceStandIn();
        device.netcodePort = 0;
        device.centerLinkPort = 0;
        device.httpPorts = new int[]{0};
        device.discoveryPort = freeUdpPort();
        return device;
    }

    public static int freeUdpPort() throws IOException {
        try (DatagramSocket socket = new DatagramSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public DeviceStandIn start() throws IOException {
        for (Service service : services) {
            service.start(this);
        }
        return this;
    }

    public void stop() {
        for (Service service : services) {
            service.stop();
        }
    }

    /** The camera HTTP API's base URL, "http://127.0.0.1:port/". */
    public String httpUrl() {
        return "http://" + HOST + ":" + httpPorts[0] + "/";
    }

    /** Sets the system properties the app reads for the device's addresses to this stand-in. */
    public void setAppProperties() {
        System.setProperty("netcode.server", HOST + ":" + netcodePort);
        System.setProperty("netcode.local.ip", HOST);
        System.setProperty("centerlink.port", String.valueOf(centerLinkPort));
        System.setProperty("centerlink.discovery.port", String.valueOf(discoveryPort));
    }

    public static void main(String[] args) throws Exception {
        DeviceStandIn device = new DeviceStandIn().start();
        Runtime.getRuntime().addShutdownHook(new Thread(device::stop));
        System.out.println("device stand-in on " + HOST + ": netcode " + device.netcodePort + ", CenterLink "
                + device.centerLinkPort + ", HTTP " + device.httpUrl());
        Thread.currentThread().join();
    }
}
