/*
 * Draws one bitmap at its natural pixel size, centred in the canvas it is drawn into, whatever
 * scale that canvas carries. The constructors fix the bitmap and its size, the size doubles as the
 * minimum size, and draw() builds a matrix that cancels the canvas scale and re-centres the image.
 */
package com.evmedor.seltalio.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public class CenteredBitmapDrawable extends Drawable {

    public final Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int height;
    public final int width;

    public CenteredBitmapDrawable(Resources resources, @DrawableRes int resId) {
        this(BitmapFactory.decodeResource(resources, resId));
    }

    public CenteredBitmapDrawable(Bitmap bitmap) {
        this.height = bitmap.getHeight();
        this.width = bitmap.getWidth();
        this.bitmap = bitmap;
    }

    @Override
    public int getMinimumHeight() {
        return height;
    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    /**
     * Scratch buffer reused by every draw() call to read and rewrite the canvas matrix.
     */
    public final float[] matrixValues = new float[9];


    @Override
    public void draw(@NonNull Canvas canvas) {
        Matrix matrix = canvas.getMatrix();
        matrix.getValues(matrixValues);
        // draw the bitmap unscaled and centered in the canvas
        matrixValues[Matrix.MTRANS_X] = ((canvas.getWidth() - width) / 2 - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X];
        matrixValues[Matrix.MTRANS_Y] = ((canvas.getHeight() - height) / 2 - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y];
        matrixValues[Matrix.MSCALE_X] = 1 / matrixValues[Matrix.MSCALE_X];
        matrixValues[Matrix.MSCALE_Y] = 1 / matrixValues[Matrix.MSCALE_Y];
        matrix.setValues(matrixValues);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Alpha and colour filters are ignored; the bitmap is drawn with paint as it stands.
     */
    @Override
    public void setAlpha(int alpha) {
        // empty
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // empty
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
