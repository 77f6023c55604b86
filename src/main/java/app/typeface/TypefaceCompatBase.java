/*
 * Picks the font in a family that best matches a requested style, then builds a Typeface from it.
 * findBestFont does the scoring; findBestEntry and findBestFontInfo adapt resource entries and
 * provider FontInfos to it through FontSelector. The stream and resource paths copy the bytes into
 * a temp cache file using TypefaceCompatUtil, load it with Typeface.createFromFile, and then
 * delete the file. Each failure along the way returns null rather than throwing.
 */
package app.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.v4.content.res.FontResourcesParserCompat;
import android.support.v4.provider.FontsContractCompat;

/**
 * The compat implementation of a TypefaceCompatBaseImpl
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TypefaceCompatBase {
    public static final String TAG = "TypefaceCompatBaseImpl";
    public static final String CACHE_PREFIX = "cached_font_";

    /**
     * Return the best font based on style, scoring them using the FontSelector passed in.
     */
    public static <T> T findBestFont(T[] fonts, int style, FontSelector<T> fontSelector) {
        // The BOLD bit sets the target weight to 700; without it the target is 400.
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (style & Typeface.ITALIC) != 0;

        T bestFont = null;
        int bestScore = Integer.MAX_VALUE;

        for (T font : fonts) {
            // A weight gap costs at least 2 per unit, while an italic mismatch costs only 1, so
            // weight wins. For BOLD|ITALIC (target 700, italic), a 600 italic font scores 200 and
            // a 700 upright font scores 1, so the upright one is chosen.
            int score = (2 * Math.abs(fontSelector.getWeight(font) - targetWeight))
                    + (fontSelector.isItalic(font) == targetItalic ? 0 : 1);
            // The comparison is strict, so on a tie the earlier font stays. An empty array returns
            // null.
            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }
        return bestFont;
    }

    @Nullable
    public Typeface createTypeface(Context context,
                                   FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry,
                                   Resources resources, int style) {
        FontResourcesParserCompat.FontFileResourceEntry bestEntry = findBestEntry(familyEntry, style);
        if (bestEntry == null) {
            return null;
        }
        // Only the chosen entry's resource id, file name and style are passed on.
        return FileUploader.createFromResourcesFontFile(context, resources, bestEntry.getResourceId(),
                bestEntry.getFileName(), style);
    }

    public Typeface createFromUris(Context context,
                                   @Nullable  CancellationSignal signal,
                                   @NonNull FontsContractCompat.FontInfo[] fonts, int style) {
        // An empty array returns null before findBestFontInfo could return null and be
        // dereferenced.
        if (fonts.length < 1) {
            return null;
        }

        FontsContractCompat.FontInfo font = findBestFontInfo(fonts, style);
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(font.getUri());
            return createFromStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed on every path, including when createFromStream returns null.
            TypefaceCompatUtil.closeQuietly(is);
        }
    }

    public Typeface createFromStream(Context context, InputStream is) {
        final File file = TypefaceCompatUtil.createTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(file, is)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            // The font file could not be loaded; return null instead of throwing.
            return null;
        } finally {
            // The temp file is deleted on success and on failure. Each call makes a fresh file, so
            // no cached copy stays behind.
            file.delete();
        }
    }

    @Nullable
    public Typeface createFromResourceId(Context context, Resources resources, int id,
                                         String path, int style) {
        File tmpFile = TypefaceCompatUtil.createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            // The font file could not be loaded; return null instead of throwing.
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public final FontResourcesParserCompat.FontFileResourceEntry findBestEntry(
            FontResourcesParserCompat.FontFamilyFilesResourceEntry result, int style) {
        // An anonymous FontSelector reads the weight and italic flag straight from each resource
        // entry.
        return findBestFont(result.getEntries(), style,
                new FontSelector<FontResourcesParserCompat.FontFileResourceEntry>() {
            @Override
            public int getWeight(FontResourcesParserCompat.FontFileResourceEntry entry) {
                return entry.getWeight();
            }

            @Override
            public boolean isItalic(FontResourcesParserCompat.FontFileResourceEntry entry) {
                return entry.isItalic();
            }
        });
    }

    public FontsContractCompat.FontInfo findBestFontInfo(FontsContractCompat.FontInfo[] fonts, int style) {
        return findBestFont(fonts, style, new FontSelector<FontsContractCompat.FontInfo>() {
            @Override
            public int getWeight(FontsContractCompat.FontInfo entry) {
                return entry.getWeight();
            }

            @Override
            public boolean isItalic(FontsContractCompat.FontInfo entry) {
                return entry.isItalic();
            }
        });
    }

    /**
     * Lets findBestFont score any entry type by asking only for its weight and its italic flag.
     */
    public interface FontSelector<T> {
        /**
         * Returns the weight of the given entry.
         */
        int getWeight(T entry);

        /**
         * Returns whether this entry should be treated as italic. This is used in
         * conjunction with the style parameter passed into
         * {@link TypefaceCompatBase#findBestFont(Object[], int, FontSelector)} to
         * compute scores between entries.
         */
        boolean isItalic(T entry);
    }
}
