/*
 * Shows a two-option screen for turning care mode on or off, where the chosen option gets a blue
 * round layout and a check image and the other is greyed. initData colours the status bar and
 * title bar, draws the buttons from the stored setting AppSettings.isG2UiModeCareService(), then
 * observes careModelEvents.liveValue from the view model. Every later value repaints the same pair
 * through updateSelectButtons.
 */
package com.evmedor.seltalio.ui.more;

import app.config3.AppSettings;
import app.databinding2.ActivityCareModelBinding;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.more.viewmodel.CareModelViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

import android.support.v4.content.ContextCompat;

public class CareModelActivity extends BaseActivity<ActivityCareModelBinding, CareModelViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_care_model;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this,R.color.theme_title_back_ff_or_transparent);
        binding.mTitleBar.titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_title_back_ff_or_transparent));

        // Draws the starting state from the stored setting, so the screen is right even before the
        // live value holds anything.
        updateSelectButtons(AppSettings.isG2UiModeCareService());

        viewModel.careModelEvents.liveValue.observe(this, careMode -> {
            updateSelectButtons(careMode);
        });
    }

    /**
     * The two options are mutually exclusive. false selects the second layout (blue circle plus
     * check image) and clears the first, and true does the reverse. Each call sets all four
     * backgrounds, so no stale highlight is left behind.
     */
    public final void updateSelectButtons(boolean careMode) {
        if(!careMode){
            binding.mLayoutSecond.setBackground(getResources().getDrawable(R.drawable.shape_button_blue_circle));
            binding.mImageSecond.setBackground(getResources().getDrawable(R.mipmap.ic_btn_select_img));
            binding.mLayoutFirst.setBackground(getResources().getDrawable(R.drawable.shape_button_circle));
            binding.mImageFirst.setBackground(getResources().getDrawable(R.drawable.grallery_new_unselect_1));
        }else{
            binding.mLayoutSecond.setBackground(getResources().getDrawable(R.drawable.shape_button_circle));
            binding.mImageSecond.setBackground(getResources().getDrawable(R.drawable.grallery_new_unselect_1));
            binding.mLayoutFirst.setBackground(getResources().getDrawable(R.drawable.shape_button_blue_circle));
            binding.mImageFirst.setBackground(getResources().getDrawable(R.mipmap.ic_btn_select_img));
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public CareModelViewModel createViewModel() {
        // Built with the application rather than the activity as its context.
        return new CareModelViewModel(getApplication());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
