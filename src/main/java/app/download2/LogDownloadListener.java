package app.download2;

import app.params.ParamFileUtils;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;

import ed.e_2;

import java.io.File;

import jd.a_2;
import md.j_2;
import media.util.MediaUtils;

/**
 * Download callbacks that only log, except on finish, which also tells the user and adds the file
 * to the media library.
 */
public class LogDownloadListener extends a_2 {

    public LogDownloadListener() {
        super("LogDownloadListener");
    }

    @Override
    public void d(e_2 downloadInfo) {
        j_2.e("DownloadListener.onStart()" + downloadInfo.d);
    }

    @Override
    public void a(e_2 downloadInfo) {
        j_2.e("DownloadListener.onProgress()" + downloadInfo.f * 100);
    }

    @Override
    public void e(File file, e_2 downloadInfo) {
        j_2.e("DownloadListener.onFinish()" + downloadInfo.e);
        AppUtils.showSnackbar(App.getAppContext().getString(R.string.download_done));
        // Field e decides the MIME type passed to the media scan; anything not a video file is
        // scanned as image/jpeg.
        if (ParamFileUtils.isVideoFile(downloadInfo.e)) {
            MediaUtils.scanFile(App.getAppContext(), downloadInfo.d, "video/mp4");
        } else {
            MediaUtils.scanFile(App.getAppContext(), downloadInfo.d, "image/jpeg");
        }
    }

    @Override
    public void c(e_2 downloadInfo) {
        j_2.e("DownloadListener.onRemove()" + downloadInfo.e);
    }

    @Override
    public void b(e_2 downloadInfo) {
        j_2.e("DownloadListener.onError()" + downloadInfo.e);
        downloadInfo.q.printStackTrace();
    }
}
