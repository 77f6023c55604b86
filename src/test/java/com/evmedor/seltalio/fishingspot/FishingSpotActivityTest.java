/*
 * Tests FishingSpotActivity over a fresh encrypted greenDAO session seeded with two spots, with a
 * DeviceStandIn marked armed. One test covers newest-first order, rename, delete and "go here",
 * which must close the screen and leave a waypoint setting on the device. The other checks that a
 * renamed title shows in its row. row() forces a measure and layout before every lookup, so the
 * RecyclerView's children match the current data.
 */
package com.evmedor.seltalio.fishingspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.FishFinderControlActivity;
import com.evmedor.seltalio.ui.control.F1ControlActivity;
import com.evmedor.seltalio.ui.control.Screens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.DaoSession;
import database.GreenDaoManager;
import standin.device.DeviceStandIn;

/** The spots to go to from the fish-finder screen: newest first, renamed and deleted in greenDAO, one sent to the device. */
@RunWith(RobolectricTestRunner.class)
public class FishingSpotActivityTest {
    private DaoSession session;
    private DeviceStandIn device;

    @Before
    public void freshDatabase() throws Exception {
        // Clearing both statics makes getInstance build a new manager and session, so this test
        // and the activity share one freshly opened database.
        GreenDaoManager.instance = null;
        GreenDaoManager.daoSession = null;
        session = GreenDaoManager.getInstance().getEncryptedSession();
        session.getFishingSpotDao().deleteAll();
        // Insert order gives "reed bank" id 1 and "old pier" id 2; old pier's later time puts it
        // first in the list.
        session.getFishingSpotDao().insert(new FishingSpotBean(null, "reed bank", 31.2301, 121.4731, 4.2, 18.0, 1700000000000L, ""));
        session.getFishingSpotDao().insert(new FishingSpotBean(null, "old pier", 31.2310, 121.4740, 6.5, 17.5, 1700000100000L, "rocks"));
        device = new DeviceStandIn().start();
        // a spot goes only to an unlocked drone (the app's drone link may be up meanwhile)
        device.state.armed = true;
        // the screens' wiring and stability flags are statics: other tests leave them behind
        FishFinderControlActivity.isRelResult = false;
        // Both flags are statics, and other tests' values would change how this screen behaves.
        F1ControlActivity.isAutoPayOff = false;
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /**
     * Fixed exact specs of 1000 by 2000 and a layout at that size let both rows be laid out, so
     * the child index equals the adapter position.
     */
    private static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void newestFirstRenamedDeletedAndOneSentToTheDevice() throws Exception {
        FishingSpotActivity activity = Robolectric.buildActivity(FishingSpotActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_fish_spot);
        assertEquals("old pier", ((TextView) row(list, 0, R.id.tv_spot_title)).getText().toString());
        // The edit icon stays hidden until editing is turned on by the title bar.
        assertEquals(View.GONE, row(list, 0, R.id.iv_edit_fish_spot).getVisibility());

        // Title bar action 3 turns on the editing state; after it the row icons are used below.
        activity.onTitleBarClick(3);
        // Row 1 is "reed bank", which is why the rename is checked on id 1.
        row(list, 1, R.id.iv_edit_fish_spot).performClick();
        ((EditText) activity.dialog.findViewById(R.id.et_add_spot_title)).setText("reed bank east");
        activity.dialog.findViewById(R.id.tv_dialog_bottom_sure).performClick();
        assertEquals("reed bank east", session.getFishingSpotDao().load(1L).getTitle());

        // Row 0 is "old pier"; deleting it must shrink both the table and the activity's own list
        // to one.
        row(list, 0, R.id.iv_spot_del).performClick();
        assertEquals(1, session.getFishingSpotDao().count());
        assertEquals(1, activity.spots.size());

        // Waits until the app has no drone or its drone reports armed, matching the armed flag set
        // on the device.
        Screens.until("no locked drone", () -> App.getDroneManager().getVehicle() == null || App.getDroneManager().getVehicle().isArmed());
        row(list, 0, R.id.tv_go_here).performClick();
        // The screen finishes at once on "go here"; the waypoint reaches the device after that,
        // hence the wait that follows.
        assertTrue(activity.isFinishing());
        Screens.until("the spot sent", () -> device.state.setting("set/waypoint", "lat") != null);
        JsonObject sent = device.state.settings.get("set/waypoint");
        // The remaining spot's latitude 31.2301 arrives as 31230100, scaled by 1,000,000; ishome
        // is false for this send.
        assertEquals(31230100, sent.get("lat").getAsInt());
        assertFalse(sent.get("ishome").getAsBoolean());
    }

    /** A spot renamed in the edit box shows its new title in its row at once. */
    @Test
    public void aRenamedSpotShowsItsNewTitleInItsRow() {
        FishingSpotActivity activity = Robolectric.buildActivity(FishingSpotActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_fish_spot);
        activity.onTitleBarClick(3);
        row(list, 1, R.id.iv_edit_fish_spot).performClick();
        ((EditText) activity.dialog.findViewById(R.id.et_add_spot_title)).setText("reed bank east");
        activity.dialog.findViewById(R.id.tv_dialog_bottom_sure).performClick();
        // The row is re-laid out before reading, and position 1 is the same row the edit started
        // from.
        assertEquals("reed bank east", ((TextView) row(list, 1, R.id.tv_spot_title)).getText().toString());
    }
}
