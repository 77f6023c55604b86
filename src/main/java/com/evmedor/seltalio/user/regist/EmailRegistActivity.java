/*
 * Drives an email sign-up screen: the user enters an email, a password and a verification code,
 * and the screen asks RegistPresenter for a code and then for registration. Pressing the code or
 * register button copies the field text into fields, shows the loading dialog and starts a thread
 * that only checks connectivity. That thread posts to the main-thread handler, which either calls
 * the presenter or shows a network error. The presenter reports back through the ControlListener
 * callbacks, which map integer result codes onto the status text, a dialog or a snackbar. Text
 * watchers keep three validity flags that decide whether the register button is enabled.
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

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.BaseActivity;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.user.login.LoginActivity;
import com.evmedor.seltalio.user.retrievepwd.RetrievepwdActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.NetworkUtils;
import com.evmedor.seltalio.view.ColoredConfirmDialog;
import com.evmedor.seltalio.view.CommonTipDialog;
import com.evmedor.seltalio.view.CountTextView;

import player.controls.ControlListener;
import dialog.LoadingDialog;
import com.evmedor.seltalio.utils.StatusBarUtils;

public class EmailRegistActivity extends BaseActivity implements ControlListener {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_clear_email)
    ImageView ivClearEmail;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.btn_get_ver_code)
    CountTextView btnGetVerCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.tv_pwd_rule)
    TextView tvPwdRule;
    @BindView(R.id.phone_regist_relative)
    RelativeLayout phoneRegistRelative;
    @BindView(R.id.phone_regist_text)
    TextView phoneRegistText;
    @BindView(R.id.btn_regist)
    ImageButton btnRegist;
    /**
     * Rebuilt by handleRegistResult for each success or failure result; the dialog click handlers
     * dismiss whichever dialog was built last.
     */
    public ColoredConfirmDialog resultDialog;
    /**
     * Null until the first onResume, which creates a fresh dialog each time; onPause dismisses it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Snapshot of the field text taken when the code button is pressed and read later by the
     * handler on message 0, so edits made while the network check runs are not sent.
     */
    public String codeEmail, codePassword;
    /**
     * Snapshot taken by onBtnRegist together with the two fields below, read by the handler on
     * message 2.
     */
    public String registEmail;
    public String registPassword;
    public String registVerCode;
    /**
     * Records which input type the password field currently has; it starts masked.
     */
    public boolean pwdVisible = false;
    public RegistPresenter presenter;
    public Unbinder unbinder;
    /**
     * One flag per field, true while that field is non-empty; updateRegistButton enables
     * registration only when all three are true.
     */
    public boolean emailValid = false, pwdValid = false, verCodeValid = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, R.color.main_bg_color_light);

        setContentView(R.layout.activity_email_regist);

        App.addActivity(this);

        presenter = new RegistPresenter(this);

        // Binding must come before bindInputWatchers and setFilters, because both dereference the
        // bound views.
        unbinder = ButterKnife.bind(this);

        bindInputWatchers();
        // setFilters replaces any filters the field already had, so only the space filter applies
        // to the email field.
        etEmail.setFilters(new InputFilter[]{spaceFilter});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unbind nulls every bound view field on this activity, so nothing after this point may
        // touch them.
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Drops connectivity results still queued from a worker thread; a message posted after
        // this finds presenter null below and returns early.
        handler.removeCallbacksAndMessages(null);

        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.iv_clear_email)
    public void onIvClearEmailClicked() {
        // Clearing the text fires the email watcher with an empty sequence, which clears
        // emailValid and hides this icon.
        etEmail.setText("");
        etEmail.setFocusable(true);
        etEmail.setFocusableInTouchMode(true);
    }

    @OnClick(R.id.iv_show_pwd)
    public void onIvShowPwdClicked() {
        pwdVisible = !pwdVisible;
        if (pwdVisible) {
            // Changing the input type switches the field between plain and masked display on each
            // tap.
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @OnClick(R.id.btn_get_ver_code)
    public void onBtnGetVerCodeClicked() {
        codeEmail = etEmail.getText().toString();
        codePassword = etPassword.getText().toString();

        if (presenter != null) {
            // The countdown length is set before every request, but the countdown itself only
            // starts when showSendCodeResult receives 0.
            btnGetVerCode.setDefaultTime(120000L);
            // Hidden again by the handler on a network failure or by onLoadFinished.
            loadingDialog.show();
            // The worker thread only checks connectivity and posts message 0 or 1; the presenter
            // call itself is made back on the main thread by the handler.
            new Thread(() -> requestVerCode()).start();
        }
    }

    @OnClick({R.id.phone_regist_relative, R.id.phone_regist_text})
    public void onPhoneRegistRelativeClicked() {
        startActivity(new Intent(this, PhoneRegistActivity.class));
    }

    @OnClick(R.id.btn_regist)
    public void onBtnRegist() {
        // Captured now so that the handler's message 2 sends exactly what the fields held at the
        // press.
        registEmail = etEmail.getText().toString();
        registPassword = etPassword.getText().toString();
        registVerCode = etVerCode.getText().toString();

        if (presenter != null) {
            loadingDialog.show();
            new Thread(() -> requestRegist()).start();
        }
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

        // A new dialog is created on every resume.
        loadingDialog = new LoadingDialog(this);
    }

    private void showRegistError(final int errorMessageResId) {
        switch (errorMessageResId) {
            // Errors arriving through onSelect: 9 means network failure, and every other value,
            // including 0, is shown as a bad code.
            case 9:
                tvPwdRule.setText(App.getInstance().getString(R.string.network_failure));
                break;
            default:
                tvPwdRule.setText(App.getInstance().getString(R.string.code_bad));
        }
    }

    /**
     * Send-code results come through onLevelChanged. 0 means sent (the code button counts down),
     * 2 a bad email and 10 a network failure; any other value is shown as a bad code.
     */
    private void showSendCodeResult(final int errorMessageResId) {
        switch (errorMessageResId) {
            case 0:
                tvPwdRule.setText(App.getInstance().getString(R.string.send_success));
                btnGetVerCode.startCountDown();
                break;
            case 2:
                tvPwdRule.setText(App.getInstance().getString(R.string.email_bad));
                break;
            case 10:
                tvPwdRule.setText(App.getInstance().getString(R.string.network_failure));
                break;

            default:
                tvPwdRule.setText(App.getInstance().getString(R.string.code_bad));
                break;
        }
    }

    /**
     *  注册成功弹窗按钮
     */

    private void onSuccessDialogClick(DialogInterface dialog, int which) {
        // which 0 opens LoginActivity with the entered email and password as the extras "email"
        // and "pwd"; 1 only dismisses; any other value does nothing and leaves the dialog open.
        switch (which) {
            case 0:
                Intent intentLogin = new Intent(this, LoginActivity.class);
                intentLogin.putExtra("email", etEmail.getText().toString());
                intentLogin.putExtra("pwd", etPassword.getText().toString());
                startActivity(intentLogin);
                resultDialog.dismiss();
                break;
            case 1:
                resultDialog.dismiss();
                break;
        }
    }


    /**
     * 注册失败弹出窗口
     */
    private void onFailDialogClick(DialogInterface dialog, int which) {
        // which 0 goes to login prefilled as on success, 1 opens password retrieval without
        // extras, and other values do nothing.
        switch (which) {
            case 0:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("email", etEmail.getText().toString());
                intent.putExtra("pwd", etPassword.getText().toString());
                startActivity(intent);
                resultDialog.dismiss();
                break;
            case 1:
                Intent retrieveIntent = new Intent(this, RetrievepwdActivity.class);
                startActivity(retrieveIntent);
                resultDialog.dismiss();
                break;
        }
    }

    /**
     * Attached to the email field in onCreate.
     */
    public InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> filterSpace(source, start, end, dest, dstart, dend);

    /**
     * Returning an empty string drops the inserted text; returning null keeps it. Only an
     * insertion that is exactly one space is rejected: a typed space is dropped, while pasting "a
     * b" gives source "a b", which is not equal to " ", so that space stays.
     */
    public static CharSequence filterSpace(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (" ".equals(source)) {
            return "";
        }

        return null;
    }

    /**
     * 获取验证码
     */
    private void requestVerCode() {
        // Runs on the worker thread started by the click; only the handler touches views and the
        // presenter.
        if (checkNetwork()) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 注册请求
     */
    private void requestRegist() {
        if (checkNetwork()) {
            // Same flow as requestVerCode, but success posts 2 so the handler sends registration
            // instead of a code request.
            handler.sendEmptyMessage(2);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * uses the main looper and handleMessage runs on the UI thread. Message 0 sends the code
     * request, 2 sends registration, and 1 hides the loading dialog and shows the network error
     * dialog.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // presenter is null after onDestroy, so late messages are ignored.
            if (presenter == null) {
                return;
            }
            int what = msg.what;
            if (what == 0) {
                presenter.sendVerCode(codeEmail, codePassword, 1);
            } else if (what == 1) {
                loadingDialog.hide();
                showNetworkError();
            } else if (what == 2) {
                presenter.regist(registEmail, registPassword, registVerCode, 1);
            }
        }
    };

    public void showNetworkError() {
        // A new tip dialog is built for each network failure.
        CommonTipDialog commonTipDialog = new CommonTipDialog(this, false);
        commonTipDialog.setTitle(R.string.network_error);
        commonTipDialog.setMessageText(R.string.check_is_network);
        commonTipDialog.setButtonText(R.string.confirm);
        commonTipDialog.show();
    }

    /**
     * Most presenter callbacks below re-post onto the UI thread with runOnUiThread; onLoadFinished
     * and onRetry call the views directly without that re-post.
     */
    @Override
    public void onTitleSet(@NonNull String title) {
        runOnUiThread(() -> showTip(title));
    }

    @Override
    public void onLoadFinished() {
        loadingDialog.hide();
    }

    /**
     * position carries the registration result code, which handleRegistResult maps.
     */
    @Override
    public void onPosition(final int position) {
        runOnUiThread(() -> showResultCode(position));
    }

    @Override
    public void onLevelChanged(@NonNull int level) {
        runOnUiThread(() -> showSendCodeResult(level));
    }

    @Override
    public void onRetry() {
        btnGetVerCode.reset();
    }

    /**
     * index carries registration errors, which showRegistError maps.
     */
    @Override
    public void onSelect(@NonNull int index) {
        runOnUiThread(() -> showRegistError(index));
    }

    private void showTip(String message) {
        tvPwdRule.setText(message);
    }

    private void showResultCode(int resultCode) {
        handleRegistResult(resultCode);
    }

    /*
     * 注册结果
     * */
    public final void handleRegistResult(int resultCode) {
        // Result codes: 0 shows a success dialog offering login, 5 a failure dialog offering login
        // or password retrieval, 4, 1 and 3 set the status text, 6 shows a snackbar, and any other
        // value a generic registration error. For example, resultCode 3 sets the email_bad text
        // and no dialog appears.
        if (resultCode == 0) {
            resultDialog = new ColoredConfirmDialog(this);
            resultDialog.setTitleText(App.getInstance().getResources().getString(R.string.regist_success));
            resultDialog.setMessageText(App.getInstance().getResources().getString(R.string.email_regist_success));
            resultDialog.setCancelTextWithColor(R.string.qu_login, R.color.main_color);
            resultDialog.setConfirmText(R.string.cancel);
            resultDialog.setClickListener((dialog, which) -> onSuccessDialogClick(dialog, which));
            resultDialog.show();
            // The status line is cleared only on the two dialog outcomes.
            tvPwdRule.setText("");
        } else if (resultCode == 5) {
            resultDialog = new ColoredConfirmDialog(this);
            resultDialog.setTitleText(App.getInstance().getResources().getString(R.string.regist_error));
            resultDialog.setMessageText(App.getInstance().getResources().getString(R.string.email_regist_try));
            resultDialog.setCancelTextWithColor(R.string.qu_login, R.color.main_color);
            resultDialog.setConfirmText(R.string.retrieve_password);
            resultDialog.setClickListener((dialog, which) -> onFailDialogClick(dialog, which));
            resultDialog.show();
            tvPwdRule.setText("");
        } else if (resultCode == 4) {
            tvPwdRule.setText(App.getInstance().getString(R.string.pwd_edit_thing));
        } else if (resultCode == 1) {
            tvPwdRule.setText(App.getInstance().getString(R.string.code_bad));
        } else if (resultCode == 3) {
            tvPwdRule.setText(App.getInstance().getString(R.string.email_bad));
        } else if (resultCode == 6) {
            AppUtils.showSnackbar(getString(R.string.email_not_activate));
        } else {
            tvPwdRule.setText(App.getInstance().getString(R.string.regist_error));
        }
    }

    public final boolean checkNetwork() {
        // Both NetworkUtils checks must pass; if either is false the worker posts message 1 and
        // the network error dialog appears.
        final boolean isConnected = NetworkUtils.isConnected(this);
        final boolean isAvailable = NetworkUtils.isOnline();

        return isConnected && isAvailable;
    }

    /**
     * Forces all three flags to the same value; bindInputWatchers calls it once to set the
     * starting state before any watcher exists.
     */
    public void setRegistEnabled(boolean enabled) {
        this.emailValid = enabled;
        this.pwdValid = enabled;
        this.verCodeValid = enabled;
        btnRegist.setEnabled(enabled);
        btnRegist.setClickable(enabled);
        btnRegist.setImageResource(enabled ? R.drawable.jiantou : R.drawable.jiantou_hui);
    }

    // 启动注册按钮
    public void updateRegistButton() {
        // Every text watcher calls this after updating its own flag, so the button follows the
        // latest edit of any field.
        if (emailValid && pwdValid && verCodeValid) {
            btnRegist.setEnabled(true);
            btnRegist.setClickable(true);
            btnRegist.setImageResource(R.drawable.jiantou);
        } else {
            btnRegist.setEnabled(false);
            btnRegist.setClickable(false);
            btnRegist.setImageResource(R.drawable.jiantou_hui);
        }
    }

    // 编辑框监听
    public final void bindInputWatchers() {
        // Sets the starting button state from the current text, before the watchers are attached.
        if (!TextUtils.isEmpty(etEmail.getText().toString())
                && !TextUtils.isEmpty(etPassword.getText().toString())
                && !TextUtils.isEmpty(etVerCode.getText().toString())) {
            setRegistEnabled(true);
        } else {
            setRegistEnabled(false);
        }
        etEmail.setOnTouchListener(new View.OnTouchListener() {
            // Counts touch events. Every second one clears the status text and restarts the count,
            // so a tap with one down and one up event and no moves acts on the up.
            public int ptr = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ptr++;
                if (((ptr % 2) == 0)) {
                    tvPwdRule.setText("");
                    ptr = 0;
                }
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // behave as usual.
                return false;
            }
        });

        etPassword.setOnTouchListener(new View.OnTouchListener() {
            public int ptr = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ptr++;
                if (((ptr % 2) == 0)) {
                    // On the password field the status text shows the password hint instead of
                    // being cleared.
                    tvPwdRule.setText(R.string.tip_edit_pwd);
                    ptr = 0;
                }
                return false;
            }
        });
        etVerCode.setOnTouchListener(new View.OnTouchListener() {
            public int ptr = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ptr++;
                if (((ptr % 2) == 0)) {
                    tvPwdRule.setText("");
                    ptr = 0;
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
                // Validity here only means non-empty; no format check is made on the email.
                if (s.length() < 1) {
                    emailValid = false;
                    ivClearEmail.setVisibility(View.GONE);
                } else {
                    emailValid = true;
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
                // The show-password icon is hidden while the field is empty.
                if (s.length() < 1) {
                    pwdValid = false;
                    ivShowPwd.setVisibility(View.GONE);
                } else {
                    pwdValid = true;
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

                // The code field has no icon, so only its flag changes here.
                if (s.length() < 1) {
                    verCodeValid = false;
                } else {
                    verCodeValid = true;
                }
                updateRegistButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
