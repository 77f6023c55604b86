/*
 * Drives the NetworkMonitor singleton through Driver.joinWifi and leaveWifi, and reads its public
 * network LiveData to see when a Wi-Fi network counts as the device network. A third test sends
 * one setWifiMode request through RetrofitClient to the device's Wi-Fi base URL.
 * NetworkMonitor.INSTANCE outlives each test, so every test clears the LiveData first, and the
 * first two clear it again in finally.
 */
package app.network2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Network;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.config3.AppConfig;
import app.request.RequestBodies;
import app.response.RetrofitClient;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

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
        // Cleared first so a value left by an earlier test cannot satisfy the checks.
        NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null);
        // No device is running yet, so joining network 7 must leave the value null.
        Driver.joinWifi(7);
        assertNull(NetworkMonitor.INSTANCE.getPublicNetworkData().getValue());

        DeviceStandIn device = new DeviceStandIn().start();
        try {
            // With the device up, joining network 8 must publish that very Network object, not
            // just some value.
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
            // Losing the Wi-Fi must clear the device network again.
            Driver.leaveWifi();
            assertNull(NetworkMonitor.INSTANCE.getPublicNetworkData().getValue());
        } finally {
            device.stop();
            NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null);
        }
    }

    @Test
    public void theDeviceTakingTheWifiBandIsASuccess() throws Exception {
        NetworkMonitor.INSTANCE.getPublicNetworkData().setValue(null);
        DeviceStandIn device = new DeviceStandIn().start();
        try {
            // The request runs on an io thread; test() subscribes at once and collects the reply
            // for the checks below.
            TestObserver<?> reply = RetrofitClient.withBaseUrl(AppConfig.baseUrlWifi).getApiService()
                    .setWifiMode(RequestBodies.fromMap(Collections.singletonMap("action", 0)))
                    .subscribeOn(Schedulers.io()).test();
            // The wait is capped at ten seconds, and assertComplete then fails if no reply has
            // come.
            reply.await(10, TimeUnit.SECONDS);
            reply.assertNoErrors().assertComplete();
        } finally {
            device.stop();
        }
    }
}
