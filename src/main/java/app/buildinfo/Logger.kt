package app.buildinfo

/**
 * Logging facade.
 *
 * All output goes to the installed [LogSink]; while no sink is set every
 * call is a no-op.
 */
object Logger {

    /** Log-level constants mirror Android's Log.VERBOSE … Log.ERROR. */
    const val VERBOSE = 2   // Log.VERBOSE
    /**
     * These values match Android's Log priorities, so a sink can pass the level straight to
     * Log.println.
     */
    const val DEBUG   = 3   // Log.DEBUG
    const val INFO    = 4   // Log.INFO
    const val WARN    = 5   // Log.WARN
    const val ERROR   = 6   // Log.ERROR

    /**
     * Receiver of log output.
     *
     * [log] serves the level shortcuts, [write] serves [Logger.logDirect].
     */
    interface LogSink {
        /** Used by the level shortcuts. */
        fun log(level: Int, tag: String, msg: String)
        /** Used by [Logger.logDirect]. */
        fun write(level: Int, tag: String, msg: String)
    }

    /**
     * Null until set, so every call is dropped before then; replacing or clearing the sink takes
     * effect on the next call.
     */
    var sink: LogSink? = null

    // ── Level shortcuts (no-ops while sink == null) ──────────────────────
    fun verbose(tag: String, msg: String) { sink?.log(VERBOSE, tag, msg) }
    fun debug  (tag: String, msg: String) { sink?.log(DEBUG,   tag, msg) }
    fun info   (tag: String, msg: String) { sink?.log(INFO,    tag, msg) }
    fun warn   (tag: String, msg: String) { sink?.log(WARN,    tag, msg) }
    fun error  (tag: String, msg: String) { sink?.log(ERROR,   tag, msg) }

    /**
     * Sends [msg] at DEBUG level through [LogSink.write];
     * no-op when no sink is installed.
     */
    fun logDirect(tag: String, msg: String) { sink?.write(DEBUG, tag, msg) }
}
