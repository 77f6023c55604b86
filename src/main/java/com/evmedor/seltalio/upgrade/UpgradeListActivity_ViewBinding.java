/*
 * Binds an UpgradeListActivity's layout views to its fields and sends their clicks to its
 * handlers, then undoes both on unbind. The constructor looks up each required view by id under a
 * source view, assigns fifteen target fields, and attaches debounced click listeners to seven
 * views that call onRovClicked, onTvExitClicked or onManualClick. The clicked views are also kept
 * in this object's own fields so that unbind can detach their listeners. The layout must already
 * be in place when this is built, since a missing id makes a lookup throw, and unbind works only
 * once.
 */
package com.evmedor.seltalio.upgrade;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UpgradeListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, where null marks the bindings as already cleared.
     */
    public UpgradeListActivity target;

    /**
     * These seven views are kept here because rl_rov, rl_ap and the three manual-upgrade views
     * have no field on the target, so unbind can reach their listeners only through this object.
     */
    public View viewRlHandle;
    public View viewRlRov;
    public View viewRlAp;
    public View viewTvExit;
    public View viewRlManualUpgrade;
    public View viewIvManualUpgrade;
    public View viewTvManualUpgrade;

    @UiThread
    public UpgradeListActivity_ViewBinding(UpgradeListActivity target) {
        // Searches the whole decor view, so every bound id must be somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeListActivity_ViewBinding(final UpgradeListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a TextView, and the quoted text names the
        // field in that error.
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
        // rl_handle is both a field and a click source, so it is found once as a plain View, then
        // cast for the field, and the same instance is kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_handle, "field 'rlHandle' and method 'onRovClicked'");
        target.rlHandle = Utils.castView(view, R.id.rl_handle, "field 'rlHandle'", RelativeLayout.class);
        viewRlHandle = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // reset, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRovClicked(clicked);
            }
        });
        target.cameraTittle = Utils.findRequiredViewAsType(source, R.id.app_upgrade_tv_text, "field 'cameraTittle'", TextView.class);
        target.apTittle = Utils.findRequiredViewAsType(source, R.id.app_ap_tv_text, "field 'apTittle'", TextView.class);
        // rl_handle, rl_rov and rl_ap all call the same handler with the clicked view, so
        // onRovClicked must tell them apart by that view, for example by its id.
        view = Utils.findRequiredView(source, R.id.rl_rov, "method 'onRovClicked'");
        viewRlRov = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRovClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ap, "method 'onRovClicked'");
        viewRlAp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRovClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onTvExitClicked'");
        viewTvExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // This handler and onManualClick take no view, so the three manual-upgrade views
                // act identically.
                target.onTvExitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_manual_upgrade, "method 'onManualClick'");
        viewRlManualUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onManualClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_manual_upgrade, "method 'onManualClick'");
        viewIvManualUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onManualClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manual_upgrade, "method 'onManualClick'");
        viewTvManualUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onManualClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeListActivity target = this.target;
        // A second unbind fails here instead of repeating the cleanup on views it has already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so that any later call hits the guard above.
        this.target = null;

        // Releases the activity's references to the bound views so that they do not outlive the
        // layout.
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

        // Each anonymous listener captures the target, so detaching it stops the view from keeping
        // the activity reachable after unbind.
        viewRlHandle.setOnClickListener(null);
        viewRlHandle = null;
        viewRlRov.setOnClickListener(null);
        viewRlRov = null;
        viewRlAp.setOnClickListener(null);
        viewRlAp = null;
        viewTvExit.setOnClickListener(null);
        viewTvExit = null;
        viewRlManualUpgrade.setOnClickListener(null);
        viewRlManualUpgrade = null;
        viewIvManualUpgrade.setOnClickListener(null);
        viewIvManualUpgrade = null;
        viewTvManualUpgrade.setOnClickListener(null);
        viewTvManualUpgrade = null;
    }
}
