/*
 * Connects ChangeDeviceActivity to its layout: the constructor finds the sliding-line image and
 * stores it in the activity. It then attaches click listeners that call onIvManualExitClicked for
 * the exit icon and blank area, and onViewClicked for the two device rows. The clicked views are
 * kept in fields so unbind can detach their listeners and drop every reference.
 */
package com.evmedor.seltalio.home.equipment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ChangeDeviceActivity_ViewBinding implements Unbinder {
    public ChangeDeviceActivity target;

    public View ivChangeDevExitView;
    public View viewBlankView;
    public View rlDeviceDoryView;
    public View rlDeviceF1View;

    @UiThread
    public ChangeDeviceActivity_ViewBinding(ChangeDeviceActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeDeviceActivity_ViewBinding(final ChangeDeviceActivity target, View source) {
        this.target = target;

        // A required lookup fails at once if the layout has no view with this id, and the
        // description names the field in the error.
        target.ivDownSlidingLine = Utils
            .findRequiredViewAsType(source, R.id.iv_down_sliding_line, "field 'ivDownSlidingLine'",
                ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_change_dev_exit,
            "method 'onIvManualExitClicked'");
        ivChangeDevExitView = view;
        // The debouncing listener filters rapid repeated taps, so a double tap does not call the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvManualExitClicked();
            }
        });
        // The blank area uses the same handler as the exit icon, so tapping outside the content
        // also closes the pop-up.
        view = Utils.findRequiredView(source, R.id.view_blank, "method 'onIvManualExitClicked'");
        viewBlankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvManualExitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_device_dory, "method 'onViewClicked'");
        rlDeviceDoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_device_f1, "method 'onViewClicked'");
        rlDeviceF1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDeviceActivity target = this.target;
        // A second unbind call is rejected, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw, even if the cleanup below fails.
        this.target = null;

        target.ivDownSlidingLine = null;

        // Removing the listeners stops the views from holding the activity after unbind.
        ivChangeDevExitView.setOnClickListener(null);
        ivChangeDevExitView = null;
        viewBlankView.setOnClickListener(null);
        viewBlankView = null;
        rlDeviceDoryView.setOnClickListener(null);
        rlDeviceDoryView = null;
        rlDeviceF1View.setOnClickListener(null);
        rlDeviceF1View = null;
    }
}
