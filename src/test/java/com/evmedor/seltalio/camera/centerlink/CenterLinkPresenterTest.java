/*
 * Drives CenterLinkPresenter against a DeviceStandIn started fresh for each test, turning each
 * listener callback into a short string in heard and collecting each MessageItem posted on the
 * default EventBus in shown. Tests block in await until the string they expect has been heard or
 * five seconds pass. Before each test the device starts, the app component's presenter gets the
 * listener and this object joins the bus; afterwards these are undone in reverse, with UDP receive
 * and the link stopped before the device.
 */
package com.evmedor.seltalio.camera.centerlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.protocol.CameraStatusBean2;
import app.protocol.DeviceInfo;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.camera.data.bean.BottomRelStatusBean;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.camera.data.bean.MavchanStatusBean;
import com.evmedor.seltalio.camera.data.bean.RotateCameraStatusBean;
import com.evmedor.seltalio.camera.message.MessageItem;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import link.CenterLinkClient;
import standin.device.DeviceStandIn;

/** The F1's CenterLink: discovery, the link, its telemetry and commands, against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CenterLinkPresenterTest {

    private DeviceStandIn device;
    private CenterLinkPresenter presenter;
    /**
     * Callback strings in arrival order, guarded by this object's monitor because hear and await
     * are synchronized and callbacks may come from another thread than the test's.
     */
    private final List<String> heard = new ArrayList<>();
    private final List<MessageItem> shown = new ArrayList<>();

    /**
     * Only the callbacks the tests wait on record anything; the bean callbacks are left empty.
     */
    private final CenterLinkPresenter.CenterLinkListener listener = new CenterLinkPresenter.CenterLinkListener() {
        public void onAnnounceReceived() {
            hear("announce");
        }

        public void onLinkStatusChanged() {
            hear("status changed");
        }

        public void onDisconnected() {
            hear("disconnected");
        }

        public void onDeviceInfo(DeviceInfo info) {
            // Type and version joined with spaces, so type 1 and version 1.0.60 give the awaited
            // "device 1 1.0.60".
            hear("device " + info.getDevType() + " " + info.getVersion());
        }

        public void onBottomRelStatus(BottomRelStatusBean bean) {
        }

        public void onDevModelReceived() {
            hear("model " + AppConfig.droneModel);
        }

        public void onCameraStatus(CameraStatusBean2 status) {
            hear("depth " + status.getDepth() + " heading " + status.getYaw() + " battery " + status.getBatRemain());
        }

        public void onMavchanStatus(MavchanStatusBean bean) {
        }

        public void onRotateCameraStatus(RotateCameraStatusBean bean) {
        }

        public void onHomePosition(HomePositionBean bean) {
        }

        public void onConnected() {
            hear("connected");
        }
    };

    private synchronized void hear(String what) {
        heard.add(what);
        // Wakes any await blocked in wait so it rechecks heard at once rather than after its 100
        // ms slice.
        notifyAll();
    }

    private synchronized void await(String what) throws InterruptedException {
        // Deadline of five seconds from the first call; the loop rechecks after every wake-up
        // because notifyAll fires for any string, not only this one.
        long end = System.currentTimeMillis() + 5000;
        while (!heard.contains(what) && System.currentTimeMillis() < end) {
            // wait releases the monitor, which lets hear run on the callback's thread meanwhile.
            wait(100);
        }
        // On a timeout the message lists everything heard, which shows what arrived instead.
        assertTrue(what + " in " + heard, heard.contains(what));
    }

    @Subscribe
    public void onMessage(MessageItem item) {
        shown.add(item);
    }

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
        presenter = App.getAppComponent().getCenterLinkPresenter();
        presenter.setListener(listener);
        // Joins the bus after the listener is set, and leaves it first in stopDevice, so no
        // message reaches a test being torn down.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopDevice() {
        EventBus.getDefault().unregister(this);
        presenter.stopUdpReceive();
        presenter.disconnect();
        device.stop();
    }

    @Test
    public void discoveryLinksToTheDeviceWhichReportsAndTakesCommands() throws Exception {
        AppSettings.setG2LastConnectModel(101);
        presenter.startUdpReceive();

        // Each await checks only presence in heard, so these four pass whatever order the
        // callbacks came in.
        await("connected");
        await("device 1 1.0.60");
        await("model f1");
        // Doubles concatenate as "2.5" and "90.0" and the battery as an integer, so the status
        // must carry depth 2.5, yaw 90 and battery 87.
        await("depth 2.5 heading 90.0 battery 87");
        assertEquals(device.host, AppConfig.DEFAULT_HOST_IP);

        presenter.sendWinderCommand(1, 2);
        presenter.sendControlCommand(3, 40);
        long end = System.currentTimeMillis() + 3000;
        // Polls up to three seconds for two recorded commands; if fewer arrive, the lookups below
        // fail.
        while (device.state.commands.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // The device records each command's JSON under a numeric key; the winder call's arguments
        // 1 and 2 must come back as motor and action, the control call's 3 and 40 as optype and
        // speed.
        JsonObject winder = device.state.commands.get(1280), speed = device.state.commands.get(1024);
        assertEquals(1, winder.get("motor").getAsInt());
        assertEquals(2, winder.get("action").getAsInt());
        assertEquals(3, speed.get("optype").getAsInt());
        assertEquals(40, speed.get("speed").getAsInt());
    }

    @Test
    public void anotherControllerTakingTheDeviceIsReported() throws Exception {
        presenter.connect();
        await("connected");

        // A second client to the device's own host and port; its listener does nothing because
        // only the presenter's reaction is checked.
        CenterLinkClient other = new CenterLinkClient(null, device.host, device.centerLinkPort, null);
        other.setListener(new CenterLinkClient.Listener() {
            public void onConnected() {
            }

            public void onConnectFailed() {
            }

            public void onStatusChanged() {
            }

            public void onMessage(String json) {
            }

            public void onDisconnect() {
            }
        });
        other.connect(false, -1);

        // The presenter must both report the change and stop counting itself connected once the
        // other client holds the link.
        await("status changed");
        assertFalse(presenter.isConnected());
        other.disconnect();
    }

    @Test
    public void aDeviceGoneSilentIsReportedDisconnected() throws Exception {
        presenter.connect();
        await("connected");

        // The device stops answering, so the presenter can only notice from silence, within
        // await's five seconds.
        device.reachable = false;

        await("disconnected");
        assertFalse(presenter.isConnected());
    }

    @Test
    public void aMessageThatIsNotJsonIsShownAsAnError() {
        // A body that cannot be parsed as JSON; because the bus delivers on this thread, shown
        // holds the result by the next line.
        CenterLinkPresenter.onMsgReceived("{msgid:8");

        assertEquals(1, shown.size());
        assertEquals(5, shown.get(0).type);
    }
}
