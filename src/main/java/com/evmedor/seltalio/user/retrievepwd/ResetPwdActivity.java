/*
 * Lets the user set a new password after a verification step, taking the account and code from the
 * launching Intent. Two password fields drive a commit button that is enabled only while both hold
 * text, and each field has an icon that toggles between masked and visible input. On commit the
 * activity checks the network, shows a loading dialog and hands the account, code, both entries
 * and an account-type flag to PwdPresenter. Outcomes arrive through the PlayerCallback methods:
 * onProgress routes a result code to handleResetResult, which opens LoginActivity on success or
 * shows a message in tvPwdRule, while onPageSelected and onTitleChanged only update that text.
 */
package com.evmedor.seltalio.user.retrievepwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.user.login.LoginActivity;
import com.evmedor.seltalio.utils.FileUtils2;
import com.evmedor.seltalio.utils.NetworkUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.CommonTipDialog;
import com.evmedor.seltalio.view.ColoredConfirmDialog;

import app.base.BaseActivity;
import app.listener2.PlayerCallback;
import android.support.annotation.NonNull;
import dialog.LoadingDialog;
import com.evmedor.seltalio.utils.StatusBarUtils;

public class ResetPwdActivity extends BaseActivity implements PlayerCallback {


    @BindView(R.id.btn_commit)
    ImageButton btnCommit;
    @BindView(R.id.et_email_retry)
    EditText etEmailRetry;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.tv_pwd_rule)
    TextView tvPwdRule;
    @BindView(R.id.iv_show_pwd_try)
    ImageView ivShowPwdTry;
    @BindView(R.id.et_one_pwd)
    EditText etOnePwd;

    /**
     * Visibility flags flip on each eye-icon click; false means the field is masked.
     */
    public boolean onePwdIsShow = false;
    public boolean tryPwdIsShow = false;
    /**
     * True while the matching field has text; refreshCommitButton enables commit only when both
     * are true.
     */
    public boolean onePwdIsInput = false;
    public boolean tryPwdIsInput = false;

    public ColoredConfirmDialog messageDialog;

    /**
     * Shown on commit and hidden by onCancel; onDestroy dismisses it before super so no dialog
     * stays attached to the finishing window.
     */
    public LoadingDialog progressDialog;
    /**
     * Held so onDestroy can clear the bound views and their click listeners.
     */
    public Unbinder unbinder;
    public PwdPresenter presenter;
    /**
     * Filled by initData from the extras RetrievepwdActivity puts on its Intent; null if the
     * activity is launched without them.
     */
    public String email;
    public String verCode;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color_light));
        setContentView(R.layout.activity_resetpwd);
        App.addActivity(this);
        // Paired with presenter.release() in onDestroy.
        presenter = new PwdPresenter(this);
        // Binding must come before bindInputListeners, which reads the bound fields and attaches
        // listeners to them.
        unbinder = ButterKnife.bind(this);
        progressDialog = new LoadingDialog(ResetPwdActivity.this);
        initData();

        bindInputListeners();
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
        // unbind nulls the view fields, so nothing after this may touch them.
        unbinder.unbind();
        if (presenter != null)
            presenter.release();
    }

    @Override
    public void onPageSelected(int num) {
        // Switches to the main thread before touching tvPwdRule, so this callback may be invoked
        // from any thread.
        runOnUiThread(() -> showResetResult(num));
    }

    private void showResetResult(int code) {
        tvPwdRule.setText(code == 0 ? App.getAppContext().getString(R.string.set_pwd_success) : App.getAppContext().getString(R.string.set_pwd_error));
    }

    @Override
    public void onTitleChanged(@NonNull String title) {
        tvPwdRule.setText(title);
    }

    @Override
    public void onCancel() {
        // Only hides the dialog, so the same instance can be shown again by the next commit.
        progressDialog.hide();
    }

    @Override
    public void onStart5() {

    }

    @Override
    public void onProgress(int code) {
        handleResetResult(code);
    }

    @Override
    public void onSpeedChanged(int i) {

    }

    @Override
    public void onError(int err2) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Code 0 opens LoginActivity with the account and the text of etEmailRetry as the "pwd" extra,
     * then shows a success toast; this activity is not finished here. Any other code only sets
     * tvPwdRule: 3 gives pwd_edit_thing, 4 gives no_same_pwd, and any other value, such as 5 or
     * -1, gives set_pwd_error.
     */
    public final void handleResetResult(int resultCode) {
        if (resultCode == 0) {
            Intent intent = new Intent(ResetPwdActivity.this, LoginActivity.class);
            intent.putExtra("email", email);
            intent.putExtra("pwd", etEmailRetry.getText().toString());
            startActivity(intent);
            ToastUtils.getInstance().showCustom(App.getAppContext().getString(R.string.set_pwd_success));
        } else {
            if (resultCode == 3) {
                tvPwdRule.setText(App.getAppContext().getString(R.string.pwd_edit_thing));
            } else if (resultCode == 4) {
                tvPwdRule.setText(App.getAppContext().getString(R.string.no_same_pwd));
            } else {
                tvPwdRule.setText(App.getAppContext().getString(R.string.set_pwd_error));
            }
        }
    }

    /**
     * Read once in onCreate; both values are passed unchanged to resetPassword on every commit.
     */
    public final void initData() {
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        verCode = intent.getStringExtra("verCode");
    }

    /**
     * Only bindInputListeners calls this, to set the initial state; it forces both flags to the
     * same value, while later edits go through refreshCommitButton.
     */
    public void setCommitEnabled(boolean isEnable) {
        onePwdIsInput = isEnable;
        tryPwdIsInput = isEnable;

        btnCommit.setEnabled(isEnable);
        btnCommit.setClickable(isEnable);
        btnCommit.setImageResource(isEnable ? R.drawable.jiantou : R.drawable.jiantou_hui);
    }

    /**
     * For example, typing only in etOnePwd sets onePwdIsInput but leaves tryPwdIsInput false, so
     * the button stays disabled with the grey jiantou_hui image.
     */
    public void refreshCommitButton() {
        boolean isEnable = onePwdIsInput && tryPwdIsInput;
        btnCommit.setEnabled(isEnable);
        btnCommit.setClickable(isEnable);
        btnCommit.setImageResource(isEnable ? R.drawable.jiantou : R.drawable.jiantou_hui);
    }

    public final void bindInputListeners() {
        // Derives the initial state from the current text, because the watchers added below only
        // react to later changes.
        if (!TextUtils.isEmpty(etOnePwd.getText().toString()) &&
                !TextUtils.isEmpty(etEmailRetry.getText().toString()))
            setCommitEnabled(true);
        else
            setCommitEnabled(false);
        // Every second touch on a password field restores the password hint.
        etOnePwd.setOnTouchListener(new View.OnTouchListener() {
            // onTouch fires for every MotionEvent, so a single tap's down and up events already
            // reach 2 and reset the counter.
            private int i = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                i++;
                if (i == 2) {
                    tvPwdRule.setText(R.string.tip_edit_pwd);
                    i = 0;
                }
                // Returning false leaves the event to the EditText, so focus and cursor placement
                // still work.
                return false;
            }
        });
        etEmailRetry.setOnTouchListener(new View.OnTouchListener() {
            private int i = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                i++;
                if (i == 2) {
                    tvPwdRule.setText(R.string.tip_edit_pwd);
                    i = 0;
                }
                return false;
            }
        });
        etOnePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() < 1) {
                    onePwdIsInput = false;
                    ivShowPwd.setVisibility(View.GONE);
                } else {
                    onePwdIsInput = true;
                    ivShowPwd.setVisibility(View.VISIBLE);
                }
                // Each edit of this field replaces any earlier result text with the password hint;
                // the watcher on the other field does not do this.
                tvPwdRule.setText(App.getAppContext().getString(R.string.tip_edit_pwd));
                refreshCommitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etEmailRetry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() < 1) {
                    tryPwdIsInput = false;
                    ivShowPwdTry.setVisibility(View.GONE);
                } else {
                    tryPwdIsInput = true;
                    ivShowPwdTry.setVisibility(View.VISIBLE);
                }
                refreshCommitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.iv_show_pwd)
    public void onIvShowPwdClicked() {
        // Each click flips the flag and reapplies the input type, so odd-numbered clicks show the
        // text and even-numbered clicks mask it again.
        onePwdIsShow = !onePwdIsShow;
        if (onePwdIsShow)
            etOnePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        else
            etOnePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @OnClick(R.id.iv_show_pwd_try)
    public void onIvShowPwdTryClicked() {
        // Same toggle for etEmailRetry, with its own flag.
        tryPwdIsShow = !tryPwdIsShow;
        if (tryPwdIsShow)
            etEmailRetry.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        else
            etEmailRetry.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void showNetworkError() {
        CommonTipDialog networkTipDialog = new CommonTipDialog(this, 
                false);
        networkTipDialog.setTitle(R.string.network_error);
        networkTipDialog.setMessageText(R.string.check_is_network);
        networkTipDialog.setButtonText(R.string.confirm);
        networkTipDialog.show();
    }

    @OnClick(R.id.btn_commit)
    public void onBtnCommitClicked() {
        if (presenter != null) {
            // pwd is read from etEmailRetry and pwdRetry from etOnePwd; both are sent as read, and
            // they are not compared here.
            String pwd = etEmailRetry.getText().toString();
            String pwdRetry = etOnePwd.getText().toString();
            boolean isNetworkConnected = NetworkUtils.isConnected(ResetPwdActivity.this);
            boolean isNetworkAvailable = NetworkUtils.isOnline();
            // Both checks must pass; if either fails, a tip dialog is shown and neither the
            // loading dialog nor the request starts.
            if (!(isNetworkConnected && isNetworkAvailable)) {
                showNetworkError();
                return;
            }
            boolean emailValid = FileUtils2.isEmail(email);
            progressDialog.show();
            // The last argument is 2 when FileUtils2.isEmail accepts the account, otherwise 1.
            presenter.resetPassword(email, verCode, pwd, pwdRetry, emailValid ? 2 : 1);
        }
    }
}
