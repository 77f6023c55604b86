/*
 * Shows the sensor and parameter fragments alone under Robolectric against a DeviceStandIn and
 * waits for the device's answers to reach their bindings and view model. The sensor test checks
 * the IMU, GPS and satellite rows. The parameter test checks the lots against the device's serial.
 */
package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertEquals;

import com.evmedor.seltalio.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config3.AppConfig;
import app.databinding2.SensorBinding;
import standin.device.DeviceStandIn;

/** The sensor tab and the parameters tab: the drone's raw IMU and GPS, and the device's lot numbers. */
@RunWith(RobolectricTestRunner.class)
public class SensorFragmentTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
    }

    @After
    public void stopDevice() {
        device.stop();
        App.getDroneManager().close();
        Screens.drain();
    }

    @Test
    public void rawImuAndGpsAreShown() throws Exception {
        SensorFragment fragment = Screens.show(new SensorFragment(), AppConfig.DRONE_UI_MODE_F1);
        // The CenterLink connection is signalled directly through the app's listener; this test
        // starts no CenterLink.
        App.getInstance().centerLinkListener.onConnected();

        SensorBinding binding = (SensorBinding) fragment.binding;
        Screens.until("the IMU", () -> binding.minValueTextView.getText().toString().startsWith("（"));
        Screens.until("the GPS", () -> binding.rangeTextView.getText().toString().startsWith("（31.2304，121.4737"));
        // The expected satellite count is read from the device's mavlink state rather than fixed
        // in the test.
        Screens.until("the satellites", () -> (device.mavlink.satellites + "").equals(binding.statusTextView.getText().toString()));
        assertEquals("Satellites", binding.unitTextView.getText().toString());
        assertEquals("3", binding.valueTextView.getText().toString());
        assertEquals("GPS fix type", binding.labelTextView.getText().toString());
    }

    @Test
    public void parametersShowTheLots() throws Exception {
        ParameterFragment fragment = Screens.show(new ParameterFragment(), AppConfig.DRONE_UI_MODE_AP);

        Screens.until("the lots", () -> !"N/A".equals(fragment.viewModel.primaryLot.get())
                && !"N/A".equals(fragment.viewModel.secondaryLot.get()));
        // The primary lot reads "L" plus the device serial, and the same text lands in
        // AppConfig.rovVersionLabel; the secondary lot is only required to leave N/A.
        assertEquals("L" + device.state.serial, fragment.viewModel.primaryLot.get());
        assertEquals("L" + device.state.serial, AppConfig.rovVersionLabel);
    }
}
