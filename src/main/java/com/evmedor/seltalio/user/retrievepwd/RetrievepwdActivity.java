/*
 * Collects an account and a verification code: it first asks for a code to be sent, then checks
 * the entered code before opening ResetPwdActivity. Both button handlers read the fields on the
 * main thread and start a thread that tests the network and posts a message to handler. Running on
 * the main thread, handler either calls PwdPresenter or hides the loading dialog and shows a
 * network tip. Results come back through PlayerCallback: onStart5 starts the resend countdown,
 * onSpeedChanged and onError set tvPwdRule from a code, and onComplete passes the checked account
 * and code to ResetPwdActivity, whose initData reads the same extras.
 */
package com.evmedor.seltalio.user.retrievepwd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.evmedor.seltalio.utils.FileUtils2;
import com.evmedor.seltalio.utils.NetworkUtils;
import com.evmedor.seltalio.view.CountTextView;
import com.evmedor.seltalio.view.CommonTipDialog;

import app.base.BaseActivity;
import app.listener2.PlayerCallback;
import android.support.annotation.NonNull;
import dialog.LoadingDialog;
import com.evmedor.seltalio.utils.StatusBarUtils;

public class RetrievepwdActivity extends BaseActivity implements PlayerCallback {


    @BindView(R.id.btn_commit)
    ImageButton btnCommit;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.ctv_get_ver_code)
    CountTextView ctvGetCode;

    /**
     * True while the field has text; commit is enabled only when both are true.
     */
    public boolean emailIsInput = false;
    public boolean vercodeIsInput = false;

    public LoadingDialog progressDialog;
    public Unbinder unbinder;
    public PwdPresenter presenter;
    /**
     * onBtnCommit captures email, verCode and emailValid, which handler and onComplete read later;
     * the get-code button captures codeEmail separately, so editing the field between the two
     * steps changes which account each step uses.
     */
    public String email;
    public String verCode;
    public boolean emailValid;
    public String codeEmail;
    // 0: request a code, 1: network unavailable, 2: verify the entered code
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onDestroy nulls presenter and clears the queue, but a worker thread can still post
            // afterwards; this check drops such messages.
            if (presenter == null)
                return;
            switch (msg.what) {
                case 0:
                    boolean isEmail = FileUtils2.isEmail(codeEmail);
                    // The second argument is 2 when FileUtils2.isEmail accepts the captured
                    // account, otherwise 1.
                    presenter.sendVerCode(codeEmail, isEmail ? 2 : 1);
                    break;
                case 1:
                    progressDialog.hide();
                    showNetworkError();
                    break;
                case 2:
                    presenter.checkVerCode(email, verCode, emailValid ? 2 : 1);
                    break;
            }
        }
    };

    @BindView(R.id.tv_pwd_rule)
    TextView tvPwdRule;
    @BindView(R.id.iv_clear_email)
    ImageView ivClearEmail;


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color_light));
        setContentView(R.layout.activity_retrievepwd);
        App.addActivity(this);
        presenter = new PwdPresenter(this);
        unbinder = ButterKnife.bind(this);

        bindInputListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Removes queued messages so none reach a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null)
            presenter.release();
        presenter = null;
    }

    @Override
    public void onPageSelected(int num) {

    }

    @Override
    public void onTitleChanged(@NonNull String title) {
        tvPwdRule.setText(title);
    }

    @Override
    public void onCancel() {
        progressDialog.hide();
    }

    @Override
    public void onStart5() {
        ctvGetCode.startCountDown();
    }

    @Override
    public void onProgress(int num) {
    }

    @Override
    public void onSpeedChanged(int code) {
        runOnUiThread(() -> showSendCodeResult(code));
    }

    /**
     * 0 shows send_success, 2 email_bad, 3 phone_bad and 10 network_failure; any other code, such
     * as 1 or 5, shows code_bad.
     */
    private void showSendCodeResult(int code) {
        if (code == 0) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.send_success));
        } else if (code == 2) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.email_bad));
        } else if (code == 3) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.phone_bad));
        } else if (code == 10) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.network_failure));
        } else {
            tvPwdRule.setText(App.getAppContext().getString(R.string.code_bad));
        }
    }

    @Override
    public void onError(int err2) {
        runOnUiThread(() -> showCodeError(err2));
    }

    /**
     * Only 9 maps to network_failure; every other value shows code_bad.
     */
    private void showCodeError(int err2) {
        if (err2 == 9) {
            tvPwdRule.setText(App.getAppContext().getString(R.string.network_failure));
        } else {
            tvPwdRule.setText(App.getAppContext().getString(R.string.code_bad));
        }
    }

    @Override
    public void onComplete() {
        // Uses the values captured in onBtnCommit, which are the ones that were verified.
        String account = email;
        String vercode = verCode;
        Intent intent = new Intent(RetrievepwdActivity.this, ResetPwdActivity.class);
        intent.putExtra("email", account);
        intent.putExtra("verCode", vercode);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new dialog on every resume replaces the one dismissed in onPause, so progressDialog is
        // null until the first onResume.
        progressDialog = new LoadingDialog(RetrievepwdActivity.this);
    }

    /**
     * Called from the worker threads; both the connection check and the online check must pass.
     */
    public final boolean isNetworkReady() {
        boolean isNetworkConnected = NetworkUtils.isConnected(RetrievepwdActivity.this);
        boolean isNetworkAvailable = NetworkUtils.isOnline();
        return isNetworkConnected && isNetworkAvailable;
    }

    /**
     * Runs on a worker thread and only posts messages: 1 when the network is not ready, 0 to send
     * the code through handler.
     */
    private void requestCodeInBackground() {
        if (!isNetworkReady()) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    private void verifyCodeInBackground() {
        if (!isNetworkReady()) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Only bindInputListeners calls this, to set the initial state, and it sets both flags
     * together.
     */
    public void setCommitEnabled(boolean isEnable) {
        emailIsInput = isEnable;
        vercodeIsInput = isEnable;

        btnCommit.setEnabled(isEnable);
        btnCommit.setClickable(isEnable);
        btnCommit.setImageResource(isEnable ? R.drawable.jiantou : R.drawable.jiantou_hui);
    }

    public void refreshCommitButton() {
        boolean isEnable = emailIsInput && vercodeIsInput;
        btnCommit.setEnabled(isEnable);
        btnCommit.setClickable(isEnable);
        btnCommit.setImageResource(isEnable ? R.drawable.jiantou : R.drawable.jiantou_hui);
    }

    public final void bindInputListeners() {
        // Takes the initial state from the fields' current text, since the watchers only see later
        // changes.
        if (!TextUtils.isEmpty(etEmail.getText().toString()) &&
                !TextUtils.isEmpty(etVerCode.getText().toString()))
            setCommitEnabled(true);
        else
            setCommitEnabled(false);
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() < 1) {
                    emailIsInput = false;
                    // The clear icon is visible only while the field has text.
                    ivClearEmail.setVisibility(View.GONE);
                } else {
                    emailIsInput = true;
                    ivClearEmail.setVisibility(View.VISIBLE);
                }
                refreshCommitButton();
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
                if (s.length() < 1) {
                    vercodeIsInput = false;
                } else {
                    vercodeIsInput = true;
                }
                refreshCommitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void showNetworkError() {
        CommonTipDialog networkTipDialog = new CommonTipDialog(this, 
                false);
        networkTipDialog.setTitle(R.string.network_error);
        networkTipDialog.setMessageText(R.string.check_is_network);
        networkTipDialog.setButtonText(R.string.confirm);
        networkTipDialog.show();
    }

    @OnClick({R.id.btn_get_ver_code})
    public void onBtnGetVerCodeClicked() {
        codeEmail = etEmail.getText().toString();
        if (presenter != null) {
            // Set before the request, so the length is in place before onStart5 starts the
            // countdown.
            ctvGetCode.setDefaultTime(120000L);
            progressDialog.show();
            // The network test runs off the main thread; codeEmail has already been read above,
            // before the thread starts.
            new Thread(() -> requestCodeInBackground()).start();
        }
    }

    @OnClick(R.id.iv_clear_email)
    public void onIvClearEmailClicked() {
        // Clearing the text fires the watcher, which hides this icon and disables commit.
        etEmail.setText("");
        etEmail.setFocusable(true);
        etEmail.setFocusableInTouchMode(true);
    }

    @OnClick(R.id.btn_commit)
    public void onBtnCommit() {
        email = etEmail.getText().toString();
        verCode = etVerCode.getText().toString();
        // The fields are read here on the main thread; the worker thread and handler use these
        // stored copies.
        emailValid = FileUtils2.isEmail(email);
        if (presenter != null) {
            progressDialog.show();
            new Thread(() -> verifyCodeInBackground()).start();
        }
    }
}
