package com.elsalix.libterm.runtime

import com.elsalix.libterm.TerminalIdentity
import unnamed.TerminalError

/** What a [LibTermSession] call came to: its value, or why it failed. */
public sealed interface LibTermResult<out T> {
    public data class Success<T>(val value: T) : LibTermResult<T>
    public data class Failure(val error: TerminalError) : LibTermResult<Nothing>
}

/** Why a [LibTermSession] call failed on the session's side. */
public sealed interface LibTermError : TerminalError {
    public data class SessionClosed(val identity: TerminalIdentity, override val message: String?) : LibTermError

    /** The command did not end within its timeout; [output] is what it printed so far. */
    public data class TimedOut(val identity: TerminalIdentity, val output: String) : LibTermError {
        override val message: String get() = "Command timed out"
    }
}

/** A piece of a session's decoded output, with the terminal's escape sequences taken out. */
public class SessionChunk(@JvmField public val text: String)
