/*
 * Extends Glide's request manager so that the requests it starts are GlideRequest builders and the
 * default options it stores are kept as GlideOptions. The as override is where the subtype is
 * created. The as*, download and load methods cast the base results back to GlideRequest, which
 * holds only when the base methods build their requests through that override. setRequestOptions
 * wraps plain RequestOptions in a GlideOptions before storing them, and the default-option methods
 * narrow their return type to this class for chaining.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;

/**
 * The {@link RequestManager} for Glide's generated API, returning {@link GlideRequest}s.
 *
 * <p>Request options that are not {@link GlideOptions} are wrapped into {@link GlideOptions}.
 *
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {
  /**
   * The base manager uses the lifecycle to start, pause and clear its requests as the owning
   * screen changes state.
   */
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Every typed request of this manager is created here, bound to this manager and to the
    // inherited Glide instance and context; the casts below depend on that.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("ConstantConditions")
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  /**
   * Starts a request that yields the cached File for the model instead of a decoded image.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * Each load overload starts a Drawable request with the given model. For example, load(file)
   * gives a GlideRequest<Drawable>; to get a Bitmap instead, call asBitmap() and then load.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @SuppressWarnings("deprecation")
  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  public void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // GlideOptions are stored as they are. Any other RequestOptions are copied by apply into a new
    // GlideOptions first, so the stored defaults keep every setting but have the subtype that
    // GlideRequest's option methods check for.
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }
  }

  @NonNull
  @Override
  public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    // Returns this manager cast to its own type so that further manager calls can be chained.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    // Replaces the defaults rather than merging them; where the base method stores them through
    // setRequestOptions, the wrapping above applies.
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }
}
