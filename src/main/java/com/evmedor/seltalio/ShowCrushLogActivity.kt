/*
 * Shows the crash log from the app's files directory in a dialog, but only in debug mode, then
 * deletes the file. onCreate sets the layout and calls showCrushLogDialog right away. That method
 * reads the log's lines, drops null entries and passes them to a CommonDialog. The dialog's
 * buttons either finish this activity or end the whole process.
 */
package com.evmedor.seltalio

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import app.config3.AppSettings
import com.evmedor.seltalio.utils.AppUtils
import com.evmedor.seltalio.utils.CrashHandler
import com.evmedor.seltalio.utils.FileReaderUtils
import com.evmedor.seltalio.view.CommonDialog
import java.io.File

class ShowCrushLogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_crush_log)
        showCrushLogDialog(this)
    }

    /**
     * Returns true only when debug mode is on and the crash file exists; in every other case
     * nothing is shown and it returns false.
     */
    fun showCrushLogDialog(activity: FragmentActivity): Boolean {
        var debuginfoLog:Boolean = AppUtils.isDebug(activity)
        if (!debuginfoLog)
            return  false
        val crashFile = File(activity.filesDir,CrashHandler.getCrashFileName())
        Log.v("checkCrushLog","----is debug log file exists:"+crashFile.exists() +",path:"+ crashFile.path)
        if (crashFile.exists())
        {
            // If readLines returns null, strLines stays empty, so the dialog still opens with no
            // lines.
            val lines: ArrayList<String>? = FileReaderUtils.readLines(crashFile.path)
            var strLines: ArrayList<String>? = ArrayList()
            if (lines != null) {
                for (line in lines) {
                    line?.let { strLines?.add(it) }
                }
            }
            val commonDialog = CommonDialog()
            commonDialog.lines = strLines!!
            commonDialog.positiveClickListener = View.OnClickListener {
                onCancelClick(this, it)
            }
            commonDialog.negativeClickListener = View.OnClickListener {
                onExitClick(this, it)
            }
            commonDialog.positiveButtonText = null

            commonDialog.negativeButtonText="Exit"
            var supportFragmentManager = activity.supportFragmentManager
            supportFragmentManager?.also {
                commonDialog.show(activity.supportFragmentManager, "debuginfo")
            }
            AppSettings.setG2LastConnectModel(999);
            // The lines are already copied into the dialog, so deleting here does not affect what
            // it shows, and the next call finds no file.
            crashFile.delete()
            return true
        }
        return false
    }
    private fun onCancelClick(activity: ShowCrushLogActivity, view: View?) {
        activity.finish()
    }
    /**
     * Finishing alone would leave the process running; killProcess and System.exit end it as well.
     */
    private fun onExitClick(activity: ShowCrushLogActivity, view: View?) {
        activity.finish()
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }

}
