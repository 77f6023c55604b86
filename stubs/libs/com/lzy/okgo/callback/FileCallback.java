package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's FileCallback (com.lzy.okgo, not served by a registry here): writes the
 * response body to destFileDir/destFileName, reporting the progress on the main thread.
 */
public abstract class FileCallback implements Callback<File> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Both names must be non-null here or convertResponse fails; OkGo falls back to a default
     * folder and a name from the response.
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                final Progress now = new Progress();
                now.currentSize = progress.currentSize;
                now.totalSize = progress.totalSize;
                now.fraction = progress.totalSize > 0 ? (float) now.currentSize / progress.totalSize : 0;
                // Posts once per buffer read, unthrottled; OkGo limits progress updates to a
                // refresh interval.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(now);
                    }
                });
            }
        }
        return file;
    }
}
