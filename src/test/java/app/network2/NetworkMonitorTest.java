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
            NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null); // one for the sandbox: later tests would reach the device through this test's network
        }
    }

    @Test
    public void theDeviceNetworkGoesWhenTheWifiIsLost() throws Exception {
        NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null);
        DeviceStandIn device = new DeviceStandIn().start();
        try {
            Driver.joinWifi(9);
            assertNotNull(NetworkMonitor.INSTANCE.getPublicNetworkData().getValue());
            Driver.leaveWifi();
            assertNull(NetworkMonitor.INSTANCE.getPublicNetworkData().getValue());
        } finally {
            device.stop();
            NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null);
        }
    }
}
