/*
 * Fetches a URL with HttpURLConnection and streams the body into a file, reporting start, percent,
 * failure or success to a listener; startDownload runs the same download on its own thread. The
 * connection goes through the network NetworkMonitor currently holds when there is one, otherwise
 * through the default route. Listener calls come from whichever thread runs download, so listeners
 * that touch views must switch to the main thread themselves.
 */
package com.evmedor.seltalio.utils;

import app.network2.NetworkMonitor;

import device.CameraDevice2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a firmware file over the internet network (NetworkMonitor's machine network, or the
 * default one) into a local file, reporting the percent done.
 */
public class FileDownloader {

    public interface DownloadListener {
        /** The server answered (its HTTP code) and the transfer begins. */
        void onStart(int code);

        void onProgress(int progress);

        void onFailure();

        void onSuccess(File file);
    }

    /** Downloads on a new thread. */
    public static void startDownload(final String url, final File file, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, file, listener);
            }
        }, "firmware-download").start();
    }

    /** Downloads over mobile data: the process's network, which the caller has requested. */
    public static void downloadOverMobile(String url, File file, DownloadListener listener) {
        startDownload(url, file, listener);
    }

    /** Downloads on the calling thread. */
    public static void download(String url, File file, DownloadListener listener) {
        HttpURLConnection connection = null;
        try {
            CameraDevice2 internet = NetworkMonitor.INSTANCE.getMachineNetworkData().getValue();
            URL address = new URL(url);
            // A network held by NetworkMonitor takes precedence, so the request goes out on it
            // rather than on the default network.
            connection = (HttpURLConnection) (internet != null ? internet.openConnection(address) : address.openConnection());
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            int code = connection.getResponseCode();
            // Any code but 200 ends the download before onStart and before the file or its folders
            // are created.
            if (code != HttpURLConnection.HTTP_OK) {
                listener.onFailure();
                return;
            }
            listener.onStart(code);
            // This is -1 when the server sends no length; progress then stays at 0 until the final
            // 100.
            long total = connection.getContentLength();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long done = 0;
            int percent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Percent of bytes so far, e.g. 65536 of 200000 bytes gives 32; onProgress
                    // fires only when that whole number changes.
                    int now = total > 0 ? (int) (done * 100 / total) : 0;
                    if (now != percent) {
                        percent = now;
                        listener.onProgress(now);
                    }
                }
            }
            // A body whose size differs from the announced length counts as a failure, and the
            // partial file is removed.
            if (total > 0 && done != total) {
                file.delete();
                listener.onFailure();
                return;
            }
            listener.onProgress(100);
            listener.onSuccess(file);
        } catch (IOException e) {
            file.delete();
            listener.onFailure();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
