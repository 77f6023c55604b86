/*
 * Drives the account screens, login, email and phone registration, password retrieval and reset,
 * against a CloudServer the app is pointed at, building each next screen from the intent the
 * previous one started. The shared CloudJobs helpers type, tap, read text and wait, and the local
 * helpers here find dialogs and their labels by text. Each test builds only the screens it needs
 * and follows the chain from there.
 */
package com.evmedor.seltalio.user;

import static com.evmedor.seltalio.CloudJobs.idle;
import static com.evmedor.seltalio.CloudJobs.string;
import static com.evmedor.seltalio.CloudJobs.tap;
import static com.evmedor.seltalio.CloudJobs.text;
import static com.evmedor.seltalio.CloudJobs.type;
import static com.evmedor.seltalio.CloudJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.user.login.LoginActivity;
import com.evmedor.seltalio.user.regist.EmailRegistActivity;
import com.evmedor.seltalio.user.regist.PhoneRegistActivity;
import com.evmedor.seltalio.user.retrievepwd.ResetPwdActivity;
import com.evmedor.seltalio.user.retrievepwd.RetrievepwdActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.config3.AppSettings;
import standin.cloud.CloudServer;

/** The account jobs against the cloud stand-in, each started the way the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Started once for the whole class and shared by every test; tests use distinct addresses such
     * as nobody and nobody2, keeper and keeper2.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudServer().start();
        // Points the app's requests at this server before any screen is built.
        cloud.pointApp();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** Login asks for Wi-Fi (mobile data alone is refused). */
    @Before
    public void phoneOnWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network before every test.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void registerWithEmailThenLogIn() {
        // Ticking the privacy box first is required: without it the register link starts nothing,
        // as the gating test shows.
        LoginOrRegistActivity choice = Robolectric.setupActivity(LoginOrRegistActivity.class);
        ((CheckBox) choice.findViewById(R.id.checkbox_privacy)).setChecked(true);
        tap(choice, R.id.text_regist);
        EmailRegistActivity regist = Robolectric.buildActivity(EmailRegistActivity.class,
                shadowOf(choice).getNextStartedActivity()).setup().get();
        type(regist, R.id.et_email, "diver@example.com");
        type(regist, R.id.et_password, "reef2024");
        // Asks the server to send a code; success shows in the rule line.
        tap(regist, R.id.btn_get_ver_code);
        waitFor(() -> text(regist, R.id.tv_pwd_rule).equals(string(R.string.send_success)));
        // Right after sending, the button shows the countdown from 120 seconds.
        assertEquals("120s", text(regist, R.id.btn_get_ver_code));
        // The code is read back from the server for this address.
        type(regist, R.id.et_ver_code, cloud.codeFor("diver@example.com"));
        tap(regist, R.id.btn_regist);
        waitFor(() -> shownWith(string(R.string.email_regist_success)) != null);
        // Taps the dialog's log-in label, which starts the login screen.
        tapText(shownWith(string(R.string.email_regist_success)), string(R.string.qu_login));

        // No credentials are typed before the tap below; the screen is built from the intent
        // registration started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(regist).getNextStartedActivity()).setup().get();
        tap(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful login is stored in AppSettings along with the email.
        assertEquals(true, AppSettings.isLogin());
        assertEquals("diver@example.com", AppSettings.getLoginUserEmail());
    }

    @Test
    public void phoneCodeButtonCountsDown() {
        PhoneRegistActivity regist = Robolectric.setupActivity(PhoneRegistActivity.class);
        // The phone screen reuses the et_email field for the number.
        type(regist, R.id.et_email, "+4915112345678");
        tap(regist, R.id.btn_get_ver_code);
        waitFor(() -> text(regist, R.id.tv_pwd_rule).equals(string(R.string.send_success)));
        assertEquals("120s", text(regist, R.id.btn_get_ver_code));
        // During the countdown the button is disabled, so the code cannot be asked for twice.
        assertEquals(false, regist.findViewById(R.id.btn_get_ver_code).isEnabled());
    }

    @Test
    public void wrongPasswordIsRefused() {
        cloud.addAccount("angler@example.com", "trout123");
        LoginActivity login = loginWith("angler@example.com", "salmon456");
        tap(login, R.id.btn_login);
        // Checked right after the tap, before any wait, so the wait dialog is up while the request
        // runs.
        assertNotNull(shownWith(string(R.string.please_wait)));
        waitFor(() -> shownWith(string(R.string.login_pwd_err)) != null);
        // A refused login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emailFilledInAdvanceThenPasswordTypedLogsIn() {
        cloud.addAccount("skipper@example.com", "pike2024");
        // Only the email comes in the intent; the password is typed, and the button enables once
        // both are present.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("email", "skipper@example.com")).setup().get();
        type(login, R.id.et_password, "pike2024");
        assertEquals(true, login.findViewById(R.id.btn_login).isEnabled());
        tap(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unregisteredAccountIsOfferedRegistration() {
        LoginActivity login = loginWith("nobody@example.com", "abc12345");
        tap(login, R.id.btn_login);
        waitFor(() -> shownWith(string(R.string.email_no_regist)) != null);
    }

    @Test
    public void unregisteredEmailRegistersByEmail() {
        // Fresh address, distinct from the other unregistered test's, since the server outlives
        // each test.
        LoginActivity login = loginWith("nobody2@example.com", "abc12345");
        tap(login, R.id.btn_login);
        waitFor(() -> shownWith(string(R.string.email_no_regist)) != null);
        // The dialog's register label leads to email registration.
        tapText(shownWith(string(R.string.email_no_regist)), string(R.string.go_register));
        assertEquals(EmailRegistActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retrieveThenResetPassword() {
        cloud.addAccount("keeper@example.com", "old12345");
        // Retrieval sends a code, the code is committed, and the reset screen follows.
        RetrievepwdActivity retrieve = Robolectric.setupActivity(RetrievepwdActivity.class);
        type(retrieve, R.id.et_email, "keeper@example.com");
        tap(retrieve, R.id.btn_get_ver_code);
        waitFor(() -> text(retrieve, R.id.tv_pwd_rule).equals(string(R.string.send_success)));
        type(retrieve, R.id.et_ver_code, cloud.codeFor("keeper@example.com"));
        tap(retrieve, R.id.btn_commit);
        waitFor(() -> shadowOf(retrieve).peekNextStartedActivity() != null);

        // The reset screen takes the intent retrieval started.
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
                shadowOf(retrieve).getNextStartedActivity()).setup().get();
        type(reset, R.id.et_one_pwd, "new12345");
        type(reset, R.id.et_email_retry, "new12345");
        tap(reset, R.id.btn_commit);
        waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);

        // After the reset, login uses the intent reset started and must reach the home.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(reset).getNextStartedActivity()).setup().get();
        tap(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void differentNewPasswordsAreRefusedWithoutAsking() {
        // The intent supplies email and code directly, so no retrieval runs first.
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent().putExtra("email", "keeper2@example.com").putExtra("verCode", "000000")).setup().get();
        type(reset, R.id.et_one_pwd, "new12345");
        type(reset, R.id.et_email_retry, "new54321");
        tap(reset, R.id.btn_commit);
        // The mismatch is caught on the screen itself, so idling once is enough and no wait is
        // needed.
        idle();
        assertEquals(string(R.string.no_same_pwd), text(reset, R.id.tv_pwd_rule));
    }

    @Test
    public void registrationIsGatedOnThePrivacyTick() {
        // The privacy box is left unticked here.
        LoginOrRegistActivity choice = Robolectric.setupActivity(LoginOrRegistActivity.class);
        tap(choice, R.id.text_regist);
        // The tap starts no screen and shows the agree-privacy hint instead.
        assertNull(shadowOf(choice).getNextStartedActivity());
        assertEquals(View.VISIBLE, choice.findViewById(R.id.tv_agree_privacy_pop).getVisibility());
    }

    /**
     * Login screen with email and password given as extras, ready for a tap.
     */
    static LoginActivity loginWith(String account, String password) {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("email", account).putExtra("pwd", password)).setup().get();
    }

    /** The dialog on screen that shows this text. */
    static Dialog shownWith(String text) {
        // Shown dialogs include ones already dismissed, so only those still showing are searched.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Returns the first showing dialog whose view tree holds a text view with exactly this
            // text, or null.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }

    /**
     * Fails with the label's name if the dialog lacks it, then clicks and runs the looper so the
     * click's effects happen.
     */
    static void tapText(Dialog dialog, String label) {
        View button = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in the dialog", button);
        button.performClick();
        idle();
    }

    /**
     * Depth-first search in child order; returns the first matching view or null.
     */
    static View find(View view, String label) {
        // contentEquals compares against any CharSequence, so styled text still matches.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
