/*
 * Connects `LoginActivity`'s views by id: it assigns the `EditText`, `ImageView` and `ImageButton`
 * fields and wires each clickable view to the matching `@OnClick` handler through a debouncing
 * listener. `ButterKnife.bind(this)` in `onCreate` returns this object as the activity's
 * `Unbinder`. Each wired view is kept in a field so that `unbind` can remove its listener and
 * clear the activity's view fields. The constructor must run after `setContentView`, because every
 * lookup requires its view to exist.
 */
package com.evmedor.seltalio.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View clearEmailView;
    public View showPwdView;
    public View loginView;
    public View retrievePasswordView;
    public View goRegistView;
    public View backView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root from which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws if the id is missing or of the wrong type. The
        // description string names the field and method in that error.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_email, "field 'ivClearEmail' and method 'onIvClearEmailClicked'");
        target.ivClearEmail = Utils.castView(view, R.id.iv_clear_email, "field 'ivClearEmail'", ImageView.class);
        clearEmailView = view;
        // `DebouncingOnClickListener` drops a click that arrives while an earlier click is still
        // being handled, which keeps a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvClearEmailClicked();
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onIvShowPwdClicked'");
        target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
        showPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvShowPwdClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLogin'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ImageButton.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLogin();
            }
        });
        // These text views only trigger handlers, so no activity field is assigned for them.
        view = Utils.findRequiredView(source, R.id.tv_retrieve_password, "method 'ontv_retrieve_passwordClicked'");
        retrievePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_retrieve_passwordClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_regist, "method 'onTvGoRegistClicked'");
        goRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvGoRegistClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // `target` doubles as the bound flag: a second `unbind` finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be released once the activity is
        // destroyed.
        target.etEmail = null;
        target.ivClearEmail = null;
        target.etPassword = null;
        target.ivShowPwd = null;
        target.btnLogin = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        clearEmailView.setOnClickListener(null);
        clearEmailView = null;
        showPwdView.setOnClickListener(null);
        showPwdView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        retrievePasswordView.setOnClickListener(null);
        retrievePasswordView = null;
        goRegistView.setOnClickListener(null);
        goRegistView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
