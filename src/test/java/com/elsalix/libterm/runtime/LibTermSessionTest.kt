package com.elsalix.libterm.runtime

import com.elsalix.libterm.SessionState
import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.TerminalSession
import com.elsalix.libterm.backend.libsu.LibsuTerminalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.CoroutineStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.TerminalBufferConfig
import unnamed.TerminalOpenOptions

class LibTermSessionTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() = scope.cancel()

    private suspend fun openLocal(): LibTermSession {
        val terminal = TerminalSession("t", LibsuTerminalBackend(TerminalIdentity.App, scope), TerminalBufferConfig(), scope)
        val session = LibTermSession(terminal, { terminal.close(); true }, StrippingSessionTerminalOutputDecoder())
        assertEquals(SessionState.Running, terminal.start(TerminalOpenOptions()))
        return session
    }

    @Test
    fun execReturnsOutputBeforeSentinelAndTimesOut() = runBlocking<Unit> {
        withTimeout(20_000) {
            val s = openLocal()
            // The output ends at the exit marker: neither it nor the status line shows.
            assertEquals(LibTermResult.Success("a\nb\n"), s.exec(5_000, "echo a; echo b; false"))
            // cat waits on a pipe the test opens only afterwards, so only the limit ends the command.
            val gate = java.io.File.createTempFile("gate", "").apply { delete() }
            assertEquals(0, ProcessBuilder("mkfifo", gate.path).start().waitFor())
            val slow = s.exec(2_000, "echo started; cat ${gate.path}; echo late")
            assertTrue(slow.toString(), slow is LibTermResult.Failure && (slow.error as LibTermError.TimedOut).output == "started\n")
            gate.writeText("")
            gate.delete()
            assertTrue(s.close() is LibTermResult.Success)
        }
    }

    @Test
    fun aShellThatEndsMidCommandClosesTheSessionRatherThanCompletingIt() = runBlocking<Unit> {
        withTimeout(20_000) {
            val s = openLocal()
            val ended = s.exec(10_000, "echo bye; exit 3")
            assertTrue(ended.toString(), ended is LibTermResult.Failure && ended.error is LibTermError.SessionClosed)
            // Nothing more can be sent to an ended shell.
            assertTrue(s.exec(10_000, "echo again") is LibTermResult.Failure)
        }
    }

    @Test
    fun writtenInputShowsInOutputWithoutEscapes() = runBlocking<Unit> {
        withTimeout(20_000) {
            val s = openLocal()
            val text = scope.async(start = CoroutineStart.UNDISPATCHED) {
                s.outputFlow.filterNotNull().runningFold("") { acc, c -> acc + c.text }.first { it.contains("done") }
            }
            s.write("printf '\\033[1;31mred\\033[0m \\033]0;title\\007done\\n'\n".toByteArray())
            assertEquals("red done\n", text.await())
        }
    }
}
