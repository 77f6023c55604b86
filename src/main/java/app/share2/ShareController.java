/*
 * Drives gallery media operations against a remote media server reached through AppConfig.BASE_URL
 * and MediaUrls: deleting and downloading selected files one after another, opening an editor, and
 * sharing a single file to WeChat, Facebook or Instagram. Sharing keeps its state in fileName and
 * shareType. showShareMenu records the file, and a menu button sets the type and calls
 * downloadShareImage, which fetches the file into APP_ROOT_PATH if it is missing and posts
 * shareRunnable. shareRunnable shares when connected, or else shows a dialog offering Wi-Fi
 * settings or adding the file to a stored share list. Batch operations report by toasts and a
 * callback and post EventBus events when they finish.
 */
package app.share2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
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

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationView;
import com.evmedor.seltalio.home.gallery.photo.picedit.PictureBeautifyActivity;
import com.evmedor.seltalio.home.gallery.video.videoplay.VideoTrimActivity;
import com.evmedor.seltalio.utils.NetworkUtils;
import com.evmedor.seltalio.utils.PermissionHelper;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.ShareOptionDialog;
import com.facebook.CallbackManager;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import app.model4.ShareRecord;
import app.model4.SwitchState;
import app.model4.ToggleState;
import app.config3.AppConfig;
import app.config3.AppConstants;
import app.download2.DownloadRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import app.params.ParamFileUtils;
import seltalio.firmware.FirmwareStatusManager;
import media.util.MediaUtils;
import org.greenrobot.eventbus.EventBus;
import app.model.RecordBean;
import app.response.MediaUrls;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import io.reactivex.schedulers.Schedulers;
import sharing.ShareHelper;
import app.share.WeChatShareHelper;
import download.storage.TaskRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShareController {

    /**
     * Filled by ShareComponentImpl from the constructor, and filled again by
     * ShareControllerFactory when the controller is built through it.
     */
    @Inject
    public FirmwareStatusManager repository;
    @Inject
    public EventBus eventBus;

    /**
     * One CallbackManager per controller, created in the instance initializer before the
     * constructor body runs and passed to every Facebook share this controller makes.
     */
    public CallbackManager callbackManager;
    public Handler handler;
    /**
     * Shared sharing state: showShareMenu sets fileName and anchorView, the menu buttons set
     * shareType, and shareRunnable, shareAfterPermission and AddToShareListTask read them when
     * they run. They therefore act on the values current at that moment, not on those present when
     * they were scheduled.
     */
    public String fileName;
    public int shareType;
    public View anchorView;
    /**
     * Platform codes stored in ShareRecord, numbered differently from shareType;
     * AddToShareListTask maps one to the other.
     */
    public static final int SHARE_TARGET_FACEBOOK = 0;
    public static final int SHARE_TARGET_INSTAGRAM = 1;
    public static final int SHARE_TARGET_WECHAT = 2;
    /**
     * Read only for the Wi-Fi dialog's add-to-share-list label; this class never assigns it.
     */
    public int selectedCount;
    /**
     * Chooses the editor in openEditor, where true opens VideoTrimActivity and false opens
     * PictureBeautifyActivity; this class never assigns it.
     */
    public boolean isLocal;


    {
        callbackManager = CallbackManager.Factory.create();
    }

    @Inject
    public ShareController(@Named("main") Handler handler) {
        this.handler = handler;
        // The controller injects itself through a fresh ShareComponentImpl, so a plain constructor
        // call already ends with repository and eventBus set from the app component.
        ShareComponentImpl.builder()
                .setAppComponent(App.getAppComponent())
                .build()
                .inject(this);
        // These settings go on the shared OkDownload instance and affect all of its downloads.
        // downloadFrom and downloadShareImage set the folder again before each request, because
        // each of them uses a different folder.
        OkDownload.getInstance().setFolder(AppConstants.DOWNLOAD_DIR);
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
    }

    public void startShareInBackground() {
        // Each call starts a new thread for shareAfterPermission, and nothing joins or cancels it.
        new Thread(() -> {
           shareAfterPermission();
        }).start();
    }

    public void deleteSelected(List<String> fileNames) {
        // A null or empty list does nothing; otherwise the permission check runs once for the
        // whole batch, before the first delete.
        if (null != fileNames && fileNames.size() != 0) {
            if (!PermissionHelper.INSTANCE.hasRequiredPermissions(App.getAppContext())) {
                ToastUtils.getInstance().showCustomRes(R.string.no_external_permission);
                return;
            }
            deleteFrom(fileNames, 0);
        }
    }

    /**
     * Deletes fileNames one request at a time: each success starts the next index, so requests
     * never overlap and follow list order. For ["a", "b", "c"] it deletes indexes 0, 1 and 2, and
     * after the third success it posts an enabled SwitchState on the default EventBus. index must
     * be within the list.
     */
    public final void deleteFrom(List<String> fileNames, int index) {
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL).getApiService()
                .deleteMedia(fileNames.get(index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void s) {
                        // The toast counts finished items as index + 1, so the first success
                        // reports 1.
                        ToastUtils.getInstance().showCustom(App.getAppContext().getString(R.string.delete_space) + (index + 1)
                                + App.getAppContext().getString(R.string.space_item));
                        // These two events go through the injected bus, while the finish event
                        // below goes through EventBus.getDefault(); they reach the same
                        // subscribers only if both are the same bus.
                        eventBus.post(new RecordBean(13));
                        eventBus.post(new RecordBean(14));
                        if (index < fileNames.size() - 1) {
                            int nextIndex = index + 1;
                            deleteFrom(fileNames, nextIndex);
                        } else {
                            SwitchState finishEvent = new SwitchState();
                            finishEvent.setEnabled(true);
                            EventBus.getDefault().post(finishEvent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // A failure shows the error and ends the chain, so later files are not
                        // attempted and no SwitchState is posted.
                        ToastUtils.getInstance().showCustom(errorMsg);
                    }
                });
    }

    public void downloadSelected(List<String> fileNames, GalleryOperationView.ProgressCallback progressCallback) {
        // Same guard as deleteSelected: a null or empty list is ignored, and permission is checked
        // once per batch.
        if (null != fileNames && fileNames.size() != 0) {
            if (!PermissionHelper.INSTANCE.hasRequiredPermissions(App.getAppContext())) {
                ToastUtils.getInstance().showCustomRes(R.string.no_external_permission);
                return;
            }
            downloadFrom(fileNames, 0, progressCallback);
        }
    }

    /**
     * Downloads fileNames one at a time, starting the next file from onComplete or after skipping
     * an existing file. A cancel or error stops the chain without the ToggleState finish event.
     */
    public final void downloadFrom(List<String> fileNames, int index, GalleryOperationView.ProgressCallback progressCallback) {
        // index must be within fileNames; callers start at 0, and each step advances only while
        // index < size - 1.
        String fileName = fileNames.get(index);
        //本地地址
        String savePath = MediaUrls.getLocalThumbnailUrl(fileName);
        // The DownloadRequest holds the local thumbnail path, the media URL and the name, and it
        // is attached to the download task as extra1.
        DownloadRequest request = new DownloadRequest();
        request.savePath = savePath;
        //服务器地址
        String url = MediaUrls.getLocalMediaUrl(fileName);
        request.url = url;
        request.fileName = fileName;
        // A file already in DOWNLOAD_DIR is skipped and the chain moves on to the next file.
        if (new File(AppConstants.DOWNLOAD_DIR, fileName).exists()) {
            ToastUtils.getInstance().showCustomRes(R.string.file_exist);
            if (index < fileNames.size() - 1) {
                downloadFrom(fileNames, index + 1, progressCallback);
            } else {
                // A batch whose last file already exists still posts the finish ToggleState, so a
                // batch made only of existing files also completes.
                ToggleState finishEvent = new ToggleState();
                finishEvent.setEnabled(true);
                EventBus.getDefault().post(finishEvent);
            }
            return;
        }
        //使用接口下载
        OkDownload.getInstance().setFolder(AppConstants.DOWNLOAD_DIR);
        // The URL serves as the OkDownload task tag, and the file is saved under fileName in
        // DOWNLOAD_DIR with priority 10.
        OkDownload.request(url, OkGo.<File>get(url))
                .priority(10)
                .extra1(request)
                .fileName(fileName)
                .save()
                .register(new DownloadListener("dory") {
                    @Override
                    public void onRemove(Progress info) {
                        // A removed task reaches the callback as a cancel, together with a
                        // download-error toast.
                        progressCallback.onCancel(info);
                        ToastUtils.getInstance().showCustomRes(R.string.download_error);
                    }

                    @Override
                    public void onStart(Progress info) {
                        ToastUtils.getInstance().showCustomRes(R.string.start_downloading);
                        progressCallback.onStart(info);
                    }

                    @Override
                    public void onFinish(File file, Progress info) {
                        progressCallback.onComplete(file, info);
                        ToastUtils.getInstance().showCustom(App.getAppContext()
                                .getString(R.string.download_completed) + (index + 1));
                        // The next download starts before this file's media scan, so the scan runs
                        // while the next transfer is underway.
                        if (index < fileNames.size() - 1) {
                            int nextIndex = index + 1;
                            downloadFrom(fileNames, nextIndex, progressCallback);
                        } else {
                            ToggleState finishEvent = new ToggleState();
                            finishEvent.setEnabled(true);
                            EventBus.getDefault().post(finishEvent);
                        }
                        // The MIME type for the media scan is chosen from the file name: video
                        // files are scanned as video/mp4 and everything else as image/jpeg.
                        if (ParamFileUtils.isVideoFile(info.fileName)) {
                            MediaUtils.scanFile(App.getAppContext(), info.filePath, "video/mp4");
                        } else {
                            MediaUtils.scanFile(App.getAppContext(), info.filePath, "image/jpeg");
                        }
                    }

                    @Override
                    public void onProgress(Progress info) {
                        progressCallback.onProgress(info);
                    }

                    @Override
                    public void onError(Progress info) {
                        progressCallback.onError(info);
                    }
                })
                .start();
    }

    /**
     * No-op callback passed to every share call, so share results trigger nothing in this class.
     */
    public ShareHelper.ShareCallback shareCallback = new ShareHelper.ShareCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError() {
        }
    };

    /**
     * Makes sure the file named by fileName is in APP_ROOT_PATH, downloading it if needed, and
     * then posts shareRunnable to the handler. Returns silently when fileName is empty.
     */
    public final void downloadShareImage() {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        String path = AppConstants.APP_ROOT_PATH;
        File file = new File(path);
        // The folder tree is created first so both the exists check and the download have a
        // directory to use.
        if (!file.exists()) {
            file.mkdirs();
        }
        if (new File(file, fileName).exists()) {
            //直接分享
            handler.removeCallbacks(shareRunnable);
            // Removing before posting leaves at most one pending shareRunnable, so repeated calls
            // before it runs give a single share. Because it is posted rather than run inline, it
            // reads shareType later, and the button's setShareType call follows this method.
            handler.post(shareRunnable);
            return;
        }
        String url = MediaUrls.getMediaUrl(fileName);
        GetRequest<File> httpRes = OkGo.get(url);
        //使用接口下载
        OkDownload.getInstance().setFolder(path);
        OkDownload.request(url, httpRes)
                .priority(10)
                .fileName(fileName)
                .save()
                .register(new DownloadListener("dory") {
                    @Override
                    public void onRemove(Progress info) {
                        // Only removal reports a share error; onStart, onProgress and onError do
                        // nothing, so a failed download ends with no share and no message.
                        ToastUtils.getInstance().showCustomRes(R.string.share_error);
                    }

                    @Override
                    public void onStart(Progress info) {
                    }

                    @Override
                    public void onFinish(File file, Progress info) {
                        //直接分享
                        handler.removeCallbacks(shareRunnable);
                        handler.post(shareRunnable);
                    }

                    @Override
                    public void onProgress(Progress info) {

                    }

                    @Override
                    public void onError(Progress info) {
                    }
                })
                .start();
    }

    /**
     * Runs on the handler's thread and reads fileName and shareType at that point. It shares only
     * when NetworkUtils reports a connection; otherwise it offers the Wi-Fi dialog.
     */
    public Runnable shareRunnable = new Runnable() {
        @Override
        public void run() {
            NetworkUtils.checkConnection(new NetworkUtils.ConnectCallback() {
                @Override
                public void onConnected() {
                    shareFile(shareType, fileName);
                }

                @Override
                public void onDisconnected() {
                    showWifiDialog();
                }
            });
        }
    };

    public void openEditor(String picName) {
        // Without the required permissions a toast is shown and no editor opens.
        if (!PermissionHelper.INSTANCE.hasRequiredPermissions(App.getAppContext())) {
            ToastUtils.getInstance().showCustomRes(R.string.no_external_permission);
            return;
        }
        if (isLocal) {
            Intent intent = new Intent(App.getAppContext(), VideoTrimActivity.class);
            intent.putExtra("pic_name", picName);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getAppContext().startActivity(intent);
            return;
        }
        Intent intent = new Intent(App.getAppContext(), PictureBeautifyActivity.class);
        intent.putExtra("pic_name", picName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }

    /**
     * Does nothing, with no message, when fileName is empty or anchor is null; otherwise it stores
     * both for the popup and the later share steps.
     */
    public void showShareMenu(String fileName, View anchor) {
        if (!PermissionHelper.INSTANCE.hasRequiredPermissions(App.getAppContext())) {
            ToastUtils.getInstance().showCustomRes(R.string.no_external_permission);
            return;
        }
        if (!TextUtils.isEmpty(fileName) && anchor != null) {
            this.fileName = fileName;
            this.anchorView = anchor;
            createShareMenu();
        }
    }

    public final void createShareMenu() {
        View viewShare = LayoutInflater.from(App.getAppContext()).inflate(R.layout.layout_pop_share, null);
        PopupWindow popupWindow = new PopupWindow(viewShare);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With outside touches enabled below, a touch outside the popup arrives here as
                // ACTION_OUTSIDE and closes it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View topView = viewShare.findViewById(R.id.picture_select_top_view);
        LinearLayout ll_bottom = viewShare.findViewById(R.id.picture_select_bottom_ll);
        LinearLayout share_facebook = viewShare.findViewById(R.id.facebook_share_pic_ll);
        LinearLayout share_instagram = viewShare.findViewById(R.id.instagram_share_pic_ll);
        LinearLayout share_wechat = viewShare.findViewById(R.id.wechat_share_pic_ll);

        TextView cancel = viewShare.findViewById(R.id.picture_select_pop_cancel);
        // Shown full width at the top of the anchor's window. The click listeners are attached
        // after showing, which works because they are read only when a tap happens.
        popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 0);

        // Each share button calls downloadShareImage and then sets shareType: Facebook sets 2,
        // Instagram 3 and WeChat 1, matching the codes shareFile expects.
        share_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadShareImage();
                setShareType(2);
                popupWindow.dismiss();
            }
        });

        share_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadShareImage();
                setShareType(3);
                popupWindow.dismiss();
            }
        });

        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadShareImage();
                setShareType(1);
                popupWindow.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // A tap on the top area outside the share panel closes the popup, just as cancel does.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Needs a top activity to host the dialog and shows nothing without one. Cancelling is turned
     * off, so the back key and outside touches do not close it.
     */
    public final void showWifiDialog() {
        Activity activity = App.getTopActivity();
        if (activity == null) {
            return;
        }
        ShareOptionDialog shareOptionDialog = new ShareOptionDialog(activity, ScreenUtils2
                .getScreenWidth(App.getAppContext()), false);
        shareOptionDialog.setCanceledOnTouchOutside(false);
        shareOptionDialog.setCancelable(false);
        shareOptionDialog.setAddShareText(App.getAppContext()
                .getString(R.string.add_share_list_str_left) + " (" + selectedCount + ")");
        shareOptionDialog.show();
        shareOptionDialog.setOpenWifiListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = App.getTopActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                activity.startActivity(intent);//重新搜索Wifi
                // The flag is set once Wi-Fi settings are opened, and shareAfterPermission clears
                // it after a connected share.
                AppConfig.isShareWaitingForWifi = true;
                shareOptionDialog.dismiss();
            }
        });
        shareOptionDialog.setAddShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is written on a background thread, and the dialog closes without
                // waiting for it.
                new AddToShareListTask().execute();
                shareOptionDialog.dismiss();
            }
        });
    }

    // shareTarget: 1 = WeChat, 2 = Facebook, 3 = Instagram
    public void shareFile(int shareTarget, String fileName) {
        // The share needs a top activity as its host; without one the method returns silently.
        Activity activity = App.getTopActivity();
        if (activity == null) {
            return;
        }
        String filePath = AppConstants.APP_ROOT_PATH + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            // Any target other than 3 or 2 falls through to WeChat, so both 1 and unexpected
            // values share there.
            if (shareTarget == 3) {
                ShareHelper.shareToInstagram(activity, filePath);
            } else if (shareTarget == 2) {
                ShareHelper.shareToFacebook(activity, file, callbackManager, shareCallback);
            } else {
                WeChatShareHelper.shareImage(activity, file, shareCallback);
            }
        } else {
            // A file missing from APP_ROOT_PATH gives only a share-error toast.
            ToastUtils.getInstance().showCustomRes(R.string.share_error);
        }
    }

    /**
     * Inner task that reads the controller's fileName and shareType when doInBackground runs, not
     * when the task is created. onPostExecute shows the success toast on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class AddToShareListTask extends AsyncTask<Void, Integer, Void> {
        @Override
        public Void doInBackground(Void... in) {
            TaskRepository taskRepository = new TaskRepository();
            ShareRecord shareRecord = new ShareRecord();
            shareRecord.setShareFileName(fileName);
            // maps the share type to the stored platform code
            int sharePlatform = -1;
            // For example, shareType 2 (the Facebook button) stores SHARE_TARGET_FACEBOOK, which
            // is 0; an unset or unknown shareType stores -1.
            switch (shareType) {
                case 1:
                    sharePlatform = SHARE_TARGET_WECHAT;
                    break;
                case 2:
                    sharePlatform = SHARE_TARGET_FACEBOOK;
                    break;
                case 3:
                    sharePlatform = SHARE_TARGET_INSTAGRAM;
                    break;
                default:
                    break;
            }
            shareRecord.setSharePlatform(sharePlatform);
            taskRepository.addTask(shareRecord, App.getAppContext());
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            ToastUtils.getInstance().showCustomRes(R.string.add_share_list_success);
        }
    }

    private void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Shares the current file when connected and then clears the waiting-for-Wi-Fi flag; when
     * disconnected nothing happens and the flag keeps its value.
     */
    private void shareAfterPermission() {
        NetworkUtils.checkConnection(new NetworkUtils.ConnectCallback() {
            @Override
            public void onConnected() {
                shareFile(shareType, fileName);
                AppConfig.isShareWaitingForWifi = false;
            }

            @Override
            public void onDisconnected() {

            }
        });
    }

}
