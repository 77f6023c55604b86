/*
 * Hosts the calibration screen backed by CalibrationViewModel, built with the uiMode taken from
 * the fragment's arguments. When the view model emits a tip, the fragment shows a confirm dialog
 * explaining the depth check, and confirming it starts depth calibration in the view model.
 */
package com.evmedor.seltalio.ui.control;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;
import com.evmedor.seltalio.view.ConfirmCancelAltDialog;

import android.support.annotation.Nullable;

import app.databinding2.CalibrationFragmentBinding;
import android.support.annotation.NonNull;

public class CalibrationsFragment extends VMBaseFragment<CalibrationFragmentBinding, CalibrationViewModel> {

    private boolean depthCheckShown = false;
    /**
     * Built on the first tip and reused for later ones, so its texts and listener are set only
     * once.
     */
    private ConfirmCancelAltDialog depthCheckDialog = null;

    // data-binding variable id
    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calibration;
    }

    @Override
    public CalibrationViewModel createViewModel() {
        // Callers must pass arguments; Bundle.getInt gives 0 when the uiMode key is absent.
        int uiMode = getArguments().getInt("uiMode");
        return new CalibrationViewModel(getActivity().getApplication(), uiMode);
    }
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Any emitted tip, whatever its value, shows the depth-check dialog.
        viewModel.dialogs.tipDialog.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (!depthCheckShown) {
                    if (depthCheckDialog == null) {
                        depthCheckDialog = new ConfirmCancelAltDialog(CalibrationsFragment.this.getActivity());
                        depthCheckDialog.setConfirmText(R.string.continue_str);
                        depthCheckDialog.setTitleText(R.string.start_depth_check);
                        depthCheckDialog.setMessageText(R.string.depth_check_msg);
                        // Opaque white in ARGB form.
                        depthCheckDialog.setConfirmTextColor(0xFFFFFFFF);
                        // Touches outside the dialog do not close it, so the user must answer.
                        depthCheckDialog.setCanceledOnTouchOutside(false);
                        depthCheckDialog.setConfirmListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only confirming starts the depth calibration.
                                viewModel.startDepthCalibration();
                            }
                        });
                    }
                    depthCheckDialog.show();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @android.support.annotation.Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

}
