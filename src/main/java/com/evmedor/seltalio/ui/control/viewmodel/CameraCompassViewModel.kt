/*
 * Drives a compass calibration screen by polling the station for status. The start command asks
 * StationManager to stop capture, and on success starts a one-second Timer that posts to a
 * Handler, which calls fetchCaliStatus. Each reply passes through CalibrationCallback into
 * handleCalibrationStatus, which turns the status code and percent into stepState and the two
 * progress bars. The service is assigned in onCreate, so calls made before then do nothing.
 * stopTimer, which also runs in onDestroy, ends polling and clears calibrated.
 */
package com.evmedor.seltalio.ui.control.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableInt
import android.os.Handler
import android.os.Message
import android.view.View
import app.guard.GuardedAction
import app.livedata.SingleLiveEvent
import com.evmedor.seltalio.App
import com.evmedor.seltalio.R
import com.evmedor.seltalio.base.VMBaseViewModel
import com.evmedor.seltalio.ui.bean.CaliStatusBean
import com.evmedor.seltalio.utils.ToastUtils
import seltalio.firmware.StationManager
import java.util.Timer
import java.util.TimerTask

class CameraCompassViewModel(application: Application) : VMBaseViewModel(application) {

    var service: StationManager? = null
    var refreshTimer: Timer? = null
    var refreshTask: TimerTask? = null

    var calibrated = false

    val progressValue = ObservableInt(0)
    var stepState = SingleLiveEvent<Int>()
    var firstProgress = MutableLiveData<Int>()//当前进度
    var secondProgress = MutableLiveData<Int>()//第二步进度

    var completedState = MutableLiveData<Boolean>()

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view model, so
     * Timer ticks run the fetch on that thread rather than on the Timer's own thread.
     */
    var messageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            service?.fetchCaliStatus(CalibrationCallback(this@CameraCompassViewModel))
        }
    }

    fun resetProgress() {
        progressValue.set(0)
        firstProgress.value = 0
        secondProgress.value = 0
        // 10 lies outside the 0 to 6 range that handleCalibrationStatus assigns, so the next
        // status reply always counts as a step change.
        stepState.value = 10
    }

    /**
     * The dialog stays up until either callback runs, and polling begins only after capture has
     * stopped successfully.
     */
    fun startCalibration() {
        showDialog()
        service?.stopCapture(object : StationManager.ResultCallback<Void?> {
            override fun onSuccess(data: Void?) {
                dismissDialog()
                calibrated = true
                startTimer()
            }

            override fun onError(msg: String?) {
                dismissDialog()
                ToastUtils.getInstance().showCustomRes(R.string.operation_failed)
            }
        })
    }

    //获取状态
    fun handleCalibrationStatus(progress: CaliStatusBean) {
        // Codes below 10 are ignored. For codes 15 and 14, the step is set and the method returns
        // only on the first report; after that, execution falls into the percent checks below,
        // because neither code equals 10.
        if (progress.calista < 10) {
        } else {
            if (progress.calista == 15) {
                if (stepState.value != 6) {
                    stepState.value = 6
                    return
                }
            }
            if (progress.calista == 14) {
                if (stepState.value != 5) {
                    stepState.value = 5
                    return
                }
            }

            if (progress.calista == 10) {
                stepState.value = 0

            } else {

                // Below 5 percent, step 1 is published once and returns; later replies fall
                // through, and the later ranges do not match.
                if (progress.percent < 5) {
                    if (stepState.value != 1) {
                        stepState.value = 1
                        return
                    }
                }
                //第一步
                if (progress.percent >= 5 && progress.percent < 50) {
                    if (stepState.value != 2) {
                        stepState.value = 2
                    }
                    // Maps percent 5..49 onto the first bar: 5 gives (1*100/45)=2, and 49 gives
                    // (45*100/45)=100.
                    firstProgress.value = (progress.percent.toDouble() - 4).times(100.0).div(45).toInt()
                }
                // From 50 to 54 percent, only the step changes and neither bar updates; 100
                // percent or more changes nothing.
                if (progress.percent >= 50 && progress.percent < 55) {
                    if (stepState.value != 3) {
                        stepState.value = 3
                    }
                }
                //第二步
                if (progress.percent >= 55 && progress.percent < 100) {
                    if (stepState.value != 4) {
                        stepState.value = 4
                    }

                    // Same scaling shifted by 50: 55 gives 2, and 99 gives 100.
                    secondProgress.value = (progress.percent.toDouble() - 54).times(100.0).div(45).toInt()
                }
            }
        }
    }

    /**
     * The null check keeps repeated calls from stacking timers; the first poll fires at once, then
     * every 1000 ms.
     */
    fun startTimer() {
        if (refreshTimer == null) {
            refreshTask = object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.what = 1
                    messageHandler.sendMessage(message)
                }
            }
            refreshTimer = Timer()
            refreshTimer!!.schedule(refreshTask, 0, 1000)
        }
    }


    /**
     * A cancelled Timer cannot be reused, so both references are cleared and startTimer builds
     * fresh ones.
     */
    fun stopTimer() {
        calibrated = false
        refreshTimer?.cancel()
        refreshTimer = null
        refreshTask?.cancel()
        refreshTask = null
    }

    override fun onCreate() {
        super.onCreate()
        service = App.getAppComponent().getStationRepository()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    /**
     * Failed or null replies are dropped silently, and the next tick simply polls again.
     */
    class CalibrationCallback(val model: CameraCompassViewModel) :
        StationManager.ResultCallback<CaliStatusBean> {
        override fun onError(msg: String?) {
        }

        override fun onSuccess(data: CaliStatusBean?) {
            if (data == null) {

            } else {
                data.calista = data.calista
                model.handleCalibrationStatus(data)
            }
        }


    }


    //------------------binding action-----------------------

    var backCommand: GuardedAction<View> = GuardedAction { ->
        requestFinish()
    }

    var startCommand: GuardedAction<View> = GuardedAction { ->
        startCalibration()
    }

}
