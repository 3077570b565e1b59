package com.elsalix.libterm

import unnamed.TerminalError

/** The state of a [TerminalSession]. */
sealed interface SessionState {
    data object Idle : SessionState
    data object Starting : SessionState
    data object Running : SessionState
    data class Failed(val exit: TerminalError) : SessionState
}

/** A running session that failed: its backend threw or its stream broke. */
data class SessionFailure(
    val identity: TerminalIdentity,
    override val message: String?,
    val cause: Throwable?,
) : TerminalError
