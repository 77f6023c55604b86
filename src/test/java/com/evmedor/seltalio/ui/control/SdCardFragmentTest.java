/*
 * Runs the SD card fragment under Robolectric against a DeviceStandIn that holds one captured
 * file, with a connected CenterLink. One test opens the F1 control activity's drawer and its
 * fourth settings page, then waits for the card text built from the device's free and total space.
 * The other test shows the fragment alone and confirms the format dialog. It then checks the
 * device's media, the toast, AppConfig and the usage text.
 */
package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.config3.AppConfig;
import app.databinding2.F1ControlBinding;
import app.databinding2.SdCardFragmentBindingImpl;
import pager.ControlPagerAdapter;
import standin.device.DeviceState;
import standin.device.DeviceStandIn;

/** The SD card tab: the F1 screen's shows the device's card; format asks first, then formats the card, and the device's next status shows the usage. */
@RunWith(RobolectricTestRunner.class)
public class SdCardFragmentTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
        device.state.capture();
        AppConfig.lastUpdateTime = AppConfig.lastHeartbeatTime = 0; // no card known yet
        // Started last, so the link connects to a device that is already up and already holds its
        // capture.
        Screens.startCenterLink();
    }

    @After
    public void stopDevice() {
        // The CenterLink is stopped before the device, the reverse of the setup order.
        App.cameraService.stopCenterLink();
        device.stop();
        Screens.drain();
    }

    @Test
    public void theF1ScreensTabShowsTheDevicesCard() throws Exception {
        ActivityController<F1ControlActivity> screen = Robolectric.buildActivity(F1ControlActivity.class).setup();
        try {
            ((F1ControlBinding) screen.get().binding).settingLayout.performClick(); // the settings tabs open in the drawer
            shadowOf(Looper.getMainLooper()).idle();
            // Page index 3 is the SD card tab, and the same index is read back from the pager
            // adapter as an SdCardFragment.
            screen.get().binding.settingPager.setCurrentItem(3);
            SdCardFragment tab = (SdCardFragment) ((ControlPagerAdapter) screen.get().binding.settingPager.getAdapter()).getItem(3);
            String whole = screen.get().getString(R.string.tv_control_sd_whole, AppUtils.formatFileSizeNoBytes(device.state.cardFree()),
                    AppUtils.formatFileSizeNoBytes(DeviceState.CARD_TOTAL));
            // The tab's binding is null until its view is made, so it is checked before the text.
            Screens.until("the card on the tab", () -> tab.binding != null
                    && whole.contentEquals(((SdCardFragmentBindingImpl) tab.binding).wholeTextView.getText()));
        } finally {
            // Placed in finally so the activity is torn down and the drone manager closed even
            // when the wait times out.
            screen.pause().stop().destroy();
            App.getDroneManager().close();
        }
    }

    @Test
    public void formatAsksThenFormatsTheCard() throws Exception {
        SdCardFragment fragment = Screens.show(new SdCardFragment(), 0);
        SdCardFragmentBindingImpl binding = (SdCardFragmentBindingImpl) fragment.binding;
        binding.formatButton.performClick();

        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_master);
        // The device still holds one file after the dialog opens, so tapping format alone deletes
        // nothing until tv_master is tapped.
        assertEquals(1, device.state.media.size());
        confirm.performClick();

        Screens.until("the format", () -> RuntimeEnvironment.getApplication().getString(R.string.format_completed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(device.state.media.isEmpty());
        // After the format, AppConfig.lastUpdateTime holds CARD_TOTAL, and the expected usage text
        // is built from AppConfig.lastHeartbeatTime and CARD_TOTAL.
        assertEquals(DeviceState.CARD_TOTAL, (long) AppConfig.lastUpdateTime);
        String whole = fragment.getString(R.string.tv_control_sd_whole, AppUtils.formatFileSizeNoBytes(AppConfig.lastHeartbeatTime),
                AppUtils.formatFileSizeNoBytes(DeviceState.CARD_TOTAL));
        Screens.until("the usage", () -> whole.equals(binding.wholeTextView.getText().toString()));
    }
}
