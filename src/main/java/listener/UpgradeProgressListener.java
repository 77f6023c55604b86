package listener;

/**
 * What FirmwareUpgradePresenter tells the F1 upgrade screen (F1UpgradeProgressActivity) step by
 * step. Calls may come from the presenter's thread.
 */
public interface UpgradeProgressListener {

    void updateDownloadProgress(int progress);

    void showHint(int msg);

    void updateUploadProgress(int progress);

    void showDownloadError(int error);

    void handleDownloadFailure();

    void goToSelectModel();

    void showDownloadStarted();

    void showRestartPrompt();

    void resetToUpload();

    void showDownloadComplete();

    void showError(int msg);

    void showUpgradeSuccess();

    void resetToDownload();
}
