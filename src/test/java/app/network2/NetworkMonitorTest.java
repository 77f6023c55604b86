package app.network2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.DeviceStandIn;
import start.Driver;

/**
 * App's network watch: a Wi-Fi network becomes the device network only once one of the device URLs
 * App gives answers on it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void wifiIsTheDeviceNetworkOnlyWhenTheDeviceAnswers() throws Exception {
        NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null);
        Driver.joinWifi(7);
        assertNull(NetworkMonitor.INSTANCE.getPublicNetworkData().getValue());

        DeviceStandIn device = new DeviceStandIn().start();
        try {
            Network network = Driver.joinWifi(8);
            assertNotNull(NetworkMonitor.INSTANCE.getPublicNetworkData().getValue());
            assertSame(network, NetworkMonitor.INSTANCE.getPublicNetworkData().getValue().getNetwork());
        } finally {
            device.stop();
            // the monitor is one object for the run: later tests' links must not bind to this network
            NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null);
        }
    }
}
