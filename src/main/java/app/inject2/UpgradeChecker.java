/*
 * Decides whether the app or a connected unit's firmware needs an upgrade and reports this through
 * an EventBus, a LiveData state and an upgrade activity. App checks start at onCameraDetected,
 * which runs AppVersionFetcher inline; its answer returns through onAppVersionLoaded, which either
 * launches AppUpgradeActivity or posts 1 to upgradeState. Firmware checks start at
 * fetchFirmwareVersionAsync, whose FirmwareVersionFetcher runs on an executor, caches results in
 * the injected stores and hands each one back on the main looper to onFirmwareVersionLoaded. That
 * method compares against static AppConfig version fields, and the constructor must finish
 * injection first, since eventBus and both stores are set only there.
 */
package app.inject2;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.config3.AppConfig;
import app.di2.AppComponent;
import app.config3.AppSettings;
import app.model.TaggedValue;
import app.response.ResponseBean2;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.upgrade.AppUpgradeActivity;
import com.evmedor.seltalio.upgrade.bean.FirmwareOnlineVersionBean;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.upgrade.bean.OnlineAPPVersion;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ExecutorManager;
import com.evmedor.seltalio.utils.ToastUtils;
import com.google.gson.Gson;
import device.CameraDevice2;
import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

public class UpgradeChecker {

    /**
     * Failure and no-upgrade outcomes post 1 here through postValue, so writers may be on any
     * thread while observers receive the value on the main thread; every post in these files is 1.
     */
    public MutableLiveData<Integer> upgradeState = new MutableLiveData<>();
    /**
     * Set by AppVersionFetcher just before onAppVersionLoaded runs; it may be null when the
     * response carried no data.
     */
    public OnlineAPPVersion onlineAppVersion;
    /**
     * Application context from the constructor; startAppUpgradeActivity and the locale test in
     * onFirmwareVersionLoaded use it.
     */
    public Context context;

    /**
     * Receives every upgrade TaggedValue event; it stays null until serviceComponent.inject runs
     * in the constructor.
     */
    @Inject
    public EventBus eventBus;

    /**
     * Holds the cache for non-Dory firmware results and the checkStorageState call that both fetch
     * paths make before a request.
     */
    @Inject
    public StationManager firmwareStore;
    /**
     * Only its firmwareVersions LiveData is used in these files, as the cache for Dory_AP and
     * Dory_ROV results.
     */
    @Inject
    public FirmwareStatusManager appVersionStore;

    /**
     * Lets the up-to-date toast show once per instance: the first no-upgrade result clears the
     * flag, and later ones stay silent.
     */
    public boolean upToDateShown = true;

    /**
     * Builds the service component from the app-wide component and injects this instance; the
     * upgradeState initializer has already run by then.
     */
    public UpgradeChecker() {
        context = App.getAppContext();
        AppComponent component = App.getAppComponent();
        FirmwareStatusComponent serviceComponent = ServiceInjector.newBuilder()
                .setComponent(component)
                .build();
        serviceComponent.inject(this);
    }

