/*
 * Resolves the app's storage folders and writes files into them. Folder getters build paths either
 * under the shared Downloads or DCIM folder plus APP_DIR_NAME, or under the app-private files and
 * cache folders reached through App.getInstance(), and many of them create the folder on first
 * call. The space checks measure free bytes and insist on MIN_RESERVED_BYTES of headroom before
 * agreeing to a write. The two PDF savers write a PdfDocument either through MediaStore into
 * Downloads or into a plain file whose shareable Uri comes from getShareUri.
 */
package com.evmedor.seltalio.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.evmedor.seltalio.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class AppFileUtil {
    public static final String TAG = "FileUtil";
    /**
     * App 应用根目录.
     */
    public static final String APP_DIR_NAME = "/IF.DORY";
    /**
     * Headroom kept free beyond any requested write: 200 * 1024 * 1024 = 209,715,200 bytes. Sums
     * with requestByte are done in long, so adding it cannot overflow int.
     */
    public static final int MIN_RESERVED_BYTES = 200 * 1024 * 1024;

    /**
     * Shared-storage path Downloads + APP_DIR_NAME + "/Parameters"; mkdirs also creates missing
     * parents, and its result is not checked, so the returned File may still not exist if creation
     * failed.
     */
    public static File getParametersDir() {
        File parametersDir = new File(getPublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + APP_DIR_NAME + "/Parameters");
        if (!parametersDir.exists()) {
            parametersDir.mkdirs();
        }
        return parametersDir;
    }

    /**
     * 备份文件的存放目录
     */
    public static File getBackupDir() {
        // Sits in app-private internal storage via getFilesDir2, so it needs no storage permission
        // and is removed with the app.
        File backupDir = new File(getFilesDir2() + APP_DIR_NAME + "/bp");
        if (!backupDir.exists()) {
            backupDir.mkdirs();
        }
        return backupDir;
    }

    public static File getTmpDir() {
        File tmpDir = new File(getFilesDir2() + APP_DIR_NAME + "/tmp");
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        return tmpDir;
    }

    /**
     * 获取可用空间大小
     */
    public static long getAvailableBytes(File path) {
        // On O and above, asks StorageManager how many bytes could be allocated on the volume
        // holding path, a figure that can include cache the system is able to clear. An
        // IOException, for example when path is on no known volume, is logged and the method falls
        // through to return 0.
        StorageManager storageManager = (StorageManager) App.getInstance().getSystemService(Context.STORAGE_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return storageManager.getAllocatableBytes(storageManager.getUuidForPath(path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Below O the path argument plays no part: free space is measured on the partition
            // holding Environment.getDataDirectory(), as block size times available blocks, e.g.
            // 4,096 × 1,000,000 = 4,096,000,000 bytes.
            File dataPath = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataPath.getPath());
            long blockSize = statFs.getBlockSizeLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            return blockSize * availableBlocks;
        }
        return 0;
    }

    /**
     * Returns true only when the volume has room for requestByte plus MIN_RESERVED_BYTES.
     * Otherwise it opens the system storage-management screen from activity and returns false, so
     * activity must be non-null on that path. requestByte is unboxed, so a null value throws
     * NullPointerException.
     */
    public static boolean ensureStorageSpace(Long requestByte, File path, Activity activity) {
        StorageManager storageManager = (StorageManager) App.getInstance().getSystemService(Context.STORAGE_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                UUID uuid = storageManager.getUuidForPath(path);
                long allocatableBytes = storageManager.getAllocatableBytes(uuid);
                // Example: requestByte 52,428,800 (50 MiB) needs at least 52,428,800 + 209,715,200
                // = 262,144,000 allocatable bytes.
                if (allocatableBytes >= requestByte + MIN_RESERVED_BYTES) {
                    // Reserves only requestByte, not the headroom, letting the system clear cache
                    // to make room. An IOException here or in the lookups above is logged and the
                    // method ends with false.
                    storageManager.allocateBytes(uuid, requestByte);
                    return true;
                } else {
                    Intent intentStorage = new Intent();
                    intentStorage.setAction(StorageManager.ACTION_MANAGE_STORAGE);
                    activity.startActivity(intentStorage);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Below O, as in getAvailableBytes, the data partition is measured and nothing is
            // reserved.
            File dataPath = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataPath.getPath());
            long blockSize = statFs.getBlockSizeLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            long availableBytes = blockSize * availableBlocks;
            if (availableBytes >= requestByte + MIN_RESERVED_BYTES) {
                return true;
            } else {
                Intent intentStorage = new Intent();
                intentStorage.setAction(StorageManager.ACTION_MANAGE_STORAGE);
                activity.startActivity(intentStorage);
                return false;
            }
        }
        return false;
    }

    public static File getUpdateDownloadDir() {
        // Cache-based, so the system may clear its contents under storage pressure; it is created
        // on demand, unlike the share folders further down.
        File apkExternalDir = new File(getCacheDir2(), "UpdateDownload");
        if (!apkExternalDir.exists()) {
            apkExternalDir.mkdirs();
        }
        return apkExternalDir;
    }

    public static Uri getShareUri(File apkOutputFilePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".fileProvider", apkOutputFilePath);
        } else {
            return Uri.fromFile(apkOutputFilePath);
        }
    }

    /**
     * 获取外部公共目录
     *
     * @param type 目录类型
     */
    public static File getPublicDirectory(String type) {
        // The folder is not created here; callers such as getAppDownloadDir append APP_DIR_NAME
        // and run mkdirs themselves.
        return Environment.getExternalStoragePublicDirectory(type);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static File findDownloadedFile(Context context, String name) {
        // Opens a fixed-name zip in shared Downloads and reads one byte, only logging whether that
        // worked; the name argument plays no part in this step.
        File download = new File(getPublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), "古古怪怪.zip");
        try (FileInputStream inputStream = new FileInputStream(download)) {
            int read = inputStream.read();
            Log.e(TAG, "getFil: read ");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "getFil: FileNotFoundException ");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "getFil: IOException ");
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        String[] projection = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA};
        Log.e(TAG, "getFil211: " + MediaStore.Files.getContentUri("external"));
        Log.e(TAG, "getFil211: " + MediaStore.Downloads.getContentUri("external"));
        // Queries the MediaStore Downloads collection for rows whose DATA path contains ".zip"
        // anywhere, fetching display name and path. A null cursor makes getColumnIndexOrThrow
        // throw, which the catch below absorbs.
        cursor = resolver.query(MediaStore.Downloads.getContentUri("external"),
                projection,
                MediaStore.Files.FileColumns.DATA + " LIKE '%.zip%'", //这里可以输入文件类型
                null,
                null
        );
        try {
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathColumn);
                String filename = cursor.getString(nameColumn);
                Log.e(TAG, "getFil: " + filename);
                // Matching rows are only logged; nothing is collected, and the method ends by
                // returning null.
                if (name.equals(filename)) {
                    Log.e(TAG, "getFil: " + path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, so the cursor is released.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static File getAppDownloadDir() {
        // Parent of the map and log folders below; all share the Downloads + APP_DIR_NAME root.
        File apkInternalDir = new File(getPublicDirectory(Environment.DIRECTORY_DOWNLOADS) + APP_DIR_NAME);
        if (!apkInternalDir.exists()) {
            apkInternalDir.mkdirs();
        }
        return apkInternalDir;
    }

    public static File getMapDownloadDir() {
        File apkInternalDir = new File(getPublicDirectory(Environment.DIRECTORY_DOWNLOADS) + APP_DIR_NAME + "/map");
        if (!apkInternalDir.exists()) {
            apkInternalDir.mkdirs();
        }
        return apkInternalDir;
    }

    /**
     * 内部私有目录
     */
    public static File getInternalMapDir() {
        // Private counterpart of getMapDownloadDir, under internal files storage instead of shared
        // Downloads.
        File apkInternalDir = new File(getFilesDir2() + APP_DIR_NAME + "/map");
        if (!apkInternalDir.exists()) {
            apkInternalDir.mkdirs();
        }
        return apkInternalDir;
    }

    /**
     * 获取log目录
     */
    public static File getLogDir() {
        File dir = new File(getPublicDirectory(Environment.DIRECTORY_DOWNLOADS) + APP_DIR_NAME + "/log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
    public static File getDcimAppDir() {
        // Same APP_DIR_NAME folder, but under shared DCIM rather than Downloads.
        File dcimAppDirTem = new File(getPublicDirectory(Environment.DIRECTORY_DCIM) + APP_DIR_NAME);
        if (!dcimAppDirTem.exists()) {
            dcimAppDirTem.mkdirs();
        }
        return dcimAppDirTem;
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Uri savePdfToDownloads(String title, PdfDocument pdfDocument) {
        ContentResolver resolver = App.getInstance().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        // Creates a Downloads row named title with the PDF MIME type and yields its content Uri; a
        // null result is passed straight back.
        Uri downloadFileUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        if (downloadFileUri == null) {
            return null;
        }
        // Write failures are only logged and the Uri of the possibly empty row is still returned.
        // pdfDocument is not closed here, so closing stays with the caller.
        try (OutputStream outputStream = resolver.openOutputStream(downloadFileUri)) {
            pdfDocument.writeTo(outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return downloadFileUri;
    }

    public static File getCacheDir2() {
        return App.getInstance().getCacheDir(); //内部空间保存信息的默认目录，程序在运行时可以直接调用这个目录里面的文件
    }

    public static File getCacheShareDir() {
        // Not created here; anything writing into it must create it first, as savePdfForShare does
        // for its parent folder.
        return new File(getCacheDir2(), "share");
    }

    /**
     * 内部存储目录
     */
    public static File getFilesDir2() {
        return App.getInstance().getFilesDir(); //内部保存永久数据的默认目录，用来存储app持久化的数据
    }

    public static File getExternalCacheDir2() {
        return App.getInstance().getExternalCacheDir(); //外部缓存目录
    }

    public static File getExternalFilesDir2() {
        return App.getInstance().getExternalFilesDir(null);
    }

    /**
     * 外部目录
     */
    public static File getExternalShareDir() {
        // If getExternalCacheDir2 gives null, new File(null, "share") resolves to a relative path
        // named "share".
        return new File(getExternalCacheDir2(), "share");
    }

    /**
     * Writes pdfDocument to localDirPath/name, creating the folder if missing, and closes the
     * document in finally on every path, so the caller must not use it afterwards. Write errors
     * are only logged and the share Uri is returned regardless; on N and above the file must lie
     * under a FileProvider path.
     */
    public static Uri savePdfForShare(String localDirPath, String name, PdfDocument pdfDocument) {
        File file = new File(localDirPath, name);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            pdfDocument.writeTo(outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            pdfDocument.close();
        }
        Uri uri = getShareUri(file);
        Log.e(TAG, "shareTxtFile: " + uri);
        return uri;
    }

    /**
     * 获取机器data总大小
     */
    public static long getTotalDataBytes() {
        // Whole size of the data partition, not its free space: block size times block count, e.g.
        // 4,096 × 30,000,000 = 122,880,000,000 bytes, computed in long to avoid int overflow.
        File dataPath = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataPath.getPath());
        long blockSize = statFs.getBlockSizeLong();
        long blockCount = statFs.getBlockCountLong();
        return blockSize * blockCount;
    }

}
