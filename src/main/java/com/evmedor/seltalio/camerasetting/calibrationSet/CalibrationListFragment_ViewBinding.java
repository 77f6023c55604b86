/*
 * Wires CalibrationListFragment to its layout. Each of the five calibration entries sends its
 * clicks to onViewClicked through a debouncing listener, and only the compass entry is also stored
 * in a fragment field. The views are kept in fields so unbind can detach their listeners and drop
 * the references.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.SettingItemView;

public class CalibrationListFragment_ViewBinding implements Unbinder {
    public CalibrationListFragment target;

    public View compassView;
    public View accelerometerView;
    public View depthView;
    public View levelView;
    public View sensorView;

    @UiThread
    public CalibrationListFragment_ViewBinding(final CalibrationListFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; castView throws if the view is not a
        // SettingItemView.
        view = Utils.findRequiredView(source, R.id.siv_zhinanzhen, "field 'sivCompass' and method 'onViewClicked'");
        target.sivCompass = Utils.castView(view, R.id.siv_zhinanzhen, "field 'sivCompass'", SettingItemView.class);
        // Kept so unbind can remove this listener later.
        compassView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_jiasuduji, "method 'onViewClicked'");
        accelerometerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.siv_shendu, "method 'onViewClicked'");
        depthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.siv_shuiping, "method 'onViewClicked'");
        levelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.siv_changanqi, "method 'onViewClicked'");
        sensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CalibrationListFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivCompass = null;

        // Clearing the listeners stops the detached views from reaching the fragment through their
        // anonymous listeners.
        compassView.setOnClickListener(null);
        compassView = null;
        accelerometerView.setOnClickListener(null);
        accelerometerView = null;
        depthView.setOnClickListener(null);
        depthView = null;
        levelView.setOnClickListener(null);
        levelView = null;

        sensorView.setOnClickListener(null);
        sensorView = null;
    }
}
