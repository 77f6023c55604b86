/*
 * Runs the activities of the more screens under Robolectric, most of them against one CloudServer
 * shared by the whole class. Tests point AppConfig URLs at the server before building an activity.
 * They then poll with waitFor, which idles the main looper until the answer from the server's
 * thread shows in a view model or view. Some tests change app-wide state, such as AppSettings
 * values, the default night mode and the ignored app version. Each such test sets the value it
 * starts from, and the night mode is put back at the end.
 */
package com.evmedor.seltalio.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.text.style.ClickableSpan;
import android.util.TypedValue;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.user.PrivacyWebActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.databinding2.CourseItemBinding;
import app.databinding2.OtherViewModelBinding;
import app.network2.NetworkMonitor;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.upgrade.AppUpgradeActivity;
import device.CameraDevice2;
import standin.cloud.CloudServer;

/** The F1 drawer's "more" screens: course list and player, FAQ, theme, care mode, other. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudServer().start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /**
     * Polls for up to ten seconds, fully idling the main looper each round and sleeping 20 ms so
     * work on other threads can post its result.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void courseListOfTheLiteTabPlaysTheTappedVideo() throws Exception {
        AppConfig.BASE_URL_FILE = cloud.url();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("uiMode", AppConfig.DRONE_UI_MODE_ROV);
        CourseActivity course = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        assertEquals(1, course.binding.viewPager.getCurrentItem());
        CourseListFragment page = (CourseListFragment) ((android.support.v4.app.FragmentStatePagerAdapter)
                course.binding.viewPager.getAdapter()).getItem(1);
        // The list is filled from the cloud asynchronously, and three entries are expected.
        waitFor(() -> page.viewModel.items.size() == 3);
        RecyclerView list = ((app.databinding2.CourseListBindingImpl) page.binding).recyclerView;
        // Idled once more so the RecyclerView binds its rows before one is looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CanFish CF1 2", page.viewModel.items.get(1).teaching.get().getTitle());
        // the row's duration and size, from the video's metadata
        CourseItemBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> "00:54".equals(row.durationText.getText().toString()));
        assertEquals("24.00MB", row.fileSizeText.getText().toString());

        // Tapping the second row starts VideoPlayActivity with an Intent that is captured, not
        // launched, and is then built by hand.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(course).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // The player's URL is the cloud address the list was loaded from, plus the video's path.
        assertEquals(cloud.url() + "video/canfish_cf1_2.mp4", player.videoUrl);
        shadowOf(Looper.getMainLooper()).idle();
        // A nonzero size shows that the player view was laid out after the looper ran.
        assertTrue(player.binding.player.getWidth() > 0 && player.binding.player.getHeight() > 0);
    }

    @Test
    public void playerLeftBeforeItsFirstFrameIsReadClosesQuietly() throws Exception {
        Intent play = new Intent().putExtra("videoUrl", cloud.url() + "video/canfish_cf1_2.mp4").putExtra("title", "CanFish CF1 2");
        // the frame read's answer reaches the main thread only once the user has left
        synchronized (Looper.getMainLooper().getQueue()) {
            Robolectric.buildActivity(VideoPlayActivity.class, play).setup().pause().stop().destroy();
        }
        long end = System.currentTimeMillis() + 5000;
        // Waits up to five seconds for the queue to stop being idle, that is, for the frame read's
        // answer to be posted. idle() then runs that answer against the destroyed activity, and
        // the test passes if nothing throws.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void faqPageComesFromTheCloud() throws Exception {
        AppConfig.FAQ_BASE_URL = cloud.url();
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        waitFor(() -> faq.viewModel.faqUrl.get() != null);
        assertEquals(cloud.url() + "faq/dory", faq.viewModel.faqUrl.get());
    }

    @Test
    public void themeChoiceIsSavedAndApplied() {
        // Starting from value 1 makes the tap's change to 2 observable.
        AppSettings.setG2UiModeNightService(1);
        ActivityController<ThemeActivity> theme = Robolectric.buildActivity(ThemeActivity.class).setup();
        theme.get().binding.leftContainer.performClick();
        assertEquals(2, AppSettings.getG2UiModeNightService());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Idling lets the activity be recreated for the new night mode before its theme is read.
        shadowOf(Looper.getMainLooper()).idle();
        TypedValue light = new TypedValue();
        theme.get().getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data); // the screen, recreated, is drawn dark
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // the default again: later screens are not recreated
    }

    @Test
    public void careModeIsSaved() {
        AppSettings.setG2UiModeCareService(false);
        CareModelActivity care = Robolectric.buildActivity(CareModelActivity.class).setup().get();
        // The first layout turns care mode on and the second turns it off, and each tap is saved
        // at once.
        care.binding.mLayoutFirst.performClick();
        assertTrue(AppSettings.isG2UiModeCareService());
        care.binding.mLayoutSecond.performClick();
        assertFalse(AppSettings.isG2UiModeCareService());
    }

    @Test
    public void otherScreenOpensThePrivacyPolicy() {
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        CharSequence link = other.viewModel.privacyText.get();
        ClickableSpan[] spans = ((android.text.Spanned) link).getSpans(0, link.length(), ClickableSpan.class);
        // The privacy text carries at least one ClickableSpan, and clicking the first one with the
        // root view starts PrivacyWebActivity.
        spans[0].onClick(other.binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrivacyWebActivity.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tv_to_other_content),
                other.viewModel.title.get());
    }

    /**
     * The version the user skipped: the check when the device's network comes up asks the cloud
     * and offers nothing; the Other screen's App update (which clears the skip) offers it.
     */
    @Test
    public void appUpdateOffersTheVersionTheAutomaticCheckSkips() throws Exception {
        cloud.pointApp();
        cloud.setAppVersion(1000, "9.9.0");
        // Version code 1000 is both the cloud's offer and the skipped code, so the automatic check
        // must offer nothing.
        AppSettings.setIgnoreAppVersionCode(1000);
        // Posting a device to the network monitor's machine data is what starts the automatic
        // check.
        NetworkMonitor.INSTANCE.getMachineNetworkData().setValue(new CameraDevice2(null));
        // A non-null onlineAppVersion shows that the cloud answered, so the null next activity
        // below means the check chose not to offer the update.
        waitFor(() -> ((App) RuntimeEnvironment.getApplication()).sdkHelper.onlineAppVersion != null);
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((OtherViewModelBinding) other.binding).rightLayout.performClick();
        // Peeks first so that waiting does not consume the intent the assert then takes.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(AppUpgradeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
