/*
 * Binds SettingActivity's annotated fields and click methods to views found under a given root
 * view. The constructor looks up each required view, casts it and stores it on the target. For
 * clickable views it keeps the view in a private field and installs a debouncing listener that
 * calls the matching activity method. unbind reverses all of this, clearing the target's fields
 * and detaching every listener, and works only once.
 */
package com.evmedor.seltalio.home.mine.setting;

import android.view.View;
import android.widget.Button;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.MyToogleButton;
import com.evmedor.seltalio.view.SettingItemView;
import com.evmedor.seltalio.view.TitleBarView;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View viewAppUpgrade;

    private View viewClearCache;

    private View viewSignOut;

    private View viewPrivacy;

    private View viewLanager;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The one-argument form binds against the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the description string names the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.siv_clear_cache, "field 'siv_clear_cache' and method 'onSivClearCacheClicked'");
        target.siv_clear_cache = Utils.castView(view, R.id.siv_clear_cache, "field 'siv_clear_cache'", SettingItemView.class);
        viewClearCache = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not, for example, start two cache clears.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSivClearCacheClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_app_upgrade, "field 'sivAppUpgrade' and method 'onSivAppUpgradeClicked'");
        target.sivAppUpgrade = Utils.castView(view, R.id.siv_app_upgrade, "field 'sivAppUpgrade'", SettingItemView.class);
        viewAppUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSivAppUpgradeClicked();
            }
        });
        target.toogleButton = Utils.findRequiredViewAsType(source, R.id.togglebutton, "field 'toogleButton'", MyToogleButton.class);
        target.idNameItemText = Utils.findRequiredViewAsType(source, R.id.id_name_item_text, "field 'idNameItemText'", SettingItemView.class);
        view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onViewClicked'");
        target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
        viewSignOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The privacy and language rows have no field on the activity; only their views are kept
        // here, so unbind can detach the listeners.
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onPrivacyClicked'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_lanager, "method 'onSivLanagerClicked'");
        viewLanager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSivLanagerClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.siv_clear_cache = null;
        target.sivAppUpgrade = null;
        target.toogleButton = null;
        target.idNameItemText = null;
        target.btnSignOut = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewAppUpgrade.setOnClickListener(null);
        viewAppUpgrade = null;
        viewSignOut.setOnClickListener(null);
        viewSignOut = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewLanager.setOnClickListener(null);
        viewLanager = null;
    }
}
