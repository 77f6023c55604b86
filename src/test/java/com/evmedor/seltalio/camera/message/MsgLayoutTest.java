/*
 * Builds a MsgLayout by hand, attaches the presenter it creates, posts one MessageItem on the
 * app's event bus and runs the main looper until the presenter's queue empties. It checks that the
 * message appears with its text and that the layout is gone afterwards.
 */
package com.evmedor.seltalio.camera.message;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A posted message shows on the message layout, counts down and slides out. */
@RunWith(RobolectricTestRunner.class)
public class MsgLayoutTest {

    @Test
    public void postedMessageShowsThenLeaves() throws Exception {
        MsgLayout layout = new MsgLayout(RuntimeEnvironment.getApplication());
        // The id is set before onFinishInflate, which runs as it would after inflation.
        layout.setId(R.id.layout_msg);
        layout.onFinishInflate(); // as when inflated from the screen's layout
        MessagePresenter presenter = layout.createPresenter();
        presenter.attach(layout);
        App.getAppComponent().getEventBus().post(new MessageItem(1, "link error", 1));
        // Runs the work the post queued on the main looper so the layout has been updated before
        // the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, layout.layout_msg.getVisibility());
        assertEquals("link error", layout.msg_tip_content.getText().toString());

        // At most 60 rounds, each a real 50 ms sleep and 500 ms of looper time, so up to 30
        // seconds of simulated time for the countdown and slide.
        for (int i = 0; i < 60 && !presenter.messages.isEmpty(); i++) { // one tick a second, then the slide
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        // Detached before the checks, so nothing further queued can change the layout once the
        // loop ends.
        presenter.detach();
        assertEquals(0, presenter.messages.size());
        assertEquals(View.GONE, layout.layout_msg.getVisibility());
    }
}
