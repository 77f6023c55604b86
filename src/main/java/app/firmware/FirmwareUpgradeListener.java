/*
 * Declares void callbacks for download, version-check and upgrade events. onNewVersionFound passes
 * a NewFirmwareOnlineVersionBean, and onProgressChanged passes an int progress value.
 */
package app.firmware;

import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;

public interface FirmwareUpgradeListener {
    void onDownloadStart();

    void onDownloadFinish();

    void onNewVersionFound(NewFirmwareOnlineVersionBean version);

    void onProgressChanged(int progress);

    void onNoNewVersion();


    void onStart4();
    void onFinish();
    void onError();

    void onUpgradeStart();

    void onUpgradeFailed();

    void onUpgradeSuccess();

    void onReboot();

    void onReset();

    void onDisconnect();
}
