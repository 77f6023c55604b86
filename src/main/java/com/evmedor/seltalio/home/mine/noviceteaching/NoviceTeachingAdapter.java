/*
 * Binds a list made of two row kinds, category headers and video rows, chosen by item type.
 * Tapping a header folds or unfolds the rows beneath it through the base adapter's expand and
 * collapse. Each video row loads its cover with Glide, shows its title and builds one bordered
 * label for each non-empty tag at bind time. Items are cast according to their view type, so a
 * TYPE_SORT item must be a NoviceCategoryItem and a TYPE_ITEM item must be a NoviceVideo.
 */
package com.evmedor.seltalio.home.mine.noviceteaching;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.DensityUtil;

import java.util.List;

public class NoviceTeachingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item types that select both the row layout registered in the constructor and the branch
     * taken in convert.
     */
    public static final int TYPE_SORT = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Used for Glide, for creating the tag TextViews and for dp-to-pixel conversion.
     */
    public Context context;

    public NoviceTeachingAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_SORT, R.layout.item_novice_teaching_level1);
        addItemType(TYPE_ITEM, R.layout.item_novice_teaching);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, MultiItemEntity item) {
        if (item == null) return;
        // Branches on the holder's view type rather than on the item itself, which the casts below
        // rely on matching.
        switch (holder.getItemViewType()) {
            case TYPE_SORT:
                final NoviceCategoryItem category = (NoviceCategoryItem) item;
                holder.setText(R.id.tv_sort_title, category.getCategory());

                // One listener is shared by the whole row, the title and the arrow, so a tap on
                // any of them toggles the same category.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, so the toggle
                        // still hits the right row after earlier rows have been expanded or
                        // collapsed.
                        int pos = holder.getAdapterPosition();
                        if (category.isExpanded()) {
                            holder.setImageResource(R.id.iv_teach_arrow, R.mipmap.up_arrow_gray);
                            collapse(pos);
                        } else {
                            holder.setImageResource(R.id.iv_teach_arrow, R.mipmap.right_arrow_gray);
                            expand(pos);
                        }
                    }
                };
                holder.itemView.setOnClickListener(listener);
                holder.getView(R.id.tv_sort_title).setOnClickListener(listener);
                holder.getView(R.id.iv_teach_arrow).setOnClickListener(listener);
                break;
            case TYPE_ITEM:
                NoviceVideo video = (NoviceVideo) item;

                ImageView videoCover = holder.getView(R.id.iv_cover);
                Glide.with(context).load(video.getCover()).into(videoCover);

                holder.setText(R.id.tv_novice_title, video.getTitle());

                final LinearLayout tagLayout = holder.getView(R.id.ll_tags);
                List<String> tags = video.getTagNames();
                // Clear tags left over from a recycled view
                tagLayout.removeAllViews();
                // A video with no tags finishes binding here, leaving the tag row empty.
                if (tags == null || tags.size() == 0)
                    return;

                for (int i = 0; i < tags.size(); i++) {
                    // Blank tag names are skipped so that no empty bordered labels appear.
                    if (TextUtils.isEmpty(tags.get(i)))
                        continue;

                    TextView text = new TextView(context);
                    text.setTextAppearance(context, R.style.awhite_12sp);
                    text.setText(tags.get(i));
                    text.setBackground(context.getResources().getDrawable(R.drawable.shape_white_circle_border));

                    // Padding is converted from dp to pixels for each tag, using 6 dp on the sides
                    // and 4 dp on the top and bottom.
                    int padding_h = DensityUtil.dp2px(context, 6.0F);
                    int padding_v = DensityUtil.dp2px(context, 4.0F);

                    text.setPadding(padding_h, padding_v, padding_h, padding_v);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every label, including the first, gets a 10 dp start margin, which spaces
                    // the labels apart and indents the first one from the start of the row.
                    layoutParams.setMarginStart(DensityUtil.dp2px(context, 10.0F));
                    text.setLayoutParams(layoutParams);

                    tagLayout.addView(text);
                }

                break;
            default:
                break;
        }
    }
}
