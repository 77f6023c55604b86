package com.thin.downloadmanager;

import android.net.Uri;

/**
 * Stands in for ThinDownloadManager's DownloadRequest (not served): what to fetch, where to write
 * it and whom to tell.
 */
public class DownloadRequest {
    final Uri uri;
    Uri destinationUri;
    DownloadStatusListenerV1 statusListener;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }
}
