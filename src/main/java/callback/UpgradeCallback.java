package callback;

/**
 * What FirmwareUpgrader tells the camera-model upgrade screen (UpgradeProgressActivity) as the
 * download, the upload and the install go on. Calls may come from any thread.
 */
public interface UpgradeCallback {

    void onUploadError(String msg);

    void onUploadError(int msg);

    void showHint(int msgId);

    void onUploadSuccess();

    void onDownloadSuccess();

    void onDownloadReset();

    void onDownloading();

    void onDownloadProgress(int progress);

    void onInstallRestart(String deviceType);

    void onUploadRestart(String deviceType);

    void onUploadProgress(int progress);

    void onUploadReset();

    void onUploadedStop();

    void onUpgradeSuccess();
}
