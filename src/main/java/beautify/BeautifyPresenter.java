/*
 * Drives a picture-editing screen. prepare downloads the original picture and a thumbnail into a
 * cache directory, and the original is then copied to a working "Beautify_" file. Filters and
 * effects run on background AsyncTasks against an in-memory bitmap, which is handed to the view.
 * The bitmap field is the shared working state: when non-null it holds edits newer than the
 * working file, and commitBitmap, startCrop, saveBeautified and share either write it out or fall
 * back to copying the working file. prepare must run first, since it injects shareHandler and sets
 * the file paths the file-based steps read.
 */
package beautify;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config3.AppConfig;
import app.config3.AppConstants;
import app.share2.ShareController;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.gallery.photo.picedit.PictureBeautifyActivity;
import com.evmedor.seltalio.utils.PermissionHelper;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.ShareOptionDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import app.response.MediaUrls;

import media.util.MediaUtils;

import seltalio.firmware.FirmwareStatusManager;
import player.listeners.PlayerListener;

public class BeautifyPresenter {

    static {
        // Runs once when the class is initialized, before any instance exists; if the native
        // library cannot be found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("auto_color_tool");
    }

    /**
     * Both fields are written by BeautifyPresenter_MembersInjector through BeautifyComponentImpl
     * during prepare and stay null until then.
     */
    @Inject public FirmwareStatusManager imageEngine;
    @Inject public ShareController shareHandler;

    public PlayerListener           view;
    public Context                  context;
    public String                   fileName;
    /**
     * Becomes true only once the original download completes and has been copied to the working
     * file.
     */
    public boolean                  beautified         = false;
    /**
     * Set by processPicture when the request is built: for a fileName of a.jpg the three paths are
     * the cache dir followed directly by a.jpg, Beautify_a.jpg and Thumbnail_a.jpg.
     */
    public String                   originalPath;
    public String                   beautifiedPath;
    public String                   thumbnailPath;
    /**
     * Working image shared by the UI thread and the background tasks; null means the file at
     * beautifiedPath holds the latest state, non-null means it holds edits not yet written there.
     */
    public Bitmap                   bitmap             = null;
    public String                   shareCountText;
    public View                     anchorView;
    public final SimpleDateFormat   timeFormat         = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS ", Locale.US);
    public AsyncTask<Void, Integer, Boolean> loadTask;
    public AsyncTask<Void, Integer, Boolean> effectTask;
    private ThinDownloadManager downloadQueue;
    /**
     * Downloads still outstanding on downloadQueue; prepare adds two and each completion or
     * failure subtracts one.
     */
    private int pendingDownloads;

    public BeautifyPresenter(PlayerListener view, Context context) {
        this.view = view;
        this.context = context;
    }

    public boolean isBeautified() {
        return beautified;
    }

    /**
     * Decodes the working file through the view's content resolver, so view must be a
     * PictureBeautifyActivity or the cast throws. A missing file returns false with bitmap
     * untouched; an IOException returns false with bitmap null.
     */
    public final boolean decodeWithFilter(String filter) {

        File file = new File(beautifiedPath);
        if (!file.exists()) {
            return false;
        }

        Uri selectedImage = Uri.fromFile(file);

        bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(((PictureBeautifyActivity)view).getContentResolver(), selectedImage);
        } catch (IOException ignore) {
            return false;
        }

        // "0" keeps the decoded picture without a filter
        if (!"0".equals(filter)) {
            jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(this.context);
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(MediaUtils.createFilter(filter));
            bitmap = gpuImage.getBitmapWithFilterApplied();
        }

        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public void loadPicture(final String filter) {

        // onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker;
        // after cancel, AsyncTask skips onPostExecute, so the view then gets neither the result
        // nor onReady.
        loadTask = new AsyncTask<Void, Integer, Boolean>() {

            protected void onPreExecute() {
                view.onProgress(R.string.please_wait);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                return isCancelled() ? Boolean.FALSE : decodeWithFilter(filter);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
            }

            protected void onPostExecute(Boolean result) {
                if (result) {
                    view.onBitmap(bitmap);
                } else {
                    // Failures are reported with second argument 1; saveBeautified reports success
                    // with 0.
                    view.onSizeChanged(R.string.operation_failed, 1);
                }
                view.onReady();
            }

        };

        loadTask.execute();

    }

