package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evmedor.seltalio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding2.SdCardFragmentBindingImpl;
import standin.device.DeviceState;
import standin.device.DeviceStandIn;

/** The SD card tab: usage from the device, and format asks first, then formats the card. */
@RunWith(RobolectricTestRunner.class)
public class SdCardFragmentTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
        device.state.capture();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    @Test
    public void formatAsksThenFormatsTheCard() throws Exception {
        SdCardFragment fragment = Screens.show(new SdCardFragment(), 0);
        ((SdCardFragmentBindingImpl) fragment.binding).formatButton.performClick();

        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_master);
        assertEquals(1, device.state.media.size());
        confirm.performClick();

        Screens.until("the format", () -> RuntimeEnvironment.getApplication().getString(R.string.format_completed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(device.state.media.isEmpty());
        assertEquals(DeviceState.CARD_TOTAL, (long) app.config3.AppConfig.lastUpdateTime);
    }
}
