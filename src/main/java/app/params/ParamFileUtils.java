/*
 * Static file helpers for parameter files and log folders under the app download folder from
 * AppFileUtil. getParamDir, getLogDir and getTlogDir create their folders on demand and report
 * failure as an empty string or null, and the two log getters return a folder only when a marker
 * file exists in the base folder. createParamStream, listParamFiles and buildParamFileName serve
 * parameter saving, while the extension helpers classify files by suffix.
 */
package app.params;

import android.content.Context;
import android.os.Environment;

import com.evmedor.seltalio.utils.AppFileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.orhanobut.logger.Logger;

public class ParamFileUtils {
    public static final String PARAM_EXTENSION = ".param";

    public static boolean hasPrimaryMarker() {
        String baseDir = getBaseDir();
        // Only the marker file's presence is checked; its content is not read.
        File file = new File(baseDir + "i_am_super_man");
        return file.exists();
    }

    public static boolean hasSecondaryMarker() {
        String baseDir = getBaseDir();
        File file = new File(baseDir + "i_am_super_man_1");
        return file.exists();
    }

    public static boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getExternalFilesPath(Context context) {
        File res = context.getExternalFilesDir(null);
        return res == null ? "" : res.getAbsolutePath();
    }

    public static String getBaseDir() {
        return AppFileUtil.getAppDownloadDir().getPath() + "/";
    }

    public static String getParamDir() {
        String root = getBaseDir();
        if("".equals(root)) {
            return root;
        }
        else {
            // Adds "Parameters/" to the base; a failed mkdirs turns the result into an empty
            // string.
            root = root + "Parameters/";
        }
        File dir = new File(root);
        if(!dir.exists()) {
            if(!dir.mkdirs()) {
                root = "";
            }
        }
        return root;
    }

    public static String buildParamFileName(String sysName) {
        // For system "copter" the name is "copter-" plus timestamp() plus ".param", so it contains
        // a space between date and time.
        return sysName + "-" + timestamp() + ".param";
    }

    public static File getLogDir(@SuppressWarnings("unused") Context context) {
        // Without the primary marker no log folder is created and null is returned.
        if(!hasPrimaryMarker())
            return null;
        String base = getBaseDir();
        if("".equals(base)) {
            return null;
        }
        File res = new File(base + "/log");
        if(!res.exists()) {
            if(!res.mkdirs()) {
                return null;
            }
        }
        return res;
    }

    public static File getTlogDir(@SuppressWarnings("unused") Context context) {
        if(!hasPrimaryMarker())
            return null;
        String base = getBaseDir();
        if("".equals(base)) {
            return null;
        }
        // Nested inside the log folder; mkdirs creates both levels when needed.
        File res = new File(base + "/log/tlogs");
        if(!res.exists()) {
            if(!res.mkdirs()) {
                return null;
            }
        }
        return res;
    }

    public static String timestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.US);
        return format.format(new Date());
    }

    public static FileOutputStream createParamStream(String fileName) throws FileNotFoundException {
        File dir = new File(getParamDir());
        dir.mkdirs();

        File paramFile = new File(dir, fileName);
        // A file with the same name is removed first, so the new stream begins on an empty file.
        if(paramFile.exists()) {
            paramFile.delete();
        }
        return new FileOutputStream(paramFile);
    }

    public static String[] listParamFiles() {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.contains(PARAM_EXTENSION);
            }
        };

        return listFiles(getParamDir(), filter);
    }

    public static String[] listFiles(String path, FilenameFilter filter) {
        File dir = new File(path);
        try {
            // mkdirs covers a missing folder and exists() an existing one; a SecurityException is
            // logged and yields an empty array, while dir.list can still return null for a path
            // that is not a directory.
            if(dir.mkdirs() || dir.exists()) {
                return dir.list(filter);
            }
        }
        catch(SecurityException e) {
            Logger.e(e.getMessage());
        }
        return new String[0];
    }

    /**
     * 判断文件是否是dng文件
     */
    public static boolean isDngFile(String filename) {
        String ext = getExtension(filename);
        // getExtension returns null only for a null name, so null here means there was no file
        // name.
        if (ext == null) {
            return false;
        }
        return "DNG".equals(ext.toUpperCase());
    }

    public static boolean isImageFile(String filename) {
        String ext = getExtension(filename);
        if (ext == null) {
            return false;
        }
        ext = ext.toUpperCase();
        // Case-insensitive: "a.JPG" and "b.png" match. A dotless name such as "png" also matches,
        // since getExtension then returns the whole name.
        return "PNG".equals(ext) || "JPG".equals(ext);
    }

    public static boolean isVideoFile(String filename) {
        String ext = getExtension(filename);
        if (ext == null) {
            return false;
        }
        return "MP4".equals(ext.toUpperCase());
    }

    public static String getExtension(String filename) {
        if (filename != null && filename.length() > 0) {
            int dotIndex = filename.lastIndexOf('.');
            if (dotIndex > -1 && dotIndex < (filename.length() - 1)) {
                // Example: "clip.mp4" yields "mp4"; "clip" and "clip." come back whole.
                return filename.substring(dotIndex + 1);
            }
        }
        return filename;
    }

    public static String removeExtension(String filename) {
        if (filename != null && filename.length() > 0) {
            int dotIndex = filename.lastIndexOf('.');
            // Cuts at the last dot; names without a dot are returned unchanged.
            if (dotIndex > -1 && dotIndex < (filename.length())) {
                return filename.substring(0, dotIndex);
            }
        }
        return filename;
    }

}
