/*
 * Lets the user type or scan a firmware download URL and starts the matching upgrade screen for
 * it. A text watcher enables the upgrade button only while the field has text. The click handler
 * checks the URL's shape, picks a target type from model substrings, then picks the progress
 * activity and `upgradeType` extra from component substrings, passing `from` 0. Scanning first
 * checks camera permission: if it is missing, the permission callback starts `CaptureActivity`
 * once it is granted, and the scan result is written back into the field. A downward swipe, the
 * exit icon or the blank area closes the screen with a bottom slide animation.
 */
package com.evmedor.seltalio.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.config3.AppConstants;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.PermissionHelper;
import com.evmedor.seltalio.utils.ToastUtils;

import com.orhanobut.logger.Logger;

import zxing.activity.CaptureActivity;

/**
 * 手动升级页面
 */
public class ManualUpgradeActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {


    @BindView(R.id.et_upgrade_url)
    EditText upgrade_url_et;
    @BindView(R.id.manual_upgrade_btn)
    TextView manualUpgradeBtn;
    @BindView(R.id.iv_down_sliding_line)
    ImageView ivDownSlidingLine;

    /**
     * Keeps the upgrade button's enabled state in step with whether the URL field has any text.
     */
    public TextWatcher urlTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher detaches itself during the update and re-attaches afterwards, so it ends
            // up registered once. Only the button state changes here, not the field's text.
            upgrade_url_et.removeTextChangedListener(urlTextWatcher);
            // Whitespace-only input counts as non-empty here, so the button is enabled. The click
            // handler trims the URL and shows the "please enter" toast for that case.
            if ("".equals(upgrade_url_et.getText().toString())) {
                manualUpgradeBtn.setEnabled(false);
            } else {
                manualUpgradeBtn.setEnabled(true);
            }
            upgrade_url_et.addTextChangedListener(urlTextWatcher);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_upgrade);
        ButterKnife.bind(this);
        setupListeners();
    }

    public final void setupListeners() {
        upgrade_url_et.addTextChangedListener(urlTextWatcher);

        // 向下滑动关闭页面
        ivDownSlidingLine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Raw screen coordinates are used, so the distance measured does not depend on
                // where the small handle view sits.
                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = x;
                        touchDownY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        touchUpX = x;
                        touchUpY = y;
                        // Closes only for a mostly vertical downward drag: at most 50 px sideways
                        // and at least 80 px down. For example, down at (200,100) and up at
                        // (230,190) gives dx 30 and dy 90, so the screen finishes. An upward drag
                        // gives a negative dy and never closes it.
                        if (Math.abs(touchUpX - touchDownX) <= 50 && (touchUpY - touchDownY) >= 80) {
                            finish();
                        }
                        break;
                }
                // Returning true consumes ACTION_DOWN. Without that, the view would not receive
                // the later ACTION_UP that the swipe check needs.
                return true;
            }
        });
    }

    @OnClick(R.id.manual_upgrade_btn)
    public void onClickManual_upgrade_btn(View view) {
        String url = upgrade_url_et.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.getInstance().showCustomRes(R.string.please_enter_upgrade_url);
            return;
        }
        int targetType = 0;

        if ((url.lastIndexOf("/") != -1 && url.lastIndexOf(".") != -1) && (url.lastIndexOf("/") <= url.lastIndexOf("."))) {
            if (url.startsWith("http") || url.startsWith("https")){
                // Model substrings are matched only in these exact spellings. The Dory check runs
                // first, so a URL containing both "dory" and "f1" gets type 100.
                if(url.contains("dory") || url.contains("DORY")){
                    // Type 100 later selects `UpgradeProgressActivity`; type 101 selects
                    // `F1UpgradeProgressActivity`.
                    targetType = 100;
                }else if(url.contains("F1")|| url.contains("f1")|| url.contains("M2") || url.contains("m2")||url.contains("chasing_rc")){
                    targetType = 101;
                }
                else {
                    ToastUtils.getInstance()
                            .showCustom(getString(R.string.wrong_url_format));
                    return;
                }
            }else {
                ToastUtils.getInstance()
                        .showCustom(getString(R.string.wrong_url_format));
                return;
            }


        }
        else {
            ToastUtils.getInstance()
                    .showCustom(getString(R.string.wrong_url_format));
            return;
        }


        // "chasing_rc" is tested before "ap" and "rov". This URL always goes to the F1 progress
        // screen as `CHASING_RC`, whatever its target type.
        if (url.contains("chasing_rc")){

            Intent manualIntent = new Intent(ManualUpgradeActivity.this, F1UpgradeProgressActivity.class);
            manualIntent.putExtra("urlResult", url);
            manualIntent.putExtra("upgradeType", "CHASING_RC");
            //手动输入or扫描二维码
            manualIntent.putExtra("from", 0);
            startActivity(manualIntent);
            finish();

        }else if (url.contains("ap")){
            Intent manualIntent;
            if (targetType == 100){
                manualIntent = new Intent(ManualUpgradeActivity.this, UpgradeProgressActivity.class);
            }
            else {
                manualIntent = new Intent(ManualUpgradeActivity.this, F1UpgradeProgressActivity.class);
            }

            manualIntent.putExtra("urlResult", url);
            // An M2 URL that reaches the AP branch is sent as `DEV_HANDLER` instead of `DEV_AP`.
            if (url.contains("M2")||url.contains("m2")){
                manualIntent.putExtra("upgradeType", "DEV_HANDLER");

            }else {
                manualIntent.putExtra("upgradeType", "DEV_AP");
            }
            //手动输入or扫描二维码
            manualIntent.putExtra("from", 0);
            startActivity(manualIntent);
            finish();
        }else if(url.contains("rov")) {

            Intent manualIntent;
            if (targetType == 100){
                manualIntent = new Intent(ManualUpgradeActivity.this, UpgradeProgressActivity.class);
            }
            else {
                manualIntent = new Intent(ManualUpgradeActivity.this, F1UpgradeProgressActivity.class);
            }

            manualIntent.putExtra("urlResult", url);
            manualIntent.putExtra("upgradeType", "DEV_ROV");
            //手动输入or扫描二维码
            manualIntent.putExtra("from", 0);
            startActivity(manualIntent);
            finish();
        }  else {
                ToastUtils.getInstance()
                        .showCustomRes(R.string.wrong_url_format);
        }

    }

    @OnClick(R.id.scan_qrcode_btn)
    public void onClickScan_qrcode_btn(View view) {
        checkPermissionAndScan();
    }

    /**
     * With permission already held, scanning starts at once. Otherwise the scan is deferred to
     * `onRequestPermissionsResult`.
     */
    public void checkPermissionAndScan(){

        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        boolean hasPermission = permissionHelper
                .hasPermissionsChecked(this, AppConstants.CAMERA_PERMISSIONS);
        if (!hasPermission){
            //请求权限

            permissionHelper.requestPermissions(this, AppConstants.CAMERA_PERMISSIONS);
        }else {
            startCaptureActivity();
        }

    }

    public final void startCaptureActivity(){
        Intent codeIntent = new Intent();
        codeIntent.setClass(this, CaptureActivity.class);
        // Request code 0 is the value `onActivityResult` matches to recognise the scan result.
        startActivityForResult(codeIntent, 0);
    }

    public boolean initialState = true;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initialState = false;
        // Only a successful scan with request code 0 fills the field. Setting the text fires the
        // watcher, which enables the button, but the upgrade still needs a press.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String urlResult = data.getStringExtra("urlResult");

            if (urlResult != null) {
                upgrade_url_et.setText(urlResult);
                Logger.e("UPgradeListActivity    onActivityResult   urlResult:"+urlResult);
            }
        }
    }

    @OnClick({R.id.iv_manual_exit, R.id.view_blank})
    public void onIvManualExitClicked() {
        finish();
    }

    public float touchDownX;
    public float touchDownY;
    public float touchUpX;
    public float touchUpY;

    /**
     * Every close path goes through this override (swipe, exit icon, blank area, and after
     * launching a progress screen), so each one plays the bottom slide animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.v("dev","manul update---onRequestPermissionsResult");
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        // Ignores results for other request codes. The returned permissions are checked again: if
        // granted, the scanner opens; if not, a retry dialog explains that camera access is
        // needed.
        if (requestCode == PermissionHelper.INSTANCE.getREQUEST_CODE()) {
            if (permissionHelper.hasPermissionsChecked(this, permissions)) {
                startCaptureActivity();
            } else {
                permissionHelper.showRetryPermissionDialog(this, permissions, requestCode, getString(R.string.no_permissions_camera),
                        getString(R.string.rationale_ask_ok), getString(R.string.rationale_ask_cancel));
            }
        }
    }
}
