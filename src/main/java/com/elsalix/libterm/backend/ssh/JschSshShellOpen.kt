package com.elsalix.libterm.backend.ssh

import com.jcraft.jsch.ChannelShell
import com.jcraft.jsch.JSch
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.openJschShell(
    options: SshOpenOptions,
    dependencies: DefaultJsonHolder,
): JschSshShellAdapter {
    val jsch = JSch()
    val session = jsch.getSession(options.user.trim(), options.host.trim(), options.port)
    var channel: ChannelShell? = null

    try {
        when (options.hostKeyPolicy) {
            HostKeyPolicy.Accept -> {
                session.setConfig("StrictHostKeyChecking", "no")
            }
        }

        when (val auth = options.auth) {
            is PasswordAuth -> {
                session.setPassword(auth.password)
                session.setConfig("PreferredAuthentications", "password")
            }
        }
        session.serverAliveInterval = options.aliveIntervalMs
        session.connect(options.timeoutMs)
        channel = session.openChannel("shell") as com.jcraft.jsch.ChannelShell
        channel.setPty(true)
        val inputStream = channel.inputStream
        val outputStream = channel.outputStream
        channel.connect(options.timeoutMs)
        return JschSshShellAdapter(
            session = session,
            channel = channel,
            outputStream = outputStream,
            inputStream = inputStream,
            json = dependencies.json,
        )
    } catch (throwable: Throwable) {
        runCatching { channel?.disconnect() }
        runCatching { session.disconnect() }
        throw throwable
    }
}
