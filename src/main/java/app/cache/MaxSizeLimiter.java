/*
 * A limiter that accepts a file while the cache's total byte size stays at or below a positive
 * maximum set at construction.
 */
package app.cache;

import java.io.File;

public class MaxSizeLimiter extends ActivityTarget {
    public final long maxSize;

    public MaxSizeLimiter(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalCount) {
        // A total exactly equal to maxSize is still accepted.
        return totalSize <= this.maxSize;
    }
}
