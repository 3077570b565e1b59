package com.elsalix.libterm.backend.libsu

import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ShellTask
import unnamed.TerminalEvent
import java.io.InputStream
import java.io.OutputStream

/**
 * The shell task of one [RealLibsuShellSession]: it hands the shell's stdin to the session and
 * pumps stdout and stderr into the session's output until the shell ends.
 */
internal class ShellSessionTask(private val session: RealLibsuShellSession) : ShellTask {
    override fun run(stdin: OutputStream, stdout: InputStream, stderr: InputStream) {
        if (session.exitLatch.count == 0L) {
            // Closed while queued: end the shell this session was to own.
            stdin.close()
            return
        }
        session.outputStream = stdin
        session.stdoutChannel.complete(stdin)
        runBlocking {
            listOf(stdout, stderr).map { stream ->
                launch { session.pump(stream) { TerminalEvent(it.data) } }
            }.joinAll()
        }
        // Both streams ended, so the shell is gone: a normal exit unless close or a failure came first.
        session.fail(null)
    }
}
