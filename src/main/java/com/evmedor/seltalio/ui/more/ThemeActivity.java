/*
 * Lets the user choose between night and non-night appearance by highlighting one of two option
 * containers. initData paints the bars, draws the buttons from the stored night-mode value and
 * observes themeEvents.liveValue. Each emitted mode is applied app-wide with
 * AppCompatDelegate.setDefaultNightMode and reflected in the buttons. The activity is then
 * recreated so its resources reload under the new mode.
 */
package com.evmedor.seltalio.ui.more;

import android.support.v7.app.AppCompatDelegate;

import app.config3.AppSettings;
import app.databinding2.ActivityThemeBinding;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.more.viewmodel.ThemeViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

import android.support.v4.content.ContextCompat;

public class ThemeActivity extends BaseActivity<ActivityThemeBinding, ThemeViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this,R.color.theme_title_back_ff_or_transparent);
        binding.toolbarBinding.titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_title_back_ff_or_transparent));

        updateThemeButtons(AppSettings.getG2UiModeNightService());

        ((ThemeViewModel)viewModel).themeEvents.liveValue.observe(this, mode -> {
            // The default mode is set before recreate(), so the rebuilt activity inflates under
            // the new mode.
            AppCompatDelegate.setDefaultNightMode(mode);
            updateThemeButtons(mode);
            this.recreate();
        });
    }

    /**
     * Only MODE_NIGHT_YES selects the left container; every other mode, including follow-system
     * values, selects the right one. mode is an Integer compared by unboxing, so a null mode
     * throws NullPointerException.
     */
    public final void updateThemeButtons(Integer mode) {
        if(mode == AppCompatDelegate.MODE_NIGHT_YES){
            binding.leftContainer.setBackground(getResources().getDrawable(R.drawable.shape_button_blue_circle));
            binding.logoImage.setBackground(getResources().getDrawable(R.mipmap.ic_btn_select_img));
            binding.rightContainer.setBackground(getResources().getDrawable(R.drawable.shape_button_circle));
            binding.themeImage.setBackground(getResources().getDrawable(R.drawable.grallery_new_unselect_1));
        }else{
            binding.leftContainer.setBackground(getResources().getDrawable(R.drawable.shape_button_circle));
            binding.logoImage.setBackground(getResources().getDrawable(R.drawable.grallery_new_unselect_1));
            binding.rightContainer.setBackground(getResources().getDrawable(R.drawable.shape_button_blue_circle));
            binding.themeImage.setBackground(getResources().getDrawable(R.mipmap.ic_btn_select_img));
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public ThemeViewModel createViewModel() {
        return new ThemeViewModel(getApplication());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
