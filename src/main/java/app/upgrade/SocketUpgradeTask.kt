/*
 * Follows a device upgrade over a UDP connection on the given port and turns received JSON status
 * messages into UpgradeListener calls. start() connects, arms a timeout as handler message 2 and
 * begins a progress tick. stop() cancels the tick and the timeout and disconnects. The progress
 * shown is synthetic, rising 15 every 500 ms. The real outcome comes only from a "done" step, a
 * non-empty error, a connection error or the timeout.
 */
package app.upgrade

import android.os.Message
import android.util.Base64
import android.util.Log
import app.buildinfo.Logger
import com.evmedor.seltalio.upgrade.bean.UpgradeMsgBean
import com.evmedor.seltalio.upgrade.bean.UpgradePayloadBean
import com.google.gson.Gson
import dispatch.MainThread
import socketconn.ConnectionListener
import socketconn.UdpConnection

class SocketUpgradeTask(val port:Int) : UpgradeTask() {

    private val progressDelay = 500.toLong()
    private var progress = 0
    /**
     * Built at construction time, so it receives timeoutMs as it stood then. A later change to
     * timeoutMs only affects the handler timeout in start().
     */
    val client = UdpConnection(MainThread.context, port, 1024, true, timeoutMs.toInt())

    init {
        // message 2 is sent delayed by start() and signals the timeout
        MainThread.handler.callbackHandler.setMessageListener {
            onTimeoutMessage(it)
        }
    }

    private fun onTimeoutMessage(msg: Message?) {
        if (msg != null && msg.what == 2) {
           // It stops first so that no later tick or message follows, then reports code 0.
           stop()
            listener?.onError(0,"timeout",Throwable("timeout"))
        }
    }

    override fun start() {
        client.apply {
            this@SocketUpgradeTask.listener?.onStart()

            setupClientCallbacks()

            // Fires after timeoutMs unless stop() removes it first.
            MainThread.handler.sendEmptyMessageDelayed(2, timeoutMs)
            running = true

            scheduleProgress()
        }
    }

    override fun stop() {
        client.apply {
            running = false
            MainThread.handler. removeCallbacks(progressRunnable)
            disconnect()
            MainThread.handler. removeMessages(2)
        }
    }

    private fun setupClientCallbacks() {
        client.apply {
            connect(null)
            setListener(object : ConnectionListener {
                override fun onDataReceived(buf: ByteArray, len: Int) {

                    // Each datagram is JSON. For type 3, its payload is Base64-encoded JSON that
                    // carries step and error.
                    var body = buf?.let {  String( it, Charsets.UTF_8)}

                    Logger.debug(tag, "run: $body")

                    val gson: Gson = Gson()
                    val upgradeMsgBean: UpgradeMsgBean = gson.fromJson(body, UpgradeMsgBean::class.java)
                    if (upgradeMsgBean.type == 3) {
                        var payload = upgradeMsgBean.payload

                        val dierctPayload = Base64.decode( payload, Base64.DEFAULT)

                        val upgradePayloadBean: UpgradePayloadBean = gson.fromJson(String(dierctPayload, Charsets.UTF_8), UpgradePayloadBean::class.java)
                        var step: String = upgradePayloadBean.step
                        var error: String = upgradePayloadBean.error

                        Logger.debug(tag, "run: $step")
                        Logger.debug(tag, "run: error$error")

                        // "done" with an empty error means success. The listed intermediate steps
                        // do nothing. Any step with a non-empty error, including "done", falls to
                        // the check below and reports code 3.
                        when (step) {
                            "done" -> if (error.isEmpty()) {
                                // Posted so that the listener and stop() run on the main handler,
                                // and stop() also clears the timeout and progress ticks.
                                MainThread.handler.post {
                                    this@SocketUpgradeTask.listener?.onSuccess()
                                    stop()
                                }
                            }

                            "prepare", "super" , "autopilot" ,"camera" ->{

                            }
                        }
                        if (error.isNotEmpty()) {
                            MainThread.handler.post {
                                this@SocketUpgradeTask.listener?.onError( 3,  error,Throwable( error))
                                stop()
                            }
                        }
                    }
                }

                override fun onConnected() {
                    Logger.debug(tag, "onIpConnected:")
                }

                override fun onError(msg: String) {
                    // A connection error reports code 4 and stops at once, without posting to the
                    // handler.
                    this@SocketUpgradeTask.listener?.onError(4,msg,Throwable(msg))
                    stop()
                    Logger.debug(tag, "onConnectError: $msg")
                }

                override fun onDisconnected() {
                    Logger.debug(tag,"onIpDisconnected: ")
                }

            })
        }
    }

    private fun scheduleProgress() {
        MainThread.handler.postDelayed( progressRunnable, progressDelay.toLong())
    }

    /**
     * Trace from 0: it reports 15, 30, 45, 60, 75. The sixth tick reaches 90 and returns without
     * reporting or rescheduling, so the display holds at 75. Progress is not reset by start() or
     * stop().
     */
    private val progressRunnable = Runnable {
        if (!running) {
            return@Runnable
        }
        progress += 15
        if (progress >= 90) {
            return@Runnable
        }
        scheduleProgress()
        listener?.onProgress(progress)
        Log.e(tag, "percent: $progress")
    }

}
