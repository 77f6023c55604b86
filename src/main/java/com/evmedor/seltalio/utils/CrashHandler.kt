/*
 * Installs itself as the default uncaught-exception handler, writes a crash report to a file, then
 * opens ShowCrushLogActivity and kills the process. init must run first, because it stores the
 * context, builds the crash file path from crashFileName and keeps the handler it replaces. When a
 * thread dies, uncaughtException calls handleException. That method collects package and device
 * info on a new thread, writes the report and blocks on a latch until the write has finished.
 * hasCrashLog lets later code check whether that file exists.
 */
package com.evmedor.seltalio.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.util.Log
import com.evmedor.seltalio.ShowCrushLogActivity
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import kotlin.system.exitProcess

class CrashHandler : Thread.UncaughtExceptionHandler {
    //系统对于异常的默认的处理器
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    //崩溃日志文件全路径
    private lateinit var crashFilePath: String

    // 存放设备数据的"集合"
    private val deviceInfoMap: MutableMap<String, String> = HashMap()

    // 定义异常日志格式
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")

    /**
     * lateinit: any getContext call before init or setContext throws.
     */
    private lateinit var mContext: Context

    private val TAG = "CrashUtil"

    companion object {
        /**
         * hasCrashLog looks for this name, and init builds the crash file path from it. Set it
         * before init or the log is not found.
         */
        private var crashFileName: String = "crash.log"

        fun setCrashFileName(crashFileName: String) {
            this.crashFileName = crashFileName
        }

        fun getCrashFileName() = crashFileName

        fun hasCrashLog(activity: Context): Boolean {
            // Returns false whenever AppStateUtils.isActive is false, without looking at the file.
            if (!AppStateUtils.isActive(activity)) return false
            val file = File(activity.filesDir, getCrashFileName())
            Log.v(
                "isCrushLogExist",
                "----is Crush Log exists:" + file.exists() + ",path:" + file.path
            );
            return file.exists();
        }
    }

    /**
     * 收集程序崩溃的设备信息
     */
    public fun collectDeviceInfo(ctx: Context) {
        try {
            val pm = ctx.packageManager
            val pi =
                pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            val versionName = pi.versionName
            val versionCode = pi.versionCode.toString() + ""
            // Fixed keys, so calling this again overwrites the same four entries. If the package
            // lookup fails, the map keeps its earlier contents and the error is only logged.
            deviceInfoMap.set("versionName", versionName.toString())
            deviceInfoMap.set("versionCode", versionCode)
            deviceInfoMap.set("android_version", android.os.Build.VERSION.RELEASE)
            deviceInfoMap.set("model", android.os.Build.MODEL)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "an error occured when collect package info", e)
        }
    }

    public fun getTopActivityClass(): Class<*>? {
        val am = getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.getRunningTasks(1)
        val taskInfo = tasks[0]
        val topActivity = taskInfo.topActivity
        // Returns null when there is no top activity or when its class cannot be loaded.
        if (topActivity != null) {
            try {
                return Class.forName(topActivity.className)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
        return null
    }


    public fun handleException(ex: Throwable?): Boolean {
        if (ex == null) return false
        // The count is 1. countDown sits in finally, so await returns even if collecting or saving
        // throws.
        val savedLatch = CountDownLatch(1)
        object : Thread() {
            //在子线程中收集设备信息并保存崩溃日志
            override fun run() {
                Looper.prepare()
                try {
                    collectDeviceInfo(getContext())
                    saveCrashInfo(ex, getCrashFilePath());
                    ex.getStackTrace().forEach {
                        Log.v(getTag(), "------------error 很抱歉,程序出现异常: $it");
                    }
                } finally {
                    savedLatch.countDown()
                }
                // This blocks the worker thread in its loop. The latch was already released, so
                // the caller does not wait on it.
                Looper.loop()
            }
        }.start()
        try {
            savedLatch.await()
        } catch (e: InterruptedException) {
            Log.e(TAG, "error : ", e)
        }
        // True for every non-null throwable, even when writing the file failed.
        return true
    }


    fun init(context: Context) {
        setContext(context)
        setCrashFilePath(File(getContext().filesDir, getCrashFileName()).path)
        // The previous handler is saved before it is replaced, so uncaughtException can delegate
        // to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }


    public fun saveCrashInfo(ex: Throwable, crashFilePath: String) {
        val sb = StringBuffer()
        for ((key, value) in deviceInfoMap) {
            // Each entry becomes a "key=value" line, followed by the stack trace text of ex and of
            // each cause in its chain.
            sb.append("$key=$value\n")
        }
        val writer = StringWriter()
        val printWriter =
            PrintWriter(writer)
        ex.printStackTrace(printWriter)
        var cause = ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        val result = writer.toString()
        sb.append(result)
        try {
            val file = File(crashFilePath)
            if (!file.exists()) {
                file.createNewFile()
            }
            // Opened without append, so each crash overwrites the file and only the latest report
            // is kept.
            val fos = FileOutputStream(file)
            fos.write(sb.toString().toByteArray(Charsets.UTF_8))
            fos.close()
        } catch (e: Exception) {
            Log.e(TAG, "an error occured while writing file...", e)
        }
    }


    override fun uncaughtException(thread: Thread?, ex: Throwable?) {
        //处理我们关注的信息，并将其收集
        var handleFlag = handleException(ex)
        // handleFlag is false only for a null throwable. When that happens and there is no earlier
        // handler, the else branch still runs and the process exits.
        if (!handleFlag && defaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler!!.uncaughtException(thread, ex)
        } else {
            try {
                // The report is written on another thread, and handleException waits for it
                // before this one-second pause.
                Thread.sleep(1000)
                val intent = Intent(getContext(), ShowCrushLogActivity::class.java);
                // NEW_TASK is required because the stored context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (e: InterruptedException) {
                Log.e(TAG, "error : ", e);
            }
            Log.v(TAG, "-----------退出程序");

            Process.killProcess(Process.myPid());
            exitProcess(0);
        }
    }


    fun setCrashFilePath(path: String) {
        this.crashFilePath = path
    }


    fun getCrashFilePath() = crashFilePath


    fun setContext(context: Context) {
        this.mContext = context
    }

    fun getContext(): Context = mContext

    fun getTag() = TAG
}
