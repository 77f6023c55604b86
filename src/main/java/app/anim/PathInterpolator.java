/*
 * Builds an Interpolator from a Path. The constructor samples points spaced evenly along the
 * path's length into the parallel xs and ys arrays, once. getInterpolation then binary-searches xs
 * and blends linearly between the two neighbouring ys samples. The quadratic and cubic
 * constructors build a curve from (0,0) to (1,1) through the given control points and pass it to
 * the Path constructor. The search assumes xs rises along the path.
 */
package app.anim;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Interpolator with interpolate function specified by a Path.
 */
public class PathInterpolator implements Interpolator {
    public static final float PRECISION = 0.002f;
    public final float[] xs;
    public final float[] ys;

    public PathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // One sample per PRECISION of length plus the end point: a path of length 1.5 gives 1.5 /
        // 0.002 = 750, so 751 samples.
        int numPoints = (int) (pathLength / PRECISION) + 1;
        xs = new float[numPoints];
        ys = new float[numPoints];
        float[] position = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            // Spaces the samples evenly from 0 to the full length; with 751 samples the step is
            // 1.5 / 750 = 0.002.
            float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            xs[i] = position[0];
            ys[i] = position[1];
        }
    }

    public PathInterpolator(float controlX, float controlY) {
        this(quadPath(controlX, controlY));
    }

    public PathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(cubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    public static Path cubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1, 1);
        return path;
    }

    public static Path quadPath(float controlX, float controlY) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.quadTo(controlX, controlY, 1, 1);
        return path;
    }

    @Override
    public float getInterpolation(float x) {
        if (x <= 0) {
            return 0;
        }
        if (x >= 1) {
            return 1;
        }
        // Do a binary search for the correct x to interpolate between.
        int startIndex = 0;
        int endIndex = xs.length - 1;

        // Narrows until the two indexes are neighbours, keeping xs[startIndex] <= x < xs[endIndex]
        // when xs rises.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (x < xs[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        float xRange = xs[endIndex] - xs[startIndex];
        // Two samples with equal x would divide by zero below, so the start y is returned as it
        // is.
        if (xRange == 0) {
            return ys[startIndex];
        }

        float tInRange = x - xs[startIndex];
        float fraction = tInRange / xRange;

        float startY = ys[startIndex];
        float endY = ys[endIndex];
        return startY + (fraction * (endY - startY));
    }
}