    @Deprecated
    public void checkFirmwareUpgrade() {
        Logger.i("FirmwareUPgrade 检测升级版本 开始检测");
        // 100: Dory, 101/102: F1
        if (AppSettings.getLastConnectModel() == 100) {
            String apName = AppConfig.apMode;
            String rovName = AppConfig.rovModeName;
            Logger.i("FirmwareUPgrade 检测升级版本成功 开始检测 dory");
            Map<String, FirmwareOnlineVersionBean.FirwareBean> firwareBean = Collections.emptyMap();
            if (firwareBean == null) return;
            FirmwareOnlineVersionBean.FirwareBean ap = firwareBean.get(!TextUtils.isEmpty(AppConfig.legacyUser) ? AppConfig.legacyUser : apName);
            FirmwareOnlineVersionBean.FirwareBean rov = firwareBean.get(!TextUtils.isEmpty(AppConfig.legacyKey) ? AppConfig.legacyKey : rovName);
            // Compatibility gate: when AppUtils.compareVersion of AppConfig.uiMode against the
            // installed version name is positive, a toast is shown and no flag or event follows.
            // The tokenString gate below works the same way.
            if (AppUtils.compareVersion(AppConfig.uiMode, getAppVersionName(App.getAppContext())) > 0) {
                ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                return;
            }
            if (AppUtils.compareVersion(AppConfig.tokenString, getAppVersionName(App.getAppContext())) > 0) {
                ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                return;
            }
            //检测固件升级版本
            if (!TextUtils.isEmpty(AppConfig.cameraModel) && rov != null && !TextUtils.isEmpty(rov.getVersion())
                    && AppUtils.versionToNumber(rov.getVersion()) > AppUtils.versionToNumber(AppConfig.cameraModel)) {
                // The static flag is only ever set to true in these files, so one newer entry
                // leaves it raised.
                AppConfig.doryUpgradeFlag = true;
                // mustUpdate is a string that counts as true only when Boolean.parseBoolean
                // accepts it; in that case the mandatory event is posted instead of the ordinary
                // one.
                if (!TextUtils.isEmpty(rov.getMustUpdate()) && Boolean.parseBoolean(rov.getMustUpdate())) {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.rov"));
                } else {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade"));
                }
            }
            if (!TextUtils.isEmpty(AppConfig.deviceModel) && ap != null && !TextUtils.isEmpty(ap.getVersion())
                    && AppUtils.versionToNumber(ap.getVersion()) > AppUtils.versionToNumber(AppConfig.deviceModel)) {
                AppConfig.doryUpgradeFlag = true;
                if (!TextUtils.isEmpty(ap.getMustUpdate()) && Boolean.parseBoolean(ap.getMustUpdate())) {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap"));
                } else {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade"));
                }
            }

        } else if (AppSettings.getLastConnectModel() == 101
                || AppSettings.getLastConnectModel() == 102) {
            Logger.i("FirmwareUPgrade 检测升级版本成功 开始检测 f1");
            Map<String, FirmwareOnlineVersionBean.FirwareBean> firwareBean = Collections.emptyMap();
            if (firwareBean == null) {
                return;
            }
            String f1ap = AppConfig.f1ApDevCode;
            String f1udg = AppConfig.f1RovDevCode;
            String f1rc = AppConfig.f1Rc3DevCode;
            // The legacy overrides replace only the AP and ROV keys; the RC key always comes from
            // f1Rc3DevCode.
            f1ap = !TextUtils.isEmpty(AppConfig.legacyUser) ? AppConfig.legacyUser : f1ap;
            f1udg = !TextUtils.isEmpty(AppConfig.legacyKey) ? AppConfig.legacyKey : f1udg;
            FirmwareOnlineVersionBean.FirwareBean ap = firwareBean.get(f1ap);
            FirmwareOnlineVersionBean.FirwareBean udg = firwareBean.get(f1udg);
            FirmwareOnlineVersionBean.FirwareBean rc = firwareBean.get(f1rc);
            if (AppUtils.compareVersion(AppConfig.uiMode, getAppVersionName(App.getAppContext())) > 0) {
                ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                return;
            }
            if (AppUtils.compareVersion(AppConfig.tokenString, getAppVersionName(App.getAppContext())) > 0) {
                ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                return;
            }
            if (AppUtils.compareVersion(AppConfig.mapZoomLevel, getAppVersionName(App.getAppContext())) > 0) {
                ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                return;
            }

            //检测固件升级版本
            if (!TextUtils.isEmpty(AppConfig.cameraModel) && udg != null && !TextUtils.isEmpty(udg.getVersion())
                    && AppUtils.versionToNumber(udg.getVersion()) > AppUtils.versionToNumber(AppConfig.cameraModel)) {
                AppConfig.f1UpgradeFlag = true;
                if (!TextUtils.isEmpty(udg.getMustUpdate()) && Boolean.parseBoolean(udg.getMustUpdate())) {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.rov"));
                } else {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade"));
                }
            }

            if (!TextUtils.isEmpty(AppConfig.deviceModel) && ap != null && !TextUtils.isEmpty(ap.getVersion())
                    && AppUtils.versionToNumber(ap.getVersion()) > AppUtils.versionToNumber(AppConfig.deviceModel)) {
                AppConfig.f1UpgradeFlag = true;
                if (!TextUtils.isEmpty(ap.getMustUpdate()) && Boolean.parseBoolean(ap.getMustUpdate())) {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap"));
                } else {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade"));
                }
            }
            if (!TextUtils.isEmpty(AppConfig.imagePath) && rc != null && !TextUtils.isEmpty(rc.getVersion())
                    && AppUtils.versionToNumber(rc.getVersion()) > AppUtils.versionToNumber(AppConfig.imagePath)) {
                AppConfig.f1UpgradeFlag = true;
                if (!TextUtils.isEmpty(rc.getMustUpdate()) && Boolean.parseBoolean(rc.getMustUpdate())) {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.f1.rc", rc));
                } else {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.f1.handle.upgrade"));
                }
            }
        }
    }