    /**
     * Builds one download request and, as a side effect, fixes the file paths. An original sets
     * originalPath and beautifiedPath and downloads to originalPath; a thumbnail sets
     * thumbnailPath and downloads there.
     */
    public final DownloadRequest processPicture(String url, String filename, final boolean isOrigin) {
        String filePath = AppConstants.PIC_BEAUTIFY_CACHE_DIR;
        final File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String target;
        if (isOrigin) {
            originalPath = filePath + filename;
            filename = "Beautify_" + filename;
            beautifiedPath = filePath + filename;
            target = originalPath;
        } else {
            thumbnailPath = filePath + "Thumbnail_" + filename;
            target = thumbnailPath;
        }
        final Uri source = Uri.parse(url);
        final Uri targetUri = Uri.parse(target);
        Logger.d("pic beautify errorCode" +
                "  " + "\n" + "uri " + targetUri + " isOriginPic " + isOrigin + " mFilePathForThumbnail " + thumbnailPath +
                " mFilePathForOrigin " + originalPath);
        return new DownloadRequest(source)
                .setDestinationURI(targetUri)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onProgress(DownloadRequest task, long rate, long total, int progress) {
                    }

                    @Override
                    public void onDownloadComplete(DownloadRequest task) {

                        // For the original, the view is told first, then the working copy is made
                        // from the original, and only then is beautified set.
                        if (isOrigin){
                            view.onVideoSelected(Uri.parse(originalPath));
                            MediaUtils.copyFile(originalPath, beautifiedPath);
                            beautified = true;
                        } else {
                            view.onMessage(thumbnailPath);
                        }
                        onDownloadFinished();

                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest task, int errorCode, String errorMessage) {
                        Logger.d("pic beautify errorCode " + errorCode + " errorMessage " + errorMessage);
                        // Failure only logs; beautified stays as it was and no view callback is
                        // made.
                        onDownloadFinished();
                    }
                });
    }

    private void onDownloadFinished() {
        // Example: prepare sets the count to 2, the original completing leaves 1 and the thumbnail
        // failing leaves 0. The queue is then released and cleared, so the next prepare creates a
        // new ThinDownloadManager; the reset to 0 also absorbs counts below zero.
        if (--pendingDownloads <= 0 && downloadQueue != null) {
            pendingDownloads = 0;
            downloadQueue.release();
            downloadQueue = null;
        }
    }

    /**
     * cancel(true) also requests interruption of a running doInBackground; the isCancelled check
     * inside each task only covers a cancel made before it starts.
     */
    public void cancelTasks() {
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
        if(effectTask != null && !effectTask.isCancelled()) {
            effectTask.cancel(true);
        }
    }

    public void saveBeautified() {

        // The local name shadows the boolean field. For fileName a.jpg the target is the download
        // dir, then Beautified-, then the timestamp with its trailing space, then a.jpg.
        String beautified = AppConstants.DOWNLOAD_DIR + "Beautified-" + timeFormat.format(new Date()) + fileName;

        // Unsaved edits in bitmap are encoded to the target; otherwise the working file is copied
        // as is. Either way the result is scanned as image/jpeg so the media store picks it up.
        if (bitmap != null) {
            if (MediaUtils.saveBitmap(beautified, bitmap)) {
                MediaUtils.scanFile(App.getAppContext(), beautified, "image/jpeg");
            } else {
                view.onSizeChanged(R.string.save_fail_tip, 1);
                return;
            }
        } else {
            if (MediaUtils.copyFile(beautifiedPath, beautified)) {
                MediaUtils.scanFile(App.getAppContext(), beautified, "image/jpeg");
            } else {
                view.onSizeChanged(R.string.save_fail_tip, 1);
                return;
            }
        }

        view.onSizeChanged(R.string.save_success_tip, 0);

    }

    /**
     * Shows the cropped image from UCrop's output Uri without touching bitmap or the working file;
     * a null Uri or a decode IOException ends silently.
     */
    public void onCropResult(Intent result) {

        Uri resultUri = UCrop.getOutput(result);

        if (resultUri != null) {

            try {
                Bitmap selectedImage = MediaStore.Images.Media.getBitmap(((PictureBeautifyActivity)view).getContentResolver(), resultUri);
                view.onBitmap(selectedImage);
            } catch (IOException ignore) {}

        }

    }

    public void prepare(String fileName) {
        // Injection happens here, so shareHandler is null until prepare has run once; each call
        // builds a new component and replaces both injected fields.
        BeautifyComponentImpl.builder().setAppComponent(App.getAppComponent()).build().inject(this);
        this.fileName = fileName;
        String thumbnailUrl = MediaUrls.getThumbnailUrl(fileName);
        String originUrl = MediaUrls.getMediaUrl(fileName);
        // An existing queue is reused while downloads from an earlier prepare are still pending,
        // and the counter grows by two for this batch.
        ThinDownloadManager queue = downloadQueue != null ? downloadQueue : new ThinDownloadManager();
        downloadQueue = queue;
        pendingDownloads += 2;
        // processPicture runs synchronously here, so all three paths are set as soon as both
        // requests are queued, before any download finishes.
        queue.add(processPicture(originUrl, fileName, true));
        queue.add(processPicture(thumbnailUrl, fileName, false));
    }

    /**
     * Effects build on the current bitmap, loading it from the working file when none is held, so
     * two effects in a row stack until restoreOriginal clears bitmap. Codes 100, 101 and 102 are
     * handled; any other code returns false after that load.
     */
    public final boolean applyEffect(String filter) {

        if (bitmap == null) {
            bitmap = MediaUtils.loadBitmap(this.context, beautifiedPath);
            if (bitmap == null) {
                return false;
            }
        }

        switch (filter) {
            case "100":
                // processed result is written to disk and read back
                bitmap = MediaUtils.autoColorDefog(bitmap);
                // A failed write or reload returns false; after a failed reload bitmap is null, so
                // the next call reloads from the working file.
                if (!MediaUtils.saveBitmap(beautifiedPath, bitmap)) {
                    return false;
                }
                bitmap = MediaUtils.loadBitmap(this.context, beautifiedPath);
                if (bitmap == null) {
                    return false;
                }
                break;
            case "101":
            case "102":
                jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(this.context);
                gpuImage.setImage(bitmap);
                gpuImage.setFilter(MediaUtils.createFilter(filter));
                bitmap = gpuImage.getBitmapWithFilterApplied();
                break;
            default:
                return false;
        }

        return true;

    }

    @SuppressLint("StaticFieldLeak")
    public void applyEffectAsync(final String filter) {
        effectTask = new AsyncTask<Void, Integer, Boolean>() {

            protected void onPreExecute() {
                view.onProgress(R.string.please_wait);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                return isCancelled() ? Boolean.FALSE : applyEffect(filter);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
            }

            protected void onPostExecute(Boolean result) {
                if (result) {
                    view.onBitmap(bitmap);
                } else {
                    view.onSizeChanged(R.string.operation_failed, 1);
                }
                view.onReady();
            }

        };
        effectTask.execute();
    }

    /**
     * Overwrites the working copy with the downloaded original and drops unsaved edits, so the
     * next effect or decode starts from the original.
     */
    public void restoreOriginal() {

        bitmap = null;
        MediaUtils.copyFile(originalPath, beautifiedPath);

        view.onImageSelected(Uri.parse(originalPath));

    }

    /**
     * Writes unsaved edits to the working file and clears bitmap so later steps read from disk; on
     * a failed write bitmap is kept and the failure is reported.
     */
    public void commitBitmap() {

        if (bitmap != null) {
            if (!MediaUtils.saveBitmap(beautifiedPath, bitmap)) {
                view.onSizeChanged(R.string.operation_failed, 1);
                return;
            }
            bitmap = null;
        }

    }

    /**
     * Places the image at the app root as Beautified- plus fileName, from bitmap if edits are
     * unsaved or else by copying the working file. It then passes only that name, not the full
     * path, to shareHandler, which prepare must have injected.
     */
    public void share(View anchor) {

        String filePath = AppConstants.APP_ROOT_PATH;

        if (bitmap != null) {

            if (MediaUtils.saveBitmap((filePath+ "Beautified-" + fileName), bitmap)) {
                shareHandler.showShareMenu("Beautified-" + fileName, anchor);
            } else {
                view.onSizeChanged(R.string.operation_failed, 1);
            }

        } else {

            String target = filePath+ "Beautified-" + fileName;

            if (MediaUtils.copyFile(beautifiedPath, target)) {
                shareHandler.showShareMenu("Beautified-" + fileName, anchor);
            } else {
                view.onSizeChanged(R.string.operation_failed, 1);
            }

        }

    }

    @Deprecated
    public final void showShareMenu(final String fileName, final View anchorView) {
        // Without the required permissions only a toast is shown; an empty name or null anchor
        // does nothing. The fileName argument is checked but not stored.
        if (!PermissionHelper.INSTANCE.hasRequiredPermissions(App.getAppContext())) {
            ToastUtils.getInstance().showCustomRes(R.string.no_external_permission);
            return;
        }
        if (!TextUtils.isEmpty(fileName) && anchorView != null) {
            // showSharePopup reads this field, so it must be set before the popup is shown.
            this.anchorView = anchorView;
            showSharePopup();
        }
    }

    public final void showSharePopup() {
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.layout_pop_share, null);
        final PopupWindow popup = new PopupWindow(view);

        // With setOutsideTouchable(true), touches outside the popup arrive as ACTION_OUTSIDE and
        // dismiss it; returning false lets other touches reach the popup's views.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popup.dismiss();
                    return true;
                }
                return false;
            }
        });

        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setTouchable(true);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        View popupWindowView = view.findViewById(R.id.picture_select_top_view);
        LinearLayout popupWindowLL = (LinearLayout) view.findViewById(R.id.picture_select_bottom_ll);

        LinearLayout facebookShareLl = (LinearLayout) view.findViewById(R.id.facebook_share_pic_ll);
        LinearLayout instagramShareLl = (LinearLayout) view.findViewById(R.id.instagram_share_pic_ll);
        LinearLayout wechatShareLl = (LinearLayout) view.findViewById(R.id.wechat_share_pic_ll);
        TextView cancel = (TextView) view.findViewById(R.id.picture_select_pop_cancel);

        popup.showAtLocation(anchorView, Gravity.TOP, 0, 0);

        // Each share entry, the cancel text and the top view only dismiss the popup.
        facebookShareLl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        instagramShareLl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        wechatShareLl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popupWindowView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popup.dismiss();
            }
        });

    }

    // 显示带有WIFI设置入口的分享对话框
    public final void showWifiDialog() {
        Activity topActivity = App.getTopActivity();
        if (topActivity == null) {
            return;
        }

        int screenWidth = ScreenUtils2.getScreenWidth(App.getAppContext());
        final ShareOptionDialog dialog = new ShareOptionDialog(topActivity, screenWidth, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The label appends shareCountText in parentheses, whatever value it holds at call time.
        dialog.setAddShareText(App.getAppContext().getString(R.string.add_share_list_str_left) + " (" + shareCountText + ")");
        dialog.show();
        dialog.setOpenWifiListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up again at click time so the settings screen starts from whichever
                // activity is on top then.
                Activity topActivity = App.getTopActivity();
                if (topActivity == null) {
                    return;
                }
                topActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                AppConfig.isShareWaitingForWifi = true;
                dialog.dismiss();
            }
        });
        dialog.setAddShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Start crop action.
     */
    public void startCrop() {

        // Nothing happens before prepare has set the paths.
        if (beautifiedPath == null) {
            return;
        }

        // Unsaved edits are written first so the file handed to the view includes them.
        commitBitmap();

        File file = new File(beautifiedPath);
        if (!file.exists()) {
            return;
        }

        Uri selectedImage = Uri.fromFile(file);
        if (selectedImage == null) {
            return;
        }

        view.onUrisChanged(selectedImage, selectedImage);

    }

}
