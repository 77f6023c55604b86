/*
 * Binds each tile of the feedback picture grid. The shared ADD_ITEM placeholder shows the add
 * drawable with its delete button hidden. Any other item loads its path with Glide and shows a
 * delete button, whose clicks go to the item-child click listener the activity sets.
 */
package com.evmedor.seltalio.data.feedback.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.R;
import com.luck.picture.lib.entity.LocalMedia;

public class FeedbackImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * One static placeholder shared by every adapter instance; the activity and convert recognise
     * it with equals, so it must stay unchanged.
     */
    public static final LocalMedia ADD_ITEM = new LocalMedia("add", 1L, 1, "1");


    public FeedbackImgAdapter() {
        super(R.layout.item_new_feedback);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMedia item) {
        Log.e("FeedbackImgAdapter", "convert: 11111");
        if (ADD_ITEM.equals(item)) {
            Log.e("FeedbackImgAdapter", "convert: ");
            helper.setImageResource(R.id.img, R.drawable.feedback_add);
            // setGone with false hides the delete button, so the add tile cannot be removed.
            helper.setGone(R.id.iv_delete, false);
        } else {
            Log.e("FeedbackImgAdapter", "convert: 1");
            ImageView imageView = (ImageView) helper.getView(R.id.img);
            Glide.with(imageView).load(item.getPath()).into(imageView);
            // Registering iv_delete is what routes its clicks to OnItemChildClickListener, where
            // the picture is removed.
            helper.addOnClickListener(R.id.iv_delete);
            helper.setGone(R.id.iv_delete, true);
        }
    }
}
