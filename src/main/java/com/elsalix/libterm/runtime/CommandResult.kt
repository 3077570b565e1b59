package com.elsalix.libterm.runtime

/** Why a command run in a session stopped being waited for. */
enum class CommandTerminationReason { COMPLETED, TIMED_OUT, SESSION_TERMINATED }

/**
 * What a command run in a session gave: what it printed before its exit marker, its exit code
 * (null when it did not end), and why it stopped being waited for.
 */
class CommandResult(
    val command: String,
    val stdout: ByteArray,
    val stderr: ByteArray,
    val exitCode: Int?,
    val timedOut: Boolean,
    val reason: CommandTerminationReason,
)
