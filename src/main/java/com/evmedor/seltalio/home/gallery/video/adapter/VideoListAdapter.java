/*
 * Binds the video grid's rows, where item type 1 is a date header and type 2 is a video cell. Each
 * cell is sized to a third of the screen width less spacing and loads its thumbnail with Glide
 * using shared request options. Its checkbox shows only while select mode is on. Click and
 * long-click listeners are registered on the thumbnail and checkbox so the fragment receives them.
 */
package com.evmedor.seltalio.home.gallery.video.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.CenteredBitmapDrawable;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.utils.ScreenUtils2;

import java.util.List;

import app.video.VideoBean;

public class VideoListAdapter extends BaseMultiItemQuickAdapter<VideoBean, BaseViewHolder> {

    private Context context;
    private RequestOptions requestOptions;
    private boolean selectMode;

    public VideoListAdapter(Context context, List<VideoBean> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_gallery_date_layout);
        addItemType(2, R.layout.item_gallery_list_layout);
        // One options object serves every load: the same centred placeholder shows while loading
        // and on error, and nothing goes to the disk cache.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(new CenteredBitmapDrawable(context.getResources(), R.drawable.gallery_photo_bitmap));
        requestOptions.error(new CenteredBitmapDrawable(context.getResources(), R.drawable.gallery_photo_bitmap));
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoBean photoBean) {
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                String date = photoBean.getDate();
                baseViewHolder.setText(R.id.tv_gallery_date, date);
                break;
            case 2:
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        baseViewHolder.getView(R.id.iv_gallery_thumbnail).getLayoutParams();
                // Subtracts four 6dp gaps and splits the rest three ways. For example, on a 1080px
                // screen at density 3, 6dp is 18px, so (1080 - 72) / 3 gives a 336px square.
                int width = (ScreenUtils2.getScreenWidth(context) - DensityUtil.dp2px(context, 6) * 4) / 3;
                params.width = width;
                params.height = width;
                ImageView ivPhoto = baseViewHolder.getView(R.id.iv_gallery_thumbnail);
                Glide.with(context).load(photoBean.getThumbnailUrl()).apply(requestOptions).into(ivPhoto);
                baseViewHolder.setChecked(R.id.checkbox_gallery, photoBean.isChecked());
                // setGone with true keeps the play icon visible on every video cell.
                baseViewHolder.setGone(R.id.iv_video_play, true);

                // The checkbox is visible only while selectMode is true and gone otherwise.
                baseViewHolder.setGone(R.id.checkbox_gallery, selectMode);
                baseViewHolder.addOnClickListener(R.id.iv_gallery_thumbnail);
                baseViewHolder.addOnClickListener(R.id.checkbox_gallery);
                baseViewHolder.addOnLongClickListener(R.id.iv_gallery_thumbnail);
                break;
        }
    }

    public void setSelectMode(boolean selectMode) {
        // Takes effect only when rows are rebound, which is why the fragment calls
        // notifyDataSetChanged after it.
        this.selectMode = selectMode;
    }
}
