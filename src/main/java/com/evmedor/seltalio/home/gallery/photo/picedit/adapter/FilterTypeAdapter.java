/*
 * Shows one preview per filter code in a list, with every cell drawing the same photo file. The
 * constructor turns the path into a file Uri. For each bound cell, convert decodes that image,
 * then shows it unchanged for code "0" or runs it through a GPUImage filter that
 * MediaUtils.createFilter builds from the code.
 */
package com.evmedor.seltalio.home.gallery.photo.picedit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import media.util.MediaUtils;

public class FilterTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Uri imageUri;
    private Context mContext;

    public FilterTypeAdapter(List<String> data , String url, Context context) {
        super(R.layout.item_filter_type, data);
        this.mContext = context;
        File file = new File(url);
        // A missing file leaves imageUri null, so every cell is later cleared instead of failing.
        if (!file.exists()) {
            return;
        }

        imageUri = Uri.fromFile(file);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String filterType) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_filter_type);
        Bitmap bitmap = null;
        try {
            if (imageUri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), imageUri);
            }
        } catch (IOException e) {
        }
        // Covers both a missing file and a decode that threw IOException.
        if (bitmap == null) {
            imageView.setImageBitmap(null);
            return;
        }
        if ("0".equals(filterType)) {
            imageView.setImageBitmap(bitmap);
        } else {
            // GPUImage returns a new bitmap with the filter applied, and only that copy is shown;
            // the image is decoded again on every bind.
            GPUImage gpuImage = new GPUImage(mContext);
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(MediaUtils.createFilter(filterType));
            imageView.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
        }
    }
}
