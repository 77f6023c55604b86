/*
 * Displays the sensor page by binding a SensorViewModel, built from the application alone, to the
 * fragment_sensor layout; the view and data hooks do nothing here.
 */
package com.evmedor.seltalio.ui.control;

import android.os.Bundle;
import android.view.View;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.ui.control.viewmodel.SensorViewModel;

import app.databinding2.FragmentSensorBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public class SensorFragment extends VMBaseFragment<FragmentSensorBinding, SensorViewModel> {

    @Override
    public SensorViewModel createViewModel() {
        return new SensorViewModel(getActivity().getApplication());
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sensor;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