    /**
     * Reads versionName from this package's own PackageInfo; if the package lookup fails, it
     * returns the empty string it started with.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Runs on the main looper through PostFirmwareUpdate, so devCode holds the fetcher's type
     * string. AppSettings.getLastConnectModel picks the outer branch and devCode the inner one. A
     * null result, an unmatched devCode or any other model returns with no toast, flag or event.
     * Each matched branch first gates on app compatibility, then compares the online version with
     * a local AppConfig version.
     */
    public void onFirmwareVersionLoaded(String devCode, NewFirmwareOnlineVersionBean resultResp) {
        Logger.i("FirmwareUPgrade 检测升级版本 开始检测");
        if (AppSettings.getLastConnectModel() == 100) {
            if (resultResp == null) return;
            Logger.i("FirmwareUPgrade 检测升级版本成功 开始检测 dory");
            String apName = AppConfig.apMode;
            String rovName = AppConfig.rovModeName;
            // For model 100, devCode is matched against AppConfig.apMode and rovModeName, the same
            // fields FirmwareVersionFetcher uses as the Dory default codes.
            if (devCode.equals(apName)) {
                if (AppUtils.compareVersion(AppConfig.tokenString, getAppVersionName(App.getAppContext())) > 0) {
                    ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                    return;
                }
                // Both versions go through AppUtils.versionToNumber, and an upgrade is signalled
                // only when the online number is strictly greater. Equal versions, or a blank
                // local or online version, post nothing.
                if (!TextUtils.isEmpty(AppConfig.deviceModel) && !TextUtils.isEmpty(resultResp.getVersion())
                        && AppUtils.versionToNumber(resultResp.getVersion()) > AppUtils.versionToNumber(AppConfig.deviceModel)) {
                    AppConfig.doryUpgradeFlag = true;
                    // Boolean.parseBoolean is true only for "true" in any letter case, so a force
                    // of "TRUE" posts the mandatory event, while "1" or "yes" posts the ordinary
                    // one.
                    if (!TextUtils.isEmpty(resultResp.getForce()) && Boolean.parseBoolean(resultResp.getForce())) {
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap"));
                    } else {
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade"));
                    }
                }
            } else if (devCode.equals(rovName)) {
                if (AppUtils.compareVersion(AppConfig.uiMode, getAppVersionName(App.getAppContext())) > 0) {
                    ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                    return;
                }
                if (!TextUtils.isEmpty(AppConfig.cameraModel) && !TextUtils.isEmpty(resultResp.getVersion())
                        && AppUtils.versionToNumber(resultResp.getVersion()) > AppUtils.versionToNumber(AppConfig.cameraModel)) {
                    AppConfig.doryUpgradeFlag = true;
                    if (!TextUtils.isEmpty(resultResp.getForce()) && Boolean.parseBoolean(resultResp.getForce())) {
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.rov"));
                    } else {
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade"));
                    }
                }
            }
        } else if (AppSettings.getLastConnectModel() == 101
                || AppSettings.getLastConnectModel() == 102) {
            Logger.i("FirmwareUPgrade 检测升级版本成功 开始检测 f1");

            if (resultResp == null) {
                return;
            }

            // F1 and CF units share these branches: the AP pair is compared with deviceModel and
            // the ROV pair with cameraModel.
            if (devCode.equals("F1_AP") || devCode.equals("CF_AP")) {

                if (AppUtils.compareVersion(AppConfig.tokenString, getAppVersionName(App.getAppContext())) > 0) {
                    ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                    return;
                }

                if (!TextUtils.isEmpty(AppConfig.deviceModel) && !TextUtils.isEmpty(resultResp.getVersion())
                        && AppUtils.versionToNumber(resultResp.getVersion()) > AppUtils.versionToNumber(AppConfig.deviceModel)) {
                    AppConfig.f1UpgradeFlag = true;
                    if (!TextUtils.isEmpty(resultResp.getForce()) && Boolean.parseBoolean(resultResp.getForce())) {
                        // the homes' forced-upgrade dialogs read the text and version from here
                        AppConfig.gpsSourceName = AppUtils.isChineseLocale(context) ? resultResp.getDesc() : resultResp.getDescEn();
                        AppConfig.pendingVersion = resultResp.getVersion();
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.ap"));
                    } else {
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.ap.upgrade"));
                    }
                }
            } else if (devCode.equals("F1_ROV") || devCode.equals("CF_ROV")) {
                if (AppUtils.compareVersion(AppConfig.uiMode, getAppVersionName(App.getAppContext())) > 0) {
                    ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                    return;
                }
                if (!TextUtils.isEmpty(AppConfig.cameraModel) && !TextUtils.isEmpty(resultResp.getVersion())
                        && AppUtils.versionToNumber(resultResp.getVersion()) > AppUtils.versionToNumber(AppConfig.cameraModel)) {
                    AppConfig.f1UpgradeFlag = true;
                    if (!TextUtils.isEmpty(resultResp.getForce()) && Boolean.parseBoolean(resultResp.getForce())) {
                        // ROV forced results use their own pair of fields, testHostAddress and
                        // rovMode, so they do not overwrite the AP text and version in
                        // gpsSourceName and pendingVersion.
                        AppConfig.testHostAddress = AppUtils.isChineseLocale(context) ? resultResp.getDesc() : resultResp.getDescEn();
                        AppConfig.rovMode = resultResp.getVersion();
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.rov"));
                    } else {
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.rov.upgrade"));
                    }
                }
            } else if (devCode.equals("F1_RC3")) {
                if (AppUtils.compareVersion(AppConfig.mapZoomLevel, getAppVersionName(App.getAppContext())) > 0) {
                    ToastUtils.getInstance().showCustomRes(R.string.compatibleappversion_high);
                    return;
                }
                if (!TextUtils.isEmpty(AppConfig.imagePath) && !TextUtils.isEmpty(resultResp.getVersion())
                        && AppUtils.versionToNumber(resultResp.getVersion()) > AppUtils.versionToNumber(AppConfig.imagePath)) {
                    AppConfig.f1UpgradeFlag = true;
                    if (!TextUtils.isEmpty(resultResp.getForce()) && Boolean.parseBoolean(resultResp.getForce())) {
                        // Only this mandatory RC event carries the whole result bean as its
                        // payload; the other events carry the tag alone.
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.upgrade.mandatory.f1.rc", resultResp));
                    } else {
                        eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.f1.handle.upgrade"));
                    }
                }
            }
        }
    }

