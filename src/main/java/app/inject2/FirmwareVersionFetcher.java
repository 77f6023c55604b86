/*
 * Looks up the newest firmware for one device type on a worker thread and publishes it on the main
 * looper. run resolves a device code and numeric key from the type string, queries the firmware
 * API, and accepts only a response whose data names a file. An accepted bean is put into a
 * type-keyed LiveData map and then handed to UpgradeChecker.onFirmwareVersionLoaded through
 * PostFirmwareUpdate. Both runnables go to the main looper in that order, so the cache is updated
 * before the checker reacts. Failures and rejected responses are only logged.
 */
package app.inject2;

import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.config3.AppConfig;
import app.logging.AppLogger;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import app.response.ResponseBean2;
import device.CameraDevice2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class FirmwareVersionFetcher implements Runnable {
    public final UpgradeChecker upgradeChecker;
    public final String version;
    public final String devCode;
    /**
     * One of the type strings matched in run, such as F1_AP or Dory_ROV; it picks the default
     * code, the key, the cache and later the branch in onFirmwareVersionLoaded.
     */
    public final String type;
    public final CameraDevice2 cameraDevice;

    public FirmwareVersionFetcher(UpgradeChecker upgradeChecker, String version, String devCode, String type, CameraDevice2 cameraDevice) {
        this.upgradeChecker = upgradeChecker;
        this.version = version;
        this.devCode = devCode;
        this.type = type;
        this.cameraDevice = cameraDevice;
    }

    @Override
    public void run() {
        Logger.i("FirmwareUPgrade 检测升级版本------->");
        // Without a current version there is nothing to compare, so the fetch ends silently with
        // no state or cache change.
        if (TextUtils.isEmpty(version)) {
            return;
        }

        String code = devCode;
        // An explicit devCode wins. Only an empty one falls back to the AppConfig code for the
        // type, and an unlisted type keeps the value as given.
        if (TextUtils.isEmpty(code)) {
            if (type.equals("F1_AP")) {
                code = AppConfig.f1ApDevCode;
            } else if (type.equals("F1_ROV")) {
                code = AppConfig.f1RovDevCode;
            } else if (type.equals("F1_RC3")) {
                code = AppConfig.f1Rc3DevCode;
            } else if (type.equals("CF_AP")) {
                code = AppConfig.cfApDevCode;
            } else if (type.equals("CF_ROV")) {
                code = AppConfig.cfRovDevCode;
            } else if (type.equals("Dory_AP")) {
                code = AppConfig.apMode;
            } else if (type.equals("Dory_ROV")) {
                code = AppConfig.rovModeName;
            }
        }
        // "key" query parameter per device type
        int key = -1;
        if (type.equals("F1_AP") || type.equals("F1_ROV")) {
            key = 5;
        } else if (type.equals("F1_RC3")) {
            key = 0;
        } else if (type.equals("CF_AP") || type.equals("CF_ROV")) {
            key = 6;
        } else if (type.equals("Dory_AP") || type.equals("Dory_ROV")) {
            key = 8;
        }

        // The storage check runs on this worker thread before any network access.
        upgradeChecker.firmwareStore.checkStorageState();
        // Example: type F1_AP, an empty devCode and version 1.2.0 give
        // devCode=<f1ApDevCode>&version=1.2.0&key=5 after the base URL; values are concatenated
        // exactly as given.
        String path = AppConfig.apiBaseUrl + "v1/app/firmware?" +
                "devCode=" + code + "&version=" + version + "&key=" + key;
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(path);
            connection = (HttpsURLConnection) cameraDevice.openConnection(url);
            connection.setRequestMethod("GET");
            connection.connect();
            int resultCode = connection.getResponseCode();
            if (resultCode == 200) {
                InputStream inputStream = connection.getInputStream();
                byte[] b = new byte[1024];
                int len = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    while ((len = inputStream.read(b)) > 0) {
                        bos.write(b, 0, len);
                    }
                } finally {
                    inputStream.close();
                }
                String resultToken = new String(bos.toByteArray(), "utf-8");
                bos.flush();
                bos.close();//关闭流
                inputStream.close();
                Gson gson = new Gson();
                // FirmwareVersionType carries the full generic response type to Gson, as an
                // anonymous TypeToken would.
                ResponseBean2<NewFirmwareOnlineVersionBean> response = gson.fromJson(
                        resultToken,
                        new FirmwareVersionType(this).getType());
                AppLogger.log("jdoe  getHttpOnlineFirmwareVersion2" +
                        " resultResp = " + type
                        + "  " + resultToken
                        + "  " + path);
                // A response counts only when its data names a file. A null body, missing data or
                // a blank file ends the run after logging, with no cache update and no callback.
                if (response == null || response.getData() == null
                        || TextUtils.isEmpty(response.getData().getFile())) {
                    Logger.i("FirmwareUPgrade 检测升级版本成功-------> result 为空！！！");
                    return;
                }
                final NewFirmwareOnlineVersionBean firmwareDataBase = response.getData();
                Logger.i("FirmwareUPgrade 检测升级版本成功------->" + response.getStatus());
                if (firmwareDataBase != null) {
                    // Dory types are cached in appVersionStore and all others in firmwareStore.
                    // Entries are keyed by type, so a newer result for the same type replaces the
                    // old one. The boards' fetchers run at once, so the cache is read and written
                    // on the main looper, where one board's result cannot replace another's map.
                    final MutableLiveData<Map<String, NewFirmwareOnlineVersionBean>> versions =
                            type.equals("Dory_ROV") || type.equals("Dory_AP")
                                    ? upgradeChecker.appVersionStore.firmwareVersions
                                    : upgradeChecker.firmwareStore.firmwareVersions;
                    // Handler posts to the same looper run in the order posted, so this map update
                    // lands before PostFirmwareUpdate triggers the upgrade check.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, NewFirmwareOnlineVersionBean> versionMap = versions.getValue();
                            if (versionMap == null) {
                                // The first result for a store starts a fresh HashMap; later
                                // results reuse the map already held.
                                versionMap = new HashMap<>();
                            }
                            versionMap.put(type, firmwareDataBase);
                            // The whole map is written back after the put.
                            versions.setValue(versionMap);
                        }
                    });
                    new Handler(Looper.getMainLooper()).post(
                            new PostFirmwareUpdate(this, firmwareDataBase));
                }
            }
        } catch (Exception e) {
            // Every failure is logged only, including a connection that fails the
            // HttpsURLConnection cast. A non-200 code also falls through silently; unlike
            // AppVersionFetcher, nothing here posts to upgradeState.
            AppLogger.log("jdoe  getHttpOnlineFirmwareVersion2" +
                    "  error=" + e.getMessage());
            e.printStackTrace();
            Logger.i("FirmwareUPgrade 网络更新------>1 " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
