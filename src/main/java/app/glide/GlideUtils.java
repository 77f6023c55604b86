/*
 * Static wrappers that route every Glide call in the app through one class. Each with* method
 * hands its host (activity, context, fragment or view) to Glide.with and casts the result to
 * GlideRequests, so it throws ClassCastException whenever Glide's request manager is not a
 * GlideRequests instance. The remaining methods pass through to Glide's singleton accessor and its
 * photo cache directory lookup. The last three reach Glide's test hooks for setting up and tearing
 * down that singleton.
 */
package app.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

public final class GlideUtils {

    /**
     * The cast assumes Glide is configured to hand out GlideRequests; the same holds for every
     * with* method below.
     */
    @NonNull
    public static GlideRequests withActivity(@NonNull final Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests withContext(@NonNull final Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull final FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull final Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withSupportFragment(@NonNull final android.support.v4.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withView(@NonNull final View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static Glide getGlide(@NonNull final Context context) {
        return Glide.get(context);
    }

    /**
     * Can return null, as the annotation says, so callers must check before using the directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull final Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDirWithName(@NonNull final Context context, @NonNull final String name) {
        return Glide.getPhotoCacheDir(context, name);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull final Context context, @NonNull final GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlideLegacy(final Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        Glide.tearDown();
    }
}
