/*
 * Shows the settings fragment alone in F1 mode against a DeviceStandIn and marks the CenterLink
 * connected. It then taps each control in turn and waits until the device records the matching
 * setting. The steps run in one test and in order. The last step changes the app-wide switch mode
 * that setup resets.
 */
package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.databinding2.SettingBinding;
import standin.device.DeviceStandIn;

/** The settings tab of the F1 screen: the 5G row the device's capacity shows; 5G, OSD, power bank, unit and advanced mode reach the device. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
        // Reset so the advanced-mode step at the end starts from "normal", whatever earlier tests
        // left.
        AppSettings.setSwitchMode("normal");
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    @Test
    public void eachSwitchIsSentToTheDevice() throws Exception {
        SettingFragment fragment = Screens.show(new SettingFragment(), AppConfig.DRONE_UI_MODE_F1);
        SettingBinding binding = (SettingBinding) fragment.binding;
        // Only the connected flag is set; this test starts no CenterLink.
        App.getInstance().centerLinkConnected.setValue(true);

        Screens.until("the 5G row", () -> binding.containerThree.getVisibility() == View.VISIBLE);
        binding.mToggleFirst.performClick();
        Screens.until("5G", () -> device.state.setting("wifi/hwmode", "action") != null);
        assertEquals(1, device.state.setting("wifi/hwmode", "action").getAsInt());

        // The OSD switch is tapped only after its state is loaded, so the tap flips the device's
        // value, which is then expected to be off.
        Screens.until("the OSD state", () -> fragment.viewModel.osdLoaded.get());
        binding.toggleTwo.performClick();
        Screens.until("OSD", () -> device.state.setting("osd", "onoff") != null);
        assertFalse(device.state.setting("osd", "onoff").getAsBoolean());

        binding.mToggleSecond.performClick();
        Screens.until("the power bank", () -> device.state.setting("charge", "onoff") != null);
        assertEquals(1, device.state.setting("charge", "onoff").getAsInt());

        binding.mRadioSecond.performClick();
        Screens.until("imperial units", () -> AppConfig.isAudioEnabled);
        assertEquals(1, device.state.setting("params/unit", "unit").getAsInt());

        binding.toggleOne.performClick();
        // The mode change goes through a confirm dialog, and the asserts after it need no wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_master).performClick();
        assertEquals("advanced", AppSettings.getSwitchMode());
        assertTrue(fragment.viewModel.advancedEnabled.get());
    }
}
