/*
 * Wires FishAboutFragment's four views and three click handlers, the work that ButterKnife.bind
 * does in onCreateView. The constructor looks up each view by id, casts it into the target's
 * field, and keeps the three clickable views so that unbind can later remove their listeners.
 * unbind nulls the target's fields and may run only once.
 */
package com.evmedor.seltalio.fishsetting.aboutset;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.FishSettingItemView;
import com.evmedor.seltalio.view.MyToogleButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FishAboutFragment_ViewBinding implements Unbinder {
    public FishAboutFragment target;

    /**
     * These are kept separately because unbind nulls the target's fields before it removes these
     * listeners.
     */
    public View liveVideoView;
    public View aboutView;
    public View appModeSwitchView;

    @UiThread
    public FishAboutFragment_ViewBinding(final FishAboutFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method so that a missing or wrong-typed view
        // produces a readable exception.
        view = Utils.findRequiredView(source, R.id.fish_setting_live_video, "field 'fishSettingLiveVideo' and method 'onViewClicked'");
        target.fishSettingLiveVideo = Utils.castView(view, R.id.fish_setting_live_video, "field 'fishSettingLiveVideo'", FishSettingItemView.class);
        liveVideoView = view;
        // The debouncing listener suppresses rapid repeat clicks before it forwards to the
        // fragment's View-argument handler, which switches on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fish_setting_about, "field 'fishSettingAbout' and method 'onViewClicked'");
        target.fishSettingAbout = Utils.castView(view, R.id.fish_setting_about, "field 'fishSettingAbout'", FishSettingItemView.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view has no click handler, so no reference to it is kept for unbind.
        target.app_normal_mode_text = Utils.findRequiredViewAsType(source, R.id.app_normal_mode_text, "field 'app_normal_mode_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toggle_button_app_mode_switch, "field 'toggleButtonAppModeSwitch' and method 'onViewClicked'");
        target.toggleButtonAppModeSwitch = Utils.castView(view, R.id.toggle_button_app_mode_switch, "field 'toggleButtonAppModeSwitch'", MyToogleButton.class);
        appModeSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument overload, which is the mode-toggle handler, not the
                // id-switching one.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FishAboutFragment target = this.target;
        // A second unbind throws instead of passing silently, because target was set to null by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fishSettingLiveVideo = null;
        target.fishSettingAbout = null;
        target.app_normal_mode_text = null;
        target.toggleButtonAppModeSwitch = null;

        // Listeners are removed so the views no longer hold a reference back to the fragment.
        liveVideoView.setOnClickListener(null);
        liveVideoView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        appModeSwitchView.setOnClickListener(null);
        appModeSwitchView = null;
    }
}
