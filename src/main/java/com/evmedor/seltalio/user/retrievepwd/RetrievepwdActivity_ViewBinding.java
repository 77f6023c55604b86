/*
 * Connects RetrievepwdActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. It also attaches debounced click listeners that
 * call the activity's handler methods. The views that carry listeners are kept here, so unbind can
 * detach them and clear the activity's fields. unbind can run only once.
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
import com.evmedor.seltalio.view.CountTextView;

/**
 * Wires the views and click handlers declared in RetrievepwdActivity. unbind releases them.
 */
public class RetrievepwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws instead of running again.
     */
    public RetrievepwdActivity target;

    /**
     * This view and the three below are kept only so unbind can remove their click listeners.
     */
    public View viewBtnCommit;

    public View viewIvClearEmail;

    public View viewBtnGetVerCode;

    public View viewIvBack;

    public RetrievepwdActivity_ViewBinding(RetrievepwdActivity target) {
        // Uses the window's decor view as the root, so the ids are searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public RetrievepwdActivity_ViewBinding(final RetrievepwdActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and method concerned, and appears in the error raised
        // when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onBtnCommit'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ImageButton.class);
        viewBtnCommit = view;
        // A debouncing listener, so a quick double tap calls onBtnCommit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCommit();
            }
        });
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
        target.ctvGetCode = Utils.findRequiredViewAsType(source, R.id.ctv_get_ver_code, "field 'ctvGetCode'", CountTextView.class);
        target.tvPwdRule = Utils.findRequiredViewAsType(source, R.id.tv_pwd_rule, "field 'tvPwdRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_email, "field 'ivClearEmail' and method 'onIvClearEmailClicked'");
        target.ivClearEmail = Utils.castView(view, R.id.iv_clear_email, "field 'ivClearEmail'", ImageView.class);
        viewIvClearEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvClearEmailClicked();
            }
        });
        // This button gets only a click handler and no field. The code count-down view is the
        // separate ctv_get_ver_code.
        view = Utils.findRequiredView(source, R.id.btn_get_ver_code, "method 'onBtnGetVerCodeClicked'");
        viewBtnGetVerCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnGetVerCodeClicked();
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
    public void unbind() {
        RetrievepwdActivity target = this.target;
        // Reads and clears target before the fields are nulled, so the guard also catches a
        // repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view fields, so the activity holds none of these views after unbinding.
        target.btnCommit = null;
        target.etEmail = null;
        target.etVerCode = null;
        target.ctvGetCode = null;
        target.tvPwdRule = null;
        target.ivClearEmail = null;

        // Listeners are removed, so later clicks no longer reach the activity.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewIvClearEmail.setOnClickListener(null);
        viewIvClearEmail = null;
        viewBtnGetVerCode.setOnClickListener(null);
        viewBtnGetVerCode = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