    /**
     * A null result does nothing, not even a state post. Otherwise the server code is checked
     * first against the user's ignored code and then against the installed code. Example: ignored
     * 30 and server 30 returns at once; ignored 0, server 31 and installed 29 open the upgrade
     * screen; server 29 and installed 29 post 1 and show the toast once.
     */
    public void onAppVersionLoaded(OnlineAPPVersion result) {
        if (result != null) {
            int appVersionCode = result.getAppVersionCode();
            int ignoreAppVersionCode = AppSettings.getIgnoreAppVersionCode();
            Logger.i("检查升级result不是空。。。。。。。。。。");
            // The string form of an int is never empty, so this test rests on the comparison
            // alone: a server code at or below the ignored one ends the check silently.
            if (!TextUtils.isEmpty(ignoreAppVersionCode + "") && appVersionCode <= ignoreAppVersionCode) {
                Logger.i("检查升级result不是空。。。。。。。。。。");
                return;
            }
            int versionCodeNum = AppUtils.getVersionCode(App.getAppContext());
            Logger.i("检查升级 版本号打印versioncode " + versionCodeNum + " appversionCode " + appVersionCode);

            if (appVersionCode > versionCodeNum) {
                String systemLanVersion = "";
                // This uses the default Locale's language, so any zh region gets the Chinese text
                // and every other language gets the English text.
                String language = Locale.getDefault().getLanguage();
                if (language.equals(new Locale("zh").getLanguage())) {
                    systemLanVersion = result.getDescCN();
                } else {
                    systemLanVersion = result.getDescEN();
                }
                // Extras are read by AppUpgradeActivity under the key names fixed in
                // startAppUpgradeActivity, so the two must change together.
                startAppUpgradeActivity(appVersionCode, result.getAppVersion(), result.getMustUpdateVerCode(), result.getSize(), result.getUrl(), systemLanVersion);
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.upgrade.util.UpgradeEvent.app.upgrade"));
            } else {
                // No newer build posts the same 1 that failure paths post, so observers cannot
                // tell this case from a failed check by the state alone.
                upgradeState.postValue(1);
                if (upToDateShown) {
                    upToDateShown = false;
                    ToastUtils.getInstance().showCustomRes(R.string.up_to_date);
                }
            }
        }
    }

