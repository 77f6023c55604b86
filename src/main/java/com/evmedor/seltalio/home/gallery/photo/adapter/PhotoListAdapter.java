/*
 * Binds PhotoBean rows to two layouts. Type 1 rows show a date text, and type 2 rows show a square
 * thumbnail loaded through ImageLoader together with a checkbox. PhotoFragment sets selectMode,
 * which decides whether each checkbox is shown. Rows change only when they are rebound after
 * notifyDataSetChanged.
 */
package com.evmedor.seltalio.home.gallery.photo.adapter;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.CenteredBitmapDrawable;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.utils.ScreenUtils2;

import java.util.List;

import com.orhanobut.logger.Logger;

import app.network2.NetworkMonitor;
import app.photo.PhotoBean;
import app.glide.ImageLoader;

public class PhotoListAdapter extends BaseMultiItemQuickAdapter<PhotoBean, BaseViewHolder> {
    public Context context;
    public final RequestOptions requestOptions;
    /**
     * Read only in convert, so a change shows up only in rows bound afterwards.
     */
    public boolean selectMode;

    public PhotoListAdapter(Context context, List<PhotoBean> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_gallery_date_layout);
        addItemType(2, R.layout.item_gallery_list_layout);
        requestOptions = new RequestOptions();
        requestOptions.placeholder(new CenteredBitmapDrawable(context.getResources(), R.drawable.gallery_photo_bitmap));
        requestOptions.error(new CenteredBitmapDrawable(context.getResources(), R.drawable.gallery_photo_bitmap));
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
    }


    /**
     * Only the two registered types are handled; any other view type binds nothing.
     */
    @RequiresApi(api = 21)
    @Override
    public void convert(BaseViewHolder helper, PhotoBean item) {
        switch (helper.getItemViewType()) {
            case 2:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.iv_gallery_thumbnail).getLayoutParams();
                // Each side is a third of the screen width left after four 6 dp gaps. For example,
                // a screen 1080 px wide with 6 dp as 18 px gives (1080 - 72) / 3 = 336 px. Integer
                // division drops the remainder.
                int itemSize = (ScreenUtils2.getScreenWidth(context) - DensityUtil.dp2px(context, 6.0F) * 4) / 3;
                layoutParams.width = itemSize;
                layoutParams.height = itemSize;

                ImageView imageView = helper.getView(R.id.iv_gallery_thumbnail);
                Logger.e("OkHttp"+item.getThumbnailUrl());
                ImageLoader.loadImage(context, item.getThumbnailUrl(), imageView, NetworkMonitor.INSTANCE.getPublicNetworkData());
                // The checkbox state is set on every bind because holders are reused across rows.
                helper.setChecked(R.id.checkbox_gallery, item.isChecked());
                helper.setGone(R.id.iv_video_play, false);
                // setGone shows a view when its flag is true, so the video icon is always hidden
                // and the checkbox appears only in select mode.
                helper.setGone(R.id.checkbox_gallery, selectMode);
                // Both child views are registered so that taps reach
                // PhotoFragment.onItemChildClick, and a long press on the picture its
                // onItemChildLongClick (selection mode).
                helper.addOnClickListener(R.id.iv_gallery_thumbnail);
                helper.addOnClickListener(R.id.checkbox_gallery);
                helper.addOnLongClickListener(R.id.iv_gallery_thumbnail);
                break;
            case 1:
                helper.setText(R.id.tv_gallery_date, item.getDate());
                break;
        }
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
