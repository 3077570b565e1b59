package com.elsalix.libterm.backend.ssh

import com.jcraft.jsch.JSchException
import unnamed.SshAuthenticationFailed
import unnamed.SshChannelFailed
import unnamed.SshConnectionFailed
import unnamed.SshConnectionSpec
import unnamed.SshHostKeyVerificationFailed
import unnamed.TerminalFailure
import java.io.IOException

/**
 * Tells apart why an SSH shell did not open: a login the server refused, a host key it would not
 * take, no connection at all, or a channel that failed after login.
 */
internal fun sshStartFailure(config: SshConnectionSpec, e: Throwable): TerminalFailure {
    val message = e.message
    return when {
        e is JSchException && message != null && message.startsWith("Auth ") ->
            SshAuthenticationFailed("SSH authentication failed for ${config.username}@${config.host}: $message", e)
        e is JSchException && message != null && (message.contains("HostKey") || message.contains("host key")) ->
            SshHostKeyVerificationFailed("SSH host key of ${config.host} was not accepted: $message", e)
        generateSequence(e) { it.cause }.any { it is IOException } || (e is JSchException && message != null &&
            (message.contains("socket") || message.contains("timeout") || message.contains("closed by foreign host") ||
                message.contains("ConnectException") || message.contains("UnknownHostException"))) ->
            SshConnectionFailed("SSH connection to ${config.host}:${config.port} failed: ${e.cause?.message ?: message}", config.host, config.port, e)
        else -> SshChannelFailed(0, message, e)
    }
}
