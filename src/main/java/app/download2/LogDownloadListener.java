/*
 * Logs each stage of a download through Logger and, once the download finishes, tells the user and
 * hands the finished file to the media scanner. The download library calls these overrides as a
 * task starts, progresses, finishes, is removed or fails. Only onFinish does more than log.
 */
package app.download2;

import app.params.ParamFileUtils;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;

import com.lzy.okgo.model.Progress;

import java.io.File;

import com.lzy.okserver.download.DownloadListener;
import com.orhanobut.logger.Logger;
import media.util.MediaUtils;

public class LogDownloadListener extends DownloadListener {

    public LogDownloadListener() {
        super("LogDownloadListener");
    }

    @Override
    public void onStart(Progress downloadInfo) {
        Logger.e("DownloadListener.onStart()" + downloadInfo.filePath);
    }

    @Override
    public void onProgress(Progress downloadInfo) {
        // fraction is multiplied by 100 so the log shows a percentage, e.g. 0.25 becomes 25.0.
        Logger.e("DownloadListener.onProgress()" + downloadInfo.fraction * 100);
    }

    @Override
    public void onFinish(File file, Progress downloadInfo) {
        Logger.e("DownloadListener.onFinish()" + downloadInfo.fileName);
        AppUtils.showSnackbar(App.getAppContext().getString(R.string.download_done));
        // The scanner's MIME type depends on the file name: video names are scanned as video/mp4,
        // all others as image/jpeg.
        if (ParamFileUtils.isVideoFile(downloadInfo.fileName)) {
            MediaUtils.scanFile(App.getAppContext(), downloadInfo.filePath, "video/mp4");
        } else {
            MediaUtils.scanFile(App.getAppContext(), downloadInfo.filePath, "image/jpeg");
        }
    }

    @Override
    public void onRemove(Progress downloadInfo) {
        Logger.e("DownloadListener.onRemove()" + downloadInfo.fileName);
    }

    @Override
    public void onError(Progress downloadInfo) {
        Logger.e("DownloadListener.onError()" + downloadInfo.fileName);
        downloadInfo.exception.printStackTrace();
    }
}
