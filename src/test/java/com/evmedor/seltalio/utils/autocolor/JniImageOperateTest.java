package com.evmedor.seltalio.utils.autocolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The image operations on pixels held as OpenCV does (a cv::Mat of 8-bit RGBA, as
 * Utils.bitmapToMat makes it): a hazy underwater picture is defogged, a laser dot is found.
 */
public class JniImageOperateTest {

    private static final int W = 64, H = 48;
    /** Native memory through sun.misc.Unsafe (by reflection: the build compiles for Java 8 APIs). */
    private static final Object UNSAFE;

    static {
        try {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static long call(String name, Object... args) {
        try {
            for (Method m : UNSAFE.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length
                        && (args.length < 2 || m.getParameterTypes()[1] == (args[1] instanceof Long ? long.class
                        : args[1] instanceof Integer ? int.class : byte.class))) {
                    Object r = m.invoke(UNSAFE, args);
                    return r instanceof Number ? ((Number) r).longValue() : 0;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(name);
    }

    private long mat;

    /** A cv::Mat header (flags, dims, rows, cols, data, ..., step) over rgba, CV_8UC4. */
    private long mat(int[][] rgba) {
        long data = call("allocateMemory", (long) W * H * 4);
        for (int i = 0; i < W * H; i++) {
            for (int c = 0; c < 4; c++) {
                call("putByte", data + i * 4L + c, (byte) rgba[i][c]);
            }
        }
        mat = call("allocateMemory", 96L);
        call("setMemory", mat, 96L, (byte) 0);
        call("putInt", mat, 0x42FF4000 | (3 << 3));
        call("putInt", mat + 4, 2);
        call("putInt", mat + 8, H);
        call("putInt", mat + 12, W);
        call("putLong", mat + 16, data);
        call("putLong", mat + 72, mat + 80);
        call("putLong", mat + 80, W * 4L);
        call("putLong", mat + 88, 4L);
        return mat;
    }

    private int pixel(int i, int c) {
        return (int) call("getByte", call("getLong", mat + 16) + i * 4L + c) & 0xFF;
    }

    @After
    public void free() {
        call("freeMemory", call("getLong", mat + 16));
        call("freeMemory", mat);
    }

    @Test
    public void defogGivesBackContrastAndKeepsAlpha() {
        // a scene of dark and bright stripes under a grey-blue veil: every value squeezed into 120..175
        int[][] rgba = new int[W * H][];
        for (int i = 0; i < W * H; i++) {
            int scene = (i % W) / 8 % 2 == 0 ? 30 : 200;
            rgba[i] = new int[]{(int) (0.3 * scene + 0.7 * 150), (int) (0.3 * scene + 0.7 * 160), (int) (0.3 * scene + 0.7 * 175), 200};
        }
        JniImageOperate.AutoColorDefog(mat(rgba), 0L);

        int dark = pixel(0, 1), bright = pixel(8, 1);
        assertTrue("stripes apart: " + dark + " / " + bright, bright - dark > 150);
        assertEquals(200, pixel(0, 3));
    }

    @Test
    public void redPointKeepsTheLaserDotOnly() {
        int[][] rgba = new int[W * H][];
        for (int i = 0; i < W * H; i++) {
            rgba[i] = new int[]{90, 110, 100, 255};
        }
        rgba[20 * W + 30] = new int[]{240, 40, 30, 255};
        rgba[5 * W + 5] = new int[]{250, 250, 250, 255};
        JniImageOperate.AutoRedPoint(mat(rgba));

        assertEquals(240, pixel(20 * W + 30, 0));
        assertEquals(0, pixel(5 * W + 5, 0));
        assertEquals(0, pixel(0, 1));
    }
}
