package com.elsalix.zafiro.chat.agentic.python

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.PyExecResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PyRuntimeTest {
    private fun run(code: String, timeout: Long = 10_000) =
        runBlocking { PyRuntime.runtimeDispatch()(code, timeout) as PyExecResult }

    @Test
    fun runsCodeAndCapturesOutput() {
        val result = run("import math\nx = [n * n for n in range(4)]\nprint(sum(x), math.factorial(5))")
        assertEquals(`PyExecResult$Status`.SUCCESS, result.status)
        assertEquals("14 120\n", result.inlineText)
    }

    @Test
    fun errorsAndTimeoutsAreReported() {
        val failed = run("print('before')\n1 / 0")
        assertEquals(`PyExecResult$Status`.ERROR, failed.status)
        assertTrue(failed.inlineText, failed.inlineText.startsWith("before\n") && failed.inlineText.contains("ZeroDivisionError"))
        // Each run gets a fresh namespace.
        assertEquals(`PyExecResult$Status`.ERROR, run("print(x)").status)
        assertEquals(`PyExecResult$Status`.TIMEOUT, run("import time\ntime.sleep(2)", timeout = 300).status)
    }
}
