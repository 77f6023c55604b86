/*
 * Settings screen with four tabs. initFragments builds one BaseFishFragment per tab. A click on a
 * tab's icon or row highlights that icon and calls showFragment with the tab's index, which hides
 * the visible pane and adds or shows the chosen one in fish_frame_layout. A static instance field
 * lets other code reach the live activity. On Android O and later, the orientation may be locked
 * through ActivityOrientationUtils before setup.
 */
package com.evmedor.seltalio.fishsetting;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.fishsetting.aboutset.FishCurrencyFragment;
import com.evmedor.seltalio.fishsetting.calibrationset.FishLocationFragment;
import com.evmedor.seltalio.fishsetting.calibrationset.magnetic.CaliMagneticVpFragment1;
import com.evmedor.seltalio.fishsetting.fishset.FishFragment;
import com.evmedor.seltalio.fishsetting.sdcardset.FishCardFragment;
import com.evmedor.seltalio.utils.ActivityOrientationUtils;

import app.base.BaseActivity;

import java.util.ArrayList;

public class FishSettingActivity extends BaseActivity {

    @BindView(R.id.fish_setting_currency)
    ImageView fishSettingCurrency;
    @BindView(R.id.fish_setting_equipment)
    ImageView fishSettingEquipment;
    @BindView(R.id.fish_setting_card)
    ImageView fishSettingCard;
    @BindView(R.id.fish_setting_location)
    ImageView fishSettingLocation;
    @BindView(R.id.view_trans)
    View viewTrans;
    public Unbinder unbinder;
    /**
     * The pane now visible; null until the first showFragment.
     */
    public BaseFishFragment currentFragment;
    public ArrayList<BaseFishFragment> fragments;
    /**
     * Set in initFragments; showFragment does nothing while it is still null.
     */
    public FragmentManager fragmentManager;
    /**
     * Points to the most recently created activity. Cleared when that activity is destroyed.
     */
    public static FishSettingActivity instance;

    public void showFragment(int index) {
        if (fragments == null || fragments.size() <= index) {
            return;
        }

        BaseFishFragment fragment = fragments.get(index);
        if (currentFragment == fragment) {
            return;
        }

        if(fragmentManager==null){
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // A pane is added to the container only the first time it is shown; later switches just
        // toggle hide and show, so each pane keeps its state.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }

            ft.add(R.id.fish_frame_layout, fragment).commit();
        } else {
            ft.hide(currentFragment).show(fragment).commit();
        }
        currentFragment = fragment;
    }

    public final void initFragments() {
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold panes restored
        // into fish_frame_layout. Removing them first stops them from sitting under the new
        // instances created below.
        if (fragmentManager.getFragments() != null) {
            FragmentTransaction restored = fragmentManager.beginTransaction();
            for (Fragment f : fragmentManager.getFragments()) {
                if (f != null && f.getId() == R.id.fish_frame_layout) {
                    restored.remove(f);
                }
            }
            restored.commit();
        }
        // Index order must match the click handlers: 0 currency, 1 equipment (FishFragment), 2
        // card, 3 location.
        fragments = new ArrayList<BaseFishFragment>();
        fragments.add(new FishCurrencyFragment());
        fragments.add(new FishFragment());
        fragments.add(new FishCardFragment());
        fragments.add(new FishLocationFragment());
        // Highlights the first tab to match the pane shown by showFragment(0).
        fishSettingCurrency.setBackgroundResource(R.drawable.shape_main_color_round);
        showFragment(0);
    }

    @Override
    public void finish() {
        super.finish();
        // Drops the static CaliMagneticVpFragment1 reference as the screen closes.
        if (CaliMagneticVpFragment1.instance != null) {
            CaliMagneticVpFragment1.instance = null;
        }
        // Called after super.finish so the exit uses the right_in and right_out animations.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation fix must run before super.onCreate; setRequestedOrientation below
        // refuses requests under the same condition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ActivityOrientationUtils.shouldFixOrientation(this)) {
            ActivityOrientationUtils.fixOrientation(this);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish_setting);
        instance = this;
        // Binding needs the layout set above, and initFragments needs the bound
        // fishSettingCurrency view, so these three steps must keep this order.
        unbinder = ButterKnife.bind(this);
        initFragments();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer activity may already have replaced instance; clearing only this activity's own
        // reference keeps the newer one reachable.
        if (instance == this) {
            instance = null;
        }
        // Releases the views and click listeners bound in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ActivityOrientationUtils.shouldFixOrientation(this)) {
            return;
        }

        super.setRequestedOrientation(requestedOrientation);
    }

    @OnClick({R.id.fish_setting_currency, R.id.rl_fish_setting_currency})
    public void onFishSettingCurrencyClicked() {
        // Each tab handler gives its own icon the main-color background and the other three the
        // shadow background, then shows the pane at its index.
        fishSettingEquipment.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishSettingCurrency.setBackgroundResource(R.drawable.shape_main_color_round);
        fishSettingCard.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishSettingLocation.setBackgroundResource(R.drawable.shape_shadow_color_round);
        showFragment(0);
    }

    @OnClick({R.id.fish_setting_equipment, R.id.rl_fish_setting_equipment})
    public void onFishSettingEquipmentClicked() {
        fishSettingEquipment.setBackgroundResource(R.drawable.shape_main_color_round);
        fishSettingCurrency.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishSettingCard.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishSettingLocation.setBackgroundResource(R.drawable.shape_shadow_color_round);
        showFragment(1);
    }

    @OnClick({R.id.fish_setting_card, R.id.rl_fish_setting_card})
    public void onFishSettingCardClicked() {
        fishSettingEquipment.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishSettingCurrency.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishSettingCard.setBackgroundResource(R.drawable.shape_main_color_round);
        fishSettingLocation.setBackgroundResource(R.drawable.shape_shadow_color_round);
        showFragment(2);
    }

    @OnClick({R.id.fish_setting_location, R.id.rl_fish_setting_location})
    public void onFishSettingLocationClicked() {
        fishSettingEquipment.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishSettingCurrency.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishSettingCard.setBackgroundResource(R.drawable.shape_shadow_color_round);
        fishSettingLocation.setBackgroundResource(R.drawable.shape_main_color_round);
        showFragment(3);
    }
    /**
     * Tapping the view_trans area closes the screen, as the close button in the panes does.
     */
    @OnClick(R.id.view_trans)
    public void onViewClicked(View view) {
        finish();
    }
}
