/*
 * Binds each selected LocalMedia to a picture cell: Glide loads the media path into iv_feedback,
 * and the close child iv_feedback_fork is registered so its clicks reach the owning activity's
 * item-child listener. The context passed in is kept for Glide.
 */
package com.evmedor.seltalio.home.mine.feedback;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

public class FeedbackAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder>{

    public Context context;

    public FeedbackAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMedia item) {
        // A null item leaves the recycled cell as it was.
        if (item==null) return;

        ImageView imageView = helper.getView(R.id.iv_feedback);

        Glide.with(context).load(item.getPath()).into(imageView);

        // Registering the child is what lets the activity's setOnItemChildClickListener receive
        // close clicks together with the item position.
        helper.addOnClickListener(R.id.iv_feedback_fork);
    }
}
