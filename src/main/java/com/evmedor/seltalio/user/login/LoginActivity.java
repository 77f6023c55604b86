/*
 * Drives the sign-in screen: it reads an email or phone number and a password, keeps the login
 * button enabled only while both fields hold text, and toggles the clear-email and show-password
 * icons to match. A tap on login shows a loading dialog and checks the network on a new thread,
 * which posts message 0 (Wi-Fi connected and online) or 1 to `handler`. The handler runs on the
 * main thread and either calls `loginPresenter.fetchData` or shows a network-error tip. The
 * `Callback2` overrides handle the result. `onEvent` saves the token, email and phone in
 * `AppSettings`, opens `HomeActivity` and finishes all activities. `onLevel` maps error codes to
 * dialogs or snackbars, and `onClose` hides the loading dialog.
 */
package com.evmedor.seltalio.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.BaseActivity;
import app.config3.AppSettings;
import app.injection4.ContentPresenter;
import app.listener.Callback2;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.user.LoginOrRegistActivity;
import com.evmedor.seltalio.user.regist.EmailRegistActivity;
import com.evmedor.seltalio.user.regist.PhoneRegistActivity;
import com.evmedor.seltalio.user.retrievepwd.RetrievepwdActivity;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.FileUtils2;
import com.evmedor.seltalio.utils.NetworkUtils;
import com.evmedor.seltalio.view.ColoredConfirmDialog;
import com.evmedor.seltalio.view.CommonTipDialog;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.orhanobut.logger.Logger;
import net.welrolor.ApiResponse;
import dialog.LoadingDialog;

public class LoginActivity extends BaseActivity implements Callback2 {

