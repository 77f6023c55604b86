/*
 * View binding for FishSettingActivity in ButterKnife's generated form, which
 * ButterKnife.bind(activity) finds by class name. The constructor looks up each required view by
 * id and stores the four tab icons and the view_trans area in the activity's fields. It also
 * attaches debouncing click listeners that call the activity's tab and close handlers. It keeps
 * its own reference to every view it wired, so unbind can detach those listeners and clear the
 * activity fields.
 */
package com.evmedor.seltalio.fishsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class FishSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    public FishSettingActivity target;

    public View equipmentView;
    public View currencyView;
    public View cardView;
    public View locationView;
    public View transView;
    /**
     * The four row containers only carry click listeners; the activity has no fields for them, so
     * they are held only here.
     */
    public View equipmentRowView;
    public View currencyRowView;
    public View cardRowView;
    public View locationRowView;

    @UiThread
    public FishSettingActivity_ViewBinding(FishSettingActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, as FishSettingActivity does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FishSettingActivity_ViewBinding(final FishSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.fish_setting_equipment, "field 'fishSettingEquipment' and method 'onFishSettingEquipmentClicked'");
        // castView fails with the same description if the view found is not an ImageView.
        target.fishSettingEquipment = Utils.castView(view, R.id.fish_setting_equipment, "field 'fishSettingEquipment'", ImageView.class);
        equipmentView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFishSettingEquipmentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fish_setting_currency, "field 'fishSettingCurrency' and method 'onFishSettingCurrencyClicked'");
        target.fishSettingCurrency = Utils.castView(view, R.id.fish_setting_currency, "field 'fishSettingCurrency'", ImageView.class);
        currencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFishSettingCurrencyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fish_setting_card, "field 'fishSettingCard' and method 'onFishSettingCardClicked'");
        target.fishSettingCard = Utils.castView(view, R.id.fish_setting_card, "field 'fishSettingCard'", ImageView.class);
        cardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFishSettingCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fish_setting_location, "field 'fishSettingLocation' and method 'onFishSettingLocationClicked'");
        target.fishSettingLocation = Utils.castView(view, R.id.fish_setting_location, "field 'fishSettingLocation'", ImageView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFishSettingLocationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_trans, "field 'viewTrans' and method 'onViewClicked'");
        // Stored as a plain View, so no cast is needed.
        target.viewTrans = view;
        transView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this handler receives the clicked view.
                target.onViewClicked(p0);
            }
        });
        // A row click runs the same handler as the matching icon, so the whole row acts as the
        // tab.
        view = Utils.findRequiredView(source, R.id.rl_fish_setting_equipment, "method 'onFishSettingEquipmentClicked'");
        equipmentRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFishSettingEquipmentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fish_setting_currency, "method 'onFishSettingCurrencyClicked'");
        currencyRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFishSettingCurrencyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fish_setting_card, "method 'onFishSettingCardClicked'");
        cardRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFishSettingCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fish_setting_location, "method 'onFishSettingLocationClicked'");
        locationRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFishSettingLocationClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so a second unbind throws instead of
        // clearing twice.
        FishSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears only the fields this binding set.
        target.fishSettingEquipment = null;
        target.fishSettingCurrency = null;
        target.fishSettingCard = null;
        target.fishSettingLocation = null;
        target.viewTrans = null;

        // Each listener is removed before the view reference is dropped, so the views stop calling
        // into this activity.
        equipmentView.setOnClickListener((View.OnClickListener) null);
        equipmentView = null;
        currencyView.setOnClickListener((View.OnClickListener) null);
        currencyView = null;
        cardView.setOnClickListener((View.OnClickListener) null);
        cardView = null;
        locationView.setOnClickListener((View.OnClickListener) null);
        locationView = null;
        transView.setOnClickListener((View.OnClickListener) null);
        transView = null;
        equipmentRowView.setOnClickListener((View.OnClickListener) null);
        equipmentRowView = null;
        currencyRowView.setOnClickListener((View.OnClickListener) null);
        currencyRowView = null;
        cardRowView.setOnClickListener((View.OnClickListener) null);
        cardRowView = null;
        locationRowView.setOnClickListener((View.OnClickListener) null);
        locationRowView = null;
    }
}
