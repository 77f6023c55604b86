/*
 * Builds cache file names from URLs: a key computed from the whole URL by CacheUtils, plus a dot
 * and the URL's short extension when getExtension finds one.
 */
package app.cache;

import android.text.TextUtils;

import app.util.CacheUtils;

public class FileNameGenerator implements ConnectChecker {
    public static final int HASH_LENGTH = 4;

    @Override
    public String toFileName(String url) {
        String extension = getExtension(url);
        String name = CacheUtils.computeKey(url);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    // Extension of at most 4 characters after a '.' that follows the last '/'
    public final String getExtension(String url) {
        int dotIndex = url.lastIndexOf(46);
        int slashIndex = url.lastIndexOf(47);
        // For "a/b.mp4" (length 7, dot at 3), 3+2+4=9 exceeds 7, so "mp4" is kept; a trailing dot
        // gives an empty extension and no suffix.
        return (dotIndex == -1 || dotIndex <= slashIndex || dotIndex + 2 + 4 <= url.length()) ? "" : url.substring(dotIndex + 1, url.length());
    }
}
