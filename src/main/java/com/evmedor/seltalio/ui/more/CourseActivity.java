/*
 * Hosts a tabbed pager of course pages and picks the starting tab from the launching intent.
 * initData themes the bars, attaches a CoursePagerAdapter built on the support fragment manager
 * and links the tab layout to the pager. Only then does it select a tab, so the tabs exist before
 * one is chosen.
 */
package com.evmedor.seltalio.ui.more;

import android.os.Bundle;

import app.config3.AppConfig;
import app.databinding2.ActivityCourseBinding;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.more.viewmodel.CourseViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

import android.support.v4.content.ContextCompat;

import pager.CoursePagerAdapter;

public class CourseActivity extends BaseActivity<ActivityCourseBinding, CourseViewModel> {


    @Override
    public int getLayoutId() {
    return R.layout.activity_course;
}

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this,R.color.theme_title_back_ff_or_transparent);
        binding.toolbarInclude.titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_title_back_ff_or_transparent));

        binding.viewPager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setViewPager(binding.viewPager);

        Bundle bundle = this.getIntent().getExtras();
        // Defaults to tab 0, which is kept when there are no extras or no "uiMode" key (that reads
        // as DRONE_UI_MODE_AP). Only DRONE_UI_MODE_ROV maps to tab 1, so any other value, such as
        // an unknown integer, also lands on tab 0.
        int uiMode = 0;
        if (bundle != null) {
            int value = bundle.getInt("uiMode",AppConfig.DRONE_UI_MODE_AP);
            if(value == AppConfig.DRONE_UI_MODE_ROV) {
                uiMode = 1;
            }
        }
        binding.tabLayout.setCurrentTab(uiMode);

    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public CourseViewModel createViewModel() {
        return new CourseViewModel(getApplication());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
