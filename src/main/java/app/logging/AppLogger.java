/*
 * Writes formatted log lines to a text file on a background thread. The static write and log calls
 * build a timestamped line and put it on a static queue, but only while the running flag is set.
 * The worker that start() creates prunes old files in the log folder, opens a file named from the
 * version code and start minute, and prints queued lines. stop() clears the flag and interrupts
 * the worker, which then closes the file.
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

import app.config3.AppSettings;
import com.orhanobut.logger.Logger;

/**
 * AppLogger日志记录器
 */
public class AppLogger {

    /**
     * Shared by every instance and by the static write method; start() empties it.
     */
    public static final LinkedBlockingQueue<String> messageQueue = new LinkedBlockingQueue<>();
    /**
     * Gates write: while false, formatted lines are discarded instead of queued. start() sets it
     * before launching the worker so the worker's loop does not exit at once.
     */
    public static final AtomicBoolean running = new AtomicBoolean(false);

    public final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyMMddHHmm", Locale.US);

    public Context context;
    public PrintStream writer;
    public Thread thread;

    public AppLogger(Context context){
        this.context = context;
    }

    public void start() {

        // stop() nulls the field, so the old thread is held in a local and joined; its file is
        // then closed before a new worker opens one.
        if (thread != null && thread.isAlive()){
            Thread old = thread;
            stop();
            try {
                old.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        final File logDir = LogStorage.getLogDir(context);
        // With no log folder no worker is created and start() does not set the running flag.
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

                Logger.d(" 日志测试111 "+running.get()+"  "+messageQueue.peek());

                deleteOldLogs(dirPath);

                // For version 42 the name is "v42_" plus the ten-digit minute stamp and ".txt"; a
                // restart within the same minute gets the same name, and append mode adds to that
                // file.
                String filename = String.format(Locale.ENGLISH, "v%d_%s.txt", version, fileNameFormat.format(new Date()));
                File logFile = new File(dir, filename);

                try {
                    writer = new PrintStream(new FileOutputStream(logFile, true), false, "UTF-8");
                    // take() blocks until a line arrives; stop() clears the flag and interrupts,
                    // the exception is swallowed and the loop ends, leaving any still-queued lines
                    // unwritten.
                    while (running.get()) {
                        try {
                            final String line = messageQueue.take();
                            writer.println(line);
                        } catch (InterruptedException ignored) {
                        }
                    }
                } catch (IOException ignored) {
                } finally {
                    // Also reached when the file cannot be opened, so write stops queueing lines
                    // no one would take.
                    running.set(false);
                    if (writer != null) {
                        writer.close();
                    }
                }
            }
        });

        messageQueue.clear();
        running.set(true);

        thread.start();
    }

    public void stop() {
        if (thread != null) {
            running.set(false);
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * Prunes only when the folder holds more than 7 entries. It deletes ".txt" files whose
     * yyMMddHHmm part is older than 7 days.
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
                // Trace: "v42_<stamp>.txt" loses ".txt", then the text after the first underscore
                // is parsed with fileNameFormat; a name with no underscore is parsed whole, and
                // names that fail to parse are skipped.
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
                        // The folder is listed again after each delete, so pruning stops once 7 or
                        // fewer entries remain, counting folders and non-log files too.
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
     * A new SimpleDateFormat is built per call, so concurrent callers share no formatter. An empty
     * tag gives "MM-dd HH:mm:ss.SSS I : text"; any other tag, null included, is placed after a
     * slash as "I/tag".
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
        // Null and empty messages are dropped. msg is used as a format pattern only when arguments
        // are passed, so without them a "%" is printed as is.
        if (msg != null && msg.length() == 0) {
            msg = null;
        }

        if (msg == null)
            return;

        String message;
        if (args.length > 0) {
            message = String.format(msg, args);
        } else {
            message = msg;
        }

        int priority = Log.INFO;
        final String line = formatLine(priority, tag, message);
        if (!running.get()) {
            return;
        }
        messageQueue.add(line);
    }

    /**
     * 普通的注释性的log
     */
    public static void log(String msg, Object... args) {
        int connectModel = AppSettings.getLastConnectModel();
        if (connectModel != 100) {
            connectModel = AppSettings.getLastConnectModel();
        }
        String tag = "";
        // Wrapping in CRLF pairs means the message is never empty, and a null msg is written as
        // the text null.
        write(tag, "\r\n" + msg + "\r\n", args);
    }

}
