/*
 * Connects GeneralSettingListFragment's view fields and click handlers to the views of an inflated
 * layout. The constructor looks up each id in the source view and casts it to the field's type.
 * For clickable ids, it installs a debouncing listener that calls the fragment's handler. unbind
 * reverses all of this once. ButterKnife.bind in the fragment's initView returns this Unbinder,
 * and onDestroyView calls unbind.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.MyToogleButton;
import com.evmedor.seltalio.view.SettingItemView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GeneralSettingListFragment_ViewBinding implements Unbinder {
    /**
     * Views that got click listeners are kept so unbind can detach them. siv_about has no fragment
     * field, so aboutView is its only reference.
     */
    public View aboutView;
    public GeneralSettingListFragment target;
    public View mavlinkParamsView;
    public View watermarkToggleView;
    public View unitsToggleView;

    @UiThread
    public GeneralSettingListFragment_ViewBinding(GeneralSettingListFragment fragment, View source) {
        this.target = fragment;
        // findRequiredView throws IllegalStateException when the id is missing from the layout,
        // and this description names the field and method in that message.
        View view = Utils.findRequiredView(source, R.id.siv_mavlink_params, "field 'sivMavlinkParams' and method 'onParamsClicked'");
        fragment.sivMavlinkParams = Utils.castView(view, R.id.siv_mavlink_params, "field 'sivMavlinkParams'", SettingItemView.class);
        this.mavlinkParamsView = view;
        // Clicks on the params row go to onParamsClicked. The debouncing listener drops clicks
        // that follow too quickly on the heels of the last one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onParamsClicked();
            }
        });
        fragment.rlWatermark = Utils.findRequiredViewAsType(source, R.id.rl_water_mark, "field 'rlWatermark'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.watermarking_toogglebtn, "field 'toogleButton' and method 'toogleWatermark'");
        fragment.toogleButton = Utils.castView(view2, R.id.watermarking_toogglebtn, "field 'toogleButton'", MyToogleButton.class);
        this.watermarkToggleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.toogleWatermark();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.units_toogglebtn, "field 'unitToggleBtn' and method 'toogleUnits'");
        fragment.unitToggleBtn = Utils.castView(view3, R.id.units_toogglebtn, "field 'unitToggleBtn'", MyToogleButton.class);
        this.unitsToggleView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.toogleUnits();
            }
        });
        fragment.rlHwMode = Utils.findRequiredViewAsType(source, R.id.rl_hwmode, "field 'rlHwMode'", RelativeLayout.class);
        fragment.view_hwmode_underline = Utils.findRequiredView(source, R.id.view_hwmode_underline, "field 'view_hwmode_underline'");
        // toggle_button_5G gets no listener here, because the fragment sets its click handler
        // itself in initView.
        fragment.toggle_button_5G = Utils.findRequiredViewAsType(source, R.id.toggle_button_5G, "field 'toggle_button_5G'", MyToogleButton.class);
        View view4 = Utils.findRequiredView(source, R.id.siv_about, "method 'onViewClicked'");
        this.aboutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GeneralSettingListFragment fragment = this.target;
        // target is cleared first, so a second unbind finds null and throws "Bindings already
        // cleared."
        if (fragment != null) {
            this.target = null;
            fragment.sivMavlinkParams = null;
            fragment.rlWatermark = null;
            fragment.toogleButton = null;
            fragment.unitToggleBtn = null;
            fragment.rlHwMode = null;
            fragment.view_hwmode_underline = null;
            fragment.toggle_button_5G = null;
            // Detaching the listeners drops the anonymous classes' references to the fragment, so
            // the views no longer reach it after unbind.
            this.mavlinkParamsView.setOnClickListener(null);
            this.mavlinkParamsView = null;
            this.watermarkToggleView.setOnClickListener(null);
            this.watermarkToggleView = null;
            this.unitsToggleView.setOnClickListener(null);
            this.unitsToggleView = null;
            this.aboutView.setOnClickListener(null);
            this.aboutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
