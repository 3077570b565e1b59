/*
 * Opens a JSch session and an interactive shell channel with a pseudo-terminal, then wraps the
 * session, channel and its streams in a RealJschSshShellAdapter that reads and writes on
 * Dispatchers.IO. If any step fails, everything opened so far is disconnected and the original
 * error is rethrown.
 */
package com.elsalix.libterm.backend.ssh

import com.jcraft.jsch.ChannelShell
import com.jcraft.jsch.JSch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.HostKeyPolicy
import unnamed.SshConnectionSpec as SshOpenOptions
import unnamed.SshPasswordAuth as PasswordAuth

internal suspend fun CoroutineScope.openJschShell(
    options: SshOpenOptions,
): RealJschSshShellAdapter {
    val jsch = JSch()
    // Username and host are trimmed, but the password is passed as given.
    val session = jsch.getSession(options.username.trim(), options.host.trim(), options.port)
    var channel: ChannelShell? = null

    try {
        when (options.hostKeyPolicy) {
            HostKeyPolicy.Accept -> {
                // With this setting, unknown or changed host keys are accepted without checking.
                session.setConfig("StrictHostKeyChecking", "no")
            }
        }

        when (val auth = options.auth) {
            is PasswordAuth -> {
                session.setPassword(auth.password)
                // Limits authentication to the password method.
                session.setConfig("PreferredAuthentications", "password")
            }
        }
        session.serverAliveInterval = options.aliveIntervalMs
        // The connect call uses a separate timeout, while the channel connect below reuses this
        // one.
        session.timeout = options.authTimeoutMillis
        session.connect(options.connectTimeoutMillis)
        channel = session.openChannel("shell") as com.jcraft.jsch.ChannelShell
        channel.setPty(true)
        // Both streams are taken before the channel connects.
        val inputStream = channel.inputStream
        val outputStream = channel.outputStream
        channel.connect(options.authTimeoutMillis)
        return RealJschSshShellAdapter(
            session = session,
            channel = channel,
            outputStream = outputStream,
            inputStream = inputStream,
            dispatcher = Dispatchers.IO,
        )
    } catch (throwable: Throwable) {
        // The channel is still null if the failure came before it was opened. Cleanup errors are
        // ignored so the original throwable is the one rethrown.
        runCatching { channel?.disconnect() }
        runCatching { session.disconnect() }
        throw throwable
    }
}
