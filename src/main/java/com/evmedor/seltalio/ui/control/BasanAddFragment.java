/*
 * Hosts the sensor-add screen of the control area, binding its layout to a BasanAddViewModel
 * through the shared view-model base fragment. Visibility changes are forwarded to the view model
 * as resume and stop calls, and every sensor-status change asks the host activity to refresh its
 * own view model.
 */
package com.evmedor.seltalio.ui.control;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.view.View;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.ui.control.viewmodel.BasanAddViewModel;

import app.databinding2.FragmentBasanAddBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public class BasanAddFragment extends VMBaseFragment<FragmentBasanAddBinding, BasanAddViewModel> {
    private boolean initialized;
    private F1ControlActivity activity;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Caches the host; the cast throws ClassCastException if this fragment is placed in any
        // activity other than F1ControlActivity.
        activity = (F1ControlActivity) getActivity();
        // Any change to the sensor status, whatever its value, triggers a refresh on the host
        // activity rather than updating this screen directly.
        viewModel.sensorHolder.sensorStatus.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                activity.refreshViewModel();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call setUserVisibleHint before the view model exists, so the call is
        // skipped until createViewModel has run.
        if (viewModel == null) {
            return;
        }
        // Becoming visible resumes the view model's work and becoming hidden stops it, so it only
        // runs while this page is shown.
        if (isVisibleToUser) {
            viewModel.onResume();
        } else {
            viewModel.onStop();
        }
    }

    // data-binding variable id
    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basan_add;
    }

    @Override
    public BasanAddViewModel createViewModel() {
        return new BasanAddViewModel(getActivity().getApplication());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @android.support.annotation.Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

}
