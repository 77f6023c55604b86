/*
 * Connects EmailRegistActivity's annotated fields and click handlers to its layout, in the form
 * that ButterKnife.bind looks up for that class and returns as the activity's Unbinder. The
 * constructor finds each view by id and stores it on the target. For clickable views it also keeps
 * a reference here and attaches a listener that calls the target's handler. unbind reverses this
 * exactly once: it nulls the target's view fields, detaches the listeners and drops its own
 * references.
 */
package com.evmedor.seltalio.user.regist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.CountTextView;

public class EmailRegistActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    public EmailRegistActivity target;

    /**
     * These references exist so that unbind can detach the click listeners added here.
     */
    public View viewClearEmail;
    public View viewGetVerCode;
    public View viewShowPwd;
    public View viewPhoneRegistRelative;
    public View viewPhoneRegistText;
    public View viewRegist;
    public View viewBack;

    @UiThread
    public EmailRegistActivity_ViewBinding(EmailRegistActivity target) {
        // Uses the window's decor view as the root for lookups, so any view in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmailRegistActivity_ViewBinding(final EmailRegistActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception that uses this description if the id is missing or the view has
        // another type.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_email, "field 'ivClearEmail' and method 'onIvClearEmailClicked'");
        target.ivClearEmail = Utils.castView(view, R.id.iv_clear_email, "field 'ivClearEmail'", ImageView.class);
        viewClearEmail = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvClearEmailClicked();
            }
        });
        target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_ver_code, "field 'btnGetVerCode' and method 'onBtnGetVerCodeClicked'");
        target.btnGetVerCode = Utils.castView(view, R.id.btn_get_ver_code, "field 'btnGetVerCode'", CountTextView.class);
        viewGetVerCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnGetVerCodeClicked();
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onIvShowPwdClicked'");
        target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
        viewShowPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvShowPwdClicked();
            }
        });
        target.tvPwdRule = Utils.findRequiredViewAsType(source, R.id.tv_pwd_rule, "field 'tvPwdRule'", TextView.class);
        // Both this layout and the text view below call the same handler, so a tap on either opens
        // the phone sign-up screen.
        view = Utils.findRequiredView(source, R.id.phone_regist_relative, "field 'phoneRegistRelative' and method 'onPhoneRegistRelativeClicked'");
        target.phoneRegistRelative = Utils.castView(view, R.id.phone_regist_relative, "field 'phoneRegistRelative'", RelativeLayout.class);
        viewPhoneRegistRelative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneRegistRelativeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_regist_text, "field 'phoneRegistText' and method 'onPhoneRegistRelativeClicked'");
        target.phoneRegistText = Utils.castView(view, R.id.phone_regist_text, "field 'phoneRegistText'", TextView.class);
        viewPhoneRegistText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneRegistRelativeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onBtnRegist'");
        target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", ImageButton.class);
        viewRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnRegist();
            }
        });
        // The back button gets a listener but no field on the target, so it is kept only as
        // viewBack.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailRegistActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.ivClearEmail = null;
        target.etVerCode = null;
        target.btnGetVerCode = null;
        target.etPassword = null;
        target.ivShowPwd = null;
        target.tvPwdRule = null;
        target.phoneRegistRelative = null;
        target.phoneRegistText = null;
        target.btnRegist = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // target.
        viewClearEmail.setOnClickListener(null);
        viewClearEmail = null;
        viewGetVerCode.setOnClickListener(null);
        viewGetVerCode = null;
        viewShowPwd.setOnClickListener(null);
        viewShowPwd = null;
        viewPhoneRegistRelative.setOnClickListener(null);
        viewPhoneRegistRelative = null;
        viewPhoneRegistText.setOnClickListener(null);
        viewPhoneRegistText = null;
        viewRegist.setOnClickListener(null);
        viewRegist = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
