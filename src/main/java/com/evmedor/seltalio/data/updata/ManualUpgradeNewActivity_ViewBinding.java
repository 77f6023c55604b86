/*
 * Binds ManualUpgradeNewActivity's annotated fields and click handlers; ButterKnife.bind in the
 * activity's onCreate creates it. The constructor looks up the URL field, the upgrade button and
 * the swipe handle by id under the given root. It attaches debounced listeners that call the
 * activity's upgrade, scan and exit methods, and both the exit icon and the blank area call
 * onIvManualExitClicked. unbind clears the three fields and all four listeners, and throws if it
 * is called a second time.
 */
package com.evmedor.seltalio.data.updata;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ManualUpgradeNewActivity_ViewBinding implements Unbinder {
    public ManualUpgradeNewActivity target;

    public View viewManualUpgradeBtn;

    public View viewScanQrcodeBtn;

    public View viewIvManualExit;

    public View viewViewBlank;

    @UiThread
    public ManualUpgradeNewActivity_ViewBinding(ManualUpgradeNewActivity target) {
        // The default root is the decor view, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManualUpgradeNewActivity_ViewBinding(final ManualUpgradeNewActivity target, View source) {
        this.target = target;

        View view;
        target.upgrade_url_et = Utils.findRequiredViewAsType(source, R.id.et_upgrade_url, "field 'upgrade_url_et'", EditText.class);
        // The upgrade button is both a field and a click source, so it is looked up once and then
        // cast separately for the field.
        view = Utils.findRequiredView(source, R.id.manual_upgrade_btn, "field 'manualUpgradeBtn' and method 'onClickManual_upgrade_btn'");
        target.manualUpgradeBtn = Utils.castView(view, R.id.manual_upgrade_btn, "field 'manualUpgradeBtn'", TextView.class);
        viewManualUpgradeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickManual_upgrade_btn(p0);
            }
        });
        // The handle has no click binding here; its swipe handling is attached by the activity's
        // initListeners.
        target.ivDownSlidingLine = Utils.findRequiredViewAsType(source, R.id.iv_down_sliding_line, "field 'ivDownSlidingLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.scan_qrcode_btn, "method 'onClickScan_qrcode_btn'");
        viewScanQrcodeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScan_qrcode_btn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_manual_exit, "method 'onIvManualExitClicked'");
        viewIvManualExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvManualExitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_blank, "method 'onIvManualExitClicked'");
        viewViewBlank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvManualExitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManualUpgradeNewActivity target = this.target;
        // A null target means unbind already ran, and the fields below are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.upgrade_url_et = null;
        target.manualUpgradeBtn = null;
        target.ivDownSlidingLine = null;

        // The anonymous listeners capture target, so clearing them stops the views from keeping
        // the activity alive.
        viewManualUpgradeBtn.setOnClickListener(null);
        viewManualUpgradeBtn = null;
        viewScanQrcodeBtn.setOnClickListener(null);
        viewScanQrcodeBtn = null;
        viewIvManualExit.setOnClickListener(null);
        viewIvManualExit = null;
        viewViewBlank.setOnClickListener(null);
        viewViewBlank = null;
    }
}