    /**
     * Created in `onCreate` and set to null in `onDestroy`. The click handler and `handler` both
     * test for null, so a tap or message arriving after destroy does nothing.
     */
    public ContentPresenter loginPresenter;

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_clear_email)
    ImageView ivClearEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.btn_login)
    ImageButton btnLogin;
    /**
     * Flipped by the show-password icon and read in the same statement to pick the password
     * field's input type.
     */
    public boolean showPassword = false;
    public Unbinder unbinder;
    /**
     * Captured at tap time in `onBtnLogin`. The handler reads them later, after the network check,
     * so later edits to the fields do not change the request.
     */
    public  String email;
    public  String password;


    /**
     * Shown on a login tap and hidden on network failure or through `onClose`. It must exist
     * before `onClose` is first called.
     */
    public LoadingDialog loadingDialog;
    //是否是注销调的登录界面
    public boolean fromSignOut;

    //判断账号输入框内容是否为空的boolean类型在这边定义是想让两个监听器都可以访问到
    public boolean emailFilled = false;
    public boolean passwordFilled = false;

    @OnClick(R.id.iv_back)//返回功能
    public void onViewClicked() {
        // Both branches call `finishOtherActivities`. Only the sign-out case also finishes this
        // activity first. The back key in `onKeyDown` repeats the same logic.
        if (!fromSignOut){
            App.finishOtherActivities(new LoginOrRegistActivity());
        }else {
            finish();
            App.finishOtherActivities(new LoginOrRegistActivity());
        }
    }

    @OnClick(R.id.tv_retrieve_password)
    public void ontv_retrieve_passwordClicked() {
        Intent intent = new Intent(this, RetrievepwdActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_go_regist)//跳转注册界面
    public void onTvGoRegistClicked() {
        Intent intent = new Intent(this, EmailRegistActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.btn_login})//登录
    public void onBtnLogin() {

        // Field text is copied here, before the background thread starts, so the thread never
        // touches the views.
        email = etEmail.getText().toString();
        password = etPassword.getText().toString();
        if (loginPresenter != null) {
            loadingDialog.show();
            // The network result comes back through `handler`, so the dialog and presenter calls
            // happen on the thread that created `handler`, not on this worker.
            new Thread(this::checkNetworkState).start();
        }
    }


    /**
     * Message 0 means Wi-Fi is connected and the device is online. Any other value is treated as a
     * network failure.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loginPresenter == null) {
                return;
            }

            if (msg.what == 0) {
                // The login type sent depends on the captured text: input that `isPhoneNumber`
                // accepts is sent as type 2, anything else as type 1.
                boolean check = FileUtils2.isPhoneNumber(email);
                loginPresenter.fetchData(email, password, check ? 2 : 1);
            } else {
                // The loading dialog is hidden before the tip dialog appears, so only the tip is
                // left on screen.
                loadingDialog.hide();

                CommonTipDialog dialog = new CommonTipDialog(LoginActivity.this, false);
                dialog.setTitle(R.string.network_error);
                dialog.setMessageText(R.string.check_is_network);
                dialog.setButtonText(R.string.confirm);
                dialog.show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.main_bg_color_light);
        setContentView(R.layout.activity_login);
        App.addActivity(this);
        loginPresenter = new ContentPresenter(this);
        unbinder = ButterKnife.bind(this);
        // Extra key spelled `checkIsSingOut` as it stands. The sending screen must use the same
        // spelling, otherwise this defaults to false.
        fromSignOut = getIntent().getBooleanExtra("checkIsSingOut", false);
        String email = getIntent().getStringExtra("email");
        String pwd = getIntent().getStringExtra("pwd");
        loadingDialog = new LoadingDialog(this);

        // Prefills from extras only when they are non-empty. These `setText` calls run before the
        // watchers are added, so they fire no listener.
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
        }
        if (!TextUtils.isEmpty(pwd)) {
            etPassword.setText(pwd);
        }
        // Hides the loading dialog at start-up. It must follow the `LoadingDialog` construction
        // because `onClose` dereferences it.
        this.onClose();
        // Runs after prefilling so the icons, flags and button state reflect any text taken from
        // the intent.
        setupInputWatchers();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Drops any pending network-check message so `handleMessage` is not handled for a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (loginPresenter != null) {
            // Detached and nulled last, after pending messages are removed, so the null checks in
            // the click and message paths stop further `fetchData` calls.
            loginPresenter.detach();
            loginPresenter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!fromSignOut){
                App.finishOtherActivities(new LoginOrRegistActivity());
            }else {
                finish();
                App.finishOtherActivities(new LoginOrRegistActivity());
            }
           return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onEvent(ApiResponse response) {

        AppUtils.showSnackbar(getString(R.string.login_success));
        // The snackbar gets 400 ms on screen before the screen is left. Posting through a view
        // runs `enterHome` on the UI thread.
        ivShowPwd.postDelayed(()-> enterHome(response),400);
      
    }


  
    private void checkNetworkState()  {
        // Both checks must pass. Being online through mobile data alone still posts 1.
        boolean wifiConnected = NetworkUtils.isWifiConnected(this);
        boolean isNetworkAvailable = NetworkUtils.isOnline();
        if (wifiConnected&&isNetworkAvailable)
            handler.sendEmptyMessage(0);
        else
            handler.sendEmptyMessage(1);

    }

    private void enterHome(ApiResponse response) {
        AppSettings.setLogin(true);
        //token
        String token = response.getData().getAccessToken();
        AppSettings.setLoginToken(token);
        //邮箱
        String email = response.getData().getEmail();
        AppSettings.setLoginUserEmail(email);
        //电话
        Object phone = response.getData().getPhone();
        // `phone` is an `Object`, and concatenating with "" turns a null phone into the string
        // "null" before it is stored.
        AppSettings.setLoginUserPhone(phone + "");
        Logger.i(" 获取联系方式 " + AppSettings.getLoginUserPhone());

        Intent intent = new Intent(this, HomeActivity.class);
        // `HomeActivity` is started before `finishAllActivities` so the new screen is already
        // requested when the current stack is closed.
        startActivity(intent);

        App.finishAllActivities();

    }

    /**
     * Holds the error dialog currently shown. Both click handlers dismiss through this field, not
     * through the `DialogInterface` argument.
     */
    public ColoredConfirmDialog dialog;

    @Override
    public void onLevel(int level) {
        showLoginError(level);
    }

    /**
     *
     * @param errorCode
     * 1. 参数错误
     * 3. 邮箱或手机格式错误
     * 4. 密码错误
     * 5. 账号未注册
     * 6. 邮箱未激活
     */
    public final void showLoginError(int errorCode) {
        // Codes 4 and 5 show a dialog with an action button, and codes 3, 1 and 6 show specific
        // snackbars. Any other code, for example 2, falls to the generic `login_error` snackbar.
        if (errorCode == 4) {
            dialog = new ColoredConfirmDialog(this);
            dialog.setTitleText(App.getAppContext().getResources().getString(R.string.login_error));
            dialog.setMessageText(App.getAppContext().getResources().getString(R.string.login_pwd_err));
            dialog.setCancelTextWithColor(R.string.retrieve_password, R.color.main_color);
            dialog.setClickListener((dialog, position) -> onRetrievePwdDialogClick(dialog, position));
            dialog.show();
        } else if (errorCode == 5) {
            // Re-reads the field as it is now, not the `email` captured at tap time, to choose the
            // phone or email wording and the registration screen.
            boolean check = FileUtils2.isPhoneNumber(etEmail.getText().toString());
            dialog = new ColoredConfirmDialog(this);
            dialog.setTitleText(App.getAppContext().getResources().getString(R.string.login_error));
            dialog.setMessageText(App.getAppContext().getResources().getString(check ? R.string.phone_no_regist : R.string.email_no_regist));
            dialog.setCancelTextWithColor(R.string.go_register, R.color.main_color);
            dialog.setClickListener((dialog, position) -> onRegisterDialogClick(check, dialog, position));
            dialog.show();
        } else if (errorCode == 3) {
            AppUtils.showSnackbar(App.getAppContext().getResources().getString(R.string.email_phone_err));
        } else if (errorCode == 1) {
            AppUtils.showSnackbar(App.getAppContext().getResources().getString(R.string.back_data_is));
        } else if(errorCode == 6){
            AppUtils.showSnackbar(getString(R.string.email_not_activate));
        }else {
            AppUtils.showSnackbar(App.getAppContext().getResources().getString(R.string.login_error));
        }
    }

    private void onRetrievePwdDialogClick(DialogInterface dialog, int position) {
        // Position 0 opens password retrieval, and 1 only dismisses. Other positions leave the
        // dialog open.
        switch (position) {
            case 0:
                Intent intent = new Intent(this, RetrievepwdActivity.class);
                startActivity(intent);
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
        }
    }

    private void onRegisterDialogClick(boolean check, DialogInterface dialog, int position) {
        switch (position) {
            case 0:
                // `check` was fixed when the dialog was built: a phone number leads to phone
                // registration, anything else to email registration.
                if (check) {
                    Intent intent = new Intent(this, PhoneRegistActivity.class);
                    startActivity(intent);
                    this.dialog.dismiss();
                } else {
                    Intent intent = new Intent(this, EmailRegistActivity.class);
                    startActivity(intent);
                    this.dialog.dismiss();
                }
                break;
            case 1:
                this.dialog.dismiss();
                break;
        }

    }

    @Override
    public void onClose() {

        loadingDialog.hide();
    }

    @OnClick(R.id.iv_clear_email)
    public void onIvClearEmailClicked() {
        // Clearing the text fires the email watcher, which hides the clear icon and disables the
        // login button.
        etEmail.setText("");
        etEmail.setFocusable(true);
        etEmail.setFocusableInTouchMode(true);
    }




    @OnClick(R.id.iv_show_pwd)
    public void onIvShowPwdClicked() {
        // Assignment inside the condition flips the flag first, then tests the new value. Starting
        // from false, the first tap sets true and shows the password as visible text.
        if (showPassword = !showPassword){
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public final void setupInputWatchers() {
        // Sets the initial state from any prefilled text, since the watchers added below only
        // react to later edits.
        if (!TextUtils.isEmpty(etEmail.getText().toString())) {
            ivClearEmail.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
            ivShowPwd.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(etEmail.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())) {
            setLoginButtonEnabled(true);
        } else {
            // `setLoginButtonEnabled(false)` clears both flags, so they are recomputed per field.
            // For example, with only the email prefilled, `emailFilled` is true and
            // `passwordFilled` is false, and typing a password then enables the button.
            setLoginButtonEnabled(false);
            emailFilled = !TextUtils.isEmpty(etEmail.getText().toString());
            passwordFilled = !TextUtils.isEmpty(etPassword.getText().toString());
        }
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks length after the change, so deleting the last character marks the field
                // empty and hides the icon.
                if (s.length() < 1) {
                    emailFilled = false;
                    ivClearEmail.setVisibility(View.GONE);
                } else {
                    emailFilled = true;
                    ivClearEmail.setVisibility(View.VISIBLE);
                }
                // Called after the flag is updated so the button reflects both fields' current
                // state.
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不需要实现
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() < 1) {
                    passwordFilled = false;
                    ivShowPwd.setVisibility(View.GONE);
                } else {
                    passwordFilled = true;
                    ivShowPwd.setVisibility(View.VISIBLE);
                }
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不需要实现
            }
        });
    }

    /**
     * The enabled state, clickability and arrow icon are always set together from the two flags.
     */
    public void updateLoginButtonState() {
        // 只有当邮箱和密码都非空时才启用登录按钮
        if (emailFilled && passwordFilled) {
            btnLogin.setEnabled(true);
            btnLogin.setClickable(true);
            btnLogin.setImageResource(R.drawable.jiantou);
        } else {
            btnLogin.setEnabled(false);
            btnLogin.setClickable(false);
            btnLogin.setImageResource(R.drawable.jiantou_hui);
        }
    }

    /**
     * Forces both fill flags to the given value. Callers that need per-field accuracy must reset
     * them afterwards, as `setupInputWatchers` does.
     */
    public void setLoginButtonEnabled(boolean enabled) {
        emailFilled = enabled;
        passwordFilled= enabled;
        btnLogin.setEnabled(enabled);
        btnLogin.setClickable(enabled);
        btnLogin.setImageResource(enabled ? R.drawable.jiantou : R.drawable.jiantou_hui);
    }
}
