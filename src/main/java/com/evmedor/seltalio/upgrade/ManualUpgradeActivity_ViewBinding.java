/*
 * Connects `ManualUpgradeActivity` to its layout. The constructor looks up each required view
 * under `source`, assigns the activity's view fields and installs debounced click listeners that
 * forward to the activity's handlers. Both the exit icon and the blank area forward to the same
 * close handler. The clickable views are kept in fields so that `unbind` can detach their
 * listeners and clear every reference, leaving the activity with null view fields.
 */
package com.evmedor.seltalio.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class ManualUpgradeActivity_ViewBinding implements Unbinder {
    public ManualUpgradeActivity target;

    public View manualUpgradeBtnView;
    public View scanQrcodeBtnView;
    public View manualExitView;
    public View blankView;

    @UiThread
    public ManualUpgradeActivity_ViewBinding(ManualUpgradeActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManualUpgradeActivity_ViewBinding(final ManualUpgradeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails with an exception naming the field and method in the description
        // string.
        target.upgrade_url_et = Utils.findRequiredViewAsType(source, R.id.et_upgrade_url, "field 'upgrade_url_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.manual_upgrade_btn, "field 'manualUpgradeBtn' and method 'onClickManual_upgrade_btn'");
        target.manualUpgradeBtn = Utils.castView(view, R.id.manual_upgrade_btn, "field 'manualUpgradeBtn'", TextView.class);
        manualUpgradeBtnView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run the
        // upgrade handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickManual_upgrade_btn(clicked);
            }
        });
        target.ivDownSlidingLine = Utils.findRequiredViewAsType(source, R.id.iv_down_sliding_line, "field 'ivDownSlidingLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.scan_qrcode_btn, "method 'onClickScan_qrcode_btn'");
        scanQrcodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickScan_qrcode_btn(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_manual_exit, "method 'onIvManualExitClicked'");
        manualExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIvManualExitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_blank, "method 'onIvManualExitClicked'");
        blankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIvManualExitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManualUpgradeActivity target = this.target;
        // A second `unbind` call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields are nulled, so any further `unbind` call hits
        // the check above.
        this.target = null;

        target.upgrade_url_et = null;
        target.manualUpgradeBtn = null;
        target.ivDownSlidingLine = null;

        manualUpgradeBtnView.setOnClickListener(null);
        manualUpgradeBtnView = null;
        scanQrcodeBtnView.setOnClickListener(null);
        scanQrcodeBtnView = null;
        manualExitView.setOnClickListener(null);
        manualExitView = null;
        blankView.setOnClickListener(null);
        blankView = null;
    }
}
