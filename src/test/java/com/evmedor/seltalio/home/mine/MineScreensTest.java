/*
 * Drives the mine tab's screens under Robolectric. It picks a language row and confirms it, then
 * checks both the stored setting and the application locale. It expands a tutorial category,
 * follows a row click into the video player, and checks the player's title bar layout. It also
 * tears the player down before its posted work arrives. Lists are measured and laid out by hand
 * with layOut, so that their view holders exist before they are clicked.
 */
package com.evmedor.seltalio.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.mine.noviceteaching.NoviceTeachingActivity;
import com.evmedor.seltalio.home.mine.noviceteaching.NoviceVideoPlayActivity;
import com.evmedor.seltalio.home.mine.setting.lanager.LanagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.config3.AppSettings;

/** The "mine" tab's own screens: the language choice, the beginner tutorials and their player. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Gives the view a fixed 1080 by 1920 size. A RecyclerView binds no view holders until it is
     * laid out, so without this findViewHolderForAdapterPosition would return null.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The title bar's right text (the confirm button of the language screen). */
    private static View rightText(ViewGroup titleBar) {
        // Scans the children from last to first, so the last TextView in the title bar is the one
        // returned. If there is none, an AssertionError fails the test.
        for (int i = titleBar.getChildCount() - 1; i >= 0; i--) {
            if (titleBar.getChildAt(i) instanceof TextView) {
                return titleBar.getChildAt(i);
            }
        }
        throw new AssertionError("no right text");
    }

    @Test
    public void chosenLanguageIsSavedAndApplied() {
        // Starting from setting 0 makes the later check for 2 show that the click changed it.
        AppSettings.setLanagerSetting(0);
        LanagerActivity screen = Robolectric.buildActivity(LanagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_lanager);
        layOut(list);
        // Position 2 is the row the asserts below expect to store setting 2 and to switch the
        // locale to English.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        rightText(screen.findViewById(R.id.titlebar)).performClick();

        assertEquals(2, AppSettings.getLanagerSetting());
        assertEquals(Locale.ENGLISH.getLanguage(),
                RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void tutorialCategoryOpensItsVideo() {
        NoviceTeachingActivity screen = Robolectric.buildActivity(NoviceTeachingActivity.class).setup().get();
        // Runs the main-thread work already posted, so the category list is filled before it is
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        layOut(list);
        int categories = list.getAdapter().getItemCount();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click added rows, and these have no view holders until the list is laid out again.
        layOut(list);
        assertEquals(true, list.getAdapter().getItemCount() > categories);

        // Position 1 is expected to be one of the rows added by expanding position 0, and to start
        // the player.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(NoviceVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // Builds the player from the very intent the list started, so it receives the same extras.
        ViewGroup titleBar = Robolectric.buildActivity(NoviceVideoPlayActivity.class, play).setup().get().findViewById(R.id.titlebar);
        shadowOf(Looper.getMainLooper()).idle();
        // the title (long: it wraps) keeps off the back arrow on both sides of its centre
        assertTrue(((ViewGroup.MarginLayoutParams) titleBar.getChildAt(1).getLayoutParams()).leftMargin >= titleBar.getChildAt(0).getWidth());
    }

    @Test
    public void playerLeftBeforeItsFirstFrameIsReadClosesQuietly() throws Exception {
        Intent play = new Intent().putExtra("videoUrl", "http://127.0.0.1/video/level.mp4").putExtra("title", "Level");
        // the frame read's answer reaches the main thread only once the user has left
        synchronized (Looper.getMainLooper().getQueue()) {
            Robolectric.buildActivity(NoviceVideoPlayActivity.class, play).setup().pause().stop().destroy();
        }
        // Polls every 10 ms for up to 5000 ms, stopping as soon as something reaches the main
        // looper.
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Runs the late message against the destroyed activity; the test passes if nothing is
        // thrown.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
