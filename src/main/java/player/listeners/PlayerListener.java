package player.listeners;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The picture editor's view as BeautifyPresenter reports to it: busy/ready, the picture shown
 * (original, downloaded, edited), the crop request, the thumbnail path for the filter list and
 * messages (a string id and 0 success / 1 failure).
 */
public interface PlayerListener {
    void onReady();

    void onImageSelected(Uri uri);

    void onVideoSelected(Uri uri);

    void onUrisChanged(Uri source, Uri destination);

    void onSizeChanged(int message, int messageType);

    void onProgress(int messageResId);

    void onBitmap(Bitmap bitmap);

    void onMessage(String localPath);
}
