package com.evmedor.seltalio.ui.control;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.camera.centerlink.JniCenterLink;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** What the control-screen tests share: waiting for the device's answers, and a tab as the pager adds it. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (the answers come back on other threads). */
    public static void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Runs what the main looper still holds once the device is gone: EventBus's main-thread poster
     * (one for all tests) stays busy for good if a test ends with events queued.
     */
    public static void drain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the App's CenterLink and waits for its link. The native link is one for the JVM, and
     * an App whose link never came up does not close it on stopping: it is closed here first.
     */
    public static void startCenterLink() throws Exception {
        App.cameraService.stopCenterLink();
        new JniCenterLink(null).JNIDestroyCenterLinkClient();
        App.cameraService.startCenterLink();
        until("the CenterLink", () -> Boolean.TRUE.equals(App.getInstance().centerLinkConnected.getValue()));
    }

    /**
     * Waits until the screen's video view shows the device's stream: its surface is created and
     * the host's decoder (MediaCodec under Robolectric) is fed three frames.
     */
    public static void untilVideoDecoded(SurfaceView video) throws Exception {
        List<byte[]> frames = new CopyOnWriteArrayList<>();
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16,
                (in, out) -> frames.add(new byte[in.remaining()])));
        for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(video.getHolder());
        }
        until("frames decoded", () -> frames.size() >= 3);
    }

    /** A tab of ControlPagerAdapter with its "uiMode" argument, shown in an activity. */
    static <F extends Fragment> F show(F fragment, int uiMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("uiMode", uiMode);
        fragment.setArguments(bundle);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
