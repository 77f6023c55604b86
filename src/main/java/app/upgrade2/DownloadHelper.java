/*
 * Wraps the system DownloadManager: queues Wi-Fi-only APK downloads into the app's external
 * downloads folder and looks up a download's status, local URI or content URI by its id. One
 * shared instance, created on the first getInstance call, serves every caller.
 */
package app.upgrade2;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class DownloadHelper {
    public Context appContext;
    public DownloadManager downloadManager;
    public static DownloadHelper instance;

    public DownloadHelper(Context context) {
        downloadManager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the stored instance whatever
     * context they pass.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    /**
     * Returns the COLUMN_LOCAL_URI string of the matching row, or null when the cursor is null or
     * no row has that id; the finally block closes the cursor on both paths.
     */
    public String getLocalUri(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().
                setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_LOCAL_URI);
                    return c.getString(columnIndex);
                }
            } finally {
                c.close();
            }
        }

        return null;
    }

    /**
     * Yields a DownloadManager STATUS_ value, or -1 when no row matches, for example after the
     * download was removed.
     */
    public int getDownloadStatus(long id) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }

        return -1;
    }

    public long enqueueDownload(String url, String title, String desc, String apkName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Restricting to Wi-Fi means the download waits while only a cellular link is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The file is written under the app-specific external Downloads directory with the name
        // apkName.
        request.setDestinationInExternalFilesDir(appContext,
                Environment.DIRECTORY_DOWNLOADS, apkName);

        request.setTitle(title);
        request.setDescription(desc);

        request.setMimeType("application/vnd.android.package-archive");

        return downloadManager.enqueue(request);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public Uri getDownloadedFileUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }
}
