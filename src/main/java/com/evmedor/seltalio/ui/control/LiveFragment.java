/*
 * Shows the live-streaming panel of a control screen and turns commands from its LiveViewModel
 * into actions on the hosting activity or on LiveManager. initData finds whether the host is an
 * F1ControlActivity or a LiteControlActivity, then registers observers. A push-stream command with
 * a non-empty URL starts a stream and an empty one asks to stop it, while the camera and audio
 * commands open or release a camera or request permissions. Missing stream permissions lead to a
 * toast and a runtime request built from the permission list for the running API level.
 */
package com.evmedor.seltalio.ui.control;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.lite.LiteControlActivity;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.ui.control.viewmodel.LiveViewModel;
import com.evmedor.seltalio.view.MessageDialog;

import android.support.v4.content.ContextCompat;

import android.annotation.TargetApi;

import app.databinding2.FragmentLiveBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public class LiveFragment extends VMBaseFragment<FragmentLiveBinding, LiveViewModel> {

    public final String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * From API 33 the storage write permission is left out, so only microphone and camera are
     * checked and requested.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public final String[] permissionsApi33 = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };
    /**
     * Reused for every dialog this fragment shows; it is created in initData, so dialogs requested
     * before then are skipped by the null check.
     */
    public MessageDialog.Builder dialogBuilder;



    @Override
    public void initData() {
        // At most one of the two locals is set; if the host is neither type, both stay null and
        // stream start or stop requests do nothing.
        F1ControlActivity f1ControlActivity = null;
        LiteControlActivity liteControlActivity = null;
        if (getActivity() instanceof F1ControlActivity) {
            f1ControlActivity = (F1ControlActivity) getActivity();
        } else if (getActivity() instanceof LiteControlActivity) {
            liteControlActivity = (LiteControlActivity) getActivity();
        }
        dialogBuilder = new MessageDialog.Builder(getActivity());
        // The emitted value is ignored; any emission shows the cellular data notice.
        viewModel.commands.stateCommand.observe(this, o -> showCellularDataDialog());

        // Copies into effectively final locals so the lambda below can capture them, since the
        // originals are assigned after their declaration.
        F1ControlActivity finalF1ControlActivity = f1ControlActivity;
        LiteControlActivity finalLiteControlActivity = liteControlActivity;
        viewModel.commands.pushStreamCommand.observe(this, url -> {
            // The permission check goes through LiveManager, not this fragment's hasPermissions;
            // only a refusal there reaches showPermissionDenied.
            if (LiveManager.INSTANCE.hasPermissions(getActivity())) {
                // A null or empty URL means stop: for example, an empty string shows the host's
                // stop dialog instead of starting a stream.
                if (!TextUtils.isEmpty(url)) {
                    if (finalF1ControlActivity != null) {
                        finalF1ControlActivity.requestLive(url);
                    }
                    if (finalLiteControlActivity != null) {
                        finalLiteControlActivity.startLive(url);
                    }
                } else {
                    if (finalF1ControlActivity != null) {
                        finalF1ControlActivity.showStopLiveDialog();
                    }
                    if (finalLiteControlActivity != null) {
                        finalLiteControlActivity.showStopLiveDialog();
                    }
                }
            } else {
                showPermissionDenied();
            }
        });
        viewModel.commands.horizontalFlipCommand.observe(this, o -> LiveManager.INSTANCE.openFrontCameraWithPermission(LiveFragment.this.getActivity()));
        viewModel.commands.verticalFlipCommand.observe(this, o -> LiveManager.INSTANCE.openBackCameraWithPermission(LiveFragment.this.getActivity()));
        viewModel.commands.flipOffCommand.observe(this, o -> LiveManager.INSTANCE.releaseCamera());
        viewModel.commands.permissionDeniedCommand.observe(this, o -> {
            Toast.makeText(getActivity(), getString(R.string.no_permissions_camera), Toast.LENGTH_SHORT).show();
            LiveManager.INSTANCE.requestCameraPermission(getActivity());
        });
        // Reports missing audio permission and requests it through LiveManager.
        viewModel.commands.audioToggleCommand.observe(this, o -> {
            Toast.makeText(getActivity(), getString(R.string.no_permissions_audio), Toast.LENGTH_SHORT).show();
            LiveManager.INSTANCE.requestAudioPermission(getActivity());
        });
    }

    /**
     * Chooses the list matching the running API level and checks each entry.
     */
    public final boolean hasPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return hasAllPermissions(context, permissionsApi33);
        } else {
            return hasAllPermissions(context, permissions);
        }
    }

    /**
     * Returns false at the first permission not granted. Below API 23, with a null context, with a
     * null array or with an empty array, nothing is checked and the result is true.
     */
    public final boolean hasAllPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getBindingVariable() {
        // Literal binding variable id handed to the base class, where the other fragments here use
        // BR.viewModel.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public LiveViewModel createViewModel() {
        // Needs an arguments bundle; a missing uiMode key reads as 0 from Bundle.getInt.
        int mode = getArguments().getInt("uiMode");
        return new LiveViewModel(getActivity().getApplication(), mode);
    }

    /**
     * Requests only when a listed permission is missing, with request code 1; the two branches
     * differ only in the array passed.
     */
    public final void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermissions(getActivity()))
                ActivityCompat.requestPermissions(getActivity(), permissionsApi33, 1);
        } else {
            if (!hasPermissions(getActivity()))
                ActivityCompat.requestPermissions(getActivity(), permissions, 1);
        }
    }

    public final void showCellularDataDialog() {
        // Skipping while a dialog is showing avoids stacking a second copy from repeated commands.
        if (dialogBuilder != null && !dialogBuilder.isShowing()) {
            dialogBuilder.setMessage(R.string.cellular_data_disable)
                    .setMasterButton(R.string.confirm, (MessageDialog dialog) -> {
                        dialog.dismiss();
                    })
                    .create().show();
        }
    }

    public final void showPermissionDenied() {
        Toast.makeText(getActivity(), getResources().getText(R.string.live_permissions), Toast.LENGTH_SHORT).show();
        // Follows the toast with a runtime request, which is skipped if all listed permissions are
        // already granted.
        requestPermissions();
    }
}
