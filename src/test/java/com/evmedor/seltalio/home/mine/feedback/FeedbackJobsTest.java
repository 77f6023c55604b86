/*
 * Runs both feedback forms end to end against a CloudServer that is started once for the class and
 * that the app is pointed at. FeedbackDetailActivity is covered for picture picking and removal,
 * the connected device's serial and versions, and its input checks. Feedbackctivity is covered for
 * multi-picture sending and its success screen. Pictures are temporary files handed back through
 * receiveResult as a picker's answer. Each test that sends records how many feedbacks the server
 * holds before submitting, then reads the new entry at that index, because entries from earlier
 * tests stay on the shared server.
 */
package com.evmedor.seltalio.home.mine.feedback;

import static com.evmedor.seltalio.CloudJobs.string;
import static com.evmedor.seltalio.CloudJobs.tap;
import static com.evmedor.seltalio.CloudJobs.text;
import static com.evmedor.seltalio.CloudJobs.type;
import static com.evmedor.seltalio.CloudJobs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.CloudJobs;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.data.feedback.FeedbackSuccessctivity;
import com.evmedor.seltalio.data.feedback.Feedbackctivity;
import com.evmedor.seltalio.upgrade.DoryUpgradeTest;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.databinding2.FeedbackBinding;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.cloud.CloudServer;
import standin.device.DeviceStandIn;

