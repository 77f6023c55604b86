package com.evmedor.seltalio.utils

import android.util.Log

object Logger {

    val VERBOSE = 2
    val DEBUG = 3
    val INFO = 4
    val WARN = 5
    val ERROR = 6

    private var level = 2
    private var enabled = true
    private val PREFIX = "f1lite:"

    fun verbose(tag: String, msg: String) {
        // verbose logs only while level is below DEBUG and debug while it is at most DEBUG, so the
        // default of 2 logs both and setLevel(3) silences verbose. enabled only decides whether
        // PREFIX is added.
        if (level < DEBUG) {
            if (enabled) Log.v(tag, PREFIX + msg) else Log.v(tag, msg)
        }
    }

    fun debug(tag: String, msg: String) {
        if (level <= DEBUG) {
            if (enabled) Log.d(tag, PREFIX + msg) else Log.d(tag, msg)
        }
    }

    fun isEnabled() = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun setLevel(value: Int) {
        level = value
    }

    fun getLevel(): Int {
        return this.level
    }
}
