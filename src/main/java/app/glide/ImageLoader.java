package app.glide;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evmedor.seltalio.R;

import device.CameraDevice2;

/**
 * Loads a device media URL (thumbnail or photo) into an image view. The device network is passed
 * by the callers; the request goes out on the process default route, which reaches the device.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView, LiveData<CameraDevice2> network) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.gallery_photo_bitmap)
                        .error(R.drawable.gallery_photo_bitmap)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }
}
