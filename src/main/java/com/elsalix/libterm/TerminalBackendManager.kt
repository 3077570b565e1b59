package com.elsalix.libterm

import com.elsalix.libterm.runtime.LibTermError
import com.elsalix.libterm.runtime.LibTermResult
import com.elsalix.libterm.runtime.LibTermSession
import com.elsalix.libterm.runtime.StrippingSessionTerminalOutputDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.BackendUnavailable
import unnamed.PrivilegeAuthorizer
import unnamed.PrivilegeDenied
import unnamed.PrivilegeFailed
import unnamed.PrivilegeGranted
import unnamed.TerminalBackend
import unnamed.TerminalBufferConfig
import unnamed.TerminalOpenOptions
import java.util.concurrent.ConcurrentHashMap

/**
 * Opens named sessions: asks the identity's privilege (when the mode says so), makes its backend,
 * starts a [TerminalSession] on it and hands out its [LibTermSession]; closing goes through here.
 */
class TerminalBackendManager(
    private val authorizer: PrivilegeAuthorizer,
    private val scope: CoroutineScope,
    private val backendFactory: (TerminalIdentity, TerminalOpenOptions) -> TerminalBackend,
    private val bufferConfig: TerminalBufferConfig,
) {
    private val sessions = ConcurrentHashMap<String, TerminalSession>()

    suspend fun open(
        sessionName: String,
        identity: TerminalIdentity,
        options: TerminalOpenOptions,
        mode: AuthorizationMode?,
    ): LibTermResult<LibTermSession> {
        if (mode == AuthorizationMode.REQUEST_IF_NEEDED) {
            when (val granted = authorizer.authorize(identity)) {
                PrivilegeGranted -> Unit
                is PrivilegeFailed -> return LibTermResult.Failure(granted.failure)
                is PrivilegeDenied -> return LibTermResult.Failure(granted.value)
            }
        }
        val backend = try {
            backendFactory(identity, options)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            return LibTermResult.Failure(BackendUnavailable(identity, t.message))
        }
        val terminal = TerminalSession(sessionName, backend, bufferConfig, scope)
        // The session's output pipeline subscribes before the terminal starts, so nothing it
        // prints first is lost.
        val session = LibTermSession(terminal, ::close, StrippingSessionTerminalOutputDecoder())
        sessions.put(sessionName, terminal)?.close()
        return when (val state = terminal.start(options)) {
            SessionState.Running -> LibTermResult.Success(session)
            else -> {
                sessions.remove(sessionName)
                session.reset()
                LibTermResult.Failure(
                    (state as? SessionState.Failed)?.exit
                        ?: LibTermError.SessionClosed(identity, "Terminal ended while starting."),
                )
            }
        }
    }

    /** Closes the session named [sessionName]; false when no open session has that name. */
    suspend fun close(sessionName: String): Boolean {
        val terminal = sessions.remove(sessionName) ?: return false
        terminal.close()
        return true
    }
}
