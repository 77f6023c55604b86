/*
 * Shows the settings page and handles switching into advanced mode. initView creates the dialog
 * builder, observes the view model's secondaryService so that each emission asks for confirmation,
 * and then loads settings. Confirming sets advancedEnabled, stores the switch mode and broadcasts
 * the change; cancelling leaves everything as it was.
 */
package com.evmedor.seltalio.ui.control;

import android.os.Bundle;
import android.view.View;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.ui.control.viewmodel.SettingViewModel;
import com.evmedor.seltalio.view.MessageDialog;

import app.databinding2.FragmentSettingBinding;
import app.config3.AppSettings;
import org.greenrobot.eventbus.EventBus;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public class SettingFragment extends VMBaseFragment<FragmentSettingBinding, SettingViewModel> {
    public MessageDialog.Builder dialogBuilder;
    public boolean advancedMode;

    @Override
    public SettingViewModel createViewModel() {
        // Needs arguments; a missing uiMode reads as 0.
        int mode = getArguments().getInt("uiMode");
        return new SettingViewModel(getActivity().getApplication(), mode);
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView() {
        // Built before the observer is registered, so a dialog requested by an emission finds it
        // present.
        dialogBuilder = new MessageDialog.Builder(getActivity());
        viewModel.services.secondaryService.observe(this, o -> {
            showAdvancedModeDialog();
        });

        // Runs last, after the builder and the observer are in place.
        viewModel.loadSettings();
    }

    public void showAdvancedModeDialog() {
        if (dialogBuilder != null && !dialogBuilder.isShowing()) {
            dialogBuilder.setTitle(R.string.app_advanced_mode).setMessage(R.string.app_advanced_mode_dialog_msg)
                    .setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                        @Override
                        public void onMasterClick(MessageDialog dialog) {
                            // Updates the bound flag first, then persists the mode and posts the
                            // plain string "advanced" on the default EventBus, so subscribers to
                            // String events learn of the switch.
                            viewModel.advancedEnabled.set(true);
                            AppSettings.setSwitchMode("advanced");
                            EventBus.getDefault().post("advanced");
                            dialog.dismiss();
                        }
                    }).setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                        @Override
                        public void onSlaveClick(MessageDialog dialog) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
