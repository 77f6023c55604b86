/*
 * Tests NetcodePresenter against a DeviceStandIn that is started anew before each test. Each
 * presenter is built by start on its own HandlerThread named "cameraManager" and kept in
 * presenters, so stopAll can tear it down before the device stops. The listener's two callbacks
 * count down latches, and the tests wait on those latches for at most five seconds, so a report
 * that never comes fails the assertion instead of hanging. One test checks the address the device
 * records after a connect; the other starts a second presenter while the first holds the link and
 * waits for its disconnect report.
 */
package app.netcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;

import app.config3.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.device.DeviceStandIn;

/** The camera drone's link (model 100): the native client against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetcodePresenterTest {

    /**
     * A new DeviceStandIn is started before each test and stopped only after every presenter has
     * been torn down.
     */
    private DeviceStandIn device;
    /**
     * Each presenter that start creates is added here so stopAll can stop it, destroy its client
     * and quit its looper.
     */
    private final List<NetcodePresenter> presenters = new ArrayList<>();

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn().start();
    }

    @After
    public void stopAll() throws Exception {
        for (NetcodePresenter presenter : presenters) {
            presenter.stop();
            // the loop ends after its pass; the client goes once the handler's thread is free
            CountDownLatch gone = new CountDownLatch(1);
            // Posting runs destroyClient on the presenter's own thread, behind whatever that
            // thread already has queued.
            presenter.handler.post(() -> {
                presenter.destroyClient();
                gone.countDown();
            });
            // The result of await is ignored: after five seconds the teardown goes on even if
            // destroyClient has not run.
            gone.await(5, TimeUnit.SECONDS);
            // Quitting comes only after the wait, because Looper.quit drops messages still queued,
            // including the destroy.
            presenter.handler.getLooper().quit();
        }
        // The device stops last, once none of the presenters can still reach it.
        device.stop();
    }

    /** A presenter as the app builds it, on a "cameraManager" thread, counting its reports. */
    private NetcodePresenter start(CountDownLatch connected, CountDownLatch disconnected) {
        HandlerThread thread = new HandlerThread("cameraManager");
        thread.start();
        // The presenter's Handler is bound to this thread's looper, so its work runs off the test
        // thread.
        NetcodePresenter presenter = NetcodePresenterFactory.newInstance(new Handler(thread.getLooper()));
        presenter.setListener(new NetcodePresenter.ConnectListener() {
            public void onConnected() {
                connected.countDown();
            }

            public void onDisconnected() {
                disconnected.countDown();
            }
        });
        presenters.add(presenter);
        // The listener and the teardown registration both come before start, so a report that
        // arrives right after start is still counted.
        presenter.start();
        return presenter;
    }

    @Test
    public void connectsToTheDeviceAndAnnouncesItsAddress() throws Exception {
        CountDownLatch connected = new CountDownLatch(1);
        NetcodePresenter presenter = start(connected, new CountDownLatch(1));

        // await returns false on timeout, which fails the assertion.
        assertTrue(connected.await(5, TimeUnit.SECONDS));
        assertTrue(presenter.isConnected());
        // The device keeps the phone's address as host, a colon and the port; the cast to int
        // keeps the port in that string as a whole number.
        assertEquals(device.host + ":" + (int) AppConfig.port, device.state.phoneAddress);
    }

    @Test
    public void aSecondPhoneIsTurnedAwayAndReported() throws Exception {
        CountDownLatch first = new CountDownLatch(1);
        start(first, new CountDownLatch(1));
        // The second presenter starts only after the first has connected, so it finds the device
        // already taken.
        assertTrue(first.await(5, TimeUnit.SECONDS));

        CountDownLatch disconnected = new CountDownLatch(1);
        // Its connected latch is never awaited; only the disconnect report is expected.
        NetcodePresenter second = start(new CountDownLatch(1), disconnected);

        assertTrue(disconnected.await(5, TimeUnit.SECONDS));
        assertFalse(second.isConnected());
    }
}
