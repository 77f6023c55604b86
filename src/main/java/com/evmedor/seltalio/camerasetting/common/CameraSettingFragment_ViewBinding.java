/*
 * Connects CameraSettingFragment to its layout. The constructor looks up each required view by id,
 * assigns the fragment's fields and sends clicks on the four tab rows and the trans_view area to
 * onViewClicked. Each clicked view is also kept in a field here so that unbind can detach its
 * listener later. unbind clears the fragment's fields and those listeners and may run only once;
 * the fragment reaches it through the Unbinder that ButterKnife.bind returns.
 */
package com.evmedor.seltalio.camerasetting.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CameraSettingFragment_ViewBinding implements Unbinder
{
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    public CameraSettingFragment target;

    public View handjoySetView;
    public View calibrationSetView;
    public View sdSetView;
    public View aboutView;
    public View transView;

    /**
     * The Utils lookups throw IllegalStateException naming the field when an id is absent or has
     * the wrong type, so a layout missing any of these ids fails here rather than later.
     */
    @UiThread public CameraSettingFragment_ViewBinding(final CameraSettingFragment target, View source)
    {
        this.target = target;

        View view;
        target.flReplace = Utils.findRequiredViewAsType(source, R.id.fl_replace, "field 'flReplace'", FrameLayout.class);
        // The description names both the field and the method, so an error for a missing view
        // reports every binding that needs this id.
        view = Utils.findRequiredView(source, R.id.rl_handjoy_set, "field 'rlHandjoySet' and method 'onViewClicked'");
        target.rlHandjoySet = Utils.castView(view, R.id.rl_handjoy_set, "field 'rlHandjoySet'", RelativeLayout.class);
        handjoySetView = view;
        // The debouncing listener ignores repeated clicks until the main thread has handled the
        // current one, so a quick double tap does not switch pages twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_calibration_set, "field 'rlCalibrationSet' and method 'onViewClicked'");
        target.rlCalibrationSet = Utils.castView(view, R.id.rl_calibration_set, "field 'rlCalibrationSet'", RelativeLayout.class);
        calibrationSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sd_set, "field 'rlSdSet' and method 'onViewClicked'");
        target.rlSdSet = Utils.castView(view, R.id.rl_sd_set, "field 'rlSdSet'", RelativeLayout.class);
        sdSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
        target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // The fragment has no field for trans_view; only its click is bound, and that click closes
        // the panel.
        view = Utils.findRequiredView(source, R.id.trans_view, "method 'onViewClicked'");
        transView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Throws on a second call because the first call clears target before anything else.
     */
    @Override @CallSuper public void unbind()
    {
        CameraSettingFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flReplace = null;
        target.rlHandjoySet = null;
        target.rlCalibrationSet = null;
        target.rlSdSet = null;
        target.rlAbout = null;

        // Listeners are removed through the views kept here, because the fragment's own fields
        // were just set to null.
        handjoySetView.setOnClickListener(null);
        handjoySetView = null;
        calibrationSetView.setOnClickListener(null);
        calibrationSetView = null;
        sdSetView.setOnClickListener(null);
        sdSetView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        transView.setOnClickListener(null);
        transView = null;
    }
}
