/*
 * Runs GralleryNewActivity against a DeviceStandIn that starts with three captures and one
 * recording, and checks the adapter's media names on each tab. The test opens the screen through
 * Driver and polls the adapter until it holds the expected count. It then selects a photo, deletes
 * it through the confirm dialog and switches to the second tab. Names come from the adapter's
 * data, so the assertions check the order the adapter holds, not what is drawn.
 */
package com.evmedor.seltalio.data.grallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.data.bean.CameraMedia;
import com.evmedor.seltalio.data.grallery.ui.GralleryNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.device.DeviceStandIn;
import start.Driver;

/** The F1's gallery (F1 home): the device's photos and videos by tab, newest first; select and delete. */
@RunWith(RobolectricTestRunner.class)
public class GralleryNewActivityTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        // The order of these calls sets the numbering the assertions expect: photos 0001, 0002 and
        // 0004, and one video 0003 from the record(true)/record(false) pair.
        device = new DeviceStandIn().start();
        device.state.capture();
        device.state.capture();
        device.state.record(true);
        device.state.record(false);
        device.state.capture();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    @Test
    public void listsByTabNewestFirstAndDeletesTheSelected() throws Exception {
        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), GralleryNewActivity.class));
        GralleryNewActivity gallery = (GralleryNewActivity) driver.foreground();
        // await never fails by itself; if the count is not reached, the assertEquals that follows
        // reports it.
        await(driver, gallery, 3);
        assertEquals("[0004.jpg, 0002.jpg, 0001.jpg]", names(gallery).toString());

        RecyclerView list = gallery.findViewById(R.id.recycler_view);
        // In the newest-first photo list, position 1 is 0002.jpg, so this click selects the middle
        // photo.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        driver.tap("iv_delete");
        driver.tap("tv_dialog_confir");
        await(driver, gallery, 2);
        assertEquals("[0004.jpg, 0001.jpg]", names(gallery).toString());
        // The delete must reach the device's own media, not just the adapter.
        assertNull(device.state.find("0002.jpg"));

        // Tab 1 lists only videos, so the single recording is all that shows.
        gallery.binding.mTabLayout.getTabAt(1).select();
        await(driver, gallery, 1);
        assertEquals("[0003.mp4]", names(gallery).toString());
    }

    /**
     * Polls at most 100 times at 50 ms each, about 5 s, and returns quietly on timeout.
     */
    private static void await(Driver driver, GralleryNewActivity gallery, int count) throws Exception {
        for (int i = 0; i < 100 && gallery.adapter.getData().size() != count; i++) {
            driver.waitMs(50);
        }
    }

    private static List<String> names(GralleryNewActivity gallery) {
        List<String> names = new ArrayList<>();
        for (CameraMedia media : gallery.adapter.getData()) {
            names.add(media.getName());
        }
        return names;
    }
}
