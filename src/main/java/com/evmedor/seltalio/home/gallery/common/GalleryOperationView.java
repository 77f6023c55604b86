/*
 * Provides the bottom bar of the gallery's selection mode: delete, download, share and edit
 * buttons act on the list of names given to setOptionList, and a progress row shows downloads.
 * Construction inflates the layout into this view, binds its views and injects a ShareController
 * through Dagger, and each action forwards to that controller. type, compared with selectType and
 * editType, sets how share and edit behave. In select mode, ivEdit's selected state also gates
 * opening the editor.
 */
package com.evmedor.seltalio.home.gallery.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.FileUtils2;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.ConfirmCancelDialog;

import app.config3.AppConstants;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import app.share2.ShareController;

public class GalleryOperationView extends LinearLayout {
    /**
     * Taken from the constructor's context, which must be an Activity or the cast throws; it owns
     * the delete dialog.
     */
    public Activity activity;
    public static int selectType = 0;
    public static int editType = 1;
    /**
     * Starts at 0, equal to selectType, until setType is called.
     */
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null until injectGalleryOperationView runs at the end of initView.
     */
    @Inject
    public ShareController manager;

    public GalleryOperationView(Context context) {
        this(context, null);
    }

    public GalleryOperationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryOperationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity) context;
        initView();
    }

    /**
     * The selected names, held by reference; null until setOptionList runs.
     */
    public List<String> options;

    @BindView(R.id.ll_rootview)
    LinearLayout llRootview;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_gallery_bottom_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_gallery_bottom_download)
    ImageView ivDownload;
    @BindView(R.id.iv_gallery_bottom_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_gallery_bottom_share)
    ImageView ivShare;
    @BindView(R.id.lv_progress)
    LinearLayout lvProgress;

    public final void initView() {
        // Inflates straight into this view and binds before injecting, so manager is usable once
        // the constructor returns.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gallery_select_bottom, this);
        ButterKnife.bind(this, view);
        DaggerGalleryOperationComponent.builder().setModule(App.getAppComponent()).build().injectGalleryOperationView(this);
    }

    /** The host's selection bar (the camera home's gov_gallery_select), if it has one, acts on the shown page's checked names. */
    public static void select(android.support.v4.app.Fragment page, List<String> names) {
        GalleryOperationView bar = page.getActivity() == null || !page.getUserVisibleHint() ? null : page.getActivity().findViewById(R.id.gov_gallery_select);
        if (bar != null) bar.setOptionList(names);
    }

    public void setOptionList(List<String> options) {
        this.options = options;
        // Set before the empty check, so even a null or empty list updates isLocal.
        manager.isLocal = type == selectType;
        if (options == null || options.size() == 0) {
            return;
        }
        // Example: with type editType and one name, share is enabled and ivEdit marked selected.
        // With two names, or in select mode, share is disabled and ivEdit's selected state stays
        // as it was.
        if (options.size() > 1 || type == selectType) {
            ivShare.setEnabled(false);
        }  else {
            ivShare.setEnabled(true);
            ivEdit.setSelected(true);
        }
    }

    @OnClick(R.id.iv_gallery_bottom_download)
    public void onIvGalleryBottomDownloadClicked() {
        if (options == null || options.size() == 0) {
            return;
        }
        // progressListener receives this download's progress events and drives the progress row.
        manager.downloadSelected(options, progressListener);
    }

    @OnClick(R.id.iv_gallery_bottom_share)
    public void onIvGalleryBottomShareClicked() {
        if (options == null || options.size() != 1) {
            return;
        }
        // Sharing needs exactly one name; the menu is anchored on llRootview.
        manager.showShareMenu(options.get(0), llRootview);
    }

    @OnClick(R.id.iv_gallery_bottom_delete)
    public void onIvGalleryBottomDeleteClicked() {
        if (options == null || options.size() == 0) {
            return;
        }

        // No dialog is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog(this.activity);
        confirmCancelDialog.setTitleText(R.string.delete);
        // $1$ in the message string is replaced with the number of files selected.
        confirmCancelDialog.setMessageText(getResources().getString(R.string.alert_dialog_confirm_delete).replace("$1$", String.valueOf(options.size())).toString());
        // The confirm listener deletes whatever options holds at the moment the user confirms.
        confirmCancelDialog.setConfirmListener((dialog, view) -> {
            onDeleteConfirmed(dialog, view);
        });

        confirmCancelDialog.show();
    }


    public ProgressCallback progressListener = new ProgressCallback() {
        @Override
        public void onProgress(Progress info) {
            // fraction runs from 0 to 1 and the product is cast down, so 0.425 shows as 42.
            mProgressBar.setProgress((int) (info.fraction * 100));
            tvAmount.setText(AppUtils.formatFileSizeNoBytes(info.speed) + "/s");

        }

        @Override
        public void onCancel(Progress info) {
            lvProgress.setVisibility(View.GONE);
        }

        @Override
        public void onError(Progress info) {
            lvProgress.setVisibility(View.GONE);
        }

        @Override
        public void onStart(Progress info) {
            // The progress row appears on start and is hidden again on cancel, error or
            // completion.
            lvProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete(File file, Progress info) {
            lvProgress.setVisibility(View.GONE);
        }


    };

    public interface ProgressCallback {
        void onProgress(Progress info);

        void onCancel(Progress info);

        void onError(Progress info);

        void onStart(Progress info);

        void onComplete(File file, Progress info);
    }

    private void onDeleteConfirmed(DialogInterface dialog, int view) {
        manager.deleteSelected(options);
    }

    public void clearSelection() {
        manager.startShareInBackground();
    }

    @OnClick(R.id.iv_gallery_bottom_edit)
    public void onIvGalleryBottomEditClicked() {
        // In edit mode the first name opens the editor even when several are selected. In select
        // mode exactly one name is required, and that file must be in the download folder.
        if (type == editType) {
            if (options == null || options.size() == 0) {
                return;
            }
            manager.openEditor(options.get(0));
        } else {
            if (options == null || options.size() != 1) {
                return;
            }
            // 选择编辑的时候 要判断是否已经下载了
            if (ivEdit.isSelected() && FileUtils2.exists(AppConstants.DOWNLOAD_DIR + options.get(0))) {
                manager.openEditor(options.get(0));
            } else { // 如果没有下载 就提示去下载才来编辑
                setEditVisibleState(false);
                ToastUtils.getInstance().showCustomRes(R.string.to_edit_for_down);

            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A View receives no activity results, so the host must forward its own onActivityResult
        // here for the share callbacks.
        manager.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void setSource(int fromPlay) {
        // 1 hides the edit button; any other value shows it.
        if(fromPlay == 1) {
            ivEdit.setVisibility(GONE);
        }else {
            ivEdit.setVisibility(VISIBLE);
        }
    }

    public void setEditVisibleState(boolean visible) {
        // Sets ivEdit's selected state, not its visibility; the edit click checks that state
        // before opening the editor.
        ivEdit.setSelected(visible);
    }

}
