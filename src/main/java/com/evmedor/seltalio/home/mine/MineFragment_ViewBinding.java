/*
 * ButterKnife view binding for MineFragment. The constructor looks up each required view in
 * source, writes the fragment's three annotated fields, and attaches debouncing click listeners
 * that call the fragment's @OnClick methods. The five clickable views are kept in fields so unbind
 * can detach their listeners. unbind works once; a second call throws because target is cleared
 * first.
 */
package com.evmedor.seltalio.home.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.SettingItemView;
import com.evmedor.seltalio.view.TitleBarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public View fishingSpotView;
    public View settingView;
    public View minecraftView;
    public View websiteView;
    public View feedbackView;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted text names the member in that error.
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.titlebar_mine_frag = Utils.findRequiredViewAsType(source, R.id.titlebar_mine_frag, "field 'titlebar_mine_frag'", TitleBarView.class);
        // The fishing-spot view is both a field and a click target. It is looked up once as a
        // plain View, kept for unbind, and then cast for the typed field.
        View sivFishingSpot = Utils.findRequiredView(source, R.id.siv_fishing_spot, "field 'sivFishingSpot' and method 'onSivSneakRouteClicked'");
        fishingSpotView = sivFishingSpot;
        target.sivFishingSpot = Utils.castView(sivFishingSpot, R.id.siv_fishing_spot, "field 'sivFishingSpot'", SettingItemView.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // which limits duplicate activity launches from rapid taps.
        sivFishingSpot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSivSneakRouteClicked();
            }
        });
        settingView = Utils.findRequiredView(source, R.id.iv_setting, "method 'onIvSettingClicked'");
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvSettingClicked();
            }
        });
        minecraftView = Utils.findRequiredView(source, R.id.siv_minecraft, "method 'onSivMinecraftClicked'");
        minecraftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSivMinecraftClicked();
            }
        });
        websiteView = Utils.findRequiredView(source, R.id.siv_chasing_website, "method 'onSivWebsiteClicked'");
        websiteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSivWebsiteClicked();
            }
        });
        feedbackView = Utils.findRequiredView(source, R.id.siv_feedback, "method 'onSivFeedbackClicked'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSivFeedbackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // target is nulled before anything else, so a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_account = null;
        target.titlebar_mine_frag = null;
        target.sivFishingSpot = null;

        // Each anonymous listener holds target, so the listeners are removed before the view
        // references are dropped.
        fishingSpotView.setOnClickListener(null);
        fishingSpotView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        minecraftView.setOnClickListener(null);
        minecraftView = null;
        websiteView.setOnClickListener(null);
        websiteView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
