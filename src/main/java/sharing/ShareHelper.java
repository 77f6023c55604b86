/*
 * Builds share requests for a local file, choosing video or image by a case-insensitive ".mp4"
 * ending. shareToInstagram hands a readable URI to the system chooser. shareToFacebook builds
 * Facebook share content, reports onStart, then shows the dialog and relays its outcome through
 * ShareCallback.
 */
package sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evmedor.seltalio.utils.AppFileUtil;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;

/**
 * Shares a downloaded file: to Facebook through its SDK's share dialog, or to the system share
 * sheet (Instagram among its targets).
 */
public class ShareHelper {

    /**
     * Facebook outcomes relayed to the caller; onError drops the exception's detail.
     */
    public interface ShareCallback {
        void onStart();

        void onSuccess();

        void onCancel();

        void onError();
    }

    public static void shareToInstagram(Activity activity, String filePath) {
        Uri uri = AppFileUtil.getShareUri(new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Any name not ending in .mp4, in any letter case, is sent as an image.
        intent.setType(filePath.toLowerCase().endsWith(".mp4") ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareToFacebook(Activity activity, File file, CallbackManager callbackManager, final ShareCallback callback) {
        if (!FacebookSdk.isInitialized()) {
            // Initialises the SDK on first use so that the dialog can be built.
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
        Uri uri = Uri.fromFile(file);
        ShareContent content;
        if (file.getName().toLowerCase().endsWith(".mp4")) {
            content = new ShareVideoContent.Builder().setVideo(new ShareVideo.Builder().setLocalUrl(uri).build()).build();
        } else {
            content = new SharePhotoContent.Builder().addPhoto(new SharePhoto.Builder().setImageUrl(uri).build()).build();
        }
        ShareDialog dialog = new ShareDialog(activity);
        // Results reach this callback only through callbackManager, so the calling activity must
        // pass its activity results to it.
        dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                callback.onSuccess();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callback.onError();
            }
        });
        // onStart fires before the dialog shows, so a caller can show progress until a result
        // arrives.
        callback.onStart();
        dialog.show(content);
    }
}
