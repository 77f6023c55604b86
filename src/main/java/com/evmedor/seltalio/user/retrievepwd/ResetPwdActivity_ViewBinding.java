/*
 * Connects ResetPwdActivity's annotated fields and click handlers to the views in its layout, and
 * is the object ButterKnife.bind returns as the activity's Unbinder. The constructor looks up each
 * required view by id, casts it to the field's type and sets it on the activity. For clickable
 * views it also installs a listener that forwards to the matching handler. It keeps those views in
 * its own fields so that unbind can detach the listeners and null every reference.
 */
package com.evmedor.seltalio.user.retrievepwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ResetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    public ResetPwdActivity target;

    public View viewBtnCommit;

    public View viewIvShowPwdTry;

    public View viewIvShowPwd;

    /**
     * iv_back has no activity field, so this reference exists only so that its listener can be
     * removed.
     */
    public View viewIvBack;

    @UiThread
    public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type; the description string names
        // the field in that error.
        target.etEmailRetry = Utils.findRequiredViewAsType(source, R.id.et_email_retry, "field 'etEmailRetry'", EditText.class);
        target.tvPwdRule = Utils.findRequiredViewAsType(source, R.id.tv_pwd_rule, "field 'tvPwdRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_show_pwd_try, "field 'ivShowPwdTry' and method 'onIvShowPwdTryClicked'");
        target.ivShowPwdTry = Utils.castView(view, R.id.iv_show_pwd_try, "field 'ivShowPwdTry'", ImageView.class);
        viewIvShowPwdTry = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a
        // quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvShowPwdTryClicked();
            }
        });
        target.etOnePwd = Utils.findRequiredViewAsType(source, R.id.et_one_pwd, "field 'etOnePwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onBtnCommitClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ImageButton.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCommitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onIvShowPwdClicked'");
        target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
        viewIvShowPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvShowPwdClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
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
        ResetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmailRetry = null;
        target.tvPwdRule = null;
        target.ivShowPwdTry = null;
        target.etOnePwd = null;
        target.btnCommit = null;
        target.ivShowPwd = null;

        // Listeners are removed through the stored views, which remain reachable after the
        // activity's fields are nulled above.
        viewIvShowPwdTry.setOnClickListener(null);
        viewIvShowPwdTry = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewIvShowPwd.setOnClickListener(null);
        viewIvShowPwd = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
