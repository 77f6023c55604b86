/*
 * Photo editing screen that lets the user apply filters, crop and an auto-defog effect to one
 * picture, with the work done by a BeautifyPresenter. onCreate binds the views, creates the
 * presenter with this activity as its PlayerListener, prepares it with the "pic_name" extra and
 * sizes the preview. The presenter reports back through the listener methods: onMessage builds the
 * filter strip, onBitmap shows results, and onProgress and onReady open and close a progress
 * dialog. onUrisChanged launches UCrop, whose result returns through onActivityResult to
 * presenter.onCropResult. The editing buttons act only while presenter.isBeautified() is true.
 */
package com.evmedor.seltalio.home.gallery.photo.picedit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.base.BaseActivity;
import beautify.BeautifyPresenter;
import player.listeners.PlayerListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.gallery.photo.picedit.adapter.FilterTypeAdapter;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

public class PictureBeautifyActivity extends BaseActivity implements PlayerListener {
    /**
     * Created in initPresenter with this activity as both context and listener; every button
     * handler delegates to it.
     */
    public BeautifyPresenter presenter;
    /**
     * Created by the first onProgress and reused afterwards. It is null until then, which is why
     * onReady and onDestroy check it.
     */
    public ProgressDialog progressDialog;
    /**
     * 操作的图片名
     */
    public String picName;
    @BindView(R.id.pic_beautify_img)
    ImageView pic_beautify_img;
    @BindView(R.id.gallery_item_btn_share)
    ImageView gallery_item_btn_share;
    /**
     * 滤镜列表
     */
    @BindView(R.id.filter_recyclerview)
    RecyclerView filter_recyclerview;
    /**
     * 滤镜类型 列表
     */
    public List<String> filterNames;
    /**
     * Set up in initFilterList; fillFilterNames relies on it already existing.
     */
    public FilterTypeAdapter filterAdapter;
    @BindView(R.id.filter_cl)
    ConstraintLayout filter_cl;
    @BindView(R.id.others_cl)
    ConstraintLayout others_cl;
    /**
     * 重置
     */
    @BindView(R.id.gallery_item_btn_reset)
    ImageView gallery_item_btn_reset;
    /**
     * 进度条
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.filter_ll)
    LinearLayout mLlfilter;
    /**
     * layoutmanager
     */
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picturebeautify);
        // Comes first because it binds the views that the layout code below reads.
        initPresenter();
        int width = ScreenUtils2.getScreenWidth(this);
        int padding = DensityUtil.dp2px(this, 10);
        // The preview height is three quarters of the width left after both side paddings. For
        // example, a 1080 px screen with a 30 px padding gives (1080 - 60) * 3 / 4 = 765 px, with
        // integer division dropping any fraction.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (width - 2 * padding) * 3 / 4);
        // Places the preview below the share button and stretches it between the root view's start
        // and end. The top margin is five paddings, 150 px in the example above.
        layoutParams.topToBottom = gallery_item_btn_share.getId();
        layoutParams.startToStart = pic_beautify_img.getRootView().getId();
        layoutParams.endToEnd = pic_beautify_img.getRootView().getId();
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        layoutParams.topMargin = 5 * padding;
        pic_beautify_img.setLayoutParams(layoutParams);
    }

    @Override
    public void onReady() {
        // The presenter may report ready before any progress was shown, so the dialog can still be
        // null here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed while the window still exists, since a dialog left showing would leak its
        // window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Background work is cancelled after the super call. The presenter is non-null here
        // because onCreate creates it unconditionally.
        presenter.cancelTasks();
    }

    @Override
    public void onImageSelected(Uri uri) {
        pic_beautify_img.setImageURI(uri);
        // An image result sets the reset icon to its green drawable, while the filter, crop and
        // defog actions set it to grey.
        gallery_item_btn_reset.setImageResource(R.drawable.media_ic_reset_green);
    }

    @Override
    public void onVideoSelected(Uri uri) {
        pic_beautify_img.setImageURI(uri);
        // This is the only place in this class that hides the progress bar shown in initPresenter.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUrisChanged(@NonNull Uri uri, @NonNull Uri uri1) {
        // UCrop reads from the first uri and writes the crop to the second. Its result arrives in
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, uri1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Saves as JPEG at quality 90 with a free-style crop frame and visible bottom controls,
        // starting at the source image's aspect ratio.
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop = uCrop.useSourceImageAspectRatio().withOptions(options);
        uCrop.start(PictureBeautifyActivity.this);
    }

    @Override
    public void onSizeChanged(int message, int messageType) {
        // Shows the message as a snackbar anchored on the preview; messageType is passed straight
        // through to AppUtils.
        AppUtils.showSnackbarWithIcon(pic_beautify_img, message, 0, messageType);
    }

    @Override
    public void onProgress(int messageResId) {
        // Storing the returned dialog lets the next call reuse it instead of opening another.
        progressDialog = showProgressDialog(progressDialog, getString(messageResId));
    }

    public final void initPresenter() {
        // Views are bound here rather than in onCreate, so this must run before any bound view is
        // touched.
        ButterKnife.bind(this);
        presenter = new BeautifyPresenter(this, this);
        String name = getIntent().getStringExtra("pic_name");
        // Passes the "pic_name" extra straight to the presenter; it is null when the extra is
        // absent.
        presenter.prepare(name);
        // The spinner stays visible until onVideoSelected hides it.
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化滤镜列表UI
     *
     * @param localpath 图片路径
     */
    public final void initFilterList(String localpath) {
        // A new empty list is made on each call. fillFilterNames fills this same list after the
        // adapter has been built on it.
        filterNames = new ArrayList<>();
        //设置固定大小
        filter_recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(PictureBeautifyActivity.this, LinearLayoutManager.HORIZONTAL, false);
        filter_recyclerview.setLayoutManager(layoutManager);
        filterAdapter = new FilterTypeAdapter(filterNames, localpath, PictureBeautifyActivity.this);
        filterAdapter.openLoadAnimation(2);
        filter_recyclerview.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                                     // The position maps to the filter name at that
                                                     // index; for example, tapping the fourth item loads
                                                     // filter "3".
                                                     String id = filterNames.get(i);
                                                     gallery_item_btn_reset.setImageResource(R.drawable.media_ic_reset_grey);
                                                     presenter.loadPicture(id);
                                                 }
                                             }
        );
    }

    /***
     * 滤镜名称
     */
    public final void fillFilterNames() {
        // Runs after initFilterList (see onMessage). It needs filterAdapter to exist, and it
        // refills the list given to the adapter with the 19 ids "0" to "18".
        filterNames.clear();
        filterNames.add(String.valueOf(0));
        filterNames.add(String.valueOf(1));
        filterNames.add(String.valueOf(2));
        filterNames.add(String.valueOf(3));
        filterNames.add(String.valueOf(4));
        filterNames.add(String.valueOf(5));
        filterNames.add(String.valueOf(6));
        filterNames.add(String.valueOf(7));
        filterNames.add(String.valueOf(8));
        filterNames.add(String.valueOf(9));
        filterNames.add(String.valueOf(10));
        filterNames.add(String.valueOf(11));
        filterNames.add(String.valueOf(12));
        filterNames.add(String.valueOf(13));
        filterNames.add(String.valueOf(14));
        filterNames.add(String.valueOf(15));
        filterNames.add(String.valueOf(16));
        filterNames.add(String.valueOf(17));
        filterNames.add(String.valueOf(18));
        filterAdapter.notifyDataSetChanged();
    }


    public final ProgressDialog showProgressDialog(ProgressDialog dialog, String message) {
        // An existing dialog is reused: only its message changes, and it is shown again.
        if (dialog != null) {
            dialog.setMessage(message);
            dialog.show();
            return dialog;
        }
        // First use builds a spinner that neither the back button nor an outside tap can dismiss,
        // so it closes only from code, as in onReady and onDestroy.
        dialog = new ProgressDialog(this);
        dialog.setIndeterminate(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // A null bitmap leaves the current preview in place.
        if (bitmap != null) {
            pic_beautify_img.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onMessage(String localpath) {
        // Order matters here: the list and adapter must exist before the names are added.
        initFilterList(localpath);
        fillFilterNames();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop request is handled. A cancelled crop, which is neither OK nor an error,
        // does nothing.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {//当结果为裁剪的结果
                presenter.onCropResult(data);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
                // Crop errors show the operation_failed snackbar with message type 1.
                onSizeChanged(R.string.operation_failed, 1);
            }
        }
    }

    /**
     * 点击事件 后退
     *
     * @param view view
     */
    @OnClick(R.id.gallery_item_btn_back)
    public void onClickgallery_item_btn_back(View view) {
        PictureBeautifyActivity.this.finish();
    }

    /***
     * 保存图片
     * @param view view
     */
    @OnClick(R.id.gallery_item_btn_download)
    public void onClickgallery_item_btn_download(View view) {
        // Saving is deferred by 100 ms through the share button's handler, so it runs on the UI
        // thread after this click returns.
        gallery_item_btn_share.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.saveBeautified();
            }
        }, 100);
    }

    /**
     * 撤销
     *
     * @param view view
     */
    @OnClick(R.id.gallery_item_btn_reset)
    public void onClickgallery_item_btn_reset(View view) {
        // Reset goes straight to the presenter, without the isBeautified check that the other edit
        // buttons use.
        presenter.restoreOriginal();
    }

    /***
     * 分享
     * @param view view
     */
    @OnClick(R.id.gallery_item_btn_share)
    public void onClickgallery_item_btn_share(View view) {
        gallery_item_btn_share.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.share(mLlfilter);
            }
        }, 100);
    }

    /***
     * 滤镜按钮
     * @param view view
     */
    @OnClick(R.id.filter_btn)
    public void onClickfilter_btn(View view) {
        // Tapping while the filter panel is already open does nothing. Otherwise it swaps to the
        // filter panel and calls commitBitmap.
        if (presenter.isBeautified()) {
            if (filter_cl.getVisibility() == View.VISIBLE) {
                return;
            }
            filter_cl.setVisibility(View.VISIBLE);
            others_cl.setVisibility(View.GONE);
            presenter.commitBitmap();
        }
    }

    /***
     * 其他按钮
     *
     * @param view 其他按钮
     */
    @OnClick(R.id.others_btn)
    public void onClickothers_btn(View view) {
        // Works like the filter button but without the commitBitmap call.
        if (presenter.isBeautified()) {
            if (others_cl.getVisibility() == View.VISIBLE) {
                return;
            }
            filter_cl.setVisibility(View.GONE);
            others_cl.setVisibility(View.VISIBLE);
        }
    }

    /***
     * crop裁剪按钮
     *
     * @param view crop裁剪按钮
     */
    @OnClick(R.id.crop_btn)
    public void onClickcrop_btn(View view) {
        if (presenter.isBeautified()) {
            // Both panels are hidden before the presenter starts the crop.
            filter_cl.setVisibility(View.GONE);
            others_cl.setVisibility(View.GONE);
            presenter.startCrop();
            gallery_item_btn_reset.setImageResource(R.drawable.media_ic_reset_grey);
        }
    }

    /***
     * 自动去雾
     *
     * @param view 自动去雾
     */
    @OnClick(R.id.auto_defogging_ll)
    public void onClickauto_defogging_ll(View view) {
        if (presenter.isBeautified()) {
            // Defogging is requested with the fixed id "100" through the same async effect path.
            presenter.applyEffectAsync(String.valueOf(100));
            gallery_item_btn_reset.setImageResource(R.drawable.media_ic_reset_grey);
        }
    }
}
