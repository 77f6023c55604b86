/*
 * Shows the SD card page and confirms formatting before it happens. initData locks the seek bar
 * against touch and shows a format dialog on each liveData emission from the view model's holder.
 * Only the dialog's confirm button calls formatSd. When the page becomes visible, the view model's
 * onResume runs.
 */
package com.evmedor.seltalio.ui.control;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.SdCardViewModel;
import com.evmedor.seltalio.view.MessageDialog;

import app.databinding2.SdCardFragmentBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public class SdCardFragment extends VMBaseFragment<SdCardFragmentBinding, SdCardViewModel> {

    /**
     * Created in initData; until then showFormatDialog does nothing.
     */
    public MessageDialog.Builder dialogBuilder;

    @Override
    public SdCardViewModel createViewModel() {
        return new SdCardViewModel(getActivity().getApplication());
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sdcard;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void initData() {
        dialogBuilder = new MessageDialog.Builder(getActivity());
        // Returning true consumes every touch, so the bar only shows a value set by code and the
        // user cannot drag it.
        binding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Ignore all touch events
                return true;
            }
        });
        // The emitted value is ignored; each emission asks for confirmation.
        viewModel.holder.liveData.observe(this, o -> {
            showFormatDialog();
        });
    }

    public void showFormatDialog() {
        // A dialog already on screen is left alone, so repeated emissions do not stack prompts.
        if (dialogBuilder != null && !dialogBuilder.isShowing()) {
            dialogBuilder.setTitle(R.string.prompt).setMessage(R.string.format_sdcard_hint)
                    .setMasterButton(R.string.confirm, new MessageDialog.OnMasterClickListener() {
                        @Override
                        public void onMasterClick(MessageDialog dialog) {
                            // Closes the prompt first, then starts formatting through the view
                            // model.
                            dialog.dismiss();
                            viewModel.formatSd();
                        }
                    }).setSlaveButton(R.string.cancel, new MessageDialog.OnSlaveClickListener() {
                        @Override
                        public void onSlaveClick(MessageDialog dialog) {
                            // Cancel only closes the dialog; the card is not touched.
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            VMBaseViewModel baseViewModel = viewModel;
            // A null model is skipped when the hint comes before the model is created.
            if (baseViewModel != null) {
                ((SdCardViewModel) baseViewModel).onResume();
            }
        }
    }
}
