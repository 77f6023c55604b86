/*
 * Drives the gallery fragment under Robolectric against a DeviceStandIn that is started before
 * each test and stopped after it. The test makes media on the device, asks the fragment's view
 * model to refresh, and reads the RecyclerView's adapter data and row views. Screens.until pumps
 * the main looper while the device's answers arrive on other threads.
 */
package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.camera.data.bean.CameraMedia;

import com.evmedor.seltalio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.config3.AppConfig;
import app.databinding2.GralleryBinding;
import standin.device.DeviceStandIn;

/** The gallery tab of the F1 screen: the device's files, newest first, videos marked, each with its thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
    }

    @After
    public void stopDevice() {
        device.stop();
        // The looper is drained after the device stops, so no new answers arrive while its
        // remaining messages run.
        Screens.drain();
    }

    @Test
    public void listsTheDevicesFilesNewestFirst() throws Exception {
        GalleryFragment tab = Screens.show(new GalleryFragment(), AppConfig.DRONE_UI_MODE_AP);
        GralleryBinding binding = (GralleryBinding) tab.binding;
        // With no media on the device yet, the tab first shows its empty card, which must hide
        // once files arrive.
        Screens.until("the empty card shown", () -> binding.container.getVisibility() == View.VISIBLE);

        // One capture and one recording, started then stopped, leave two files; the assertions
        // below expect the recording, 0002.mp4, at index 0.
        device.state.capture();
        device.state.record(true);
        device.state.record(false);
        tab.viewModel.refreshFiles(0);
        RecyclerView list = binding.recyclerView;
        // Both counts are checked because the adapter can hold the data before the rows are laid
        // out, and the checks below read child views.
        Screens.until("the files", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(View.GONE, binding.container.getVisibility());
        List<?> files = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("0002.mp4", ((CameraMedia) files.get(0)).getName());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imageView2).getVisibility()); // the video's mark
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.imageView2).getVisibility());
        Screens.until("the thumbnails", () -> ((ImageView) list.getChildAt(0).findViewById(R.id.img)).getDrawable() != null
                && ((ImageView) list.getChildAt(1).findViewById(R.id.img)).getDrawable() != null);
    }
}
