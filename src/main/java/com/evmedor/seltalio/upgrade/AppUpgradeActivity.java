/*
 * Shows an app-upgrade dialog built from intent extras, and finishes at once if no version code is
 * given. A forced update is set when the installed version code is below mustUpdateVerCode, and it
 * makes the dialog non-cancellable. The Yes button checks storage permission and then downloads
 * the APK with OkGo, tagged with this activity so onDestroy cancels it. Download progress is shown
 * in the Yes button text. When the download ends, the APK is installed if this activity is on top,
 * or a RecordBean event is posted otherwise. dismissAllowed stops Yes from starting a second
 * download while one is running.
 */
package com.evmedor.seltalio.upgrade;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import app.base.BaseActivity;
import app.config3.AppConstants;
import app.config3.AppSettings;
import app.model.RecordBean;
import app.upgrade2.UpgradeInstaller;

import butterknife.ButterKnife;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.PermissionHelper;
import com.evmedor.seltalio.utils.ScreenUtils2;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class AppUpgradeActivity extends BaseActivity {

    /**
     * Points to the expected download path until a finished download replaces it with the returned
     * file.
     */
    public File apkFile;
    public boolean mustUpdate;

    public String apkUrl;

    public UpgradeDialog upgradeDialog;
    public boolean skipVersion;

    public int versionCode;

    public String apkSize;

    public String updateDesc;

    public String versionName;
    
    public int screenWidth;
    public boolean landscape;

    /**
     * Gates starting a download from the Yes button. It is false while downloading and true again
     * after an error.
     */
    public boolean dismissAllowed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        screenWidth = ScreenUtils2.getScreenWidth(this);
        // For any other orientation value, landscape keeps its default false.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
        }

        Intent intent = getIntent();
        versionCode = intent.getIntExtra("appVersionCode", 0);
        versionName = intent.getStringExtra("appVersion");
        int mustVersionCode = intent.getIntExtra("mustUpdateVerCode", 0);

        apkSize = intent.getStringExtra("appSize");
        apkUrl = intent.getStringExtra("appUrl");
        updateDesc = intent.getStringExtra("appDesc");
        if (updateDesc != null) {
            updateDesc = AppUtils.decodeLineBreaks(updateDesc);
        }
        // A missing extra also reads as 0, so the screen closes before any file or dialog is set
        // up.
        if (versionCode == 0) {
            finish();
            return;
        }

        // Uses the same directory and last-path-segment name as the FileCallback, so this path
        // matches where a download is written.
        apkFile = new File(AppConstants.UPDATE_DOWNLOAD_DIR, AppUtils.getLastPathSegment(apkUrl));
        // For example, installed code 40 and required code 42 make the update forced. A missing
        // extra gives 0, so the update is never forced.
        mustUpdate = UpgradeInstaller.getVersionCode(App.getAppContext()) < mustVersionCode;
        showUpgradeDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any download still running under this activity's tag.
        OkGo.getInstance().cancelTag(this);
    }

    public void requestStoragePermission() {
        if (PermissionHelper.INSTANCE.hasRequiredPermissions(this)) {
            // Set before the request starts, so repeated Yes taps do not start more downloads.
            dismissAllowed = false;
            downloadApk();
        } else {
            Toast.makeText(this, getString(R.string.no_external_permission), Toast.LENGTH_SHORT).show();
            PermissionHelper.INSTANCE.requestStoragePermissions(this);
        }
    }

    public final void downloadApk() {
        ((GetRequest<File>) OkGo.<File>get(apkUrl).tag(this))
                .execute(new FileCallback(AppConstants.UPDATE_DOWNLOAD_DIR, AppUtils.getLastPathSegment(apkUrl)) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        apkFile = response.body();
                        // Installs directly only when this activity is in front, and otherwise
                        // hands the file on through EventBus.
                        if (App.isTopActivity("com.evmedor.seltalio.upgrade.AppUpgradeActivity")) {
                            upgradeDialog.setYesText(getString(R.string.install));
                            UpgradeInstaller.installApk(apkFile);
                        } else {
                            RecordBean recordBean = new RecordBean(15);
                            recordBean.setData(apkFile);
                            org.greenrobot.eventbus.EventBus.getDefault().post(recordBean);
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        upgradeDialog.setYesText(getString(R.string.download_error));
                        // Lets the user retry from the Yes button.
                        dismissAllowed = true;
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // The fraction runs from 0 to 1, so 0.437 is shown as "43%".
                        upgradeDialog.setYesText(String.valueOf((int) (progress.fraction * 100)) + "%");
                    }
                });
    }

    public final void showUpgradeDialog() {
        upgradeDialog = new UpgradeDialog(this, mustUpdate, screenWidth, landscape);
        upgradeDialog.setCanceledOnTouchOutside(false);
        // Only an optional update can be cancelled.
        if (!mustUpdate) {
            upgradeDialog.setOnCancelListener(dialog -> dialog.dismiss());
            upgradeDialog.setMessage(getString(R.string.new_version) + versionName
                    + getString(R.string.apk_size) + apkSize + getString(R.string.update_description) + updateDesc + "\n");
        } else {
            upgradeDialog.setMessage(getString(R.string.new_version) + versionName + getString(R.string.apk_size) + apkSize + "\n" +
                    getString(R.string.mustUDStr) + getString(R.string.update_description) + updateDesc + "\n");
            upgradeDialog.setCancelable(false);
        }
        upgradeDialog.show();
        upgradeDialog.setNoListener(v -> {
            if (!mustUpdate) {
                // The checkbox sets skipVersion, and this records the offered versionCode through
                // setIgnoreAppVersionCode.
                if (skipVersion) {
                    AppSettings.setIgnoreAppVersionCode(versionCode);
                }
                upgradeDialog.dismiss();
                finish();
            } else {
                Toast.makeText(this, R.string.mustUDStr, Toast.LENGTH_LONG).show();
            }
        });

        upgradeDialog.setYesListener(v -> {
            // Install is offered only after a successful download has set the install label and
            // the file exists. Because dismissAllowed stays false after success, the lines below
            // do not download again.
            if (upgradeDialog.getYesText().equals(getString(R.string.install)) && apkFile.exists()) {
                UpgradeInstaller.installApk(apkFile);
            }
            if (dismissAllowed) {
                requestStoragePermission();
            }
        });
        upgradeDialog.setCheckedListener((buttonView, isChecked) -> skipVersion = isChecked);
    }
}
