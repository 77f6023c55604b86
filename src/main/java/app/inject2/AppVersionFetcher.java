/*
 * Fetches the newest app version from the cloud API once, on whatever thread calls run, and feeds
 * the parsed answer to the owning UpgradeChecker. On success the data is stored in
 * upgradeChecker.onlineAppVersion and then passed to onAppVersionLoaded. A non-200 code, a null
 * parse or any caught I/O failure posts 1 to upgradeState instead. The connection comes from the
 * supplied CameraDevice2 and, once opened, is disconnected in the finally block.
 */
package app.inject2;

import com.evmedor.seltalio.upgrade.bean.OnlineAPPVersion;
import app.config3.AppConfig;
import app.response.ResponseBean2;
import com.google.gson.Gson;
import device.CameraDevice2;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class AppVersionFetcher implements Runnable {
    public final UpgradeChecker upgradeChecker;
    public final CameraDevice2 cameraDevice;

    public AppVersionFetcher(UpgradeChecker upgradeChecker, CameraDevice2 cameraDevice) {
        this.upgradeChecker = upgradeChecker;
        this.cameraDevice = cameraDevice;
    }

    @Override
    public void run() {
        Logger.i("AppUPgrade 检测升级版本------->");
        String path;
        // isGpsSupported switches to the test endpoint; both endpoints share the apiBaseUrl
        // prefix.
        if (AppConfig.isGpsSupported) {
            path = AppConfig.apiBaseUrl + "v2/app/get-dory-version-test";
        } else {
            path = AppConfig.apiBaseUrl + "v2/app/get-dory-version";
        }
        Logger.d("AppUPgrade 获取URL:" + path);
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
                    // read returns -1 at end of stream, which ends the loop. All bytes are
                    // gathered before decoding, so a multi-byte UTF-8 character is never split
                    // across two 1024-byte chunks.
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
                // The anonymous TypeToken keeps the ResponseBean2<OnlineAPPVersion> generic type
                // at run time, so getData yields an OnlineAPPVersion rather than a Gson map; an
                // empty body makes Gson return null.
                ResponseBean2<OnlineAPPVersion> resultResp = gson.fromJson(resultToken,
                        new TypeToken<ResponseBean2<OnlineAPPVersion>>() {
                        }.getType());
                // A null parse result calls upgradeState.t(1) and returns.
                if (resultResp == null) {
                    Logger.i("AppUPgrade 检测升级版本成功-------> result 为空！！！");
                    upgradeChecker.upgradeState.postValue(1);
                    return;
                }
                // Data is stored even when it is null; onAppVersionLoaded ignores a null result,
                // so that case posts no state at all.
                upgradeChecker.onlineAppVersion = resultResp.getData();
                upgradeChecker.onAppVersionLoaded(resultResp.getData());
            } else {
                upgradeChecker.upgradeState.postValue(1);
            }
        } catch (MalformedURLException e) {
            upgradeChecker.upgradeState.postValue(1);
            e.printStackTrace();
            Logger.i("FirmwareUPgrade 网络更新------>1 " + e.getMessage());
        } catch (ProtocolException e) {
            upgradeChecker.upgradeState.postValue(1);
            e.printStackTrace();
            Logger.i("FirmwareUPgrade 网络更新------>1 " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            upgradeChecker.upgradeState.postValue(1);
            e.printStackTrace();
            Logger.i("FirmwareUPgrade 网络更新------>2 " + e.getMessage());
        } catch (IOException e) {
            upgradeChecker.upgradeState.postValue(1);
            e.printStackTrace();
            Logger.i("FirmwareUPgrade 网络更新------>3 " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
