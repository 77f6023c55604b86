/*
 * Collects static helpers for media on Android: registering a video row with the MediaStore,
 * copying files, decoding, filtering, correcting and saving bitmaps, and asking the media scanner
 * to index paths. The helpers share no state and can be called in any order. copyFile, loadBitmap
 * and saveBitmap report IO failure by returning false or null instead of throwing.
 */
package media.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.evmedor.seltalio.utils.autocolor.JniImageOperate;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

public class MediaUtils {

    public static final String SCAN_DIR_ACTION = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";

    /**
     * 将媒体文件插入数据库
     *
     * @param context        上下文
     * @param mediaFilePath  媒体路径(new File(媒体路径))
     * @param mediaMimeType  媒体mimi后缀名
     */
    public static void insertVideo(Context context, String mediaFilePath, String mediaMimeType) {
        File file = new File(mediaFilePath);
        // Initial capacity 5 matches the five columns put below.
        ContentValues mContentValue = new ContentValues(5);
        long currentTimeMillis = System.currentTimeMillis();
        // DATE_ADDED is in seconds, so milliseconds are divided by 1000; for example, 90,500 ms
        // becomes 90.
        int currentTime = (int) (currentTimeMillis / 1000);

        mContentValue.put(MediaStore.Video.Media.TITLE, file.getName());
        mContentValue.put(MediaStore.Video.Media.DATE_ADDED, currentTime);
        mContentValue.put(MediaStore.Video.Media.MIME_TYPE, mediaMimeType);
        // DATA stores the absolute path, so a relative mediaFilePath is resolved against the
        // process working directory first.
        mContentValue.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        mContentValue.put(MediaStore.Video.Media.ALBUM, "");
        // Only a row is inserted; the file itself is neither read nor checked for existence.
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mContentValue);
    }

    /**
     * Creates missing parent directories and an empty target when needed; an existing target is
     * truncated by FileOutputStream and overwritten. Returns false if the source is missing, the
     * target cannot be created or the transfer throws.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        if (!oldFile.exists()) return false;
        File newFile = new File(newPath);
        if (!newFile.exists()) {
            File dirFile = new File(newFile.getParent());
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        boolean isCopySuccess = false;
        try {
            inputChannel = new FileInputStream(oldFile).getChannel();
            outputChannel = new FileOutputStream(newFile).getChannel();
            // Writes from position 0 of the output, requesting the whole source size as measured
            // before the copy.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
            isCopySuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing runs after both success and failure; an IOException while closing is printed
            // and does not change the returned result.
            try {
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isCopySuccess;
    }

    /**
     * 根据图片路径获取bitmap对象
     *
     * @param context 上下文
     * @param imgPath 图片本地路径
     */
    public static Bitmap loadBitmap(Context context, String imgPath) {
        File file = new File(imgPath);
        if (!file.exists()) {
            return null;
        }
        Uri uri = Uri.fromFile(file);
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (IOException e) {
        }

        return bitmap;
    }

    /**
     * filterName must not be null, since a switch on a null String throws NullPointerException.
     * Unknown names fall back to a no-argument GPUImageContrastFilter, so the result is never null. "14" and "102"
     * build the same GPUImageContrastFilter(1.1f).
     */
    public static GPUImageFilter createFilter(String filterName) {

        GPUImageFilter lutfilter = null;

        switch (filterName) {
            case "1":
                // Vignette arguments are center, RGB vignette color, start and end; (0.5, 0.5) is
                // the middle of the image in normalized coordinates, and most vignette cases here
                // vary only the color.
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.2f, 0.0f, 0.2f}, 0f, 1.0f);
                break;

            case "2":
                // GPUImageFilterGroup receives its filters in this list order.
                List<GPUImageFilter> filters = new ArrayList<>();
                filters.add(new GPUImageBrightnessFilter(0.1f));
                filters.add(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.2f, 0.1f, 0.2f}, 0f, 1.0f));
                lutfilter = new GPUImageFilterGroup(filters);
                break;
            case "3":
                // Same color as case 1, but the vignette starts at 0.3 and ends at 0.75 instead of
                // spanning 0 to 1.
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.2f, 0.0f, 0.2f}, 0.3f, 0.75f);
                break;
            case "4":
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.2f, 0.55f}, 0f, 1.0f);
                break;
            case "5":
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.1f, 0.2f}, 0f, 1.0f);
                break;
            case "6":
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.2f, 0.3f}, 0f, 1.0f);
                break;
            case "7":
                List<GPUImageFilter> filters2 = new ArrayList<>();
                // Same vignette as case 6, preceded by contrast 1.2.
                filters2.add(new GPUImageContrastFilter(1.2f));
                filters2.add(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.2f, 0.3f}, 0f, 1.0f));
                lutfilter = new GPUImageFilterGroup(filters2);
                break;
            case "8":
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.7f, 0.56f, 0.23f}, 0f, 1.0f);
                break;
            case "9":
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.8f, 0.34f, 0.1f}, 0f, 1.0f);
                break;
            case "10":
                lutfilter = new GPUImageExposureFilter(0.2f);
                break;
            case "11":
                lutfilter = new GPUImageGrayscaleFilter();
                break;

            case "12":
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.6f, 0.8f, 1.0f}, 0f, 1.0f);
                break;
            case "13":
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.5f, 0.4f, 0.16f}, 0f, 1.0f);
                break;
            case "14":
                lutfilter = new GPUImageContrastFilter(1.1f);
                break;
            case "15":
                lutfilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.44f, 0.6f, 0.7f}, 0f, 1.0f);
                break;

            case "16":
                List<GPUImageFilter> filters3 = new ArrayList<>();
                filters3.add(new GPUImageContrastFilter(1.2f));
                // White balance takes temperature, then tint; cases 16 and 17 share contrast 1.2
                // and temperature 8000 and differ only in tint, 100 versus 0.
                filters3.add(new GPUImageWhiteBalanceFilter(8000, 100f));
                lutfilter = new GPUImageFilterGroup(filters3);
                break;
            case "17":
                List<GPUImageFilter> filters4 = new ArrayList<>();
                filters4.add(new GPUImageContrastFilter(1.2f));
                filters4.add(new GPUImageWhiteBalanceFilter(8000, 0f));
                lutfilter = new GPUImageFilterGroup(filters4);
                break;

            case "18":
                lutfilter = new GPUImageSepiaToneFilter(1f);
                break;

            case "101":
                lutfilter = new GPUImageSmoothToonFilter();
                break;
            case "102":
                lutfilter = new GPUImageContrastFilter(1.1f);
                break;

            default:
                lutfilter = new GPUImageContrastFilter();
                break;

        }
        return lutfilter;

    }

    /**
     * Works in place: the bitmap is copied into an OpenCV Mat, JniImageOperate.AutoColorDefog
     * receives the Mat's native address, and the result is written back into the same Bitmap,
     * which is also returned. Callers who need the original pixels must copy it first.
     */
    public static Bitmap autoColorDefog(Bitmap bitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        JniImageOperate.AutoColorDefog(mat.getNativeObjAddr(), 0L);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;

    }

    /**
     * 保存bitmap
     *
     * @param filePath bitmap保存的路径（带文件名+后缀的全路径）
     * @param bitmap
     * @return true 保存成功
     */
    public static boolean saveBitmap(String filePath, Bitmap bitmap) {
        try {
            // Only parent directories are created here; FileOutputStream creates or truncates the
            // file itself.
            File file = new File(filePath);
            if (!file.exists()) {
                File dirFile = new File(file.getParent());
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
            }
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath))) {
                // JPEG at quality 100, the highest setting; an alpha channel is not kept in this
                // format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Broadcasts SCAN_DIR_ACTION with the directory as a file Uri; sendBroadcast returns at once,
     * so the caller learns nothing about whether any receiver scanned it.
     */
    public static void scanDirectory(Context context, String dirPath) {
        Intent scanIntent = new Intent(SCAN_DIR_ACTION);
        scanIntent.setData(Uri.fromFile(new File(dirPath)));
        context.sendBroadcast(scanIntent);
    }

    /**
     * Asks the media scanner to index one file with the given MIME type; the completion listener
     * is empty, so the caller gets no signal when scanning ends or which Uri results.
     */
    public static void scanFile(Context context, String path, String mimeType) {
        MediaScannerConnection.scanFile(
                context,
                new String[]{path},
                new String[]{mimeType},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }
}
