/*
 * Shows a screen where the user types or scans a firmware download URL and starts an upgrade. The
 * text watcher enables the upgrade button only while the field is not empty. Scanning checks
 * camera permission, opens CaptureActivity with request code 0, and onActivityResult copies the
 * returned "urlResult" into the field. On submit, the URL is checked and sorted by substrings into
 * a progress activity and an "upgradeType" extra, and then this screen finishes. A downward swipe
 * on the handle image, the exit icon or the blank area also closes it with a bottom slide
 * animation.
 */
package com.evmedor.seltalio.data.updata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.upgrade.F1UpgradeProgressActivity;
import com.evmedor.seltalio.upgrade.UpgradeProgressActivity;
import com.evmedor.seltalio.utils.PermissionHelper;
import com.evmedor.seltalio.utils.StatusBarUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import app.base.BaseActivity;
import app.config3.AppConstants;

import com.orhanobut.logger.Logger;

import android.support.annotation.NonNull;

import zxing.activity.CaptureActivity;

public class ManualUpgradeNewActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.et_upgrade_url)
    EditText upgrade_url_et;
    @BindView(R.id.manual_upgrade_btn)
    TextView manualUpgradeBtn;
    /**
     * Raw screen coordinates of the last touch-down on the handle; ACTION_UP reads them to measure
     * the swipe.
     */
    public float downX2;
    public float downY2;
    public float upX;
    public float upY;
    @BindView(R.id.iv_down_sliding_line)
    ImageView ivDownSlidingLine;

    /**
     * The watcher removes itself while it updates the button and adds itself back afterwards, so
     * nothing it triggers can re-enter it.
     */
    public TextWatcher upgradeUrlWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            upgrade_url_et.removeTextChangedListener(upgradeUrlWatcher);
            // Only an exactly empty text disables the button, so whitespace alone still enables
            // it; the click handler then trims the text and rejects it as empty.
            if ("".equals(upgrade_url_et.getText().toString())) {
                manualUpgradeBtn.setEnabled(false);
            } else {
                manualUpgradeBtn.setEnabled(true);
            }
            upgrade_url_et.addTextChangedListener(upgradeUrlWatcher);
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        // Only results for PermissionHelper.INSTANCE.getREQUEST_CODE() are handled. Any other request code is
        // ignored.
        if (requestCode == PermissionHelper.INSTANCE.getREQUEST_CODE()) {
            // If the permission is granted the scanner opens; otherwise the retry dialog reuses
            // the same request code, so a retry is answered back into this method.
            if (permissionHelper.hasPermissionsChecked(this, permissions)) {
                startCaptureActivity();
            } else {
                permissionHelper.showRetryPermissionDialog(this, permissions, PermissionHelper.INSTANCE.getREQUEST_CODE(), getString(R.string.no_permissions_camera), getString(R.string.rationale_ask_ok), getString(R.string.rationale_ask_cancel));
            }
        }
    }

    /**
     * Checking first skips the system prompt when the permission is already held; a requested
     * result arrives in onRequestPermissionsResult.
     */
    public void requestCameraPermission() {
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        String[] permissions = AppConstants.CAMERA_PERMISSIONS;
        if (permissionHelper.hasPermissionsChecked(this, permissions)) {
            startCaptureActivity();
        } else {
            permissionHelper.requestPermissions(this, permissions);
        }
    }

    public final void startCaptureActivity() {
        Intent intent = new Intent();
        intent.setClass(ManualUpgradeNewActivity.this, CaptureActivity.class);
        // Request code 0 is the only case onActivityResult handles.
        startActivityForResult(intent, 0);
    }


    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtils.setStatusBarColor(this, R.color.back_color_transparent);
    }

    @Override
    public void finish() {
        super.finish();
        // Calling overridePendingTransition right after super.finish sets the exit animation; this
        // applies to every finish here, including after a progress screen is launched.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_upgrade_new);
        ButterKnife.bind(this);
        // initListeners reads views that ButterKnife.bind has just filled, so it must run after
        // bind.
        initListeners();
    }

    public final void initListeners() {
        upgrade_url_et.addTextChangedListener(upgradeUrlWatcher);
        // a mostly vertical swipe down on the handle closes the page
        ivDownSlidingLine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Raw coordinates are relative to the screen, so movement of the handle view
                // itself does not skew the distances.
                float x_ = event.getRawX();
                float y_ = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        upX = x_;
                        upY = y_;
                        // Example: a touch going down at (200,300) and up at (230,400) gives dx 30
                        // ≤ 50 and dy 100 ≥ 80, so the screen closes; an up at (260,400) gives dx
                        // 60, so nothing happens. Upward drags and drags under 80 px are ignored.
                        if (Math.abs(upX - downX2) > 50) {
                            break;
                        }
                        if (upY - downY2 >= 80) {
                            finish();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        downX2 = x_;
                        downY2 = y_;
                        break;
                }
                // Returning true consumes ACTION_DOWN; without that the view would not receive the
                // matching ACTION_UP.
                return true;
            }
        });
    }

    @OnClick({R.id.iv_manual_exit, R.id.view_blank})
    public void onIvManualExitClicked() {
        finish();
    }

    @OnClick(R.id.scan_qrcode_btn)
    public void onClickScan_qrcode_btn(View view) {
        requestCameraPermission();
    }

    public boolean isFirstLaunch = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isFirstLaunch = false;
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    String urlResult = data.getStringExtra("urlResult");
                    if (urlResult != null) {
                        // setText fires upgradeUrlWatcher, which enables the upgrade button for a
                        // non-empty scan result.
                        upgrade_url_et.setText(urlResult);
                        Logger.e("UPgradeListActivity    onActivityResult   urlResult:" + urlResult);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.manual_upgrade_btn)
    public void onClickManual_upgrade_btn(View view) {
        String url = upgrade_url_et.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.getInstance().showCustomRes(R.string.please_enter_upgrade_url);
            return;
        }
        if (url.lastIndexOf("/") == -1 || url.lastIndexOf(".") == -1) {
            ToastUtils.getInstance().showCustom(getString(R.string.wrong_url_format));
            return;
        }
        if (url.lastIndexOf("/") > url.lastIndexOf(".")) {
            ToastUtils.getInstance().showCustom(getString(R.string.wrong_url_format));
            return;
        }
        // Only URLs whose prefix is http pass; https URLs already pass through that prefix.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            ToastUtils.getInstance().showCustom(getString(R.string.wrong_url_format));
            return;
        }
        //是否 f1固件
        int upgradeF1 = -1;
        // Names containing dory or DORY get 100. Names containing F1, f1, M2, m2 or chasing_rc get
        // 101. Anything else is rejected. Dory is tested first, so a URL that contains both dory
        // and f1 gets 100.
        if (!url.contains("dory") && !url.contains("DORY")) {
            if (!url.contains("F1") && !url.contains("f1") && !url.contains("M2") && !url.contains("m2") && !url.contains("chasing_rc")) {
                ToastUtils.getInstance().showCustom(getString(R.string.wrong_url_format));
                return;
            } else {
                upgradeF1 = 101;
            }
        } else {
            upgradeF1 = 100;
        }
        // chasing_rc is tested before "ap" and "rov", so such URLs always go to
        // F1UpgradeProgressActivity as CHASING_RC, whatever else they contain.
        if (url.contains("chasing_rc")) {
            Intent intentE = new Intent(this, F1UpgradeProgressActivity.class);
            intentE.putExtra("urlResult", url);
            intentE.putExtra("upgradeType", "CHASING_RC");
            intentE.putExtra("from", 0);
            startActivity(intentE);
            finish();
        } else if (url.contains("ap")) {
            Intent intentE;
            if (upgradeF1 == 100) {
                intentE = new Intent(this, UpgradeProgressActivity.class);
            } else {
                intentE = new Intent(this, F1UpgradeProgressActivity.class);

            }
            intentE.putExtra("urlResult", url);
            // An M2 URL on the AP path is sent as DEV_HANDLER instead of DEV_AP.
            if (url.contains("M2") || url.contains("m2")) {
                intentE.putExtra("upgradeType", "DEV_HANDLER");
            } else {
                intentE.putExtra("upgradeType", "DEV_AP");
            }
            // Every launch path here sends "from" as 0.
            intentE.putExtra("from", 0);
            startActivity(intentE);
            finish();
        } else if (url.contains("rov")) {
            Intent intentE;
            if (upgradeF1 == 100) {
                intentE = new Intent(this, UpgradeProgressActivity.class);
            } else {
                intentE = new Intent(this, F1UpgradeProgressActivity.class);

            }
            intentE.putExtra("urlResult", url);
            intentE.putExtra("upgradeType", "DEV_ROV");
            intentE.putExtra("from", 0);
            startActivity(intentE);
            finish();
        } else {
            ToastUtils.getInstance().showCustomRes(R.string.wrong_url_format);
        }
    }

}
