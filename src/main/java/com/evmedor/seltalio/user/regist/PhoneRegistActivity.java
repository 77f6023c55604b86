/*
 * Runs a sign-up screen where the user types an address, a password and a verification code,
 * requests the code, then submits the registration. Each click copies the field texts into fields,
 * shows a loading dialog and starts a thread that checks the network and posts a message; the
 * handler then calls the presenter or shows a network error. The ControlListener callbacks turn
 * integer result codes into tip text or a result dialog on the UI thread. Three flags, kept
 * current by text watchers, decide whether the register button is enabled.
 */
package com.evmedor.seltalio.user.regist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.BaseActivity;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.user.login.LoginActivity;
import com.evmedor.seltalio.user.retrievepwd.RetrievepwdActivity;
import com.evmedor.seltalio.utils.NetworkUtils;
import com.evmedor.seltalio.view.ColoredConfirmDialog;
import com.evmedor.seltalio.view.CountTextView;
import com.evmedor.seltalio.view.CommonTipDialog;

import com.evmedor.seltalio.utils.StatusBarUtils;
import android.support.annotation.NonNull;
import player.controls.ControlListener;
import dialog.LoadingDialog;

public class PhoneRegistActivity extends BaseActivity implements ControlListener {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_clear_email)
    ImageView ivClearEmail;
    @BindView(R.id.btn_get_ver_code)
    CountTextView btnGetVerCode;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.tv_pwd_rule)
    TextView tvPwdRule;

    @BindView(R.id.email_regist_relative)
    RelativeLayout emailRegistRelative;
    @BindView(R.id.email_regist_text)
    TextView emailRegistText;
    @BindView(R.id.btn_regist)
    ImageButton btnRegist;
    /**
     * Flipped by the eye icon; true means the password is drawn as plain text.
     */
    public boolean pwdShown = false;
    /**
     * Snapshots of the input taken when a button is clicked, so the handler sends the values as
     * they were at click time even if the user keeps typing while the network check runs.
     */
    public String verCodeEmail,verCodePassword,registEmail,registPassword,verCode;

    /**
     * Recreated in every onResume and dismissed in onPause, so it only exists once the screen has
     * been resumed.
     */
    public LoadingDialog loadingDialog;

    /**
     * Holds the dialog last built by showRegistResult so the choice handlers can dismiss it.
     */
    public ColoredConfirmDialog resultDialog;

    /**
     * Created in onCreate with this activity passed in, released and set to null in onDestroy;
     * each use checks it for null first.
     */
    public RegistPresenter presenter;

    public Unbinder unbinder;

    /**
     * Read with pwdFilled and verCodeFilled by updateRegistButton; all three must be true for the
     * button to be enabled.
     */
    public boolean emailFilled = false;

    public boolean pwdFilled = false;

    public boolean verCodeFilled = false;

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
    // 0: request the verification code, 1: no network, 2: submit the registration
    public Handler handler = new Handler() {
        // The no-argument Handler is bound to the looper of the thread that constructs the
        // activity, so messages posted from the worker threads are handled there rather than on
        // the workers.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroy the presenter is null, so a message that still arrives does nothing
            // instead of reaching a released presenter.
            if (presenter == null) {
                return;
            }
            if (msg.what == 0) {
                presenter.sendVerCode(verCodeEmail, verCodePassword, 2);
            }
            else if(msg.what == 1){
                // Either worker path can post message 1, so the loading dialog shown by the click
                // is hidden before the error dialog appears.
                loadingDialog.hide();
                showNetworkError();
            }
            else if(msg.what == 2){
                presenter.regist(registEmail, registPassword, verCode, 2);
            }
        }
    };
    @OnClick({R.id.btn_get_ver_code})
    public void onBtnGetVerCodeClicked() {
        verCodeEmail = etEmail.getText().toString();
        verCodePassword = etPassword.getText().toString();
        if (presenter != null) {
            // The countdown length is set before every request, but the countdown itself starts
            // only when showSendCodeResult receives code 0.
            btnGetVerCode.setDefaultTime(120000L);
            loadingDialog.show();
            // The network check runs on a new thread; its only output is the message it posts to
            // handler.
            new Thread(this::sendVerCode).start();
        }
    }

    private void sendVerCode(){
        // Posts 0 when both checks in isNetworkAvailable pass and 1 otherwise; no view is touched
        // here because this runs off the UI thread.
        if (isNetworkAvailable()) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    @OnClick({R.id.btn_regist})
    public void onBtnRegist() {
        registEmail = etEmail.getText().toString();
        registPassword = etPassword.getText().toString();
        verCode = etVerCode.getText().toString();
        if (presenter != null) {
            loadingDialog.show();
            // Same worker pattern as the code request, except that a reachable network leads to
            // message 2, which submits the registration.
            new Thread(this::submitRegist).start();
        }
    }

    private void submitRegist(){
        if (isNetworkAvailable()) {
            handler.sendEmptyMessage(2);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.main_bg_color_light);
        setContentView(R.layout.activity_phone_regist);
        App.addActivity(this);
        presenter = new RegistPresenter(this);
        // Binding has to follow setContentView so the views exist, and has to precede
        // initListeners and setFilters, which dereference the bound fields.
        unbinder = ButterKnife.bind(this);
        initListeners();
        etEmail.setFilters(new InputFilter[]{spaceFilter});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding sets the view fields to null; pending handler messages are then removed
            // and the presenter released, so no queued work reaches the torn-down screen.
            unbinder.unbind();
        }

        handler.removeCallbacksAndMessages(null);

        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    @OnClick(R.id.iv_clear_email)
    public void onIvClearEmailClicked() {
        // Setting empty text fires the email watcher, which hides this clear icon and disables the
        // register button.
        etEmail.setText("");
        etEmail.setFocusable(true);
        etEmail.setFocusableInTouchMode(true);
    }

    @OnClick({R.id.email_regist_relative, R.id.email_regist_text})
    public void onEmailRegistRelativeClicked() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadingDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.iv_show_pwd})
    public void onIvShowPwdClicked() {
        pwdShown = !pwdShown;
        if (pwdShown) {
            // Changing the input type changes only how the characters are drawn; the typed text
            // stays.
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void showTip(String tip) {
        tvPwdRule.setText(tip);
    }

    private void showVerifyError(int error) {
        // Code 9 shows the network-failure tip; every other value shows the generic bad-code tip.
        if (error == 9) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.network_failure));
        } else {
            tvPwdRule.setText(App.getAppContext().getString(R.string.code_bad));
        }
    }

    private void showSendCodeResult(int error) {
        // Only code 0 starts the countdown; for example code 3 shows the bad-number tip without
        // starting it, and unknown codes fall through to the bad-code tip.
        if (error == 0) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.send_success));
            btnGetVerCode.startCountDown();
        } else if (error == 3) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.phone_bad));
        } else if (error == 10) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.network_failure));
        } else {
            tvPwdRule.setText(App.getAppContext().getString(R.string.code_bad));
        }
    }

    private void handleRegistResult(int error) {
        showRegistResult(error);
    }

    private void onRegistSuccessChoice(DialogInterface dialog, int choice) {
        // Choice 0 opens the login screen with the typed address and password as the "email" and
        // "pwd" extras; choice 1 only dismisses; any other value leaves the dialog open.
        switch (choice) {
            case 0:
                Intent intent = new Intent(PhoneRegistActivity.this, LoginActivity.class);
                intent.putExtra("email", etEmail.getText().toString());
                intent.putExtra("pwd", etPassword.getText().toString());
                startActivity(intent);
                resultDialog.dismiss();
                break;
            case 1:
                resultDialog.dismiss();
                break;
        }
    }

    private void onRegistFailChoice(DialogInterface dialog, int choice) {
        // Same login option as after success, but choice 1 opens password retrieval instead of
        // only closing.
        switch (choice) {
            case 0:
                Intent intent = new Intent(PhoneRegistActivity.this, LoginActivity.class);
                intent.putExtra("email", etEmail.getText().toString());
                intent.putExtra("pwd", etPassword.getText().toString());
                startActivity(intent);
                resultDialog.dismiss();
                break;
            case 1:
                startActivity(new Intent(PhoneRegistActivity.this, RetrievepwdActivity.class));
                resultDialog.dismiss();
                break;
        }
    }

    // Drops a typed single space; null keeps the input as it is
    public static CharSequence filterSpace(CharSequence source, int start, int end,
                                                 Spanned dest, int dstart, int dend) {
        // Matches only when the whole inserted text is exactly one space, so a typed space is
        // dropped while pasting "a b" keeps its space, because that source has three characters.
        if ( " ".equals(source) ) {
            return "";
        }
        return null;
    }

    /**
     * Installed on the address field in onCreate through setFilters, which replaces whatever
     * filters the field had before.
     */
    public InputFilter spaceFilter = (source, start, end, dest, dstart, dend) ->
            filterSpace(source, start, end, dest, dstart, dend);


    public final boolean isNetworkAvailable() {
        // Both a present connection and NetworkUtils.isOnline must be true; it is called only from
        // the worker threads started by the two click handlers.
        boolean hasNet = NetworkUtils.isConnected(this);
        boolean reachable = NetworkUtils.isOnline();
        return hasNet && reachable;
    }

    public void showNetworkError() {
        CommonTipDialog dialog = new CommonTipDialog(this, false);
        dialog.setTitle(R.string.network_error);
        dialog.setMessageText(R.string.check_is_network);
        dialog.setButtonText(R.string.confirm);
        dialog.show();
    }

    public void setRegistEnabled(boolean enabled){
        // All three flags take the same value, so one call fixes the button state until a text
        // watcher later updates a single flag.
        emailFilled = enabled;
        pwdFilled = enabled;
        verCodeFilled = enabled;
        btnRegist.setEnabled(enabled);
        btnRegist.setClickable(enabled);
        btnRegist.setImageResource(enabled ? R.drawable.jiantou : R.drawable.jiantou_hui);
    }

    public final void showRegistResult(int error) {
        // Codes 0 and 2 open a dialog and clear the tip; 4, 1 and 3 map to specific tips; any
        // other code shows the generic registration-error tip.
        if (error == 0) {
            resultDialog = new ColoredConfirmDialog(this);
            resultDialog.setTitleText(App.getAppContext().getResources().getString(R.string.regist_success));
            resultDialog.setMessageText(App.getAppContext().getResources().getString(R.string.phone_regist_success));
            resultDialog.setCancelTextWithColor(R.string.qu_login, R.color.main_color);
            resultDialog.setConfirmText(R.string.cancel);
            resultDialog.setClickListener(this::onRegistSuccessChoice);
            resultDialog.show();
            tvPwdRule.setText("");
        } else if (error == 2) {
            resultDialog = new ColoredConfirmDialog(this);
            resultDialog.setTitleText(App.getAppContext().getResources().getString(R.string.regist_error));
            resultDialog.setMessageText(App.getAppContext().getResources().getString(R.string.phone_regist_try));
            resultDialog.setCancelTextWithColor(R.string.qu_login, R.color.main_color);
            resultDialog.setConfirmText(R.string.retrieve_password);
            resultDialog.setClickListener(this::onRegistFailChoice);
            resultDialog.show();
            tvPwdRule.setText("");
        } else if (error == 4) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.pwd_edit_thing));
        } else if (error == 1) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.code_bad));
        } else if (error == 3) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.phone_bad));
        } else {
            tvPwdRule.setText(App.getAppContext().getString(R.string.regist_error));
        }
    }

    public void updateRegistButton() {
        // Example: address and password typed but code empty leaves verCodeFilled false, so the
        // button stays disabled with the grey image.
        if (emailFilled && pwdFilled && verCodeFilled) {
            btnRegist.setEnabled(true);
            btnRegist.setClickable(true);
            btnRegist.setImageResource(R.drawable.jiantou);
        } else {
            btnRegist.setEnabled(false);
            btnRegist.setClickable(false);
            btnRegist.setImageResource(R.drawable.jiantou_hui);
        }
    }

    public final void initListeners() {
        // Sets the starting button state from the current field contents before any watcher is
        // attached.
        if (!TextUtils.isEmpty(etEmail.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString()) && !TextUtils.isEmpty(etVerCode.getText().toString())) {
            setRegistEnabled(true);
        } else {
            setRegistEnabled(false);
        }
        // Every second touch event resets the tip text
        etEmail.setOnTouchListener(new View.OnTouchListener() {
            // Counts touch events on this field; on the second one the tip is cleared and the
            // count restarts at 0, and returning false lets the field still handle the touch as
            // usual.
            public int num = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                num++;
                if (num == 2) {
                    tvPwdRule.setText("");
                    num = 0;
                }
                return false;
            }
        });
        etPassword.setOnTouchListener(new View.OnTouchListener() {
            public int num = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                num++;
                if (num == 2) {
                    // Unlike the other two fields, touching the password field shows the password
                    // tip instead of clearing it.
                    tvPwdRule.setText(R.string.tip_edit_pwd);
                    num = 0;
                }
                return false;
            }
        });
        etVerCode.setOnTouchListener(new View.OnTouchListener() {
            public int num = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                num++;
                if (num == 2) {
                    tvPwdRule.setText("");
                    num = 0;
                }
                return false;
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the clear icon and any character shows it; the button state is
                // recomputed after every change.
                if (s.length() < 1) {

                    emailFilled = false;
                    ivClearEmail.setVisibility(View.GONE);
                } else {
                    emailFilled = true;
                    ivClearEmail.setVisibility(View.VISIBLE);
                }
                updateRegistButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon is visible only while the password has text.
                if (s.length() < 1) {

                    pwdFilled = false;
                    ivShowPwd.setVisibility(View.GONE);
                } else {
                    pwdFilled = true;
                    ivShowPwd.setVisibility(View.VISIBLE);
                }
                updateRegistButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code field has no icon, so only its flag changes.
                if (s.length() < 1) {
                    verCodeFilled = false;

                } else {
                    verCodeFilled = true;
                }
                updateRegistButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onTitleSet(@NonNull String s) {
        // Each callback that changes views goes through runOnUiThread, which runs the work at once
        // when already on the UI thread and posts it otherwise; this one puts the given text
        // straight into the tip line.
        runOnUiThread(()->showTip(s));
    }

    @Override
    public void onLoadFinished() {
        loadingDialog.hide();
    }

    @Override
    public void onPosition(int i) {
        // Carries a registration result code, handled by showRegistResult.
        runOnUiThread(()->handleRegistResult(i));
    }

    @Override
    public void onLevelChanged(@NonNull int i) {
        // Carries the result code of a code request, handled by showSendCodeResult.
        runOnUiThread(()->showSendCodeResult(i));
    }

    @Override
    public void onRetry() {
        btnGetVerCode.resetTimer();
    }

    @Override
    public void onSelect(@NonNull int i) {
        // Carries a verification error code, handled by showVerifyError.
        runOnUiThread(()->showVerifyError(i));
    }

}
