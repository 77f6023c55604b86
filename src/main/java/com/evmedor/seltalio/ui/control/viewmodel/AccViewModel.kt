/*
 * Polls a station device for calibration status and publishes the result through two observable
 * ints, status and progress. onCreate takes the station repository and does a single status fetch,
 * and startCalibration resets the camera; either one can start a one-second timer. On each tick
 * the timer thread sends a message to handler, which fetches the status again and passes the
 * result to CaliStatusCallback. That callback stops the timer and sets a final status, or updates
 * progress. The timer and its task are shared state that startTimer creates and stopTimer clears,
 * so reset and onDestroy must stop it.
 */
package com.evmedor.seltalio.ui.control.viewmodel

import android.app.Application
import android.databinding.ObservableInt
import android.os.Handler
import android.os.Message
import android.view.View
import app.guard.GuardedAction
import com.evmedor.seltalio.App
import com.evmedor.seltalio.R
import com.evmedor.seltalio.base.VMBaseViewModel
import com.evmedor.seltalio.ui.bean.CaliStatusBean
import com.evmedor.seltalio.utils.ToastUtils
import seltalio.firmware.StationManager
import java.util.Timer
import java.util.TimerTask

class AccViewModel(application: Application) : VMBaseViewModel(application) {

    //<editor-fold desc="Properties">
    private var deviceManager: StationManager? = null
    private val status = ObservableInt(0)
    private val progress = ObservableInt(0)
    /**
     * Built with no Looper argument, so it runs handleMessage on the looper of the thread that
     * constructed this view model, not on the timer thread that sends the message.
     */
    private var handler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            this@AccViewModel.getDevice()
                ?.fetchCalibrationStatus(CaliStatusCallback(this@AccViewModel))
        }
    }
    private var timer: Timer? = null
    private var refreshTask: TimerTask? = null

    private var resetCommand: GuardedAction<View> = GuardedAction { ->
        requestFinish()
    }
    private var calibrateCommand: GuardedAction<View> = GuardedAction { ->
        startCalibration()
    }
    //</editor-fold>

    //<editor-fold desc="VMBaseViewModel">
    override fun onCreate() {
        super.onCreate()
        deviceManager = App.getAppComponent().getStationRepository()
        deviceManager.apply {
            // rotationSupported.value must be set by this point, because !! throws if it is null.
            if (this != null && !rotationSupported.value!!) {
                status.set(2)
                this.stopRotate(null)
                // apply is inline, so this return leaves onCreate itself and skips
                // checkCalibrationStatus when rotation is unsupported.
                return
            }
        }
        checkCalibrationStatus()
    }
    //</editor-fold>

    class CaliStatusCallback(private val AccViewModel: AccViewModel) :
        StationManager.ResultCallback<CaliStatusBean> {

        override fun onSuccess(v: CaliStatusBean?) {
            v?.run {
                // calista 0 or 10 gives status 2, and 8 gives status 3. Both stop polling. Any
                // other value only copies percent into progress, leaves status alone and keeps the
                // timer running, so a result with calista 5 and percent 40 shows 40 and polls
                // again.
                when (calista) {
                    0, 10 -> {
                        AccViewModel.stopTimer()
                        AccViewModel.getStatus().set(2)
                    }
                    8 -> {
                        AccViewModel.stopTimer()
                        AccViewModel.getStatus().set(3)
                    }

                    else -> {
                        AccViewModel.getProgress().set(percent)
                    }
                }
            }
        }

        /**
         * Errors are ignored, and the timer goes on polling.
         */
        override fun onError(s: String?) {
        }
    }

    //<editor-fold desc="Methods">
    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its thread no longer posts to handler after this view model is gone.
        stopTimer()
    }

    fun reset() {
        stopTimer()
        status.set(0)
    }

    fun checkCalibrationStatus() {
        deviceManager?.fetchCalibrationStatus(object :
            StationManager.ResultCallback<CaliStatusBean> {

            override fun onSuccess(v: CaliStatusBean?) {
                val status = v ?: return
                val percent = status.percent
                // The range is inclusive, so a percent of 50 resumes polling, while 0 or 100
                // leaves the view idle.
                if (percent in 1..99) {
                    startTimer()
                }
            }

            override fun onError(s: String?) {
            }
        })
    }

    fun startCalibration() {
        showDialog()
        // resetCamera is asynchronous, and stopRotate below is sent straight after without waiting
        // for its result.
        deviceManager?.resetCamera(object :
            StationManager.ResultCallback<Void> {

            override fun onSuccess(v: Void?) {
                dismissDialog()
                // startTimer sets status 1 and zeroes progress before polling begins.
                startTimer()
            }

            override fun onError(s: String?) {
                dismissDialog()
                ToastUtils.getInstance().showCustomRes(R.string.operation_failed)
            }
        })
        deviceManager?.stopRotate(null)
    }

    fun startTimer() {
        // The null check means repeated calls never create a second timer, and status and progress
        // are reset only on a fresh start.
        if (timer == null) {
            status.set(1)
            progress.set(0)
            refreshTask = object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.what = 1

                    // The handler is read on each tick, so a handler set through setHandler takes
                    // effect on the next tick.
                    getHandler().sendMessage(message)
                }
            }
            timer = Timer()
            // Delay 0 and period 1000 ms, so the first fetch happens at once and the next ones
            // follow each second.
            timer?.schedule(refreshTask, 0, 1000)

        }
    }

    fun stopTimer() {

        timer?.cancel()
        // Clearing the fields lets startTimer's null check create a new timer later.
        timer = null
        refreshTask?.cancel()
        refreshTask = null
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    fun getStatus(): ObservableInt {
        return status
    }

    fun getProgress(): ObservableInt {
        return progress
    }

    fun getHandler(): Handler {
        return handler
    }

    fun getTimer(): Timer? {
        return timer
    }

    fun getRefreshTask(): TimerTask? {
        return refreshTask
    }

    fun getResetCommand(): GuardedAction<View> {
        return resetCommand
    }

    fun getDevice(): StationManager? {
        return deviceManager
    }

    fun getCalibrateCommand(): GuardedAction<View> {
        return calibrateCommand
    }
    //</editor-fold>

    //<editor-fold desc="Setters">
    fun setTimer(timer: Timer?) {
        this.timer = timer
    }

    fun setRefreshTask(refreshTask: TimerTask?) {
        this.refreshTask = refreshTask
    }

    fun setResetCommand(resetCommand: GuardedAction<View>) {
        this.resetCommand = resetCommand
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    fun setCalibrateCommand(calibrateCommand: GuardedAction<View>) {
        this.calibrateCommand = calibrateCommand
    }

    fun setDevice(device: StationManager?) {
        this.deviceManager = device
    }
    //</editor-fold>
}
