package app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.glide.ImageLoader;
import app.network2.NetworkMonitor;
import app.photo.PhotoBean;

import java.util.List;

/**
 * One page a photo of the detail screen's list, the full-size file from the device.
 */
public class PhotoDetailAdapter extends PagerAdapter {
    public List<PhotoBean> photos;
    public Context context;

    public PhotoDetailAdapter(List<PhotoBean> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.loadImage(context, photos.get(position).getSourceUrl(), imageView, NetworkMonitor.INSTANCE.getPublicNetworkData());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are made anew after a change, so a deleted photo leaves the pager. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
