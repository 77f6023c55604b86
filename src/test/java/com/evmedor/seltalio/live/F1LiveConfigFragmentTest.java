/*
 * Hosts F1LiveConfigFragment in a bare FragmentActivity, taps its start button with two addresses,
 * and reads each outcome from the latest toast.
 */
package com.evmedor.seltalio.live;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.evmedor.seltalio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The live config screen refuses an address the push cannot take, before any host is told. */
@RunWith(RobolectricTestRunner.class)
public class F1LiveConfigFragmentTest {

    @Test
    public void badAddressesAreRefused() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        F1LiveConfigFragment fragment = new F1LiveConfigFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        EditText url = fragment.getView().findViewById(R.id.et_live_url);

        // An http scheme is expected to get the please_enter_right_rtmp_url toast.
        url.setText("http://example.invalid/live");
        fragment.getView().findViewById(R.id.btn_start_live).performClick();
        // Idling runs the posted work, so the toast has been shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(host.getString(R.string.please_enter_right_rtmp_url), ShadowToast.getTextOfLatestToast());

        // A well-formed rtmp address passes the format check yet is still expected to end in a
        // "not support" toast.
        url.setText("rtmp://10.0.0.7/live");
        fragment.getView().findViewById(R.id.btn_start_live).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("not support", ShadowToast.getTextOfLatestToast());
    }
}
