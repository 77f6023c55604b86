package files;

import app.config3.AppConstants;

import java.io.File;

/**
 * Deletes a share copy kept under APP_ROOT_PATH.
 */
public class FileDeleter {
    public static boolean deleteFile(String fileName) {
        return new File(AppConstants.APP_ROOT_PATH, fileName).delete();
    }
}
