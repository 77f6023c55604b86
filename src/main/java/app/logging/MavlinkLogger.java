/*
 * Background text-file logger with its own static queue and running flag, apart from AppLogger's.
 * The static write and log calls format a timestamped INFO line and queue it while running. The
 * worker from start() prunes old files in the mavlink log folder, opens a file named by version
 * code and start minute, and prints queued lines until stop() clears the flag and interrupts it.
 * stop() then waits for the worker, so a restart waits for the old file to close.
 */
package app.logging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class MavlinkLogger {

    /**
     * Static, so every instance and every caller of write share one queue; start() empties it.
     */
    public static final LinkedBlockingQueue<String> messageQueue = new LinkedBlockingQueue<>();
    public static final AtomicBoolean running = new AtomicBoolean(false);

    public final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyMMddHHmm", Locale.US);

    public Context context;
    public PrintStream writer;
    public Thread thread;

    public MavlinkLogger(Context context){
        this.context = context;
    }

    public void start() {

        // stop() here also joins the old worker, so its file is closed before a new one is opened.
        if (thread != null && thread.isAlive()){
            stop();
        }

        final File logDir = LogStorage.getMavlinkLogDir(context);
        // Without a folder start() returns before creating a worker or setting the running flag.
        if (logDir == null) {
            return;
        }

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int version;
                try {
                    version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    version = 0;
                }
                final String dirPath = logDir.getAbsolutePath();
                final File dir = new File(dirPath);
                if (!dir.exists() && !dir.mkdirs()) {
                    running.set(false);
                    return;
                }

                deleteOldLogs(dirPath);

                // Version 42 gives "v42_" plus the minute stamp plus ".txt"; the stream appends,
                // so two starts in the same minute write to one file.
                String filename = String.format(Locale.ENGLISH, "v%d_%s.txt", version, fileNameFormat.format(new Date()));
                File logFile = new File(dir, filename);

                try {
                    writer = new PrintStream(new FileOutputStream(logFile, true), false, "UTF-8");
                    // The flag is checked again after each line or interrupt; stop() clears it
                    // before interrupting, so the blocked take() ends the loop.
                    while (running.get()) {
                        try {
                            final String line = messageQueue.take();
                            writer.println(line);
                        } catch (InterruptedException ignored) {
                        }
                    }
                } catch (IOException ignored) {
                } finally {
                    // Also runs when opening the file fails, so write stops queueing.
                    running.set(false);
                    if (writer != null) {
                        writer.close();
                    }
                }
            }
        });

        // The queue is cleared while the flag is still false, so lines left from a previous run
        // are dropped.
        messageQueue.clear();
        running.set(true);

        thread.start();
    }

    /**
     * Waits for the thread to finish. Clearing the field lets the next start() build a new
     * one.
     */
    public void stop() {
        if (thread != null) {
            running.set(false);
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt status if this thread is interrupted while waiting; the
                // field is cleared afterwards in either case.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    /**
     * Acts only above 7 entries. It removes ".txt" files dated more than 7 days back and stops
     * once 7 or fewer remain.
     */
    public final void deleteOldLogs(String dirPath) {
        final File dir = new File(dirPath);
        if (!dir.exists()) {
            return;
        }

        final File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        if (files.length > 7) {
            Date now = new Date();
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(now);
            cal.add(Calendar.DAY_OF_MONTH, -7);
            Date border = cal.getTime();

            for (File file : files) {
                // Only ".txt" files are considered; the date part is everything after the first
                // underscore of the name without extension, e.g. the stamp in "v42_<stamp>.txt".
                // Names that do not parse are skipped.
                if (!file.isDirectory() && "txt".equals(LogStorage.getExtension(file.getName()))) {
                    String nameNoExt = LogStorage.removeExtension(file.getName());
                    String datePart = nameNoExt.substring(nameNoExt.indexOf('_') + 1);
                    Date fileDate;
                    try {
                        fileDate = fileNameFormat.parse(datePart);
                    } catch (ParseException e) {
                        continue;
                    }

                    if (fileDate.before(border)) {
                        file.delete();
                        // The new listing counts every entry, folders and other files included,
                        // against the limit of 7.
                        if (dir.listFiles().length <= 7) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Not used by formatLine, which builds its own Date for every call.
     */
    public static final Date cachedDate = new Date();
    /**
     * A formatter is created per call, so concurrent write calls share no formatter state. Empty
     * tag: "time I : text"; any other tag, null included, appears as "I/tag".
     */
    public static String formatLine(int priority, String tag, String message) {
        String level = levelName(priority);
        Date date = new Date(System.currentTimeMillis());
        if ("".equals(tag)) {
            return String.format("%s %s : %s",
                    new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(date),
                    level,
                    message);
        } else {
            return String.format("%s %s/%s : %s",
                    new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(date),
                    level,
                    tag,
                    message);
        }
    }

    public static String levelName(int level){
        String name;
        // Maps android.util.Log priority constants to one-letter codes; any other value becomes an
        // empty string.
        switch (level) {
            case Log.VERBOSE:
                name = "V";
                break;
            case Log.DEBUG:
                name = "D";
                break;
            case Log.INFO:
                name = "I";
                break;
            case Log.WARN:
                name = "W";
                break;
            case Log.ERROR:
                name = "E";
                break;
            case Log.ASSERT:
                name = "ASSERT";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static void write(String tag, String msg, Object... args) {
        if (msg != null && msg.length() == 0) {
            msg = null;
        }

        if (msg == null)
            return;

        String message;
        // msg is a format pattern only when arguments are supplied; otherwise "%" characters pass
        // through literally.
        if (args.length > 0) {
            message = String.format(msg, args);
        } else {
            message = msg;
        }

        int priority = Log.INFO;
        final String line = formatLine(priority, tag, message);
        // The line is dropped when no worker is running, since nothing would drain the queue.
        if (!running.get()) {
            return;
        }
        messageQueue.add(line);
    }

    /**
     * 普通的注释性的log
     */
    public static void log(String msg, Object... args) {
        String tag = "";
        // The CRLF wrapping means even an empty msg is written, as a blank entry between line
        // breaks.
        write(tag, "\r\n" + msg + "\r\n", args);
    }
}
