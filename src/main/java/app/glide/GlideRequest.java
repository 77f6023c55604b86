/*
 * Extends Glide's request builder so that each chained call keeps returning this subtype, and load
 * targets, thumbnails, listeners and per-request options can all be set in one fluent chain.
 * Inherited builder methods are overridden only to narrow their return type, by casting the base
 * result back to GlideRequest. Every option method follows one pattern on the inherited
 * requestOptions field. If the mutable options are already a GlideOptions, they are changed
 * through that type. Otherwise the current options are first copied into a new GlideOptions. In
 * both cases the returned options are stored back in the field before the method returns this.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

/**
 * A Glide {@link RequestBuilder} for transcoding to a given resource type.
 *
 * <p>This class also includes all generated options from
 * {@link com.bumptech.glide.request.RequestOptions RequestOptions} with appropriate return types to allow chaining of
 * request options along with individual request parameters.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the loaded resource.
 *
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressWarnings({
    "unused",
    "rawtypes"
})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  // Copy constructor: builds a builder typed to transcodeClass that takes its settings from other.
  // getDownloadOnlyRequest uses it to turn this request into a File request without changing this
  // one.
  public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  // Starts a new request bound to the given manager, Glide instance and context. GlideRequests.as
  // calls it for every typed request it creates.
  public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  // Each load overload passes the model to the base builder and casts the result. The cast depends
  // on the base method returning this same builder; any other RequestBuilder would make it throw
  // ClassCastException at run time.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Uri resourceUri) {
    return (GlideRequest<TranscodeType>) super.load(resourceUri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  // The model is an Android drawable or raw resource id, as the annotations mark; null is accepted
  // as with the other overloads.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  // Catch-all overload for models without a typed overload. Which loader handles the model is
  // decided by the library from the model's runtime class.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  // The warning is suppressed because this override itself calls the deprecated base method; the
  // annotation keeps the deprecation visible to callers.
  @SuppressWarnings("deprecation")
  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  // Also loads a smaller copy from the same model that is shown until the full one is ready. For
  // example, 0.25f loads it at a quarter of the target's width and height.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  // The method is final because @SafeVarargs is only allowed on methods that cannot be overridden.
  // The cast works as in the load overloads.
  @SafeVarargs
  @SuppressWarnings({
      "unchecked",
      "varargs"
  })
  @NonNull
  @CheckResult
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... thumbnails) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
  }

  // Merges the given options into this builder's options and returns the same builder, so option
  // calls and builder calls can be mixed in one chain.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  // Sets a complete fallback request that runs when this one fails. errorResource and
  // errorDrawable, further down, set only a drawable to show instead.
  @NonNull
  @Override
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  // Unlike listener, which replaces any listener already set, this adds one more, so several
  // listeners can observe the same request.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  // Builds a separate File-typed request from this one's settings through the copy constructor,
  // then applies the inherited DOWNLOAD_ONLY_OPTIONS. apply is this class's override, so the
  // result is already a GlideRequest<File> and needs no cast.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @SuppressWarnings("CheckResult")
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // The cast relies on Object.clone keeping the runtime class, so the copy is a GlideRequest
    // with its own settings that can diverge from this one.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#onlyRetrieveFromCache(boolean)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> onlyRetrieveFromCache2(boolean flag) {
    // The type test picks the path. A GlideOptions is changed through its own method. Plain
    // RequestOptions are copied by apply into a new GlideOptions, so the settings made so far
    // carry over, and then the new setting is added. Every option method below works the same way.
    if (getMutableOptions() instanceof GlideOptions) {
      // Storing the returned object makes it the options this builder uses from now on. Without
      // the assignment, the change would stay out of the builder's options.
      requestOptions = ((GlideOptions) getMutableOptions()).onlyRetrieveFromCache(flag);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(flag);
    }
    // Returns this builder rather than a copy, so the whole chain configures one request.
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#optionalCenterCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop2() {
    // Optional variants apply the transformation only to resource types it is registered for,
    // leaving other resource types unchanged instead of failing; centerCrop2 is the required form.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#optionalCenterInside()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside2() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterInside();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#optionalCircleCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop2() {
    // Crops the image into a circle; as an optional transform it skips resource types it has no
    // transformation for.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalCircleCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalCircleCrop();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#optionalFitCenter()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter2() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalFitCenter();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#optionalTransform(Transformation)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalTransform3(@NonNull Transformation<Bitmap> transformation) {
    // Takes a transformation written for Bitmaps; the optional form lets resources that are not
    // Bitmaps pass through unchanged.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(transformation);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#optionalTransform(Class,
   * Transformation)
   */
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> optionalTransform2(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    // The generic Y ties the transformation to the resource class it is registered for, so a
    // mismatched pair does not compile.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(resourceClass, transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(resourceClass, transformation);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#override(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> overrideSize(int size) {
    // Uses the same value for both sides: overrideSize(200) requests a 200 by 200 load, whatever
    // the target's size.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).override(size);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).override(size);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#override(int, int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> overrideDimensions(int width, int height) {
    // Width comes first: overrideDimensions(300, 150) asks for 300 wide by 150 high.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).override(width, height);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#placeholder(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholderResource(@DrawableRes int resourceId) {
    // Shows this drawable resource while the load is in progress; placeholderDrawable sets an
    // already-built drawable instead.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).placeholder(resourceId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).placeholder(resourceId);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#placeholder(Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholderDrawable(@Nullable Drawable
      drawable) {
    // A null drawable is accepted here, unlike the NonNull arguments of most other option methods.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).placeholder(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).placeholder(drawable);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#priority(Priority)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> requestPriority(@NonNull Priority priority) {
    // Sets how soon this load is run compared with other pending loads.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).priority(priority);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#set(Option,
   * Object)
   */
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> setOption(@NonNull Option<Y> option, @NonNull Y value) {
    // The shared type Y forces the value to match the Option key's declared type, so a wrong value
    // type is rejected at compile time.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).set(option, value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).set(option, value);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#signature(Key)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setSignature(@NonNull Key signature) {
    // The signature becomes part of the cache key. Changing it, for example with a new content
    // version key, makes earlier cached entries stop matching, so the resource is loaded again.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).signature(signature);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).signature(signature);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#sizeMultiplier(float)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier2(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
    // Scales the target size by the multiplier, which is marked as 0 to 1. For example, 0.5 on a
    // 400 by 300 target loads at 200 by 150.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).sizeMultiplier(multiplier);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(multiplier);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#skipMemoryCache(boolean)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache2(boolean flag) {
    // With true, the in-memory cache is neither read nor written for this request; disk caching is
    // set separately by diskCacheStrategy2.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).skipMemoryCache(flag);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(flag);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#theme(Resources.Theme)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> theme2(@Nullable Resources.Theme theme) {
    // The theme is used when drawable resources are resolved; null is allowed.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).theme(theme);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).theme(theme);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#timeout(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> timeout2(@IntRange(from = 0) int timeoutMs) {
    // Time limit in milliseconds, marked as not negative; for example, 2500 allows two and a half
    // seconds.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).timeout(timeoutMs);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).timeout(timeoutMs);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#centerCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop2() {
    // Required counterpart of optionalCenterCrop2: it scales the image to fill the size and crops
    // the overflow.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#transform(Transformation)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform3(@NonNull Transformation<Bitmap> transformation) {
    // Required Bitmap transformation; for an optional one that lets other resource types through,
    // use optionalTransform3.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).transform(transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).transform(transformation);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#centerInside()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerInside2() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).centerInside();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).centerInside();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#transform(Class, Transformation)
   */
  @NonNull
  @CheckResult
  public <Y> GlideRequest<TranscodeType> transform2(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    // Required form of optionalTransform2, with the resource class given explicitly.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).transform(resourceClass, transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).transform(resourceClass, transformation);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#circleCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop2() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).circleCrop();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).circleCrop();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#transforms(Transformation...)
   */
  @NonNull
  @CheckResult
  @SuppressWarnings({
      "unchecked",
      "varargs"
  })
  public GlideRequest<TranscodeType> transforms2(@NonNull Transformation<Bitmap>... transformations) {
    // Applies the transformations in the order given, for example a crop followed by a second
    // transformation on the cropped result.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).transforms(transformations);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).transforms(transformations);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#decode(Class)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decode2(@NonNull Class<?> resourceClass) {
    // Sets the resource class the load should decode into.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).decode(resourceClass);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).decode(resourceClass);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#useAnimationPool(boolean)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useAnimationPool2(boolean flag) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).useAnimationPool(flag);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).useAnimationPool(flag);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#disallowHardwareConfig()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig2() {
    // Keeps decoded bitmaps out of hardware memory, which is needed when their pixels must be read
    // or drawn by software.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).disallowHardwareConfig();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).disallowHardwareConfig();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#useUnlimitedSourceGeneratorsPool(boolean)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool2(boolean flag) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(flag);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(flag);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#diskCacheStrategy(DiskCacheStrategy)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy2(@NonNull DiskCacheStrategy strategy) {
    // Selects what is written to and read from the disk cache; for example, DiskCacheStrategy.NONE
    // uses no disk cache for this request.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#dontAnimate()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate2() {
    // Turns off animation for this request.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#dontTransform()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontTransform2() {
    // Removes transformations set earlier, including ones inherited from default options. Order
    // matters: centerCrop2 called after dontTransform2 adds a crop again.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).dontTransform();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#downsample(DownsampleStrategy)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> downsample2(@NonNull DownsampleStrategy strategy) {
    // Sets how the source is scaled down while decoding, before any transformation runs.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).downsample(strategy);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#encodeFormat(Bitmap.CompressFormat)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeFormat2(@NonNull Bitmap.CompressFormat format) {
    // Format used when a transformed bitmap is encoded for the disk cache; for example, PNG
    // instead of a lossy format.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).encodeFormat(format);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(format);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#encodeQuality(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> encodeQuality2(@IntRange(from = 0, to = 100) int quality) {
    // Quality from 0 to 100, as the annotation marks, passed to the encoder together with
    // encodeFormat2; for example, 90.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).encodeQuality(quality);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).encodeQuality(quality);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#error(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> errorResource(@DrawableRes int resourceId) {
    // Drawable resource shown when the load fails; for a full retry request use error.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).error(resourceId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).error(resourceId);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#error(Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> errorDrawable(@Nullable Drawable drawable) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).error(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).error(drawable);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#fallback(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallbackResource(@DrawableRes int resourceId) {
    // Shown when the model itself is null; when no fallback is set, the error drawable is used
    // instead.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fallback(resourceId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fallback(resourceId);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#fallback(Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fallback(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fallback(drawable);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#fitCenter()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter2() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fitCenter();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fitCenter();
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#format(DecodeFormat)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setDecodeFormat(@NonNull DecodeFormat format) {
    // Preferred pixel format for decoding. For example, PREFER_RGB_565 uses 2 bytes per pixel
    // instead of 4 for ARGB_8888, at the cost of alpha.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).format(format);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).format(format);
    }
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#frame(long)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> frame2(@IntRange(from = 0) long frameTimeMicros) {
    // Time in the video, in microseconds, of the frame to decode; 1500000 picks the frame at 1.5
    // seconds.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).frame(frameTimeMicros);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).frame(frameTimeMicros);
    }
    return this;
  }
}
