package com.elsalix.libterm.runtime

import android.app.Application
import com.elsalix.libterm.TerminalIdentity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BackendUnavailable
import unnamed.TerminalOpenOptions

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibTermRuntimeTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val runtime = RuntimeManagerFactory.createRuntimeManager(null, scope) { }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun opensAppSessionThatRunsAndClosesOnce() = runBlocking<Unit> {
        withTimeout(20_000) {
            val opened = runtime.openSession("a", TerminalIdentity.App, TerminalOpenOptions())
            val session = (opened as LibTermResult.Success).value
            assertEquals(LibTermResult.Success("x\n"), session.exec(5_000, "echo x"))
            assertTrue(session.close() is LibTermResult.Success)
            // The runtime holds the session no more, so a second close reports it closed.
            val again = session.close()
            assertTrue(again.toString(), again is LibTermResult.Failure && again.error is LibTermError.SessionClosed)
        }
    }

    @Test
    fun shizukuSessionIsRefusedWhileShizukuIsNotRunning() = runBlocking<Unit> {
        withTimeout(20_000) {
            // The privilege is asked for before any backend is made.
            val opened = runtime.openSession("s", TerminalIdentity.Shizuku, TerminalOpenOptions())
            assertEquals(
                LibTermResult.Failure(BackendUnavailable(TerminalIdentity.Shizuku, "Shizuku is not running")),
                opened,
            )
        }
    }
}
