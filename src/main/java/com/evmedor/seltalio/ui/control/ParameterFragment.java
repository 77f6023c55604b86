/*
 * Hosts the parameter page, creating a ParameterViewModel with the uiMode argument and binding it
 * as BR.viewModel. The model is refreshed once in initView and told to resume each time the page
 * becomes visible to the user through setUserVisibleHint.
 */
package com.evmedor.seltalio.ui.control;

import android.os.Bundle;
import android.view.View;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.ParameterViewModel;

import app.databinding2.ParameterBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public class ParameterFragment extends VMBaseFragment<ParameterBinding, ParameterViewModel> {

    @Override
    public void initView() {
        viewModel.refresh();
    }

    @Override
    public ParameterViewModel createViewModel() {
        // Requires arguments; without a uiMode entry the mode is 0.
        int mode = getArguments().getInt("uiMode");
        return new ParameterViewModel(getActivity().getApplication(), mode);
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parameter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            VMBaseViewModel baseViewModel = viewModel;
            // The hint may arrive before the view model exists, so a null model is skipped; the
            // cast is needed because the local is typed as the base model.
            if (baseViewModel != null) {
                ((ParameterViewModel) baseViewModel).onResume();
            }

        }
    }
}
