/*
 * Runs the native image operations on small synthetic pictures: one through
 * MediaUtils.autoColorDefog on a Bitmap, one by passing a Mat's native address to JniImageOperate
 * and copying the result back. Each checks chosen pixels afterwards.
 */
package com.evmedor.seltalio.utils.autocolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;

import media.util.MediaUtils;

/** The image operations on a picture's pixels, through OpenCV Mats as the app hands them over. */
@RunWith(RobolectricTestRunner.class)
public class JniImageOperateTest {

    /**
     * Picture size; pixel arrays are W*H long and row-major.
     */
    private static final int W = 64, H = 48;

    /**
     * Class.forName with one argument initializes the class, so its static setup runs before any
     * Mat is made.
     */
    @Before
    public void loadLibrary() throws ClassNotFoundException {
        // the Mats' natives come with the library, which the app loads with JniImageOperate
        Class.forName(JniImageOperate.class.getName());
    }

    private static Bitmap picture(int[] argb) {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // Stride W: each row of the array is one picture row.
        bitmap.setPixels(argb, 0, W, 0, 0, W, H);
        return bitmap;
    }

    @Test
    public void defogGivesAHazyPictureItsContrastBack() {
        // dark and bright stripes under a grey-blue veil: every value squeezed into 120..175
        int[] argb = new int[W * H];
        for (int i = 0; i < argb.length; i++) {
            // Columns 0-7 are dark, 8-15 bright, and so on, so (0,0) is dark and (8,0) bright.
            int scene = (i % W) / 8 % 2 == 0 ? 30 : 200;
            // Green becomes 121 on dark columns and 172 on bright ones, a gap of 51, with alpha
            // 200.
            argb[i] = Color.argb(200, (int) (0.3 * scene + 105), (int) (0.3 * scene + 112), (int) (0.3 * scene + 122));
        }
        Bitmap bitmap = picture(argb);

        // The same bitmap comes back, changed in place.
        assertSame(bitmap, MediaUtils.autoColorDefog(bitmap));
        int dark = bitmap.getPixel(0, 0), bright = bitmap.getPixel(8, 0);
        // The green gap must grow from 51 to above 150.
        assertTrue(Color.green(dark) + " / " + Color.green(bright), Color.green(bright) - Color.green(dark) > 150);
        // Alpha 200 must come through unchanged.
        assertEquals(200, Color.alpha(dark));
    }

    @Test
    public void redPointKeepsTheLaserDotOnly() {
        int[] argb = new int[W * H];
        java.util.Arrays.fill(argb, Color.rgb(90, 110, 100));
        // One red dot at (30,20) on a muted green-grey field, plus one white pixel at (5,5).
        argb[20 * W + 30] = Color.rgb(240, 40, 30);
        argb[5 * W + 5] = Color.rgb(250, 250, 250);
        Bitmap bitmap = picture(argb);
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);

        // The operation works on the Mat's native memory; matToBitmap copies the result back.
        JniImageOperate.AutoRedPoint(mat.getNativeObjAddr());
        Utils.matToBitmap(mat, bitmap);

        // The red dot keeps its color while white and the background turn opaque black.
        assertEquals(Color.rgb(240, 40, 30), bitmap.getPixel(30, 20));
        assertEquals(Color.BLACK, bitmap.getPixel(5, 5));
        assertEquals(Color.BLACK, bitmap.getPixel(0, 0));
    }
}
