/*
 * Binds F1UpdataActivity's layout views to its fields and wires their click handlers, then undoes
 * all of it in unbind. The constructor looks up each view by id under the given root, the window's
 * decor view by default, and fails if a view is missing or has the wrong type. Clickable views are
 * also kept in this object's own fields so unbind can detach their listeners. rl_handle, back,
 * rl_rov and rl_ap route clicks to onRovClicked with the clicked view. The three manual-upgrade
 * views call onManualClick. unbind may run only once.
 */
package com.evmedor.seltalio.data.updata;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class F1UpdataActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the bindings as cleared, so a second unbind throws.
     */
    public F1UpdataActivity target;

    /**
     * These view fields let unbind clear listeners after the activity's own fields are nulled;
     * some of them, such as back, have no field on the activity at all.
     */
    public View viewBack;

    public View viewRlHandle;

    public View viewRlRov;

    public View viewRlAp;

    public View viewRlManualUpgrade;

    public View viewIvManualUpgrade;

    public View viewTvManualUpgrade;

    @UiThread
    public F1UpdataActivity_ViewBinding(F1UpdataActivity target) {
        // The decor view is the default root, so setContentView must already have run, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public F1UpdataActivity_ViewBinding(final F1UpdataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error message.
        target.tvRovUpgradeState = Utils.findRequiredViewAsType(source, R.id.tv_rov_upgrade_state, "field 'tvRovUpgradeState'", TextView.class);
        target.tvRovUpgradeVersion = Utils.findRequiredViewAsType(source, R.id.tv_rov_upgrade_version, "field 'tvRovUpgradeVersion'", TextView.class);
        target.tvApUpgradeState = Utils.findRequiredViewAsType(source, R.id.tv_ap_upgrade_state, "field 'tvApUpgradeState'", TextView.class);
        target.tvApUpgradeVersion = Utils.findRequiredViewAsType(source, R.id.tv_ap_upgrade_version, "field 'tvApUpgradeVersion'", TextView.class);
        target.rlOtherUpgrade = Utils.findRequiredViewAsType(source, R.id.rl_other_upgrade, "field 'rlOtherUpgrade'", RelativeLayout.class);
        target.tvRovUpgradeVersionText = Utils.findRequiredViewAsType(source, R.id.tv_rov_upgrade_version_text, "field 'tvRovUpgradeVersionText'", TextView.class);
        target.tvApUpgradeVersionText = Utils.findRequiredViewAsType(source, R.id.tv_ap_upgrade_version_text, "field 'tvApUpgradeVersionText'", TextView.class);
        target.tvHandleVersionHint = Utils.findRequiredViewAsType(source, R.id.tv_handle_version_hint, "field 'tvHandleVersionHint'", TextView.class);
        target.appHandleTvText = Utils.findRequiredViewAsType(source, R.id.app_handle_tv_text, "field 'appHandleTvText'", TextView.class);
        target.tvHandleUpgradeState = Utils.findRequiredViewAsType(source, R.id.tv_handle_upgrade_state, "field 'tvHandleUpgradeState'", TextView.class);
        target.tvHandleUpgradeVersion = Utils.findRequiredViewAsType(source, R.id.tv_handle_upgrade_version, "field 'tvHandleUpgradeVersion'", TextView.class);
        target.tvHandleUpgradeVersionText = Utils.findRequiredViewAsType(source, R.id.tv_handle_upgrade_version_text, "field 'tvHandleUpgradeVersionText'", TextView.class);
        // rl_handle is needed both as a field and as a click source, so it is looked up once and
        // then cast separately for the field.
        view = Utils.findRequiredView(source, R.id.rl_handle, "field 'rlHandle' and method 'onRovClicked'");
        target.rlHandle = Utils.castView(view, R.id.rl_handle, "field 'rlHandle'", RelativeLayout.class);
        viewRlHandle = view;
        // The debouncing listener lets through only one click per main-thread pass, so a fast
        // double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share onRovClicked and pass themselves in, so that method must
                // tell rl_handle, back, rl_rov and rl_ap apart from the view it gets.
                target.onRovClicked(p0);
            }
        });
        target.cameraTittle = Utils.findRequiredViewAsType(source, R.id.app_upgrade_tv_text, "field 'cameraTittle'", TextView.class);
        target.apTittle = Utils.findRequiredViewAsType(source, R.id.app_ap_tv_text, "field 'apTittle'", TextView.class);
        // back is bound only for its click and has no matching field on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onRovClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRovClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rov, "method 'onRovClicked'");
        viewRlRov = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRovClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ap, "method 'onRovClicked'");
        viewRlAp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRovClicked(p0);
            }
        });
        // The row, icon and text of the manual-upgrade entry all call onManualClick, which takes
        // no view, so they behave the same.
        view = Utils.findRequiredView(source, R.id.rl_manual_upgrade, "method 'onManualClick'");
        viewRlManualUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManualClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_manual_upgrade, "method 'onManualClick'");
        viewIvManualUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManualClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manual_upgrade, "method 'onManualClick'");
        viewTvManualUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManualClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        F1UpdataActivity target = this.target;
        // Stops a second unbind from running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the views so the view tree can
        // be released.
        target.tvRovUpgradeState = null;
        target.tvRovUpgradeVersion = null;
        target.tvApUpgradeState = null;
        target.tvApUpgradeVersion = null;
        target.rlOtherUpgrade = null;
        target.tvRovUpgradeVersionText = null;
        target.tvApUpgradeVersionText = null;
        target.tvHandleVersionHint = null;
        target.appHandleTvText = null;
        target.tvHandleUpgradeState = null;
        target.tvHandleUpgradeVersion = null;
        target.tvHandleUpgradeVersionText = null;
        target.rlHandle = null;
        target.cameraTittle = null;
        target.apTittle = null;

        // Each anonymous listener captures target, so removing the listeners cuts the link from
        // the views back to the activity.
        viewRlHandle.setOnClickListener(null);
        viewRlHandle = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRlRov.setOnClickListener(null);
        viewRlRov = null;
        viewRlAp.setOnClickListener(null);
        viewRlAp = null;
        viewRlManualUpgrade.setOnClickListener(null);
        viewRlManualUpgrade = null;
        viewIvManualUpgrade.setOnClickListener(null);
        viewIvManualUpgrade = null;
        viewTvManualUpgrade.setOnClickListener(null);
        viewTvManualUpgrade = null;
    }
}
