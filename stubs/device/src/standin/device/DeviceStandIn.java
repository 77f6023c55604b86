package standin.device;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device (drone, camera and CenterLink box) on a loopback address: the frame
 * that starts one class a protocol over one {@link DeviceState}, on the code's ports. Tests and the
 * start run it in-process:
 * <pre>
 *   DeviceStandIn device = new DeviceStandIn().start();
 *   ... device.state ...
 *   device.stop();
 * </pre>
 * Its address is the system property seltalio.device.ip, which the app reads too
 * (AppConfig.deviceAddress); the phone's discovery port is centerlink.discovery.port (8500).
 * {@link RunAddresses} sets both for a test run. A protocol class implements {@link Service} and
 * is added to the list in the constructor. While {@link #reachable} is false (the phone is off the
 * device's Wi-Fi) each protocol hears nothing and sends nothing, and HTTP requests go unanswered.
 */
public class DeviceStandIn {

    public interface Service {
        /** Opens its sockets (a port of 0 in the frame: any free one, written back) and runs. */
        void start(DeviceStandIn device) throws IOException;

        void stop();
    }

    public final String host = System.getProperty("seltalio.device.ip", "127.0.0.1");
    public final DeviceState state = new DeviceState();
    public final MavlinkVehicle mavlink = new MavlinkVehicle();
    /** False while the phone is out of the device's reach (the start's wifi:off). */
    public volatile boolean reachable = true;
    /** The device's ports. */
    public int netcodePort = 40000, centerLinkPort = 8600;
    public int[] httpPorts = {80, 8082};
    /** The phone's ports the device sends to (on 127.0.0.1). */
    public int discoveryPort = Integer.getInteger("centerlink.discovery.port", 8500);

    private final List<Service> services = new ArrayList<>();

    public DeviceStandIn() {
        services.add(new NetcodePeer());
        services.add(new CenterLinkPeer());
        services.add(new CameraHttp());
        services.add(mavlink);
        services.add(new VideoRtp(Integer.getInteger("video.port", 5600)));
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

    /** The camera HTTP API's base URL, "http://host:port/". */
    public String httpUrl() {
        return "http://" + host + ":" + httpPorts[0] + "/";
    }

    public static void main(String[] args) throws Exception {
        DeviceStandIn device = new DeviceStandIn().start();
        Runtime.getRuntime().addShutdownHook(new Thread(device::stop));
        System.out.println("device stand-in on " + device.host + ": netcode " + device.netcodePort + ", CenterLink "
                + device.centerLinkPort + ", HTTP " + device.httpUrl());
        Thread.currentThread().join();
    }
}