/** The feedback jobs against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {
    /**
     * Shared by every test in the class; its feedback list only grows between tests.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudServer().start();
        // Directs the app's cloud requests to this server, so it must run before any activity
        // sends.
        cloud.pointApp();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Test
    public void feedbackWithAPictureReachesTheCloud() throws Exception {
        FeedbackDetailActivity feedback = Robolectric.setupActivity(FeedbackDetailActivity.class);
        type(feedback, R.id.et_problem, "The light stays off after a dive.");
        type(feedback, R.id.et_contact, "13800138000");
        // The footer's first child opens the picture picker, started for a result.
        feedback.adapter.getFooterLayout().getChildAt(0).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("dive", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        // A single picture comes back through setData, so the counter reads one of five.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("( 1/5 )", text(feedback, R.id.tv_select_pic_count));

        // Taken before the tap, so index before is where this test's feedback lands.
        int before = cloud.feedbacks().size();
        tap(feedback, R.id.btn_commit);
        // The send completes asynchronously, so the test polls rather than asserting at once.
        waitFor(() -> cloud.feedbacks().size() > before);
        JsonObject sent = cloud.feedbacks().get(before);
        assertEquals("The light stays off after a dive.", sent.get("description").getAsString());
        assertEquals("13800138000", sent.get("phone").getAsString());
        String url = sent.getAsJsonArray("imgurl").get(0).getAsString();
        // The image URL's last path segment names the stored file. Its bytes must equal those
        // written above, which shows the upload passed the picture on unchanged.
        assertArrayEquals(bytes, cloud.file(url.substring(url.lastIndexOf('/') + 1)));
        // The success toast is shown after the send, so it is waited for too.
        waitFor(() -> string(R.string.feedback_successful).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A picture taken out again is counted out of the label. */
    @Test
    public void aPictureTakenOutIsCountedOut() throws Exception {
        FeedbackDetailActivity feedback = Robolectric.setupActivity(FeedbackDetailActivity.class);
        feedback.adapter.getFooterLayout().getChildAt(0).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("dive", ".png");
        Files.write(picture.toPath(), new byte[]{1});
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        RecyclerView pictures = feedback.findViewById(R.id.recycler_view_pics);
        // Lays the picture list out at 1000 by 2000 so the picked picture's row is bound and its
        // remove button exists.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1000, 2000);
        pictures.getChildAt(0).findViewById(R.id.iv_feedback_fork).performClick();
        assertEquals("( 0/5 )", text(feedback, R.id.tv_select_pic_count));
    }

    /** With the camera drone connected, a feedback shows its serial and sends its boards' versions. */
    @Test
    public void feedbackCarriesTheConnectedDevicesSerialAndVersions() throws Exception {
        DeviceStandIn device = new DeviceStandIn().start();
        try {
            // Set before connecting, so the version the app receives is a known value to check.
            device.state.apVersion = "1.1.30";
            AppSettings.setG2LastConnectModel(100);
            // what the app does once the camera drone's network is up
            App.getInstance().connectDroneIfNeeded();
            // the serial and the versions have come in
            DoryUpgradeTest.await(() -> device.state.serial.equals(AppConfig.apVersionLabel) && device.state.rovVersion.equals(AppConfig.cameraModel)
                    && "1.1.30".equals(AppConfig.deviceModel));
            FeedbackDetailActivity feedback = Robolectric.setupActivity(FeedbackDetailActivity.class);
            // The serial is already on screen when the form is created, before anything is typed.
            assertEquals(device.state.serial, text(feedback, R.id.tv_sn_code));
            type(feedback, R.id.et_problem, "The picture freezes.");
            type(feedback, R.id.et_contact, "diver@example.com");
            int before = cloud.feedbacks().size();
            tap(feedback, R.id.btn_commit);
            waitFor(() -> cloud.feedbacks().size() > before);
            JsonObject sent = cloud.feedbacks().get(before);
            assertEquals(device.state.serial, sent.get("sn").getAsString());
            assertEquals("1.1.30", sent.get("ap_version").getAsString());
            // The sent feedback carries the same serial and both versions that the device
            // reported.
            assertEquals(device.state.rovVersion, sent.get("rov_version").getAsString());
        } finally {
            // Runs even when an assert fails, so no later test starts with a drone connection
            // open.
            App.getDroneManager().close();
            device.stop();
        }
    }

    /** With two pictures: each is uploaded in turn, then the feedback is sent with both. */
    @Test
    public void drawerFeedbackOpensTheSuccessScreen() throws Exception {
        Feedbackctivity form = Robolectric.setupActivity(Feedbackctivity.class);
        form.binding.etContent.setText("The compass drifts after a turn.");
        ((FeedbackBinding) form.binding).contentEditText.setText("pilot@example.com");
        // Lets pending work run before the image list's first row is clicked.
        CloudJobs.idle();
        form.binding.rvImages.findViewHolderForAdapterPosition(0).itemView.performClick();
        // This form starts the picker with startActivity, not for a result, so
        // getNextStartedActivity is the call that takes it.
        Intent pick = shadowOf(form).getNextStartedActivity();
        File reef = File.createTempFile("reef", ".png");
        File wreck = File.createTempFile("wreck", ".png");
        Files.write(reef.toPath(), new byte[]{1});
        Files.write(wreck.toPath(), new byte[]{2});
        // Both files are returned as ClipData, as a multi-select picker returns them; imgurl is
        // expected to hold two entries.
        ClipData two = ClipData.newRawUri(null, Uri.fromFile(reef));
        two.addItem(new ClipData.Item(Uri.fromFile(wreck)));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, picked);
        int before = cloud.feedbacks().size();
        form.binding.btnSubmit.performClick();
        // The success screen is started only after the send, so the test waits until an activity
        // has been started.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(FeedbackSuccessctivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("The compass drifts after a turn.", cloud.feedbacks().get(before).get("description").getAsString());
        assertEquals("pilot@example.com", cloud.feedbacks().get(before).get("email").getAsString());
        assertEquals(2, cloud.feedbacks().get(before).getAsJsonArray("imgurl").size());
    }

    /** The top bar's send mark sends the picked picture, as Submit does. */
    @Test
    public void drawerFeedbacksSendMarkSendsThePickedPicture() throws Exception {
        Feedbackctivity form = Robolectric.setupActivity(Feedbackctivity.class);
        form.binding.etContent.setText("The lamp flickers.");
        ((FeedbackBinding) form.binding).contentEditText.setText("pilot@example.com");
        CloudJobs.idle();
        form.binding.rvImages.findViewHolderForAdapterPosition(0).itemView.performClick();
        File reef = File.createTempFile("reef", ".png");
        Files.write(reef.toPath(), new byte[]{3});
        // A single picture comes back through setData, unlike the ClipData used in the test above.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(reef)));
        int before = cloud.feedbacks().size();
        // Clicking ivBack is expected to send the form with its one picture.
        form.binding.ivBack.performClick();
        waitFor(() -> cloud.feedbacks().size() > before);
        assertEquals(1, cloud.feedbacks().get(before).getAsJsonArray("imgurl").size());
    }

    @Test
    public void emptyDescriptionShowsTheFormsMessage() {
        FeedbackDetailActivity feedback = Robolectric.setupActivity(FeedbackDetailActivity.class);
        type(feedback, R.id.et_contact, "diver@example.com");
        int before = cloud.feedbacks().size();
        tap(feedback, R.id.btn_commit);
        // Lets pending work run, so that a send, had one started, would show in the count checked
        // below.
        CloudJobs.idle();
        assertEquals(string(R.string.enter_problem), ShadowToast.getTextOfLatestToast());
        assertEquals(before, cloud.feedbacks().size());
    }

    @Test
    public void contactThatIsNeitherPhoneNorEmailIsRefused() {
        FeedbackDetailActivity feedback = Robolectric.setupActivity(FeedbackDetailActivity.class);
        type(feedback, R.id.et_problem, "Lost the picture.");
        // Contains neither digits only nor an @, so it is refused as neither a phone number nor an
        // email address.
        type(feedback, R.id.et_contact, "call me");
        int before = cloud.feedbacks().size();
        tap(feedback, R.id.btn_commit);
        CloudJobs.idle();
        assertEquals(string(R.string.enter_sure_contact), ShadowToast.getTextOfLatestToast());
        assertEquals(before, cloud.feedbacks().size());
    }

}
