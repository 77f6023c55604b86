/*
 * Binds each CameraMedia in a gallery list to one adapter_simple_gallery row, loading a thumbnail
 * by media name and hiding one overlay view for video names.
 */
package com.evmedor.seltalio.ui.control.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.camera.data.bean.CameraMedia;
import com.evmedor.seltalio.R;

import app.glide.ImageLoader;
import app.network2.NetworkMonitor;
import app.response.MediaUrls;

public class SimpleGalleryAdapter extends BaseQuickAdapter<CameraMedia, BaseViewHolder> {
    public SimpleGalleryAdapter() {
        super(R.layout.adapter_simple_gallery);
    }

    @Override
    public void convert(BaseViewHolder helper, CameraMedia item) {
        Log.e(BaseQuickAdapter.TAG, "convert: "+ item.toString());
        ImageView imgView = helper.getView(R.id.img);
        if (!TextUtils.isEmpty(item.getName())) {
            // The view is hidden only when the name contains "mp4"; an empty or null name leaves
            // its visibility unchanged.
            helper.setGone(R.id.imageView2, item.getName().contains("mp4"));
        }
        // The thumbnail URL is built from the media name alone.
        ImageLoader.loadImage(imgView.getContext(), MediaUrls.getThumbnailUrl(item.getName()), imgView,
                NetworkMonitor.INSTANCE.getPublicNetworkData());
    }
}
