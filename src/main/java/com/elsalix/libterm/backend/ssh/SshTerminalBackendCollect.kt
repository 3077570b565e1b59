package com.elsalix.libterm.backend.ssh

suspend fun SshTerminalBackend.collectOutput(adapter: JschSshShellAdapter) {
    adapter.output.collect(
        CoroutineActionHandler(
            actionId = 20,
            action = this,
        )
    )
}
