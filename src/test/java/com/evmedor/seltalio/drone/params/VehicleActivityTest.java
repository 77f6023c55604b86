/*
 * Lists and edits the drone parameters in VehicleActivity against a DeviceStandIn, whose mavlink
 * parameter map acts as the drone's store. connect() raises the app's drone link and waits for the
 * DroneManager; close() takes it down and resets shared statics for the next test. The test
 * refreshes the list, finds the LIGHTS_STEPS row by name, types a new value into that row's
 * EditText and writes it. It checks the item's dirty flag and the write button's enabled state
 * before and after the write.
 */
package com.evmedor.seltalio.drone.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.drone.core.DroneManager;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.upgrade.DoryUpgradeTest;
import com.evmedor.seltalio.utils.SensorCalibrationManager;
import standin.device.DeviceStandIn;

/**
 * The vehicle parameters (VehicleActivity with ParamsFragment, as the settings panels start it):
 * the drone stand-in's parameters listed, one edited and written back to the drone.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleActivityTest {
    private DeviceStandIn device;
    private DroneManager manager;

    @Before
    public void connect() throws Exception {
        DoryUpgradeTest.releaseMainPoster();
        device = new DeviceStandIn().start();
        // The app is told it is connected, and the manager is polled until it reports a connection
        // before any screen is built.
        App.getInstance().doryConnectionListener.onConnected();
        manager = App.getDroneManager();
        DoryUpgradeTest.await(() -> manager.isConnected());
    }

    @After
    public void close() throws Exception {
        // Teardown runs in this order: data manager stopped, manager closed, device stopped, then
        // a wait until the link state is 0. The calibration singleton is replaced and the main
        // looper drained so no state or posted task reaches the next test.
        App.getInstance().dataManager.stop();
        manager.close();
        device.stop();
        DoryUpgradeTest.await(() -> manager.link.getState() == 0);
        SensorCalibrationManager.instance = new SensorCalibrationManager();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheParametersAndWritesAnEditedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleActivity.class);
        VehicleActivity screen = Robolectric.buildActivity(VehicleActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.params_list);
        ParamsAdapter adapter = (ParamsAdapter) list.getAdapter();
        View write = screen.findViewById(R.id.params_write);

        screen.findViewById(R.id.params_refresh).performClick();
        // The list is complete once it has one row per device parameter; rows are not assumed to
        // be in a fixed order, hence the search by name below.
        DoryUpgradeTest.await(() -> adapter.getCount() == device.mavlink.parameters.size());
        int row = 0;
        while (!"LIGHTS_STEPS".equals(adapter.getItem(row).getParameter().getName())) {
            row++;
        }
        // The device starts with LIGHTS_STEPS at 8; a delta of 0 asks for an exact match.
        assertEquals(8, adapter.getItem(row).getParameter().getValue(), 0);

        // A row built with no convertView is bound to the item at that position. Typing into it
        // must mark that item dirty and enable the write button.
        EditText value = adapter.getView(row, null, list).findViewById(R.id.params_row_value);
        value.setText("5");
        assertTrue(adapter.getItem(row).isDirty());
        assertTrue(write.isEnabled());

        write.performClick();
        // The write counts as finished only when the device holds 5 and the button has turned
        // itself off again.
        DoryUpgradeTest.await(() -> device.mavlink.parameters.get("LIGHTS_STEPS") == 5f && !write.isEnabled());
        assertFalse(adapter.getItem(row).isDirty());
        assertEquals(5, adapter.getItem(row).getParameter().getValue(), 0);
    }
}
