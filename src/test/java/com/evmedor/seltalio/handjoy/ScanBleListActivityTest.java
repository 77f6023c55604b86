/*
 * Tests the screen that lists Bluetooth handles found by a scan, and the scan flows of the camera
 * and F1 homes, under Robolectric. Each test registers this instance on the default EventBus so
 * that onTagged collects the handle's events. After each test, the process-wide BleConnectManager
 * and the sticky events are reset so the next test can scan again. open() builds the screen
 * straight from a two-handle intent. The end-to-end tests instead drive the app through Driver,
 * after padInRange() has granted every manifest permission and put the pad in reach.
 */
package com.evmedor.seltalio.handjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.ui.connect.F1ScanBleListActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.config3.AppConfig;
import app.gamepad.GamepadHandler;
import app.model.TaggedValue;
import standin.device.DeviceStandIn;
import start.Driver;
import start.GamepadInRange;

/**
 * The handles a scan found, as the camera screen opens the list: select connects, ignore
 * remembers; and the homes' scans with Bluetooth allowed, the pad in range (GamepadInRange).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanBleListActivityTest {
    /**
     * Holds the handle's events in the order they were posted, so index 0 is the first event a
     * selection produced. JUnit builds a new instance for each test, so the list starts empty
     * every time.
     */
    private final List<TaggedValue<?>> posted = new ArrayList<>();

    /**
     * EventBus calls this for every TaggedValue posted while the instance is registered. The label
     * prefix check decides what lands in posted.
     */
    @Subscribe
    public void onTagged(TaggedValue<?> value) {
        // only the handle's own events: an earlier test's drone link may still post its own
        if (value.getLabel().startsWith("com.evmedor.seltalio.data.bluetooth.")) {
            posted.add(value);
        }
    }

    /**
     * The static click flag is reset before registering, so the first performClick of every test
     * reaches its listener.
     */
    @Before
    public void listen() throws Exception {
        // A debounced click re-enables clicks from the main looper; a test that ended before
        // that ran leaves them off for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The target is null because the field is static, so the reset applies to every debounced
        // listener in the process.
        enabled.setBoolean(null, true);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering comes first, so events posted by the resets below never reach this
        // instance's list.
        EventBus.getDefault().unregister(this);
        // a handle's scan, link and sticky "connected" are the process's: left, the next test's
        // scan would not start and its list would close at once
        BleConnectManager.getInstance().resetConnection(false, null);
        BleConnectManager.getInstance().stopScan();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The user has allowed what the manifest asks for, and the pad is in range. */
    private static BluetoothDevice padInRange() throws Exception {
        // Grants the full requestedPermissions array read from the package info with
        // GET_PERMISSIONS, so no runtime prompt stops the scan. The BluetoothDevice that
        // GamepadInRange.start() returns is handed back so a test can install a GATT interceptor
        // on it.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        return GamepadInRange.start();
    }

    private static ScanBleItemBean handle(String mac, String name) {
        // getRemoteDevice needs a colon-separated MAC. The name is set through the shadow because
        // the row shows the device's name.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        ScanBleItemBean item = new ScanBleItemBean();
        item.setDevice(new BleDevice(device));
        return item;
    }

    /**
     * The list holds A1 at index 0 and B2 at index 1, so row 1 of the RecyclerView is
     * "Gamepad-B2".
     */
    private static ScanBleListActivity open() {
        ArrayList<ScanBleItemBean> found = new ArrayList<>();
        found.add(handle("00:11:22:33:44:01", "INVENT-A1"));
        found.add(handle("00:11:22:33:44:02", "Gamepad-B2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanBleListActivity.class);
        intent.putParcelableArrayListExtra("ble_device_list", found);
        ScanBleListActivity activity = Robolectric.buildActivity(ScanBleListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.scan_ble_list_recycler_view);
        // The RecyclerView is measured and laid out at 600x600 by hand, so its rows exist as child
        // views for getChildCount() and getChildAt() to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
        return activity;
    }

    @Test
    public void selectingAHandleAsksToConnectIt() {
        ScanBleListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.scan_ble_list_recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Gamepad-B2", ((TextView) list.getChildAt(1).findViewById(R.id.scan_ble_list_item_name)).getText().toString());

        // Clicking row 1 picks B2, and the select button then acts on that row.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.scan_ble_list_select_tv).performClick();
        // Runs whatever the clicks queued on the main looper before posted is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.evmedor.seltalio.data.bluetooth.bt.ble.start.connect.select", posted.get(0).getLabel());
        // The connect request carries the selected handle's name as its payload, not its MAC.
        assertEquals("Gamepad-B2", posted.get(0).getPayload());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connect_root).getVisibility());

        // Posting the connected label from outside the screen stands for a finished link. The
        // screen closing on it is what the next assert checks.
        EventBus.getDefault().post(new TaggedValue<>("com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ignoringRemembersEveryHandleShown() {
        ScanBleListActivity activity = open();
        // One tap records the name of every row shown, A1 and B2 alike, as a pending tag in App,
        // then closes the screen.
        activity.findViewById(R.id.scan_ble_list_ignore_btn).performClick();
        assertTrue(App.getInstance().hasPendingTag("INVENT-A1"));
        assertTrue(App.getInstance().hasPendingTag("Gamepad-B2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCameraHomeListsThePadItsScanFindsAndItsKeysReachTheHandlerOnceConnected() throws Exception {
        padInRange();
        // The static handler is cleared before the home starts, so the key value read at the end
        // comes from this run's handler.
        GamepadHandler.instance = null;
        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertEquals(ScanBleListActivity.class, driver.foreground().getClass());
        assertTrue(driver.texts().contains(GamepadInRange.NAME));
        driver.tap("scan_ble_list_select_tv");
        // Gives the connection 500 ms of driver time to complete and the list to close back to
        // HomeActivity.
        driver.waitMs(500);
        assertEquals(HomeActivity.class, driver.foreground().getClass());
        GamepadInRange.press("L1");
        // Pressing L1 on the pad must reach the handler's key-event value as 193.
        assertEquals(Integer.valueOf(193), GamepadHandler.getInstance().getKeyEvents().getValue());
    }

    @Test
    public void theF1HomeListsThePadItsScanFindsOnceTheDeviceIsUpAndSelectConnectsIt() throws Exception {
        // The device is started outside the try block, so the finally block always has a running
        // device to stop. The finally block leaves Wi-Fi, closes the drone link and stops the
        // device, whichever assert fails.
        DeviceStandIn device = new DeviceStandIn().start();
        try {
            padInRange();
            Driver driver = new Driver().launch();
            driver.waitMs(2100);
            driver.tap("tv_ok");
            driver.tap("card_model_f1");
            Driver.joinWifi(100);
            // Polls at most 100 times at 100 ms, about 10 s of driver time, for the F1 scan list
            // to come to the front. The assert after it prints the on-screen texts if the pad's
            // name is missing.
            for (int i = 0; i < 100 && !(driver.foreground() instanceof F1ScanBleListActivity); i++) {
                driver.waitMs(100);
            }
            assertTrue(driver.texts().toString(), driver.texts().contains(GamepadInRange.NAME));
            RecyclerView list = driver.foreground().findViewById(R.id.scan_ble_list_recycler_view);
            // The pad is the only result expected, so row 0 is clicked.
            list.getChildAt(0).performClick();
            driver.tap("scan_ble_list_select_tv");
            driver.waitMs(500);
            assertTrue(driver.texts().contains(driver.foreground().getString(R.string.blue_connect_success)));
        } finally {
            Driver.leaveWifi();
            App.getDroneManager().close();
            device.stop();
        }
    }

    /** The F1 home's pad is out of reach at the first connection, then in reach: the retry connects it. */
    @Test
    public void theF1HomeConnectsThePadOnTheRetryAfterAFailedConnection() throws Exception {
        // Every GATT connection to the pad goes through the interceptor. It calls
        // GamepadInRange.start() again, then reports STATE_DISCONNECTED with status 133 on that
        // link, so the first attempt fails. Exactly two GATT objects on the pad means one failed
        // link plus the retry that connected.
        DeviceStandIn device = new DeviceStandIn().start();
        BluetoothDevice pad = padInRange();
        try {
            shadowOf(pad).setGattConnectionInterceptor(link -> {
                GamepadInRange.start(); // in reach again for the next connection
                shadowOf(link).getGattCallback().onConnectionStateChange(link, 133, BluetoothProfile.STATE_DISCONNECTED);
            });
            Driver driver = new Driver().launch();
            driver.waitMs(2100);
            driver.tap("tv_ok");
            driver.tap("card_model_f1");
            Driver.joinWifi(100);
            for (int i = 0; i < 100 && !(driver.foreground() instanceof F1ScanBleListActivity); i++) {
                driver.waitMs(100);
            }
            RecyclerView list = driver.foreground().findViewById(R.id.scan_ble_list_recycler_view);
            list.getChildAt(0).performClick();
            driver.foreground().findViewById(R.id.scan_ble_list_select_tv).performClick();
            // task by task: a retry that is cut off tries again without end
            for (int i = 0; i < 2000 && !AppConfig.isBleConnected; i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertTrue(AppConfig.isBleConnected);
            assertEquals(2, shadowOf(pad).getBluetoothGatts().size());
        } finally {
            shadowOf(pad).setGattConnectionInterceptor(null); // out of reach: no retry is answered
            Driver.leaveWifi();
            App.getDroneManager().close();
            device.stop();
        }
    }
}
