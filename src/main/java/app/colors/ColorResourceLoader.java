/*
 * Resolves color state lists by resource id, with a per-Context cache for API levels below 23. On
 * 23 and above, loadColorStateList leaves the work to the framework. Below that, it checks the
 * cache, then inflates the XML itself and caches the result, and falls back to DrawableUtils when
 * inflation yields nothing. Each cache entry keeps the Configuration it was created under, and a
 * lookup under a different configuration drops the entry, so a change such as rotation or locale
 * forces a fresh inflate. All cache access is serialized on cacheLock.
 */
package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import contentcompat.DrawableUtils;
import rescompat.ColorStateListInflater;

import java.util.WeakHashMap;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ColorResourceLoader {
    public static final String LOG_TAG = "AppCompatResources";
    /**
     * obtainTypedValue reuses one TypedValue per thread, so the next lookup on the same thread
     * overwrites its contents.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Keys are held weakly, so a Context's entries go away once nothing else references that
     * Context.
     */
    public static final WeakHashMap<Context, SparseArray<ColorStateListEntry>> colorStateListCache = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    public static void addToCache(@NonNull Context context, @ColorRes int i, @NonNull ColorStateList colorStateList) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListEntry> sparseArray = colorStateListCache.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                colorStateListCache.put(context, sparseArray);
            }
            // append is SparseArray's fast path for ascending keys, but it still inserts correctly
            // for any key order, and a re-added id replaces the old entry.
            sparseArray.append(i, new ColorStateListEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    @Nullable
    public static ColorStateList getFromCache(@NonNull Context context, @ColorRes int i) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListEntry> sparseArray = colorStateListCache.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                ColorStateListEntry colorStateListEntry = sparseArray.get(i);
                if (colorStateListEntry != null) {
                    // A configuration mismatch means the cached colors may no longer match current
                    // resources, so the entry is removed and null is returned so the caller
                    // inflates again.
                    if (colorStateListEntry.configuration.equals(context.getResources().getConfiguration())) {
                        return colorStateListEntry.colors;
                    }
                    sparseArray.remove(i);
                }
            }
            return null;
        }
    }

    public static ColorStateList loadColorStateList(@NonNull Context context, @ColorRes int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(i);
        }
        ColorStateList fromCache = getFromCache(context, i);
        if (fromCache != null) {
            return fromCache;
        }
        ColorStateList inflateColorStateList = inflateColorStateList(context, i);
        if (inflateColorStateList != null) {
            addToCache(context, i, inflateColorStateList);
            return inflateColorStateList;
        }
        // Reached for plain color values and for failed inflations, both of which
        // inflateColorStateList reports as null.
        return DrawableUtils.getColorStateList(context, i);
    }

    @NonNull
    public static TypedValue obtainTypedValue() {
        ThreadLocal<TypedValue> threadLocal = typedValueCache;
        TypedValue typedValue = threadLocal.get();
        if (typedValue != null) {
            return typedValue;
        }
        TypedValue typedValue2 = new TypedValue();
        threadLocal.set(typedValue2);
        return typedValue2;
    }

    @Nullable
    public static ColorStateList inflateColorStateList(Context context, int resId) {
        if (isColorResource(context, resId)) {
            return null;
        }
        Resources resources = context.getResources();
        XmlResourceParser xml = resources.getXml(resId);
        try {
            return ColorStateListInflater.createFromXml(resources, xml, context.getTheme());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        } finally {
            // The parser is closed on every path, including the failure path that returns null.
            xml.close();
        }
    }

    // Plain color values are left to the framework instead of being inflated from XML
    public static boolean isColorResource(@NonNull Context context, @ColorRes int i) {
        Resources resources = context.getResources();
        TypedValue obtainTypedValue = obtainTypedValue();
        resources.getValue(i, obtainTypedValue, true);
        // Returns true for inline color types such as #RRGGBB literals. A reference to a color
        // selector XML resolves to a string file path instead, so it returns false.
        return obtainTypedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && obtainTypedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    public static class ColorStateListEntry {
        public final ColorStateList colors;
        public final Configuration configuration;

        public ColorStateListEntry(@NonNull ColorStateList colorStateList, @NonNull Configuration configuration) {
            this.colors = colorStateList;
            this.configuration = configuration;
        }
    }
}
