/*
 * Reads a barcode or QR code from an image file or bitmap with ZXing. decodeQrFile loads a
 * downscaled bitmap, then decodeQrText turns its pixels into a luminance source and tries two
 * binarizers in turn with the shared HINTS map, which lists the accepted formats and UTF-8 text.
 * Decoding failures that throw exceptions end in a null result instead.
 */
package com.evmedor.seltalio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class QrCodeDecoder {

    /**
     * Filled once by the static block and read by every decode; it is mutable and shared, so any
     * change affects all later calls.
     */
    public static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);

        // ZXing readers check for the presence of this key to switch to a slower, more thorough
        // search.
        HINTS.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    public static Bitmap decodeScaledBitmap(String pic) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image size, allocating no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pic, options);
            int desiredHeight = 400;
            // Integer division aims at roughly 400 px height: 3,000 px tall gives 7, which
            // BitmapFactory rounds down to the power of two 4, decoding about 750 px. Images under
            // 400 px give 0, clamped to 1 for full size.
            int inSampleSize = options.outHeight / desiredHeight;
            if (inSampleSize <= 0)
                inSampleSize = 1;
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(pic, options);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodeQrText(Bitmap bitmap) {
        RGBLuminanceSource source = null;
        try {
            // A null bitmap throws here, is caught, and leaves source null, so the fallback is
            // skipped and null is returned.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel, e.g. 400 × 300 = 120,000 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS).getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source != null) {
            try {
                // Second attempt with the global histogram binarizer on the same source, reached
                // when the hybrid pass found nothing or failed.
                return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), HINTS).getText();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return null;
    }


    // decode QR-Code from a file
    public static String decodeQrFile(String file) {
        return decodeQrText(decodeScaledBitmap(file));
    }


}
