package com.evmedor.seltalio.ui.control;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;

import app.databinding2.ActivityAccBinding;

/**
 * Camera accelerometer calibration: AccViewModel resets the camera and polls its calibration
 * status; the layout shows the preparation, running, complete or error page for its status.
 */
public class CameraAccActivity extends BaseActivity<ActivityAccBinding, AccViewModel> {

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acc;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public AccViewModel createViewModel() {
        return new AccViewModel(getApplication());
    }
}
