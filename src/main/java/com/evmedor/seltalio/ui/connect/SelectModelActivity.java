/*
 * Start screen where the user picks a device model. initData registers the share helper and jumps
 * to the home screen of the last-connected model if one is recorded. It also asks for location
 * access and prepares the dialog shown when storage access is refused. onStart shows the privacy
 * dialog on first run and checks storage access only after it is confirmed.
 * onRequestPermissionsResult then either marks storage ready or shows the refusal dialog.
 * onRestart drops open connections and records 999 as the last model.
 */
package com.evmedor.seltalio.ui.connect;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.view.PrivacyPolicyDialog;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.databinding2.SelectModelBinding;
import app.params.ParamFileUtils;
import app.share.WeChatShareHelper;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.lite.LiteHomeActivity;
import com.evmedor.seltalio.ui.viewmodel.SelectModelViewModel;
import com.evmedor.seltalio.utils.PermissionHelper;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.evmedor.seltalio.view.ConfirmCancelDialog;

public class SelectModelActivity extends BaseActivity<SelectModelBinding, SelectModelViewModel> implements ActivityCompat.OnRequestPermissionsResultCallback{
    public PrivacyPolicyDialog privacyDialog;
    public ConfirmCancelDialog permissionDialog;
    /**
     * The request codes let onRequestPermissionsResult tell the storage answer apart from the
     * location answer, which it does not handle.
     */
    public final int storagePermissionRequestCode = 112;

    public final int locationPermissionRequestCode=111;
    @Override
    public void initData() {
        initSdk();
        Log.v("dev","--------SelectModelActivity--onCreate");
        // Each recorded model value opens its own home screen, for example 101 opens
        // F1HomeActivity, and any other value stays here. Value 100 first disconnects the app's
        // current connection. The rest of initData still runs after navigating.
        if(AppSettings.getLastConnectModel() == 100){
            App.getInstance().disconnect();

            navigateTo(HomeActivity.class);
        }else if(AppSettings.getLastConnectModel() == 101){
            navigateTo(F1HomeActivity.class);
        }else if(AppSettings.getLastConnectModel() == 102){
            navigateTo(LiteHomeActivity.class);
        }

        requestLocationPermissions();

        StatusBarUtils.setStatusBarColor(this, R.color.theme_back_f4_or_00);
        binding.toolbar.titleLayout.setBackgroundColor(getResources().getColor(R.color.theme_back_f4_or_00));

        permissionDialog = new ConfirmCancelDialog(this);
        permissionDialog.setCancelText(R.string.cancel);
        permissionDialog.setConfirmText(R.string.rationale_ask_ok);
        permissionDialog.setTitleText(R.string.inoperable);
        permissionDialog.setMessageText(R.string.permission_denied_tip);
        // The allow button retries. If the system will no longer show its own prompt, it opens
        // this app's settings page instead, because another request would be refused without
        // asking.
        permissionDialog.setConfirmListener((dialog, which) -> {
            if (!PermissionHelper.INSTANCE.shouldShowStorageRationale(this)) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                SelectModelActivity.this.startActivity(intent);
            }else {
                PermissionHelper.INSTANCE.requestStoragePermissionsForCode(SelectModelActivity.this, storagePermissionRequestCode);
            }
        });
        // The cancel button closes the screen, so the user cannot carry on without storage
        // access.
        permissionDialog.setCancelListener((dialog, which) -> {
            finish();
        });
    }




    /**
     * 运行时权限，检查定位权限，
     */
    public void requestLocationPermissions() {

        // A result of 0 is PERMISSION_GRANTED. Coarse and fine location are checked separately,
        // and both are requested together if either is missing.
        boolean lowVisionPermission = (ContextCompat.checkSelfPermission(SelectModelActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0);
        boolean highVersionPermission = (ContextCompat.checkSelfPermission(SelectModelActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == 0);
        if (!lowVisionPermission  || !highVersionPermission) {
            ActivityCompat.requestPermissions(SelectModelActivity.this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    locationPermissionRequestCode);
        }

    }

    /**
     * 运行时权限：申请读写权限
     */
    public void checkStoragePermission() {

        // When access is missing, the answer arrives in onRequestPermissionsResult, which calls
        // markStorageReady on success, so both paths end in the same place.
        if (!PermissionHelper.INSTANCE.hasRequiredPermissions(this)) {
            PermissionHelper.INSTANCE.requestStoragePermissionsForCode(this, storagePermissionRequestCode);
        } else {
           markStorageReady();
        }
    }
    public final void markStorageReady() {
        // AppConfig.isGpsSupported is set to true only here, and only when external storage is
        // mounted and ParamFileUtils finds its primary marker; otherwise it keeps whatever value
        // it had.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (ParamFileUtils.hasPrimaryMarker()) {
                AppConfig.isGpsSupported = true;
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_model;
    }

    @Override
    public void initView() {
    }



    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        App.getInstance().resetConnections();
        viewModel.releaseConnection();
        AppSettings.setG2LastConnectModel(999);
    }



    public final void initSdk() {
        WeChatShareHelper.register(this.getApplication());
    }

    @Override
    public SelectModelViewModel createViewModel() {
        return new SelectModelViewModel(getApplication());
    }

    @Override
    public void onStart() {
        super.onStart();
        // IS_SHOW_PRIVACY defaults to true, so on first run the privacy dialog is shown and
        // storage is checked only after the user confirms. Confirming clears the flag, so later
        // starts go straight to the storage check.
        if(AppSettings.getBooleanOrDefault("IS_SHOW_PRIVACY",true)) {
            //第一次运行就显示弹窗
            int screenWidth = ScreenUtils2.getScreenWidth(this);
            boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // onStart runs on every return to this screen, so the dialog is built once and reused
            // with the screen width and orientation from when it was first created.
            if (privacyDialog == null) {
                privacyDialog = new PrivacyPolicyDialog(this, screenWidth, isLandscape);
                privacyDialog.setConfirmListener(v ->{
                        AppSettings.putBoolean("IS_SHOW_PRIVACY",false);//写入标志，标志非第一次运行，以后不用显示弹窗
                        checkStoragePermission();
                });
            }
            privacyDialog.show();
        }else{
            checkStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only storage answers are handled, and the permission helper is asked again instead of
        // reading grantResults.
        if (requestCode == storagePermissionRequestCode) {
            if (PermissionHelper.INSTANCE.hasRequiredPermissions(this)){
                markStorageReady();
            } else if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
    }
}
