package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for ThinDownloadManager (not served): each added request is fetched over HTTP, in the
 * order added, to its destination file; its listener hears progress, completion or failure
 * (HTTP status or -1 and the message) on the main thread.
 */
public class ThinDownloadManager {
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor();
    private static final AtomicInteger IDS = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    public int add(final DownloadRequest request) {
        QUEUE.execute(() -> download(request));
        return IDS.incrementAndGet();
    }

    private void download(DownloadRequest request) {
        File target = new File(request.destinationUri.getPath());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                fail(request, code, connection.getResponseMessage());
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            target.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long d = done;
                    main.post(() -> request.statusListener.onProgress(request, total, d, total > 0 ? (int) (d * 100 / total) : 0));
                }
            }
            main.post(() -> request.statusListener.onDownloadComplete(request));
        } catch (Exception e) {
            fail(request, -1, String.valueOf(e.getMessage()));
        }
    }

    private void fail(DownloadRequest request, int code, String message) {
        main.post(() -> request.statusListener.onDownloadFailed(request, code, message));
    }

    /** The queue's thread is shared by all managers here, so a manager holds nothing to release. */
    public void release() {
    }
}
