package com.elsalix.zafiro.chat.agentic.python

import android.app.ActivityThread
import android.os.IBinder
import com.chaquo.python.PyException
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.PyExecResult
import java.util.concurrent.Executors

/**
 * Runs Python for the custom Python tools and the settings page's code check: the code runs in a
 * fresh namespace with its printed output captured; one run at a time.
 */
object PyRuntime {
    /** The Python worker's binder, while it is connected. */
    @JvmField
    @Volatile
    var remoteService: IBinder? = null

    /** Drops the worker's binder when its process dies. */
    @JvmField
    val deathRecipient = IBinder.DeathRecipient { remoteService = null }

    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "py-runtime").apply { isDaemon = true } }

    /** Starts the interpreter, once. */
    suspend fun prepare() = withContext(Dispatchers.IO) {
        synchronized(this@PyRuntime) {
            if (!Python.isStarted()) Python.start(AndroidPlatform(ActivityThread.currentApplication()))
        }
    }

    /**
     * Runs [code]; past [timeoutMillis] the answer is TIMEOUT and the run goes on until it ends, so
     * the next run waits for it.
     */
    suspend fun dispatch(code: String, timeoutMillis: Long): Any? {
        prepare()
        val run = worker.submit<PyExecResult> { exec(code) }
        return withTimeoutOrNull(timeoutMillis) { runInterruptible(Dispatchers.IO) { run.get() } }
            ?: PyExecResult(`PyExecResult$Status`.TIMEOUT, null, "Timed out after $timeoutMillis ms")
    }

    private fun exec(code: String): PyExecResult {
        val py = Python.getInstance()
        val output = py.getModule("io").callAttr("StringIO")
        val redirect = py.getModule("contextlib").callAttr("redirect_stdout", output)!!
        val builtins = py.getModule("builtins")
        redirect.callAttr("__enter__")
        return try {
            builtins.callAttr("exec", code, builtins.callAttr("dict"))
            PyExecResult(`PyExecResult$Status`.SUCCESS, null, output?.callAttr("getvalue").toString())
        } catch (e: PyException) {
            PyExecResult(`PyExecResult$Status`.ERROR, null, output?.callAttr("getvalue").toString() + e.message)
        } finally {
            redirect.callAttr("__exit__", null, null, null)
        }
    }
}
