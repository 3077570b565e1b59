package com.elsalix.libterm.runtime.internal

import com.elsalix.libterm.runtime.CommandTerminationReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The exit line a shell command ends with: what counts as the command's end and its exit code. */
class CommandExecutorTest {
    private val sentinel = "\n__LIBTERM_EXIT_m1:"

    private fun parse(out: String) = CommandExecutor.parseCommandResult("cmd", out.toByteArray(), ByteArray(0), sentinel)

    @Test
    fun theFirstExitLineEndsTheCommandWithItsCode() {
        val result = parse("hi\n__LIBTERM_EXIT_m1:127__\nlater\n__LIBTERM_EXIT_m1:0__\n")!!
        assertEquals("hi", String(result.stdout))
        assertEquals(127, result.exitCode)
        assertEquals(CommandTerminationReason.COMPLETED, result.reason)
    }

    @Test
    fun anEchoedOrUnfinishedExitLineIsNoEnd() {
        // The terminal's echo of the command holds the marker behind a literal \n and a %s code.
        assertNull(parse("printf '\\n__LIBTERM_EXIT_m1:%s__\\n' \"\$s\"\n"))
        assertNull(parse("hi\n__LIBTERM_EXIT_m1:12"))
        assertNull(parse("hi\n__LIBTERM_EXIT_m1:-1__\n"))
        assertNull(parse("hi\n__LIBTERM_EXIT_other:0__\n"))
    }
}
