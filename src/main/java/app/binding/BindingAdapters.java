/*
 * Loads images into ImageView instances from data-binding layout attributes through Glide, with a
 * fixed placeholder, an error drawable that falls back to the same placeholder when none is given,
 * and an optional circle or rounded-corner crop. Both adapters build the same request options and
 * differ only in what they load. One takes a resource id and starts nothing when it is null. The
 * other takes a URL string and falls back to a drawable resource when the URL is null or empty.
 */
package app.binding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evmedor.seltalio.R;

/**
 * 自定义属性
 */
public final class BindingAdapters {

    /**
     * Because requireAll is false, a layout may set any subset of these attributes and the missing
     * ones arrive as null, 0 or false. An absent placeholderRes therefore becomes the built-in
     * placeholder, and an absent shape adds no transform here.
     */
    @BindingAdapter(value = {"url", "placeholderRes", "isCircle", "roundedCorner"}, requireAll = false)
    public static void loadImage(ImageView imageView, Integer url, int error, boolean isCircle
            , int roundedCorner) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.gallery_photo_bitmap)
                .error(error == 0 ? R.drawable.gallery_photo_bitmap : error);

        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(),
                new CircleCrop());

        // isCircle wins: with isCircle true and roundedCorner 16 the image is centre-cropped and
        // circled, and corners are rounded only when isCircle is false and roundedCorner is above
        // 0.
        if (isCircle) {
            requestOptions.transforms(new CenterCrop(), new CircleCrop());
        } else if (roundedCorner > 0) {
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(roundedCorner));
        }

        // With a null id no request is started, so the view keeps whatever it showed before.
        if (url != null) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    @BindingAdapter(value = {"url", "drawables", "placeholderRes", "isCircle", "roundedCorner"}, requireAll = false)
    public static void loadImageWithFallback(ImageView imageView, String url, Integer drawableRes,
                                             int error, boolean isCircle, int roundedCorner) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.gallery_photo_bitmap)
                .error(error == 0 ? R.drawable.gallery_photo_bitmap : error);

        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(),
                new CircleCrop());

        if (isCircle) {
            requestOptions.transforms(new CenterCrop(), new CircleCrop());
        } else if (roundedCorner > 0) {
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(roundedCorner));
        }
        // TextUtils.isEmpty is true for both null and "", so either one sends the load to the
        // drawable resource instead of the URL.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(drawableRes)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

}
