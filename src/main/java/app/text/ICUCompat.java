/*
 * Reaches libcore.icu.ICU through reflection to add likely subtags to a locale. The Method is
 * resolved once in the static initializer and then invoked as a static call with a null receiver.
 * Invocation failures are logged under TAG, and the caller gets a fallback value instead of an
 * exception.
 */
package app.text;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import android.support.annotation.Nullable;

/**
 * Wrapper around ICU functionality.
 */
public final class ICUCompat {
    public static final String TAG = "ICUCompat";

    public static Method addLikelySubtagsMethod;

    public static Method adjustLanguageTagMethod;

    static {
        try {
            Class<?> clsLibcore = Class.forName("libcore.icu.ICU");
            addLikelySubtagsMethod = clsLibcore.getMethod("addLikelySubtags", Locale.class);
        } catch (Exception e) {
            // If the class or method is missing, class initialization fails, so the first use of
            // ICUCompat throws ExceptionInInitializerError and later uses throw
            // NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }

    public static String addLikelySubtags(Locale locale) {
        String localeString = locale.toString();
        try {
            if (addLikelySubtagsMethod != null) {
                return ((Locale) addLikelySubtagsMethod.invoke(null, locale)).toString();
            }
        } catch (IllegalAccessException e) {
            Log.w(TAG, e);
        } catch (InvocationTargetException e) {
            Log.w(TAG, e);
        }
        // The fallback is the input unchanged, e.g. en_US stays en_US instead of gaining a script.
        return localeString;
    }

    /**
     * Returns null when no method is set or the reflective call fails.
     */
    public static String adjustLanguageTag(String localeString) {
        try {
            if (adjustLanguageTagMethod != null) {
                return (String) adjustLanguageTagMethod.invoke(null, localeString);
            }
        } catch (IllegalAccessException e) {
            Log.w(TAG, e);
        } catch (InvocationTargetException e) {
            Log.w(TAG, e);
        }
        return null;
    }

    @Nullable
    public static String maximizeAndGetScript(Locale locale) {
        try {
            // There is no null check here, unlike in addLikelySubtags. On failure it returns the
            // unmaximized locale's script, which is an empty string when the locale names none.
            return ((Locale) addLikelySubtagsMethod.invoke(null, locale)).getScript();
        } catch (InvocationTargetException e) {
            Log.w(TAG, e);
        } catch (IllegalAccessException e) {
            Log.w(TAG, e);
        }
        return locale.getScript();
    }
}
