/*
 * A limiter that accepts a file while the cache's total file count stays at or below a positive
 * maximum set at construction.
 */
package app.cache;

import java.io.File;

public class MaxCountLimiter extends ActivityTarget {
    public final int maxCount;

    public MaxCountLimiter(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalCount) {
        // A count equal to maxCount is still accepted.
        return totalCount <= this.maxCount;
    }
}
