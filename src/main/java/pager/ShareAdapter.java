/*
 * Shows share records in a RecyclerView. onCreateViewHolder inflates the item_share layout,
 * onBindViewHolder hands the record at a position to its holder, and the holder sets the file
 * name, loads a preview image with Glide and picks a platform icon. The adapter works directly on
 * the list it was given, and remove deletes from that list before notifying the view.
 */
package pager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evmedor.seltalio.R;

import java.util.List;

import app.base.BaseRecyclerAdapter;
import app.config3.AppConstants;
import app.model4.ShareRecord;

public class ShareAdapter extends BaseRecyclerAdapter<ShareAdapter.ShareViewHolder> {
    public List<ShareRecord> shareItems;
    public Context context;
    public int selectedIndex;


    public ShareAdapter(Context context, List<ShareRecord> items) {
        super(context);
        this.context = context;
        shareItems = items;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, final int position) {
        ShareRecord item = shareItems.get(position);
        holder.bind(item);
    }

    /**
     * Notifying the removal by position lets RecyclerView update only that row; position must be a
     * valid index or List.remove throws.
     */
    public void remove(int position) {
        shareItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items, so no row is bound for it.
        return shareItems == null ? 0 : shareItems.size();
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(getInflater().inflate(R.layout.item_share, parent, false));
    }

    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public ImageView mediaPicView;
        public TextView mediaNameView;
        public ImageView platformIconView;

        public ShareViewHolder(View itemView) {
            super(itemView);

            mediaPicView = (ImageView) itemView.findViewById(R.id.share_media_pic_img);
            mediaNameView = (TextView) itemView.findViewById(R.id.share_media_name_tv);
            platformIconView = (ImageView) itemView.findViewById(R.id.share_media_platform_img);
        }

        public void bind(ShareRecord item) {
            String mediaName = item.getShareFileName();
            mediaNameView.setText(mediaName);
            // The preview path is the app root path followed by the stored file name, so the name
            // has to be relative to that root.
            String path = AppConstants.APP_ROOT_PATH + mediaName;
            Glide.with(context).load(path).into(mediaPicView);

            // Codes 0, 1 and 2 each select one drawable; any other code leaves the icon unchanged,
            // which in a recycled holder is whatever the previous binding set.
            switch (item.getSharePlatform()) {
                case 0:
                    platformIconView.setImageResource(R.drawable.share_ic_facebook);
                    break;
                case 1:
                    platformIconView.setImageResource(R.drawable.share_ic_instagram);
                    break;
                case 2:
                    platformIconView.setImageResource(R.drawable.share_ic_moments);
                    break;
            }
        }
    }
}
