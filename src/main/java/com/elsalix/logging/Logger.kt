package com.elsalix.logging

import android.util.Log

/**
 * The app's one logger: every log call of the app, its libraries and its hooks goes through here to logcat.
 * The tag names the component; the level says how severe the line is.
 */
object Logger {
    @JvmStatic
    @JvmOverloads
    fun log(level: Level, tag: String, message: String, throwable: Throwable? = null) {
        if (throwable == null) Log.println(level.priority, tag, message)
        else Log.println(level.priority, tag, message + '\n' + Log.getStackTraceString(throwable))
    }

    /** A debug line. */
    @JvmStatic
    fun log(tag: String, message: String) = log(Level.DEBUG, tag, message, null)

    @JvmStatic
    fun d(tag: String, message: String) = log(Level.DEBUG, tag, message, null)

    @JvmStatic
    fun i(tag: String, message: String) = log(Level.INFO, tag, message, null)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, message: String, throwable: Throwable? = null) = log(Level.WARN, tag, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) = log(Level.ERROR, tag, message, throwable)
}
