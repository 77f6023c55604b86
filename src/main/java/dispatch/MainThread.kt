package dispatch

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * The main thread's handler, where the upgrade tasks post their callbacks. Messages sent to it
 * (without a callback) go to the one message listener set on callbackHandler.
 */
object MainThread {

    val handler = MainHandler()

    /** The handler a socket connection reports on. */
    val context: Handler
        get() = handler

    class MainHandler : Handler(Looper.getMainLooper()) {
        val callbackHandler = this
        private var messageListener: ((Message) -> Unit)? = null

        fun setMessageListener(listener: (Message) -> Unit) {
            messageListener = listener
        }

        override fun handleMessage(msg: Message) {
            messageListener?.invoke(msg)
        }
    }
}