    /**
     * Packs the version data as intent extras under fixed keys. Android requires
     * FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity context, such as the
     * application context set in the constructor.
     */
    public final void startAppUpgradeActivity(int appVersionCode, String appVersion, int mustUpdateVerCode, String size,
                                              String url, String desc) {
        Intent intent = new Intent();
        intent.setClass(context, AppUpgradeActivity.class);
        intent.putExtra("appVersionCode", appVersionCode);
        intent.putExtra("appVersion", appVersion);
        intent.putExtra("mustUpdateVerCode", mustUpdateVerCode);
        intent.putExtra("appSize", size);
        intent.putExtra("appUrl", url);
        intent.putExtra("appDesc", desc);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Posts 1 for a failed check; the device argument is not read.
     */
    public void onUpgradeCheckFailed(CameraDevice2 device) {
        upgradeState.postValue(1);
    }

    /**
     * Asks the cloud for the newest app version over the given network, on the caller's thread;
     * the answer goes to onAppVersionLoaded.
     */
    public void onCameraDetected(CameraDevice2 device) {
        new AppVersionFetcher(this, device).run();
    }

    /**
     * Flattens a FirmwareOnlineVersionBean into a new map keyed by fixed device-name strings, one
     * entry per getter. A null input yields an empty map, and a getter returning null is stored as
     * a null value, which HashMap allows.
     */
    public final Map<String, FirmwareOnlineVersionBean.FirwareBean> buildFirmwareMap(FirmwareOnlineVersionBean firmwareResult) {
        Map<String, FirmwareOnlineVersionBean.FirwareBean> firmwareMap = new HashMap<>();
        if (firmwareResult == null) {
            return firmwareMap;
        }
        firmwareMap.put("3.7.0", firmwareResult.getAp370());
        firmwareMap.put("3.8.0", firmwareResult.getRov380());

        firmwareMap.put("dory_rov", firmwareResult.getRovDory());
        firmwareMap.put("dory_ap", firmwareResult.getDoryAp());

        firmwareMap.put("CHASING F1 AP", firmwareResult.getF1Ap());
        firmwareMap.put("CHASING F1 RC", firmwareResult.getF1Handler());
        firmwareMap.put("CHASING F1 ROV", firmwareResult.getF1Rov());
        return firmwareMap;
    }

    /**
     * Returns at once. Results come back only through the stores and onFirmwareVersionLoaded on
     * the main looper, and no failure is reported to the caller.
     */
    public void fetchFirmwareVersionAsync(CameraDevice2 cameraDevice, String devCode, String type, String version) {
        ExecutorManager.getInstance().execute(new FirmwareVersionFetcher(this, version, devCode, type, cameraDevice));
    }

    /**
     * Blocks the calling thread on the request, and Android rejects network calls on the main
     * thread, so this must run on a worker. Any empty argument ends it before the storage check or
     * network access.
     */
    @Deprecated
    public void fetchFirmwareVersion(CameraDevice2 cameraDevice, String devCode, String type, String version) {
        Logger.i("FirmwareUPgrade 检测升级版本------->");
        if (TextUtils.isEmpty(devCode)
                || TextUtils.isEmpty(type)
                || TextUtils.isEmpty(version)) {
            return;
        }
        firmwareStore.checkStorageState();
        String path;
        // isGpsSupported selects the test endpoint, as it does in AppVersionFetcher.
        if (AppConfig.isGpsSupported) {
            path = AppConfig.apiBaseUrl + "app/get-firmware-version-test";
        } else {
            path = AppConfig.apiBaseUrl + "app/get-firmware-version";
        }
        Logger.d("FirmwareUPgrade 获取URL:" + path);
        try {
            URL url = new URL(path);
            HttpsURLConnection connection = (HttpsURLConnection) cameraDevice.openConnection(url);
            // The inner finally disconnects whether the body is read or an exception leaves the
            // block; the outer catches only log.
            try {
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
                ResponseBean2<Map<String, FirmwareOnlineVersionBean.FirwareBean>> response =
                        gson.fromJson(resultToken,
                                new TypeToken<ResponseBean2<Map<String, FirmwareOnlineVersionBean.FirwareBean>>>() {
                                }.getType());
                if (response == null) {
                    Logger.i("FirmwareUPgrade 检测升级版本成功-------> result 为空！！！");
                    return;
                }
                Map<String, FirmwareOnlineVersionBean.FirwareBean> firmwareDataBase = response.getData();
                Logger.i("FirmwareUPgrade 检测升级版本成功------->" + response.getStatus());
                // A present data map triggers checkFirmwareUpgrade. A non-200 code, a null
                // response or null data ends quietly with no state post.
                if (response.getData() != null) {
                    checkFirmwareUpgrade();
                }
            }
            } finally {
                connection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Logger.i("FirmwareUPgrade 网络更新------>1 " + e.getMessage());
        } catch (ProtocolException e) {
            e.printStackTrace();
            Logger.i("FirmwareUPgrade 网络更新------>1 " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Logger.i("FirmwareUPgrade 网络更新------>2 " + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Logger.i("FirmwareUPgrade 网络更新------>3 " + e.getMessage());
        }

    }
}
