/*
 * Static helpers that resolve and create the app's storage folders, open parameter files for
 * writing, list parameter files and split file names into base and extension. The folder getters
 * create missing folders with mkdirs and report failure as an empty string or null. AppLogger and
 * MavlinkLogger use getLogDir, getMavlinkLogDir and the name helpers to place and prune their
 * files.
 */
package app.logging;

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

public class LogStorage {

    public static final String PARAM_EXTENSION = ".param";

    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/Acme.Drone/";
    }

    public static boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getExternalFilesPath(Context context) {
        File res = context.getExternalFilesDir(null);
        return res == null ? "" : res.getAbsolutePath();
    }

    /**
     * Returns the root plus "Parameters/", creating it when missing; if mkdirs fails the result is
     * an empty string.
     */
    public static String getParamDir() {
        String root = getRootDir();
        if("".equals(root)) {
            return root;
        }
        else {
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

    public static String getDownloadDir() {
        String root = getRootDir();
        if ("".equals(root)) {
            return root;
        } else {
            root = root + "Download/";
        }
        File dir = new File(root);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                root = "";
            }
        }
        return root;
    }

    public static File getLogDir(@SuppressWarnings("unused") Context context) {

        // Log files go under the app download folder from AppFileUtil, not under getRootDir.
        String base = AppFileUtil.getAppDownloadDir().getPath() + "/";
        if ("".equals(base)) {
            return null;
        }
        File res = new File(base + "log");
        if(!res.exists()) {
            if(!res.mkdirs()) {
                return null;
            }
        }
        return res;
    }

    public static File getMavlinkLogDir(@SuppressWarnings("unused") Context context) {
        String base = getRootDir();
        if("".equals(base)) {
            return null;
        }
        File res = new File(base + "/mavlinklog");
        if(!res.exists()) {
            if(!res.mkdirs()) {
                return null;
            }
        }
        return res;
    }

    public static FileOutputStream createOutputStream(String fileName) throws FileNotFoundException {
        File dir = new File(getParamDir());
        dir.mkdirs();

        File paramFile = new File(dir, fileName);
        // A file of the same name is deleted first, so the returned stream starts on an empty
        // file.
        if(paramFile.exists()) {
            paramFile.delete();
        }
        return new FileOutputStream(paramFile);
    }

    public static String[] listParamFiles() {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Matches any name containing ".param", so "a.param.bak" is listed too.
                return name.contains(PARAM_EXTENSION);
            }
        };

        return listFiles(getParamDir(), filter);
    }

    public static String[] listFiles(String path, FilenameFilter filter) {
        File dir = new File(path);
        try {
            // mkdirs creates a missing folder; for an existing one it returns false and exists()
            // admits it. dir.list returns null when the path is not a directory or cannot be read,
            // and that null is passed back.
            if(dir.mkdirs() || dir.exists()) {
                return dir.list(filter);
            }
        }
        catch(SecurityException e) {

        }
        return new String[0];
    }

    public static String removeExtension(String filename) {
        if (filename != null && filename.length() > 0) {
            int dotIndex = filename.lastIndexOf('.');
            // Cuts at the last dot: "a.b.txt" gives "a.b", ".txt" gives an empty string, and a
            // name without a dot comes back unchanged.
            if (dotIndex > -1 && dotIndex < (filename.length())) {
                return filename.substring(0, dotIndex);
            }
        }
        return filename;
    }

    public static String getExtension(String filename) {
        if (filename != null && filename.length() > 0) {
            int dotIndex = filename.lastIndexOf('.');
            // Returns the text after the last dot, e.g. "txt" for "a.b.txt". With no dot, or a
            // trailing dot as in "name.", the whole name is returned rather than an empty string.
            if (dotIndex > -1 && dotIndex < (filename.length() - 1)) {
                return filename.substring(dotIndex+1);
            }
        }
        return filename;
    }

    public static String timestamp() {
        // The time part uses hyphens, so the result holds no colons.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.US);
        return format.format(new Date());
    }

}
