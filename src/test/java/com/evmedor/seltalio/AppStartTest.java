/*
 * Checks that App is the process's Application under Robolectric, checks the objects it exposes,
 * and calls the listeners it holds for the camera link and the center link. Before each test the
 * instance registers on the default EventBus, and onTagged keeps the labels of TaggedValue events
 * that start with PREFIX. The tests call the listeners directly, then read posted, AppSettings,
 * AppConfig and App's LiveData. Afterwards the test unregisters and closes App's drone manager.
 */
package com.evmedor.seltalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.model.TaggedValue;

/** The program's start: App as the manifest names it, its graph and the link callbacks it joins. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Labels are built from this prefix plus the link and the event, for example PREFIX +
     * "f1.connected" once droneModel is "f1".
     */
    private static final String PREFIX = "com.evmedor.seltalio.date.cameraManager.";
    /**
     * Filled on the posting thread, since onTagged sets no thread mode; the tests call the
     * listeners on the test thread and read it right after.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onTagged(TaggedValue<?> value) {
        // only the camera link's events: an earlier test's drone link may still post its own
        if (value.getLabel().startsWith(PREFIX)) {
            posted.add(value.getLabel());
        }
    }

    @Before
    public void listen() {
        // Registered anew for each test and unregistered after it, so no test hears events once it
        // has ended.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
        // the center link's coming up opened the app's drone link: left open, it hears the next test's vehicle
        App.getDroneManager().close();
    }

    @Test
    public void appBootsWithItsGraph() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertSame(EventBus.getDefault(), App.getInstance().eventBus);
        assertNotNull(App.getDroneManager());
        // assertSame shows that the component hands out the very objects App holds.
        assertSame(App.cameraService, App.getAppComponent().getStationRepository());
        assertSame(App.getInstance().connectionManager, App.getAppComponent().getStatusRepository());
    }

    @Test
    public void camerasLinkDropTearsDownOnlyForTheCameraModel() {
        App app = App.getInstance();
        // With 101 as the last model, the camera listener's drop must post nothing.
        AppSettings.setG2LastConnectModel(101);
        app.doryConnectionListener.onDisconnected();
        assertTrue(posted.toString(), posted.isEmpty());

        // With 100 the same drop posts dory.disconnect and leaves the drone manager disconnected.
        AppSettings.setG2LastConnectModel(100);
        app.doryConnectionListener.onDisconnected();
        assertEquals(PREFIX + "dory.disconnect", posted.get(0));
        assertFalse(App.getDroneManager().isConnected());
    }

    @Test
    public void centerLinkStateReachesSettingsAndLiveData() {
        App app = App.getInstance();
        // The model set here appears in the labels, giving f1.connected and later f1.disconnect.
        AppConfig.droneModel = "f1";
        app.centerLinkListener.onConnected();
        // Idling the main looper runs what onConnected posted there before the checks read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, AppSettings.getLastChooseDeviceType());
        assertEquals(-1, AppConfig.remoteAddressPort);
        assertTrue(app.centerLinkConnected.getValue());
        assertTrue(posted.contains(PREFIX + "f1.connected"));

        app.centerLinkListener.onDisconnected();
        // Idled again so the disconnect's posted work has run before its results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.centerLinkConnected.getValue());
        assertFalse(app.droneModelFound.getValue());
        // After the disconnect, droneModel, the found flag and the connected device are all
        // cleared.
        assertNull(AppConfig.droneModel);
        assertNull(App.cameraService.getConnectedDevice());
        assertTrue(posted.contains(PREFIX + "f1.disconnect"));
    }
}
