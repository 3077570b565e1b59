package com.elsalix.libterm

import com.elsalix.libterm.backend.libsu.LibsuTerminalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import unnamed.BackendStartResult
import unnamed.LibsuShell
import unnamed.StreamResult
import unnamed.TerminalBackend
import unnamed.TerminalBufferConfig
import unnamed.TerminalBytes
import unnamed.TerminalError
import unnamed.TerminalEvent
import unnamed.TerminalOpenOptions
import java.io.File

class TerminalSessionTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() = scope.cancel()

    private fun session(identity: TerminalIdentity) =
        TerminalSession("t", LibsuTerminalBackend(identity, scope), TerminalBufferConfig(), scope)

    private suspend fun TerminalSession.run(command: String, until: String): String {
        val text = scope.async(start = CoroutineStart.UNDISPATCHED) {
            outputFlow.runningFold("") { acc, e -> acc + String(e.data) }.first { it.contains(until) }
        }
        assertEquals(StreamResult.Ack, send(TerminalBytes("$command\n".toByteArray())))
        return text.await()
    }

    @Test
    fun localShellRunsCommandInWorkdirAndCloses() = runBlocking<Unit> {
        withTimeout(20_000) {
            val dir = File(System.getProperty("java.io.tmpdir")).canonicalPath
            val s = session(TerminalIdentity.App)
            assertEquals(SessionState.Running, s.start(TerminalOpenOptions(cwd = dir)))
            val out = s.run("echo \"pwd=\$(pwd)\"; echo done-\$((20+22))", "done-42")
            assertTrue(out, out.contains("pwd=$dir"))
            assertEquals(SessionState.Idle, s.close())
            // A closed session takes no input.
            assertTrue(s.send(TerminalBytes("echo x\n".toByteArray())) is StreamResult.Closed)
        }
    }

    @Test
    fun shellExitEndsSessionIdle() = runBlocking<Unit> {
        withTimeout(20_000) {
            val s = session(TerminalIdentity.App)
            assertEquals(SessionState.Running, s.start(TerminalOpenOptions()))
            s.send(TerminalBytes("exit 0\n".toByteArray()))
            assertEquals(SessionState.Idle, s.state.first { it != SessionState.Running })
        }
    }

    @Test
    fun missingWorkdirFailsStart() = runBlocking<Unit> {
        withTimeout(20_000) {
            val state = session(TerminalIdentity.App).start(TerminalOpenOptions(cwd = "/no/such/dir"))
            assertTrue(state.toString(), state is SessionState.Failed)
        }
    }

    @Test
    fun rootShellRunsAsUidZero() = runBlocking<Unit> {
        assumeTrue("su grants no root here", LibsuShell.queryRootGranted() == true)
        withTimeout(20_000) {
            val s = session(TerminalIdentity.Su)
            assertEquals(SessionState.Running, s.start(TerminalOpenOptions()))
            val out = s.run("echo uid=\$(id -u)", "uid=")
            assertTrue(out, out.contains("uid=0"))
            s.close()
        }
    }

    /** A backend whose pipe broke: a write throws; it ends when [exit] completes, and close completes it. */
    private class BrokenPipeBackend : TerminalBackend {
        val exit = CompletableDeferred<TerminalError?>()
        var closed = false
        override val identity = TerminalIdentity.App
        override val outputFlow = MutableSharedFlow<TerminalEvent>()
        override suspend fun start(options: TerminalOpenOptions) = BackendStartResult.Started
        override suspend fun send(input: TerminalBytes): StreamResult = throw java.io.IOException("Broken pipe")
        override suspend fun awaitExit() = exit.await()
        override suspend fun close() { closed = true; exit.complete(null) }
    }

    @Test
    fun closingAfterAFailedSendStillClosesTheBackend() = runBlocking<Unit> {
        withTimeout(20_000) {
            val backend = BrokenPipeBackend()
            val s = TerminalSession("t", backend, TerminalBufferConfig(), scope)
            assertEquals(SessionState.Running, s.start(TerminalOpenOptions()))
            assertTrue(s.send(TerminalBytes("echo x\n".toByteArray())) is StreamResult.Closed)
            assertTrue(s.close() is SessionState.Failed)
            assertTrue("the backend was left open", backend.closed)
        }
    }

    @Test
    fun closingAfterTheShellEndedStillClosesTheBackend() = runBlocking<Unit> {
        withTimeout(20_000) {
            val backend = BrokenPipeBackend()
            val s = TerminalSession("t", backend, TerminalBufferConfig(), scope)
            assertEquals(SessionState.Running, s.start(TerminalOpenOptions()))
            // The shell ends on its own (the user ran exit, or the remote side closed the channel).
            backend.exit.complete(null)
            assertEquals(SessionState.Idle, s.state.first { it != SessionState.Running })
            assertEquals(SessionState.Idle, s.close())
            assertTrue("the backend was left open", backend.closed)
        }
    }
}
