package app.typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TypefaceCompatUtil {
    public static final String TAG = "TypefaceCompatUtil";
    public static final String FILE_SUFFIX = ".font";

    /**
     * Get the font file into a private temporary file, from resources.
     *
     * @return Mapped byte buffer or null if the font resource can not be read
     */
    @Nullable
    @RequiresApi(19)
    public static ByteBuffer loadFontToBuffer(Context context, Resources resources,
                                              int id) {
        // The file is deleted once mapped. Returns null if no temp file can be made or the copy
        // fails.
        File tmpFile = createTempFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if (!copyResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            return mapFileToBuffer(tmpFile);
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Copy bytes from resources file, to destination file.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(id);
            return copyToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static boolean copyToFile(File file, InputStream is) {
        FileOutputStream os = null;
        // Disk writes are allowed for this thread only while copying. The previous policy is
        // restored in finally.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        try {
            // The false flag truncates any earlier contents instead of appending.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(old);
        }
    }

    /**
     * Create a temp file in the directory returned by {@link Context#getCacheDir()}.
     *
     * @return The newly created empty temp file, or null if it fails to create the file.
     */
    @Nullable
    public static File createTempFile(Context context) {
        // The process and thread ids keep concurrent callers on distinct names, for example
        // ".font1234-5678-0". Up to 100 indices are tried before giving up with null.
        final String prefix = FILE_SUFFIX + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(context.getCacheDir(), prefix + i);
            try {
                // createNewFile returns false if the name already exists. The loop then moves to
                // the next index, as it also does on an IOException.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Copies the content from an Uri into a ByteBuffer.
     *
     * @param context Context instance
     * @param uri     The Uri that points to the font.
     * @return Mapped byte buffer or null if the file could not be read.
     */
    @Nullable
    @RequiresApi(19)
    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal signal, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // Both the descriptor and the stream are closed by try-with-resources. The signal lets the
        // caller cancel the open.
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", signal)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(
                    descriptor.getFileDescriptor())) {
                FileChannel channel = inputStream.getChannel();
                long size = channel.size();
                // Maps the whole file read-only, from offset 0 to its current size.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Maps a File into a ByteBuffer to convert into a Typeface.
     *
     * @param file File with the desired Typeface.
     * @return Mapped byte buffer or null if the file could not be read.
     */
    @Nullable
    @RequiresApi(19)
    public static ByteBuffer mapFileToBuffer(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            FileChannel channel = inputStream.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * Accepts null. Any IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

}
