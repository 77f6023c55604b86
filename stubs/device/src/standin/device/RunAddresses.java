package standin.device;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stands in for the device's place on the network in a test run (a JUnit listener that surefire
 * runs first): unless set, the device's address seltalio.device.ip becomes a loopback address of
 * this run (127.x.y.z), and the phone's discovery port centerlink.discovery.port and MAVLink port
 * mavlink.port free UDP ports,
 * so that the app never calls 192.168.1.x and runs side by side do not meet.
 */
public class RunAddresses extends RunListener {

    @Override
    public void testRunStarted(Description description) throws IOException {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        if (System.getProperty("seltalio.device.ip") == null) {
            System.setProperty("seltalio.device.ip", "127." + random.nextInt(1, 255) + "." + random.nextInt(256) + "." + random.nextInt(1, 255));
        }
        if (System.getProperty("mavlink.port") == null) {
            try (DatagramSocket socket = new DatagramSocket(0)) {
                System.setProperty("mavlink.port", String.valueOf(socket.getLocalPort()));
            }
        }
        if (System.getProperty("centerlink.discovery.port") == null) {
            try (DatagramSocket socket = new DatagramSocket(0)) {
                System.setProperty("centerlink.discovery.port", String.valueOf(socket.getLocalPort()));
            }
        }
    }
}
