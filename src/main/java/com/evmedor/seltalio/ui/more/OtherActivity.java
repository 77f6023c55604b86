/*
 * Shows a plain content screen whose only work of its own is giving the status bar and the
 * included title bar the same colour resource, so the two match.
 */
package com.evmedor.seltalio.ui.more;

import app.databinding2.OtherActivityBinding;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.more.viewmodel.OtherViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

import android.support.v4.content.ContextCompat;

public class OtherActivity extends BaseActivity<OtherActivityBinding, OtherViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The status bar helper takes the colour resource id, while the title layout below needs
        // the resolved colour value, hence the two different forms of the same resource.
        StatusBarUtils.setStatusBarColor(this,R.color.theme_title_back_ff_or_transparent);
        binding.toolbar.titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_title_back_ff_or_transparent));
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public OtherViewModel createViewModel() {
        return new OtherViewModel(getApplication());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
